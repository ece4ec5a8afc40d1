/*
 * Abstract Room database type declaring the two DAO getters that HyfeDatabase_Impl implements.
 */
package com.dradavia.labeling.data.db;

import app.session.db.SessionDao;
import app.session.db.SessionItemDao;
import androidx.room.RoomDatabase;

public abstract class HyfeDatabase extends RoomDatabase {
    public abstract SessionItemDao sessionDao();

    public abstract SessionDao sessionItemDao();
}
