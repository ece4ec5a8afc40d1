package app.session.db

import com.dradavia.labeling.data.db.entities.SessionItemEntity

/**
 * getItemsBySessionId is the only member that returns its result directly instead of through a
 * continuation.
 */
interface SessionItemDao {
    suspend fun insertItems(sessionItems: List<SessionItemEntity>)

    suspend fun markItemSynced(sessionId: String, itemId: String)

    suspend fun updateItem(id: String, localAnswer: String)

    fun getItemsBySessionId(sessionId: String): List<SessionItemEntity>

    suspend fun getAllItems(): List<SessionItemEntity>

    suspend fun deleteItem(id: String)

    suspend fun deleteItemsForSession(sessionId: String)

    /**
     * clearItems takes one item id, like deleteItem.
     */
    suspend fun clearItems(sessionId: String)

    suspend fun getItemsBySession(sessionId: String): List<SessionItemEntity>
}
