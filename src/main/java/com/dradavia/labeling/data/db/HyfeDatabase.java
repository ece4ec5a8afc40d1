package com.dradavia.labeling.data.db;

import app.session.db.SessionDao;
import app.session.db.SessionItemDao;
import j.v.m_2;

/**
 * sessionDao() returns SessionItemDao and sessionItemDao() returns SessionDao, as declared.
 */
public abstract class HyfeDatabase extends m_2 {
    public abstract SessionItemDao sessionDao();

    public abstract SessionDao sessionItemDao();
}
