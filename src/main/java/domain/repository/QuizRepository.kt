package domain.repository

import app.result.Result
import domain.model.session.SessionItem

/** The quiz: its items fetched from the server with their clips downloaded. */
interface QuizRepository {
    suspend fun startQuiz(): Result<List<SessionItem>>
}
