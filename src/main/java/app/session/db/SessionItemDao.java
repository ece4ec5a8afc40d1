package app.session.db;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;

import java.util.List;

import o.m_2;
import o.q.d;

/**
 * getItemsBySessionId is the only member that returns its result directly instead of through a
 * continuation.
 */
public interface SessionItemDao {
    Object insertItems(List<SessionItemEntity> items, d<? super m_2> continuation);

    Object markItemSynced(String sessionId, String itemId, d<? super m_2> continuation);

    Object updateItem(String sessionId, String itemId, d<? super m_2> continuation);

    List<SessionItemEntity> getItemsBySessionId(String sessionId);

    Object getAllItems(d<? super List<SessionItemEntity>> continuation);

    Object deleteItem(String id, d<? super m_2> continuation);

    Object deleteItemsForSession(String sessionId, d<? super m_2> continuation);

    /**
     * clearItems and deleteItemsForSession both take only a sessionId.
     */
    Object clearItems(String sessionId, d<? super m_2> continuation);

    Object getItemsBySession(String sessionId, d<? super List<SessionItemEntity>> continuation);
}
