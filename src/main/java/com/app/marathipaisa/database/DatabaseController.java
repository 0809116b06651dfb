package com.app.marathipaisa.database;

import android.content.Context;

public class DatabaseController {
    private static DatabaseController mDatabaseController;
    Context mContext;

    private DatabaseController(Context mContext) {
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * The application context of the first caller is kept for the whole process, so no activity
     * is held by it; later contexts are ignored.
     */
    public static synchronized DatabaseController getInstance(Context activity) {
        if (mDatabaseController == null) {
            mDatabaseController = new DatabaseController(activity);
        }
        return mDatabaseController;
    }

    /**
     * returns the db manager instance
     */
    public IMarathiPaisaDb getDBManager(String dbName, boolean readonly) {
        // Every call goes through DBManager.getInstance with the stored context, the database name
        // and the read-only flag.
        return DBManager.getInstance(mContext, dbName, readonly);
    }
}
