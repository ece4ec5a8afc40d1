/*
 * Fetches quizzes through QuizApi and returns them as Result.Success, or logs any Exception and
 * returns it as Result.Failure.
 */
package app.data.remote

import android.util.Log
import app.data.remote.api.QuizApi
import app.result.Result
import com.dradavia.labeling.data.repository.quiz.model.QuizDTO

class RemoteQuizDataSource(
    private val api: QuizApi
) : QuizDataSource {

    override suspend fun fetchQuizzes(): Result<List<QuizDTO>> {
        return try {
            // The argument 50 is fixed here, so callers cannot choose it.
            Result.Success(api.getQuizzes(50))
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }
}
