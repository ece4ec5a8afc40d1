/*
 * Declares suspend calls over session items kept on the device. The calls read items of a session,
 * items still to be downloaded, and answered items not yet sent. They save a batch, mark one item
 * downloaded, failed to download or sent, update an item from its upload form, or clear a
 * session's items.
 */
package app.auth.token

import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

/**
 * The local session item store (LocalSessionItemDataSource); every call gives its outcome as a
 * Result.
 */
interface SessionItemLocalDataSource {
    suspend fun getAllAnsweredAndNotSentItems(): Result<List<SessionItemEntity>>

    suspend fun getAllNotDownloadedItems(id: String): Result<List<SessionItemEntity>>

    suspend fun getAllBySessionId(id: String): Result<List<SessionItemEntity>>

    suspend fun saveSessionItems(sessionItems: List<SessionItemEntity>): Result<Unit>

    /**
     * Stores the local path of the downloaded file along with the downloaded mark.
     */
    suspend fun setSessionItemDownloaded(itemId: String, localFilePath: String): Result<Unit>

    /**
     * Records a failed download by item id alone, since no local file path exists.
     */
    suspend fun setSessionItemDownloadedWithException(itemId: String): Result<Unit>

    suspend fun setSessionItemIsSent(itemId: String): Result<Unit>

    /**
     * Takes the upload model rather than an entity.
     */
    suspend fun updateSessionItem(uploadSessionItem: UploadSessionItem): Result<Unit>

    suspend fun clearAllBySessionId(sessionId: String): Result<Unit>
}
