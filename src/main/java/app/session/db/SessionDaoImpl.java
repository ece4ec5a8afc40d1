package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dradavia.labeling.data.db.entities.SessionEntity;

import j.v.i_2;
import j.v.m_2;
import j.v.o_2;
import j.v.q_2;
import j.x.a.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each write calls l() only after its statement succeeds and reaches h() in finally, so a throwing
 * write never gets to l().
 */
public final class SessionDaoImpl implements SessionDao {
    public final m_2 database;
    public final i_2<SessionEntity> insertionAdapter;
    public final q_2 setLabeledStatement;
    public final q_2 incrementLabeledStatement;

    public SessionDaoImpl(m_2 database) {
        this.database = database;
        // Bind indices 1 to 8 follow the column order in the INSERT text below. Reordering either
        // one requires changing both.
        this.insertionAdapter = new i_2(database) {
            @Override
            public void e(f statement, Object item) {
                SessionEntity entity = (SessionEntity) item;
                String id = entity.id;
                // Only id, uid and finishedAt can be bound as NULL. The other columns always get a
                // value.
                if (id == null) {
                    statement.l0(1);
                } else {
                    statement.K(1, id);
                }
                statement.O(2, entity.labeled);
                statement.O(3, entity.total);
                statement.O(4, entity.trusted);
                String uid = entity.uid;
                if (uid == null) {
                    statement.l0(5);
                } else {
                    statement.K(5, uid);
                }
                statement.O(6, entity.createdTimestamp);
                statement.O(7, entity.expireTimestamp);
                Long finishedAt = entity.finishedAt;
                if (finishedAt == null) {
                    statement.l0(8);
                } else {
                    statement.O(8, finishedAt);
                }
            }

            @Override
            public String c() {
                // A row that conflicts on a unique key is replaced, so inserting the same session
                // twice keeps the latest values.
                return "INSERT OR REPLACE INTO `sessions` (`id`,`labeled`,`total`,`trusted`,`uid`,`createdTimestamp`,`expireTimestamp`,`finishedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Lock flags that are created but never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.incrementLabeledStatement = new q_2(database) {
            @Override
            public String c() {
                // Adds to the stored value, so labeled 3 with count 2 becomes 5. A negative count
                // lowers it, and an unknown id changes no rows.
                return "UPDATE sessions SET labeled = labeled + ? WHERE id = ?";
            }
        };
        this.setLabeledStatement = new q_2(database) {
            @Override
            public String c() {
                // Overwrites the stored value regardless of what it was.
                return "UPDATE sessions SET labeled = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertSessions(final List<SessionEntity> sessions, o.q.d<? super o.m_2> continuation) {
        return j.v.f.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                m_2 db = SessionDaoImpl.this.database;
                db.a();
                db.g();
                try {
                    // All rows share one l()/h() pair, so a failure on any row skips l() for the
                    // whole batch.
                    SessionDaoImpl.this.insertionAdapter.f(sessions);
                    SessionDaoImpl.this.database.l();
                    return o.m_2.a;
                } finally {
                    SessionDaoImpl.this.database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object setLabeled(final String sessionId, final int count, o.q.d<? super o.m_2> continuation) {
        return j.v.f.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                f statement = SessionDaoImpl.this.setLabeledStatement.a();
                statement.O(1, count);
                // A NULL id never satisfies "id = ?" in SQL, so a null sessionId updates nothing.
                if (sessionId == null) {
                    statement.l0(2);
                } else {
                    statement.K(2, sessionId);
                }
                m_2 db = SessionDaoImpl.this.database;
                db.a();
                db.g();
                try {
                    statement.Z();
                    SessionDaoImpl.this.database.l();
                    return o.m_2.a;
                } finally {
                    // h() runs first, and the shared statement's flag is cleared even when Z()
                    // throws.
                    SessionDaoImpl.this.database.h();
                    q_2 shared = SessionDaoImpl.this.setLabeledStatement;
                    if (statement == shared.c) {
                        shared.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSession(final SessionEntity session, o.q.d<? super o.m_2> continuation) {
        return j.v.f.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                m_2 db = SessionDaoImpl.this.database;
                db.a();
                db.g();
                try {
                    SessionDaoImpl.this.insertionAdapter.g(session);
                    SessionDaoImpl.this.database.l();
                    return o.m_2.a;
                } finally {
                    SessionDaoImpl.this.database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object incrementLabeled(final String sessionId, final int count, o.q.d<? super o.m_2> continuation) {
        return j.v.f.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                f statement = SessionDaoImpl.this.incrementLabeledStatement.a();
                statement.O(1, count);
                // A NULL id never satisfies "id = ?" in SQL, so a null sessionId updates nothing.
                if (sessionId == null) {
                    statement.l0(2);
                } else {
                    statement.K(2, sessionId);
                }
                m_2 db = SessionDaoImpl.this.database;
                db.a();
                db.g();
                try {
                    statement.Z();
                    SessionDaoImpl.this.database.l();
                    return o.m_2.a;
                } finally {
                    SessionDaoImpl.this.database.h();
                    q_2 shared = SessionDaoImpl.this.incrementLabeledStatement;
                    if (statement == shared.c) {
                        shared.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object getSessionCount(o.q.d<? super Integer> continuation) {
        // COUNT(*) always yields one row, so an empty table gives 0, not null.
        final o_2 query = o_2.c("SELECT COUNT(*) FROM sessions", 0);
        return j.v.f.a(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = j.v.u.b.b(SessionDaoImpl.this.database, query, false, null);
                try {
                    // Null is returned only if the cursor has no row or the value is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // The cursor is closed before query.d(), on success and on failure alike.
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSessions(o.q.d<? super List<SessionEntity>> continuation) {
        // Ordered oldest first by createdTimestamp. Rows with equal timestamps have no fixed
        // order.
        final o_2 query = o_2.c("SELECT * FROM sessions ORDER BY createdTimestamp", 0);
        return j.v.f.a(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = j.v.u.b.b(SessionDaoImpl.this.database, query, false, null);
                ArrayList<SessionEntity> list;
                try {
                    int idIndex = j.q.l0.a.k(cursor, "id");
                    int labeledIndex = j.q.l0.a.k(cursor, "labeled");
                    int totalIndex = j.q.l0.a.k(cursor, "total");
                    int trustedIndex = j.q.l0.a.k(cursor, "trusted");
                    int uidIndex = j.q.l0.a.k(cursor, "uid");
                    int createdIndex = j.q.l0.a.k(cursor, "createdTimestamp");
                    int expireIndex = j.q.l0.a.k(cursor, "expireTimestamp");
                    int finishedIndex = j.q.l0.a.k(cursor, "finishedAt");
                    // No rows gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        int labeled = cursor.getInt(labeledIndex);
                        int total = cursor.getInt(totalIndex);
                        int trusted = cursor.getInt(trustedIndex);
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        long createdTimestamp = cursor.getLong(createdIndex);
                        long expireTimestamp = cursor.getLong(expireIndex);
                        Long finishedAt = cursor.isNull(finishedIndex) ? null : Long.valueOf(cursor.getLong(finishedIndex));
                        list.add(new SessionEntity(id, labeled, total, trusted, uid, createdTimestamp, expireTimestamp, finishedAt));
                    }
                } finally {
                    cursor.close();
                    query.d();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object getSessionAt(long timestamp, o.q.d<? super SessionEntity> continuation) {
        // BETWEEN includes both ends. With createdTimestamp 100 and expireTimestamp 200,
        // timestamps 100 and 200 match but 201 does not. When windows overlap, the latest-created
        // session wins.
        final o_2 query = o_2.c("SELECT * FROM sessions  WHERE ? BETWEEN createdTimestamp AND expireTimestamp ORDER BY createdTimestamp DESC  LIMIT 1", 1);
        // The timestamp is bound once here, before the query runs.
        query.O(1, timestamp);
        return j.v.f.a(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                // Stays null when no session's window contains the timestamp.
                SessionEntity session = null;
                Cursor cursor = j.v.u.b.b(SessionDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = j.q.l0.a.k(cursor, "id");
                    int labeledIndex = j.q.l0.a.k(cursor, "labeled");
                    int totalIndex = j.q.l0.a.k(cursor, "total");
                    int trustedIndex = j.q.l0.a.k(cursor, "trusted");
                    int uidIndex = j.q.l0.a.k(cursor, "uid");
                    int createdIndex = j.q.l0.a.k(cursor, "createdTimestamp");
                    int expireIndex = j.q.l0.a.k(cursor, "expireTimestamp");
                    int finishedIndex = j.q.l0.a.k(cursor, "finishedAt");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        int labeled = cursor.getInt(labeledIndex);
                        int total = cursor.getInt(totalIndex);
                        int trusted = cursor.getInt(trustedIndex);
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        long createdTimestamp = cursor.getLong(createdIndex);
                        long expireTimestamp = cursor.getLong(expireIndex);
                        Long finishedAt = cursor.isNull(finishedIndex) ? null : Long.valueOf(cursor.getLong(finishedIndex));
                        session = new SessionEntity(id, labeled, total, trusted, uid, createdTimestamp, expireTimestamp, finishedAt);
                    }
                } finally {
                    cursor.close();
                    query.d();
                }
                return session;
            }
        }, continuation);
    }
}
