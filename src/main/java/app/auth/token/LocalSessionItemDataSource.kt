package app.auth.token

import android.util.Log
import app.result.Result
import app.session.db.SessionItemDao
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

/**
 * Wraps each SessionItemDao call so that an Exception comes back as Result.Failure (after an error
 * log) and is not thrown to the caller.
 */
class LocalSessionItemDataSource(private val sessionItemDao: SessionItemDao) : AuthToken {

    /**
     * Returns every row that getAllItems yields, with no filtering here.
     */
    override suspend fun getAllAnsweredAndNotSentItems(): Result<List<SessionItemEntity>> = try {
        val sessionItems = sessionItemDao.getAllItems()
        Result.Success(sessionItems)
    } catch (e: Exception) {
        // A null exception message still logs, as the text "null".
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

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
        sessionItemDao.insertItems(sessionItems = sessionItems)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun setSessionItemDownloaded(sessionId: String, itemId: String): Result<Unit> = try {
        sessionItemDao.markItemSynced(sessionId = sessionId, itemId = itemId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }
    /**
     * Clears all items of the session rather than marking any one of them.
     */
    override suspend fun setSessionItemDownloadedWithException(sessionId: String): Result<Unit> = try {
        sessionItemDao.clearItems(sessionId = sessionId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    /**
     * Marking an item as sent deletes its row, so it no longer appears in any later read.
     */
    override suspend fun setSessionItemIsSent(itemId: String): Result<Unit> = try {
        sessionItemDao.deleteItem(itemId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    /**
     * Only the id and value of the upload model are passed on.
     */
    override suspend fun updateSessionItem(uploadSessionItem: UploadSessionItem): Result<Unit> = try {
        sessionItemDao.updateItem(uploadSessionItem.id, uploadSessionItem.value)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)
    }

    override suspend fun clearAllBySessionId(sessionId: String): Result<Unit> = try {
        sessionItemDao.deleteItemsForSession(sessionId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Log.e("exception", "${e.message}")
        Result.Failure(e)    }
}
