/*
 * Retrofit endpoint: GET quiz with a limit query returns up to that many quiz items as DTOs.
 */
package app.data.remote.api

import com.dradavia.labeling.data.repository.quiz.model.QuizDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface QuizApi {
    @GET("quiz")
    suspend fun getQuizzes(@Query("limit") limit: Int): List<QuizDTO>
}
