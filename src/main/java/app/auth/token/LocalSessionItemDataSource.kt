/*
 * Wraps each SessionItemDao call for session items in a Result, so callers get Success with the
 * DAO's value or Failure with the caught exception instead of a thrown error. Every method has the
 * same shape: one suspend DAO call, then Success, with any Exception logged under the tag
 * "exception" and returned as Failure. The class keeps no state beyond the DAO and enforces no
 * order between its calls.
 */
package app.auth.token

import android.util.Log
import app.result.Result
import app.session.db.SessionItemDao
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

class LocalSessionItemDataSource(private val sessionItemDao: SessionItemDao) : SessionItemLocalDataSource {

    /**
     * Returns whatever getAllItems yields with no filtering here, so which items count as answered
     * or unsent depends entirely on that DAO query.
     */
    override suspend fun getAllAnsweredAndNotSentItems(): Result<List<SessionItemEntity>> = try {
        val sessionItems = sessionItemDao.getAllItems()
        Result.Success(sessionItems)
    } catch (e: Exception) {
        // Only the message is logged, so an exception with a null message logs the text "null";
        // the exception itself is kept only in the returned Failure.
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    /**
     * Uses getItemsBySession, a different DAO method from the getItemsBySessionId used below; any
     * not-downloaded filter must live in that query.
     */
    override suspend fun getAllNotDownloadedItems(id: String): Result<List<SessionItemEntity>> = try {
        val sessionItems = sessionItemDao.getItemsBySession(id)
        Result.Success(sessionItems)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun getAllBySessionId(id: String): Result<List<SessionItemEntity>> = try {
        val sessionItems = sessionItemDao.getItemsBySessionId(id)
        Result.Success(sessionItems)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun saveSessionItems(sessionItems: List<SessionItemEntity>):
            Result<Unit> = try {
        // The whole list goes to the DAO in one call, so the result reports the batch as a whole,
        // not each item.
        sessionItemDao.insertItems(sessionItems = sessionItems)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun setSessionItemDownloaded(itemId: String, localFilePath: String): Result<Unit> = try {
        sessionItemDao.markItemDownloaded(id = itemId, localFilePath = localFilePath)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }
    /**
     * Marks the one item whose download failed with the answer 'UNKNOWN'.
     */
    override suspend fun setSessionItemDownloadedWithException(itemId: String): Result<Unit> = try {
        sessionItemDao.markItemUnknown(id = itemId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    /**
     * Marking an item as sent keeps its row; the session's sent rows are deleted later.
     */
    override suspend fun setSessionItemIsSent(itemId: String): Result<Unit> = try {
        sessionItemDao.markItemSent(itemId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun updateSessionItem(uploadSessionItem: UploadSessionItem): Result<Unit> = try {
        // Only the upload item's id and value reach the DAO; no other UploadSessionItem field is
        // written here.
        sessionItemDao.updateItem(uploadSessionItem.id, uploadSessionItem.value)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun clearAllBySessionId(sessionId: String): Result<Unit> = try {
        // Deletes by session id with no check of each item's sent state at this layer, and Success
        // does not report how many rows were removed.
        sessionItemDao.deleteItemsForSession(sessionId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)    }
}
