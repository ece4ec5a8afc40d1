/*
 * Concrete Room database for schema version 1, built around a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the sessions and sessions_item tables. createOpenHelper()
 * wires that delegate into a SupportSQLiteOpenHelper taken from the configured factory, so Room's
 * create, open and migrate hooks land here. On open, the delegate stores the database handle,
 * turns on foreign keys and starts the invalidation tracker for the two tables named in
 * createInvalidationTracker(). The two DAO getters build their implementations lazily, once per
 * database instance, and clearAllTables() empties both tables inside one transaction.
 */
package com.dradavia.labeling.data.db;

import android.content.Context;

import app.session.db.SessionDao;
import app.session.db.SessionDaoImpl;
import app.session.db.SessionItemDao;
import app.session.db.SessionItemDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HyfeDatabase_Impl extends HyfeDatabase {
    /**
     * Cached SessionDao returned by sessionItemDao(); it is null until the first call, and
     * volatile so the unlocked fast-path read sees an instance published under the lock.
     */
    public volatile SessionDao sessionItemDao;
    /**
     * Cached SessionItemDao returned by sessionDao(), with the same lazy, volatile publication as
     * the field above.
     */
    public volatile SessionItemDao sessionDao;

    /**
     * The returned helper drives the delegate's callbacks when the database file is first created,
     * opened or migrated.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate argument 1 is the schema version; raising it makes Room look for migrations
        // from the version stored on disk.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the primary key and finishedAt is the only column that may be NULL; this
                // column list must stay in step with sessionsColumns in onValidateSchema().
                db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `labeled` INTEGER NOT NULL, `total` INTEGER NOT NULL, `trusted` INTEGER NOT NULL, `uid` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `expireTimestamp` INTEGER NOT NULL, `finishedAt` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_uid` ON `sessions` (`uid`)");
                // Each item row points at a session through sessionId. Foreign keys are switched
                // on in onOpen(), so inserting an item whose sessionId has no sessions row fails,
                // and NO ACTION makes deleting a session or changing its id fail while any item
                // still refers to it, rather than cascading.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_item` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isTrusted` INTEGER NOT NULL, `remoteFilePath` TEXT NOT NULL, `localFilePath` TEXT, `position` INTEGER NOT NULL, `remoteAnswer` TEXT, `localAnswer` TEXT, `isDownloaded` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The four indexes on uid, sessionId, isDownloaded and isSent are all non-unique,
                // and each must also appear in itemsIndices below.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_item_uid` ON `sessions_item` (`uid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_item_sessionId` ON `sessions_item` (`sessionId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_item_isDownloaded` ON `sessions_item` (`isDownloaded`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_item_isSent` ON `sessions_item` (`isSent`)");
                // Room keeps its identity hash in this table, in the single row with id 42, and
                // checks it against the constructor's hash on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the first hash argument of the RoomOpenHelper
                // constructor below; change them together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a11680b9727ae9d086718d740d6a8e0')");
            }

            // Used for destructive recreation: both tables are dropped, then every registered
            // callback is told through onDestructiveMigration().
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sessions`");
                db.execSQL("DROP TABLE IF EXISTS `sessions_item`");
                // mCallbacks is null when no callback was registered, hence the check before
                // iterating.
                List<? extends RoomDatabase.Callback> callbacks = HyfeDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HyfeDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after the tables are first created; it only forwards the event to the
            // registered callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = HyfeDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HyfeDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Order matters: the handle is stored and foreign keys are switched on before the
            // registered callbacks run, so each callback's onOpen(db) sees enforcement already active.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                HyfeDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this handle for the tables listed in
                // createInvalidationTracker().
                HyfeDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = HyfeDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HyfeDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Nothing has to be prepared before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After migrations, removes any Room FTS content-sync triggers; neither table here
                // is declared as an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table's actual shape with the expected one and returns at the first
            // mismatch, so sessions_item is only checked when sessions matches. A column, index or
            // key added to createAllTables() must be added here too, or the comparison
            // fails.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The Column arguments are name, type affinity, the NOT NULL flag, primary-key
                // position (1 for id, 0 for every other column) and default value; the map
                // capacity of 8 matches the column count.
                HashMap<String, TableInfo.Column> sessionsColumns = new HashMap<>(8);
                sessionsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                sessionsColumns.put("labeled", new TableInfo.Column("labeled", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("trusted", new TableInfo.Column("trusted", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                sessionsColumns.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("expireTimestamp", new TableInfo.Column("expireTimestamp", "INTEGER", true, 0, null, 1));
                // finishedAt is the one column whose NOT NULL flag is false, matching the nullable
                // column in createAllTables().
                sessionsColumns.put("finishedAt", new TableInfo.Column("finishedAt", "INTEGER", false, 0, null, 1));
                // sessions declares no foreign keys, so an empty set is expected.
                HashSet<TableInfo.ForeignKey> sessionsForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> sessionsIndices = new HashSet<>(1);
                sessionsIndices.add(new TableInfo.Index("index_sessions_uid", false, Arrays.asList("uid")));
                TableInfo sessionsExpected = new TableInfo("sessions", sessionsColumns, sessionsForeignKeys, sessionsIndices);
                // Reads the live table's columns, foreign keys and indexes, so that equals() can
                // compare them with the expected shape.
                TableInfo sessionsExisting = TableInfo.read(db, "sessions");
                if (!sessionsExpected.equals(sessionsExisting)) {
                    // The message names the table and its entity class and prints both shapes, so
                    // a failed open shows which part differs.
                    return new RoomOpenHelper.ValidationResult(false, "sessions(com.dradavia.labeling.data.db.entities.SessionEntity).\n Expected:\n" + sessionsExpected + "\n Found:\n" + sessionsExisting);
                }
                // The capacity of 13 matches the thirteen columns of sessions_item.
                HashMap<String, TableInfo.Column> itemsColumns = new HashMap<>(13);
                itemsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                itemsColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                itemsColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                itemsColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                itemsColumns.put("isTrusted", new TableInfo.Column("isTrusted", "INTEGER", true, 0, null, 1));
                itemsColumns.put("remoteFilePath", new TableInfo.Column("remoteFilePath", "TEXT", true, 0, null, 1));
                // localFilePath, remoteAnswer and localAnswer are the nullable columns, each
                // marked false here.
                itemsColumns.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", false, 0, null, 1));
                itemsColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                itemsColumns.put("remoteAnswer", new TableInfo.Column("remoteAnswer", "TEXT", false, 0, null, 1));
                itemsColumns.put("localAnswer", new TableInfo.Column("localAnswer", "TEXT", false, 0, null, 1));
                itemsColumns.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                itemsColumns.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, 1));
                itemsColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> itemsForeignKeys = new HashSet<>(1);
                // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns, so sessionId refers
                // to sessions.id.
                itemsForeignKeys.add(new TableInfo.ForeignKey("sessions", "NO ACTION", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
                // All four non-unique indexes from createAllTables() must be listed, or validation
                // reports a mismatch.
                HashSet<TableInfo.Index> itemsIndices = new HashSet<>(4);
                itemsIndices.add(new TableInfo.Index("index_sessions_item_uid", false, Arrays.asList("uid")));
                itemsIndices.add(new TableInfo.Index("index_sessions_item_sessionId", false, Arrays.asList("sessionId")));
                itemsIndices.add(new TableInfo.Index("index_sessions_item_isDownloaded", false, Arrays.asList("isDownloaded")));
                itemsIndices.add(new TableInfo.Index("index_sessions_item_isSent", false, Arrays.asList("isSent")));
                TableInfo itemsExpected = new TableInfo("sessions_item", itemsColumns, itemsForeignKeys, itemsIndices);
                TableInfo itemsExisting = TableInfo.read(db, "sessions_item");
                if (!itemsExpected.equals(itemsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "sessions_item(com.dradavia.labeling.data.db.entities.SessionItemEntity).\n Expected:\n" + itemsExpected + "\n Found:\n" + itemsExisting);
                }
                // Both tables matched, so the result is valid and carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7a11680b9727ae9d086718d740d6a8e0", "717f70d5ed27e8f26a114e25617aaac0");
        // A null context is rejected here with IllegalArgumentException before any helper is
        // built.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is passed as the SQLite callback, so the delegate's hooks run when
        // the helper opens the database named by configuration.name.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // Creation is left to whichever factory the configuration carries.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Neither DAO needs a type converter, so each maps to an empty list.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(SessionDao.class, Collections.emptyList());
        converters.put(SessionItemDao.class, Collections.emptyList());
        return converters;
    }

    /**
     * Lists exactly the two tables created in createAllTables(), with no shadow or view tables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "sessions", "sessions_item");
    }

    /**
     * Uses double-checked locking: the volatile read returns an existing instance without locking;
     * otherwise the null check is repeated under this database's monitor, so only one
     * SessionItemDaoImpl is created per database.
     */
    @Override
    public SessionItemDao sessionDao() {
        SessionItemDao sessionItemDao;
        if (this.sessionDao != null) {
            return this.sessionDao;
        }
        synchronized (this) {
            if (this.sessionDao == null) {
                this.sessionDao = new SessionItemDaoImpl(this);
            }
            sessionItemDao = this.sessionDao;
        }
        return sessionItemDao;
    }

    /**
     * Uses the same lazy, locked creation as sessionDao(), here producing one SessionDaoImpl per
     * database.
     */
    @Override
    public SessionDao sessionItemDao() {
        SessionDao sessionDao;
        if (this.sessionItemDao != null) {
            return this.sessionItemDao;
        }
        synchronized (this) {
            if (this.sessionItemDao == null) {
                this.sessionItemDao = new SessionDaoImpl(this);
            }
            sessionDao = this.sessionItemDao;
        }
        return sessionDao;
    }

    /**
     * Empties both tables in one transaction, items first so that no item is left pointing at a
     * deleted session.
     */
    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries were
        // allowed in the configuration.
        assertNotMainThread();
        // Getting the writable database opens it through the helper, so the schema is created or
        // migrated before the deletes run.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `sessions_item`");
            db.execSQL("DELETE FROM `sessions`");
            setTransactionSuccessful();
        } finally {
            // endTransaction() rolls back if either delete threw, because
            // setTransactionSuccessful() was then never reached.
            endTransaction();
        }
    }
}
