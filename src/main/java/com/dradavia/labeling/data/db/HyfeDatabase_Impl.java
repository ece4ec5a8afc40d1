package com.dradavia.labeling.data.db;

import android.content.Context;

import app.session.db.SessionDao;
import app.session.db.SessionDaoImpl;
import app.session.db.SessionItemDao;
import app.session.db.SessionItemDaoImpl;
import j.v.g;
import j.v.l_2;
import j.v.m_2;
import j.v.n_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Supplies the schema, its check and the two DAOs for HyfeDatabase. Each DAO is built at most once
 * per instance, on first request.
 */
public final class HyfeDatabase_Impl extends HyfeDatabase {
    /**
     * Filled lazily by sessionItemDao() (SessionDao) and sessionDao() (SessionItemDao). Volatile
     * so the unlocked first read in each getter sees a fully built DAO.
     */
    public volatile SessionDao sessionItemDao;
    public volatile SessionItemDao sessionDao;

    @Override
    public j.x.a.c d(g configuration) {
        n_2 openHelper = new n_2(configuration, new n_2.a(1) {
            // Every table and index uses IF NOT EXISTS, so running this on a database that already
            // has them raises no error.
            @Override
            public void a(j.x.a.b db) {
                db.I("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `labeled` INTEGER NOT NULL, `total` INTEGER NOT NULL, `trusted` INTEGER NOT NULL, `uid` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `expireTimestamp` INTEGER NOT NULL, `finishedAt` INTEGER, PRIMARY KEY(`id`))");
                db.I("CREATE INDEX IF NOT EXISTS `index_sessions_uid` ON `sessions` (`uid`)");
                // Once foreign keys are on, sessionId must name an existing sessions row. With NO
                // ACTION, deleting or re-keying a session that still has items fails instead of
                // cascading.
                db.I("CREATE TABLE IF NOT EXISTS `sessions_item` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isTrusted` INTEGER NOT NULL, `remoteFilePath` TEXT NOT NULL, `localFilePath` TEXT, `position` INTEGER NOT NULL, `remoteAnswer` TEXT, `localAnswer` TEXT, `isDownloaded` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.I("CREATE INDEX IF NOT EXISTS `index_sessions_item_uid` ON `sessions_item` (`uid`)");
                db.I("CREATE INDEX IF NOT EXISTS `index_sessions_item_sessionId` ON `sessions_item` (`sessionId`)");
                db.I("CREATE INDEX IF NOT EXISTS `index_sessions_item_isDownloaded` ON `sessions_item` (`isDownloaded`)");
                db.I("CREATE INDEX IF NOT EXISTS `index_sessions_item_isSent` ON `sessions_item` (`isSent`)");
                db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one passed as the first hash argument to the n_2
                // constructor below; change them together.
                db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a11680b9727ae9d086718d740d6a8e0')");
            }

            // IF EXISTS keeps a table that is already gone from raising an error.
            @Override
            public void b(j.x.a.b db) {
                db.I("DROP TABLE IF EXISTS `sessions`");
                db.I("DROP TABLE IF EXISTS `sessions_item`");
                // This loop and the one in c() only check that each registered callback is
                // non-null. A null entry throws NullPointerException, and nothing else is called.
                List<m_2.b> callbacks = HyfeDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HyfeDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(j.x.a.b db) {
                List<m_2.b> callbacks = HyfeDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HyfeDatabase_Impl.this.h.get(i));
                    }
                }
            }

            // Order matters: the handle is stored and foreign keys are switched on before the
            // registered callbacks run, so each callback's a(db) sees enforcement already active.
            @Override
            public void d(j.x.a.b db) {
                HyfeDatabase_Impl.this.a_4 = db;
                // SQLite leaves foreign keys off per connection by default; without this the
                // sessions_item to sessions reference is never checked.
                db.I("PRAGMA foreign_keys = ON");
                HyfeDatabase_Impl.this.i(db);
                List<m_2.b> callbacks = HyfeDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HyfeDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(j.x.a.b db) {
            }

            @Override
            public void f(j.x.a.b db) {
                j.v.u.b.a(db);
            }

            // Compares each table's actual shape with the expected one and returns at the first
            // mismatch, so sessions_item is only checked when sessions matches. A column, index or
            // key added to the CREATE statements in a() must be added here too, or the comparison
            // fails.
            @Override
            public n_2.b g(j.x.a.b db) {
                // Capacity 8 is the column count of sessions. The true flags line up with the NOT
                // NULL columns and the 1 marks id, the primary key; finishedAt is the only
                // nullable column.
                HashMap<String, j.v.u.c.a> sessionsColumns = new HashMap<>(8);
                sessionsColumns.put("id", new j.v.u.c.a("id", "TEXT", true, 1, null, 1));
                sessionsColumns.put("labeled", new j.v.u.c.a("labeled", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("total", new j.v.u.c.a("total", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("trusted", new j.v.u.c.a("trusted", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("uid", new j.v.u.c.a("uid", "TEXT", true, 0, null, 1));
                sessionsColumns.put("createdTimestamp", new j.v.u.c.a("createdTimestamp", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("expireTimestamp", new j.v.u.c.a("expireTimestamp", "INTEGER", true, 0, null, 1));
                sessionsColumns.put("finishedAt", new j.v.u.c.a("finishedAt", "INTEGER", false, 0, null, 1));
                HashSet<j.v.u.c.b> sessionsForeignKeys = new HashSet<>(0);
                HashSet<j.v.u.c.d> sessionsIndices = new HashSet<>(1);
                sessionsIndices.add(new j.v.u.c.d("index_sessions_uid", false, Arrays.asList("uid")));
                j.v.u.c sessionsExpected = new j.v.u.c("sessions", sessionsColumns, sessionsForeignKeys, sessionsIndices);
                j.v.u.c sessionsExisting = j.v.u.c.a(db, "sessions");
                if (!sessionsExpected.equals(sessionsExisting)) {
                    // The message names the entity class and prints both shapes, so the differing
                    // column, index or key can be read off directly.
                    return new n_2.b(false, "sessions(com.dradavia.labeling.data.db.entities.SessionEntity).\n Expected:\n" + sessionsExpected + "\n Found:\n" + sessionsExisting);
                }
                // 13 columns. localFilePath, remoteAnswer and localAnswer are the only ones with a
                // false flag, matching the columns declared without NOT NULL.
                HashMap<String, j.v.u.c.a> itemsColumns = new HashMap<>(13);
                itemsColumns.put("id", new j.v.u.c.a("id", "TEXT", true, 1, null, 1));
                itemsColumns.put("uid", new j.v.u.c.a("uid", "TEXT", true, 0, null, 1));
                itemsColumns.put("sessionId", new j.v.u.c.a("sessionId", "TEXT", true, 0, null, 1));
                itemsColumns.put("createdAt", new j.v.u.c.a("createdAt", "INTEGER", true, 0, null, 1));
                itemsColumns.put("isTrusted", new j.v.u.c.a("isTrusted", "INTEGER", true, 0, null, 1));
                itemsColumns.put("remoteFilePath", new j.v.u.c.a("remoteFilePath", "TEXT", true, 0, null, 1));
                itemsColumns.put("localFilePath", new j.v.u.c.a("localFilePath", "TEXT", false, 0, null, 1));
                itemsColumns.put("position", new j.v.u.c.a("position", "INTEGER", true, 0, null, 1));
                itemsColumns.put("remoteAnswer", new j.v.u.c.a("remoteAnswer", "TEXT", false, 0, null, 1));
                itemsColumns.put("localAnswer", new j.v.u.c.a("localAnswer", "TEXT", false, 0, null, 1));
                itemsColumns.put("isDownloaded", new j.v.u.c.a("isDownloaded", "INTEGER", true, 0, null, 1));
                itemsColumns.put("isSent", new j.v.u.c.a("isSent", "INTEGER", true, 0, null, 1));
                itemsColumns.put("page", new j.v.u.c.a("page", "INTEGER", true, 0, null, 1));
                HashSet<j.v.u.c.b> itemsForeignKeys = new HashSet<>(1);
                // Mirrors the FOREIGN KEY clause: sessionId to sessions.id, NO ACTION on update
                // and delete.
                itemsForeignKeys.add(new j.v.u.c.b("sessions", "NO ACTION", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
                HashSet<j.v.u.c.d> itemsIndices = new HashSet<>(4);
                itemsIndices.add(new j.v.u.c.d("index_sessions_item_uid", false, Arrays.asList("uid")));
                itemsIndices.add(new j.v.u.c.d("index_sessions_item_sessionId", false, Arrays.asList("sessionId")));
                itemsIndices.add(new j.v.u.c.d("index_sessions_item_isDownloaded", false, Arrays.asList("isDownloaded")));
                itemsIndices.add(new j.v.u.c.d("index_sessions_item_isSent", false, Arrays.asList("isSent")));
                j.v.u.c itemsExpected = new j.v.u.c("sessions_item", itemsColumns, itemsForeignKeys, itemsIndices);
                j.v.u.c itemsExisting = j.v.u.c.a(db, "sessions_item");
                if (!itemsExpected.equals(itemsExisting)) {
                    return new n_2.b(false, "sessions_item(com.dradavia.labeling.data.db.entities.SessionItemEntity).\n Expected:\n" + itemsExpected + "\n Found:\n" + itemsExisting);
                }
                // Both tables match, so no message is given.
                return new n_2.b(true, null);
            }
        }, "7a11680b9727ae9d086718d740d6a8e0", "717f70d5ed27e8f26a114e25617aaac0");
        Context context = configuration.b;
        String name = configuration.c;
        // Only the context is checked; name is passed on as given, including null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        j.x.a.c.b helperConfiguration = new j.x.a.c.b(context, name, openHelper, false);
        return configuration.a.a(helperConfiguration);
    }

    /**
     * Both DAO types map to empty lists.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(SessionDao.class, Collections.emptyList());
        converters.put(SessionItemDao.class, Collections.emptyList());
        return converters;
    }

    /**
     * Lists exactly the two tables created in a(), with no shadow or view tables.
     */
    @Override
    public l_2 c() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new l_2(this, shadowTables, viewTables, "sessions", "sessions_item");
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the re-check under the
     * lock keeps two threads from building two instances.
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
     * Same pattern as sessionDao(), here for the SessionDao.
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
}
