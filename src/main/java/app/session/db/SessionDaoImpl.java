/*
 * Implements SessionDao with Room over a sessions table, and each suspend method hands a Callable
 * to CoroutinesRoom.execute. Writes either upsert whole rows through one insertion adapter or
 * change the labeled count through one of two reusable UPDATE statements, and each write runs in
 * its own explicit transaction. Reads acquire a RoomSQLiteQuery before the Callable runs, map
 * cursor columns by name into SessionEntity objects, and release both the cursor and the query
 * afterwards. The database, adapter and statements are built once in the constructor and are
 * shared by every call.
 */
package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dradavia.labeling.data.db.entities.SessionEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write calls setTransactionSuccessful() only after its statement succeeds and reaches
 * endTransaction() in finally, so a throwing write never gets to setTransactionSuccessful().
 */
public final class SessionDaoImpl implements SessionDao {
    /**
     * Every adapter and statement built in the constructor is bound to this database, and each
     * transaction and query below runs on it.
     */
    public final RoomDatabase database;
    /**
     * Binds one SessionEntity to the eight placeholders of the upsert, and both insertSession and
     * insertSessions use it.
     */
    public final EntityInsertionAdapter<SessionEntity> insertionAdapter;
    /**
     * Reusable compiled UPDATE: acquire() hands out the cached statement and release() returns it,
     * so bindings from one call aren't left for the next.
     */
    public final SharedSQLiteStatement setLabeledStatement;
    public final SharedSQLiteStatement incrementLabeledStatement;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // The adapter is created without a type argument, so item arrives as Object and is
                // cast, and anything other than a SessionEntity throws ClassCastException here.
                SessionEntity entity = (SessionEntity) item;
                String id = entity.id;
                // A null id binds SQL NULL rather than a string, and uid and finishedAt follow the
                // same pattern.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // Indexes must match the column list in createQuery: 1 id, 2 labeled, 3 total, 4
                // trusted, 5 uid, 6 createdTimestamp, 7 expireTimestamp, 8 finishedAt.
                statement.bindLong(2, entity.labeled);
                statement.bindLong(3, entity.total);
                statement.bindLong(4, entity.trusted);
                String uid = entity.uid;
                if (uid == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, uid);
                }
                statement.bindLong(6, entity.createdTimestamp);
                statement.bindLong(7, entity.expireTimestamp);
                Long finishedAt = entity.finishedAt;
                if (finishedAt == null) {
                    statement.bindNull(8);
                } else {
                    // finishedAt is a boxed Long, so it is unboxed only after the null check
                    // above.
                    statement.bindLong(8, finishedAt);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that violates a uniqueness constraint makes SQLite
                // delete the conflicting row and insert the new one instead of failing.
                return "INSERT OR REPLACE INTO `sessions` (`id`,`labeled`,`total`,`trusted`,`uid`,`createdTimestamp`,`expireTimestamp`,`finishedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Lock flags that are created but never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.incrementLabeledStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The sum is computed inside SQL, so labeled 7 with count 3 becomes 10, and a
                // negative count lowers it.
                return "UPDATE sessions SET labeled = labeled + ? WHERE id = ?";
            }
        };
        this.setLabeledStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Overwrites labeled outright, and an id that matches no row changes nothing
                // without raising an error.
                return "UPDATE sessions SET labeled = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertSessions(final List<SessionEntity> sessions, Continuation<? super Unit> continuation) {
        // Passing true runs the Callable in Room's transaction context, and the Callable still
        // opens its own explicit transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // Begin happens before try, so endTransaction is reached only for a transaction
                // that was actually opened.
                SessionDaoImpl.this.database.beginTransaction();
                try {
                    // All rows share one transaction, so a failure on any row fails it for the
                    // whole batch.
                    SessionDaoImpl.this.insertionAdapter.insert(sessions);
                    // An empty list inserts nothing and still commits.
                    SessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object setLabeled(final String sessionId, final int count, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // Binding happens before the transaction opens. A null sessionId binds NULL, and
                // because id = NULL is never true in SQL, the update then touches no rows.
                SupportSQLiteStatement statement = SessionDaoImpl.this.setLabeledStatement.acquire();
                statement.bindLong(1, count);
                if (sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionId);
                }
                SessionDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so the caller cannot tell a matched id
                    // from a missing one.
                    statement.executeUpdateDelete();
                    SessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs first, and the statement's flag is cleared even when the update
                    // throws.
                    SessionDaoImpl.this.database.endTransaction();
                    SessionDaoImpl.this.setLabeledStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSession(final SessionEntity session, Continuation<? super Unit> continuation) {
        // Upserts a single row with the same adapter and the same transaction pattern as
        // insertSessions.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                SessionDaoImpl.this.database.beginTransaction();
                try {
                    SessionDaoImpl.this.insertionAdapter.insert(session);
                    SessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object incrementLabeled(final String sessionId, final int count, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // Follows the same acquire, bind, transaction and release order as setLabeled, but
                // uses the additive statement. Two calls with counts 2 and 3 add 5 in total, since
                // each UPDATE reads the stored value itself.
                SupportSQLiteStatement statement = SessionDaoImpl.this.incrementLabeledStatement.acquire();
                statement.bindLong(1, count);
                if (sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionId);
                }
                SessionDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionDaoImpl.this.database.endTransaction();
                    // Release runs in finally after endTransaction, so the statement is returned
                    // even when the update throws.
                    SessionDaoImpl.this.incrementLabeledStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSessionCount(Continuation<? super Integer> continuation) {
        // The query is acquired outside the Callable with zero bind arguments, and the Callable's
        // finally block releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sessions", 0);
        // false skips the transaction, and the CancellationSignal lets Room cancel the running
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(SessionDaoImpl.this.database, query, false, null);
                try {
                    // COUNT(*) without GROUP BY yields one row, so null covers only an empty
                    // cursor or a NULL value. With three rows this returns Integer 3.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // The cursor is closed before query.release(), on success and on failure alike.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSessions(Continuation<? super List<SessionEntity>> continuation) {
        // Rows come back in ascending createdTimestamp order, and sessions with equal timestamps
        // have no defined order among themselves.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions ORDER BY createdTimestamp", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(SessionDaoImpl.this.database, query, false, null);
                ArrayList<SessionEntity> list;
                try {
                    // Indexes are looked up by name once per query, so the mapping doesn't rely on
                    // the column order of SELECT *. A missing column throws before any row is
                    // read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int labeledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labeled");
                    int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
                    int trustedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trusted");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimestamp");
                    int expireIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireTimestamp");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finishedAt");
                    // The list is pre-sized to the row count, and an empty table yields an empty
                    // list rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, uid and finishedAt are checked with isNull so they map to null,
                        // while the other columns are read directly as primitives.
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
                    query.release();
                }
                // Returned only after finally has closed the cursor, and if mapping throws, the
                // exception propagates after the same cleanup.
                return list;
            }
        }, continuation);
    }

    @Override
    public Object getSessionAt(long timestamp, Continuation<? super SessionEntity> continuation) {
        // Matches sessions whose interval contains timestamp, inclusive at both ends, and keeps
        // the latest-created one. With sessions [100,200] and [150,300] at timestamp 180, both
        // match and the one created at 150 wins.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions  WHERE ? BETWEEN createdTimestamp AND expireTimestamp ORDER BY createdTimestamp DESC  LIMIT 1", 1);
        // Binds the single ? at index 1, which matches the argument count of 1 passed to acquire.
        query.bindLong(1, timestamp);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                // Stays null when no interval covers the timestamp, and the caller then receives
                // null.
                SessionEntity session = null;
                Cursor cursor = DBUtil.query(SessionDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int labeledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labeled");
                    int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
                    int trustedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trusted");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimestamp");
                    int expireIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireTimestamp");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finishedAt");
                    // LIMIT 1 leaves at most one row, so only the first is read.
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
                    query.release();
                }
                return session;
            }
        }, continuation);
    }
}
