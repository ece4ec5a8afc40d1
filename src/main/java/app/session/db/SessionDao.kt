/*
 * Suspending access to stored session rows. AccountLocalDataSourceImpl reads getSessionCount and
 * treats any count above zero as a loaded session.
 */
package app.session.db

import com.dradavia.labeling.data.db.entities.SessionEntity

interface SessionDao {
    suspend fun insertSession(session: SessionEntity)

    suspend fun getAllSessions(): List<SessionEntity>

    suspend fun getSessionCount(): Int

    suspend fun getSessionAt(timestamp: Long): SessionEntity?

    suspend fun insertSessions(sessions: List<SessionEntity>)

    suspend fun setLabeled(sessionId: String, count: Int)

    suspend fun incrementLabeled(sessionId: String, count: Int)
}
