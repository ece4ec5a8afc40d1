package com.dradavia.labeling.data.db;

import app.session.db.SessionDao;
import app.session.db.SessionItemDao;
import androidx.room.RoomDatabase;

/**
 * sessionDao() returns the SessionDao and sessionItemDao() the SessionItemDao, as AppComponent uses them.
 */
public abstract class HyfeDatabase extends RoomDatabase {
    public abstract SessionDao sessionDao();

    public abstract SessionItemDao sessionItemDao();
}
