/*
 * Fetches quizzes as DTOs, with success or failure returned as a Result.
 */
package app.data.remote

import app.result.Result
import com.dradavia.labeling.data.repository.quiz.model.QuizDTO

interface QuizDataSource {
    suspend fun fetchQuizzes(): Result<List<QuizDTO>>
}
