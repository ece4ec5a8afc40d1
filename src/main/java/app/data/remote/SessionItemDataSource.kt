/*
 * Loads one page of a session's items and uploads answered items for a session, each outcome
 * returned as a Result.
 */
package app.data.remote

import app.result.Result
import com.dradavia.labeling.data.repository.sessionitem.model.SessionItemDTO
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

interface SessionItemDataSource {
    suspend fun loadSessionItems(sessionId: String, page: Int): Result<List<SessionItemDTO>>

    suspend fun uploadSessionItems(sessionId: String, items: List<UploadSessionItem>): Result<Unit>
}
