/*
 * Keeps per-session item rows in the SQLite table sessions_item, using Room, and moves them
 * through states by updating three columns. A row with isDownloaded = 0 and isSent = 0 is returned
 * by getItemsBySession. markItemDownloaded or markItemUnknown sets isDownloaded = 1, and a
 * non-null localAnswer with isSent = 0 makes the row appear in getAllItems. markItemSent sets
 * isSent = 1, and deleteItemsForSession then removes it. Most methods suspend through
 * CoroutinesRoom.execute and hand back their result via the Continuation, while
 * getItemsBySessionId queries directly on the calling thread. Each write method reuses one shared
 * statement object, acquiring it, binding it and running it inside a transaction, then releasing
 * it.
 */
package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SessionItemDao over the Room database passed to the constructor, and every statement
 * here reads or writes only the sessions_item table.
 */
public final class SessionItemDaoImpl implements SessionItemDao {
    /**
     * Runs every query and cursor read, and supplies the beginTransaction,
     * setTransactionSuccessful and endTransaction calls that wrap each write.
     */
    private final RoomDatabase database;

    /**
     * Writes whole SessionItemEntity rows for insertItems, binding all thirteen columns in the
     * order listed in its INSERT statement.
     */
    private final EntityInsertionAdapter<SessionItemEntity> insertAdapter;

    private final AtomicBoolean stmtAcquired;

    private final AtomicBoolean stmtAcquired_1;

    /**
     * Shared statement for updateItem, where placeholder 1 is the new answer and placeholder 2 is
     * the row id.
     */
    private final SharedSQLiteStatement updateLocalAnswerStatement;

    /**
     * Shared statement for markItemDownloaded, which stores a path and always forces isDownloaded
     * to 1.
     */
    private final SharedSQLiteStatement updateLocalFileStatement;

    private final AtomicBoolean stmtAcquired_2;

    /**
     * Shared statement for deleteItemsForSession, which removes only rows already flagged as sent.
     */
    private final SharedSQLiteStatement deleteSentStatement;

    /**
     * Shared statement for markItemSent, which flips isSent to 1 for one id.
     */
    private final SharedSQLiteStatement markSentStatement;

    /**
     * Shared statement for markItemUnknown, which writes a fixed answer and sets isDownloaded to 1
     * for one id.
     */
    private final SharedSQLiteStatement markUnknownStatement;

