package app.auth.marker

import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionEntity

/**
 * The local session store (DefaultSessionDataSource); every call gives its outcome as a Result.
 */
interface SessionLocalDataSource {
    suspend fun getCurrentSession(): Result<SessionEntity?>

    suspend fun loadSessions(): Result<List<SessionEntity>>

    suspend fun saveSession(entity: SessionEntity): Result<Unit>

    suspend fun saveSessions(list: List<SessionEntity>): Result<Unit>

    suspend fun updateLabeledAmount(sessionId: String, labeledAmount: Int): Result<Unit>
}
