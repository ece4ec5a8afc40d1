/*
 * Access to stored session items, looked up by item id or session id. getItemsBySessionId is the
 * only member that does not suspend, so it runs on whatever thread calls it.
 */
package app.session.db

import com.dradavia.labeling.data.db.entities.SessionItemEntity

interface SessionItemDao {
    suspend fun insertItems(sessionItems: List<SessionItemEntity>)

    suspend fun markItemDownloaded(id: String, localFilePath: String)

    suspend fun updateItem(id: String, localAnswer: String)

    fun getItemsBySessionId(sessionId: String): List<SessionItemEntity>

    suspend fun getAllItems(): List<SessionItemEntity>

    suspend fun markItemSent(id: String)

    suspend fun deleteItemsForSession(sessionId: String)

    suspend fun markItemUnknown(id: String)

    suspend fun getItemsBySession(sessionId: String): List<SessionItemEntity>
}
