package app.session.db;

import com.dradavia.labeling.data.db.entities.SessionEntity;

import java.util.List;

import o.m_2;
import o.q.d;

/**
 * setLabeled overwrites a session's labeled count, while incrementLabeled adds count to it.
 * getSessionAt finds the session whose window contains timestamp.
 */
public interface SessionDao {
    Object insertSession(SessionEntity session, d<? super m_2> continuation);

    Object getAllSessions(d<? super List<SessionEntity>> continuation);

    Object getSessionCount(d<? super Integer> continuation);

    Object getSessionAt(long timestamp, d<? super SessionEntity> continuation);

    Object insertSessions(List<SessionEntity> sessions, d<? super m_2> continuation);

    Object setLabeled(String sessionId, int count, d<? super m_2> continuation);

    Object incrementLabeled(String sessionId, int count, d<? super m_2> continuation);
}
