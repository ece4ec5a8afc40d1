package domain.repository

import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import domain.model.session.Session

/** The label items of the sessions: loaded from the server, their clips downloaded, answered and uploaded. */
interface SessionItemRepository {
    suspend fun downloadSoundsBySessionId(sessionId: String): Result<Unit>

    suspend fun loadSessionItems(session: Session): Result<Unit>

    suspend fun startSession(session: Session): Result<List<SessionItemEntity>>

    suspend fun uploadAnsweredItems(): Result<Unit>

    suspend fun removeFinishedItems(sessionIds: List<String>): Result<Unit>

    suspend fun queryLabeledAmount(sessionId: String): Result<Int>
}
