package domain.repository

import app.result.Result
import domain.model.session.Session

/** The user's labeling sessions, kept locally and on the labeling server. */
interface SessionRepository {
    suspend fun createSession(): Result<Session>

    suspend fun getCurrentSession(): Result<Session?>

    suspend fun loadSessions(): Result<List<Session>>

    suspend fun syncSessionWithRemote(): Result<List<Session>>

    suspend fun updateLabeledAmount(sessionId: String, labeledAmount: Int): Result<Unit>
}