    /**
     * Builds each statement object once for the lifetime of this instance, so every later call
     * reuses the same object instead of creating new SQL each time.
     */
    public SessionItemDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.stmtAcquired = new AtomicBoolean(false);
        this.stmtAcquired_1 = new AtomicBoolean(false);
        this.stmtAcquired_2 = new AtomicBoolean(false);
        this.insertAdapter = new EntityInsertionAdapter<SessionItemEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Placeholder n here pairs with bind index n in bind below, so adding, removing or
                // reordering a column means changing both places together. Under OR ABORT, a
                // constraint violation on any row raises an error and undoes that statement.
                return "INSERT OR ABORT INTO `sessions_item` (`id`,`uid`,`sessionId`,`createdAt`,`isTrusted`,`remoteFilePath`,`localFilePath`,`position`,`remoteAnswer`,`localAnswer`,`isDownloaded`,`isSent`,`page`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SessionItemEntity entity) {
                // Each nullable text field is bound as SQL NULL when it is null and as text
                // otherwise, so a null id is stored as NULL rather than as a string.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.uid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uid);
                }
                if (entity.sessionId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.sessionId);
                }
                // createdAt is a primitive long, so it is bound directly with no null check.
                statement.bindLong(4, entity.createdAt);
                // Booleans are stored as integers, with true bound as 1 and false as 0. The read
                // paths turn any nonzero value back into true.
                final int _tmp = entity.isTrusted ? 1 : 0;
                statement.bindLong(5, _tmp);
                if (entity.remoteFilePath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.remoteFilePath);
                }
                if (entity.localFilePath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.localFilePath);
                }
                // position and page are ints, widened to long because SQLite integer binding takes
                // a long.
                statement.bindLong(8, entity.position);
                if (entity.remoteAnswer == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.remoteAnswer);
                }
                if (entity.localAnswer == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.localAnswer);
                }
                // isDownloaded and isSent use the same 1/0 encoding as isTrusted, which the WHERE
                // clauses below compare against the literals 0 and 1.
                final int _tmp_1 = entity.isDownloaded ? 1 : 0;
                statement.bindLong(11, _tmp_1);
                final int _tmp_2 = entity.isSent ? 1 : 0;
                statement.bindLong(12, _tmp_2);
                // page takes the last placeholder, index 13, which matches the thirteenth column
                // in the INSERT list.
                statement.bindLong(13, entity.page);
            }
        };
        this.updateLocalAnswerStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The answer is placeholder 1 and the id is placeholder 2, so updateItem binds in
                // the reverse of its parameter order.
                final String _query = "UPDATE sessions_item SET localAnswer = ? WHERE id = ?";
                return _query;
            }
        };
        this.updateLocalFileStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // isDownloaded is set to the literal 1 in the SQL, so the caller cannot mark a row
                // as not downloaded through this statement.
                final String _query = "UPDATE sessions_item SET localFilePath = ?, isDownloaded = 1 WHERE id = ?";
                return _query;
            }
        };
        this.deleteSentStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Unsent rows of the session do not match. For example, a session with rows whose
                // isSent values are 1, 1 and 0 loses two rows and keeps one.
                final String _query = "DELETE FROM sessions_item WHERE sessionId = ? AND isSent =1";
                return _query;
            }
        };
        this.markSentStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Only isSent changes, and every other column of the row stays as it was.
                final String _query = "UPDATE sessions_item SET isSent = 1 WHERE id = ?";
                return _query;
            }
        };
        this.markUnknownStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // 'UNKNOWN' is written into the SQL text itself and is not a bound parameter, so
                // every call stores the same string.
                final String _query = "UPDATE sessions_item SET localAnswer = 'UNKNOWN', isDownloaded = 1 WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Rows with a local answer that have not been sent yet. Rows marked by markItemUnknown qualify too,
     * because their localAnswer becomes 'UNKNOWN'.
     */
    @Override
    public Object getAllItems(final Continuation<? super List<SessionItemEntity>> $completion) {
        // Picks rows across all sessions. A row with localAnswer 'A' and isSent 0 is returned,
        // while a row with localAnswer NULL or isSent 1 is not.
        final String _sql = "SELECT * FROM sessions_item WHERE localAnswer IS NOT NULL AND isSent = 0";
        // The query has no placeholders, so the argument count is 0 and nothing is bound before it
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument runs the Callable without opening a transaction, and the coroutine
        // receives the resulting list when it finishes.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SessionItemEntity>>() {
            @Override
            @NonNull
            public List<SessionItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once before the loop. A missing column
                    // makes getColumnIndexOrThrow throw instead of silently reading the wrong
                    // field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrusted");
                    final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFilePath");
                    final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfRemoteAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteAnswer");
                    final int _cursorIndexOfLocalAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "localAnswer");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    // The list is sized from the row count, so no matching rows yields an empty
                    // list, never null.
                    final List<SessionItemEntity> _result = new ArrayList<SessionItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionItemEntity _item;
                        final String _tmpId;
                        // For text columns, SQL NULL becomes Java null, and otherwise the string
                        // is read as stored.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final boolean _tmpIsTrusted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTrusted);
                        // Any nonzero stored integer counts as true, which is the inverse of the
                        // 1/0 binding in insertAdapter.
                        _tmpIsTrusted = _tmp != 0;
                        final String _tmpRemoteFilePath;
                        if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
                            _tmpRemoteFilePath = null;
                        } else {
                            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
                        }
                        final String _tmpLocalFilePath;
                        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                            _tmpLocalFilePath = null;
                        } else {
                            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpRemoteAnswer;
                        if (_cursor.isNull(_cursorIndexOfRemoteAnswer)) {
                            _tmpRemoteAnswer = null;
                        } else {
                            _tmpRemoteAnswer = _cursor.getString(_cursorIndexOfRemoteAnswer);
                        }
                        final String _tmpLocalAnswer;
                        if (_cursor.isNull(_cursorIndexOfLocalAnswer)) {
                            _tmpLocalAnswer = null;
                        } else {
                            _tmpLocalAnswer = _cursor.getString(_cursorIndexOfLocalAnswer);
                        }
                        final boolean _tmpIsDownloaded;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                        _tmpIsDownloaded = _tmp_1 != 0;
                        final boolean _tmpIsSent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_2 != 0;
                        final int _tmpPage;
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        // The arguments follow the SessionItemEntity constructor order, which
                        // differs from nothing but must be kept in step if the entity's fields
                        // change.
                        _item = new SessionItemEntity(_tmpId,_tmpUid,_tmpSessionId,_tmpCreatedAt,_tmpIsTrusted,_tmpRemoteFilePath,_tmpLocalFilePath,_tmpPosition,_tmpRemoteAnswer,_tmpLocalAnswer,_tmpIsDownloaded,_tmpIsSent,_tmpPage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released in finally, so both happen even
                    // if mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getItemsBySession(final String sessionId,
            final Continuation<? super List<SessionItemEntity>> $completion) {
        // Returns rows of one session still waiting for a file. A row with isDownloaded 1, set by
        // markItemDownloaded or markItemUnknown, is left out, and so is any row with isSent 1.
        final String _sql = "SELECT * FROM sessions_item WHERE isDownloaded = 0 AND isSent = 0 AND sessionId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId binds NULL, and sessionId = NULL is never true in SQL, so the result is
        // then an empty list, not the rows whose sessionId is null.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SessionItemEntity>>() {
            @Override
            @NonNull
            public List<SessionItemEntity> call() throws Exception {
                // Rows are mapped to SessionItemEntity with the same column handling as
                // getAllItems.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrusted");
                    final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFilePath");
                    final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfRemoteAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteAnswer");
                    final int _cursorIndexOfLocalAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "localAnswer");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    // An empty list comes back when the session has no pending rows.
                    final List<SessionItemEntity> _result = new ArrayList<SessionItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionItemEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final boolean _tmpIsTrusted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTrusted);
                        _tmpIsTrusted = _tmp != 0;
                        final String _tmpRemoteFilePath;
                        if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
                            _tmpRemoteFilePath = null;
                        } else {
                            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
                        }
                        final String _tmpLocalFilePath;
                        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                            _tmpLocalFilePath = null;
                        } else {
                            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpRemoteAnswer;
                        if (_cursor.isNull(_cursorIndexOfRemoteAnswer)) {
                            _tmpRemoteAnswer = null;
                        } else {
                            _tmpRemoteAnswer = _cursor.getString(_cursorIndexOfRemoteAnswer);
                        }
                        final String _tmpLocalAnswer;
                        if (_cursor.isNull(_cursorIndexOfLocalAnswer)) {
                            _tmpLocalAnswer = null;
                        } else {
                            _tmpLocalAnswer = _cursor.getString(_cursorIndexOfLocalAnswer);
                        }
                        final boolean _tmpIsDownloaded;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                        _tmpIsDownloaded = _tmp_1 != 0;
                        final boolean _tmpIsSent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_2 != 0;
                        final int _tmpPage;
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        _item = new SessionItemEntity(_tmpId,_tmpUid,_tmpSessionId,_tmpCreatedAt,_tmpIsTrusted,_tmpRemoteFilePath,_tmpLocalFilePath,_tmpPosition,_tmpRemoteAnswer,_tmpLocalAnswer,_tmpIsDownloaded,_tmpIsSent,_tmpPage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping fails.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertItems(final List<SessionItemEntity> items,
            final Continuation<? super Unit> $completion) {
        // The true argument makes Room run this Callable inside its transaction handling, and the
        // explicit beginTransaction below nests within that.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // All items are inserted in one transaction. If any row fails, for example through
                // the OR ABORT conflict rule, setTransactionSuccessful is skipped and
                // endTransaction rolls back the whole batch. An empty list commits without writing
                // anything.
                database.beginTransaction();
                try {
                    insertAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public List<SessionItemEntity> getItemsBySessionId(final String sessionId) {
        // Unlike getItemsBySession, this ignores isDownloaded and isSent and returns every row of
        // the session, including sent ones not yet deleted.
        final String _sql = "SELECT * FROM sessions_item WHERE sessionId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId never matches in SQL, so it yields an empty list.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // This method blocks on the calling thread, and the check throws if it runs inside a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrusted");
            final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFilePath");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfRemoteAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteAnswer");
            final int _cursorIndexOfLocalAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "localAnswer");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            // The same column-by-column mapping as the suspending queries is used here.
            final List<SessionItemEntity> _result = new ArrayList<SessionItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SessionItemEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final boolean _tmpIsTrusted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTrusted);
                _tmpIsTrusted = _tmp != 0;
                final String _tmpRemoteFilePath;
                if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
                    _tmpRemoteFilePath = null;
                } else {
                    _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
                }
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpRemoteAnswer;
                if (_cursor.isNull(_cursorIndexOfRemoteAnswer)) {
                    _tmpRemoteAnswer = null;
                } else {
                    _tmpRemoteAnswer = _cursor.getString(_cursorIndexOfRemoteAnswer);
                }
                final String _tmpLocalAnswer;
                if (_cursor.isNull(_cursorIndexOfLocalAnswer)) {
                    _tmpLocalAnswer = null;
                } else {
                    _tmpLocalAnswer = _cursor.getString(_cursorIndexOfLocalAnswer);
                }
                final boolean _tmpIsDownloaded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                _tmpIsDownloaded = _tmp_1 != 0;
                final boolean _tmpIsSent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                _tmpIsSent = _tmp_2 != 0;
                final int _tmpPage;
                _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                _item = new SessionItemEntity(_tmpId,_tmpUid,_tmpSessionId,_tmpCreatedAt,_tmpIsTrusted,_tmpRemoteFilePath,_tmpLocalFilePath,_tmpPosition,_tmpRemoteAnswer,_tmpLocalAnswer,_tmpIsDownloaded,_tmpIsSent,_tmpPage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every exit path, including
            // exceptions from getColumnIndexOrThrow.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object deleteItemsForSession(final String sessionId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts, and it
                // is released only after endTransaction, so it is not reused while still in use.
                final SupportSQLiteStatement _stmt = deleteSentStatement.acquire();
                int _argIndex = 1;
                // A null sessionId binds NULL, which matches no row, so the delete then removes
                // nothing.
                if (sessionId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, sessionId);
                }
                database.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleting zero rows finishes normally
                    // just like deleting many.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The release comes after endTransaction, inside the same finally, so the
                    // statement goes back to its pool even when the delete throws.
                    deleteSentStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateItem(final String id, final String localAnswer,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Passing a null localAnswer stores NULL, which takes the row out of getAllItems
                // because that query needs localAnswer IS NOT NULL.
                final SupportSQLiteStatement _stmt = updateLocalAnswerStatement.acquire();
                int _argIndex = 1;
                if (localAnswer == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, localAnswer);
                }
                // The id goes to placeholder 2, matching WHERE id = ? in
                // updateLocalAnswerStatement. An id that matches no row changes nothing and raises
                // no error.
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                database.beginTransaction();
                try {
                    // Only localAnswer is written, and isSent is untouched, so an already sent row
                    // keeps isSent 1 and stays out of getAllItems.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLocalAnswerStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object markItemDownloaded(final String id, final String localFilePath,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Setting isDownloaded to 1 removes the row from getItemsBySession even if
                // localFilePath is null.
                final SupportSQLiteStatement _stmt = updateLocalFileStatement.acquire();
                int _argIndex = 1;
                if (localFilePath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, localFilePath);
                }
                // The id is bound second, after the path, to follow the placeholder order of
                // updateLocalFileStatement.
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                database.beginTransaction();
                try {
                    // An unknown id updates zero rows, and the transaction still commits normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLocalFileStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * This keeps the row and only sets isSent = 1. That drops it from both
     * getAllItems and getItemsBySession. The row is physically removed only when
     * deleteItemsForSession later runs for its session.
     */
    @Override
    public Object markItemSent(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before binding and released in finally after the
                // transaction ends.
                final SupportSQLiteStatement _stmt = markSentStatement.acquire();
                int _argIndex = 1;
                // A null id binds NULL, which matches no row, so nothing is flagged.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                database.beginTransaction();
                try {
                    // Running this on a row that is already sent leaves it unchanged at isSent 1.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    markSentStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * This removes nothing. It stores the literal 'UNKNOWN' as localAnswer and
     * sets isDownloaded = 1, so the row leaves getItemsBySession. While isSent is still 0, the now
     * non-null localAnswer places it in getAllItems.
     */
    @Override
    public Object markItemUnknown(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The single placeholder is the id, because the answer value is fixed in the SQL.
                final SupportSQLiteStatement _stmt = markUnknownStatement.acquire();
                int _argIndex = 1;
                // A null id matches no row, so the update changes nothing.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                database.beginTransaction();
                try {
                    // A row that already had a localAnswer has it replaced by 'UNKNOWN', and any
                    // stored localFilePath is kept.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The shared statement is returned after the transaction closes, whether the
                    // update succeeded or threw.
                    markUnknownStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
