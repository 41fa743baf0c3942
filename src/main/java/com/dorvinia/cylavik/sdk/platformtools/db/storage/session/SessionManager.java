/*
 * Holds process-wide static singletons for session storage: a config helper backed by a file under
 * the app files path, a session helper built on the current database, the session table definition
 * and a version listener. The helpers and the table are created on first access and then reused.
 */
package com.dorvinia.cylavik.sdk.platformtools.db.storage.session;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.VersionListener;

import app.common.StorageConstants;

import app.storage.DbProvider;

public class SessionManager {

    // 数据库表构件
    public static BuildTable table;
    public static SessionDBHelper sessionHelper;
    public static SessionDBHelper configHelper;

    // 当前创建数据库
    public static DbProvider database;

    public static VersionListener versionListener;

    public static SessionDBHelper getConfigHelper() {

        if (configHelper == null) {

            configHelper = new SessionDBHelper(StorageConstants.filesAppPath + "config.cfg");
        }

        return configHelper;
    }

    public static SessionDBHelper getSessionHelper() {

        if (sessionHelper == null) {

            // Returns null, without caching anything, until setDatabase has supplied a database;
            // once built, the helper stays bound to that database even if setDatabase is called
            // again.
            if (database == null) {

                return null;
            }

            sessionHelper = new SessionDBHelper(database);
        }

        return sessionHelper;
    }

    /**
     * The session of the logged-in user (same helper as getSessionHelper).
     */
    public static SessionDBHelper getInstance() {
        return getSessionHelper();
    }

    public static SessionDBHelper getSession() {
        return getSessionHelper();
    }

    public static SessionDBHelper getSessionDBHelper() {
        return getSessionHelper();
    }

    public static DbProvider getDatabase() {
        return database;
    }

    public static void setDatabase(DbProvider database) {
        SessionManager.database = database;
    }

    public static void setVersionListener(VersionListener versionListener) {
        SessionManager.versionListener = versionListener;
    }

    public static BuildTable getTable() {

        if (table == null) {
            // The table is the session table definition from SessionStorage unless another
            // BuildTable was assigned to the public field first.
            table = new SessionStorage.SessionTable();
        }

        return SessionManager.table;
    }

    public static VersionListener getVersionListener() {

        return versionListener;
    }
}
