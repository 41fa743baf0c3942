/*
 * Stores SharedPrefEntry rows through DbProvider. put writes with replace, get reads the first
 * matching row into a new entry, and remove deletes by key. The Table class creates key as the
 * primary key, which is what lets replace overwrite the existing row for a key. The one shared
 * instance comes from getInstance.
 */
package app.sharedpref;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import app.storage.DbProvider;

/**
 * Key-value rows kept in the account database's "shared_pref" table. A key holds one value;
 * putting it again replaces the row.
 */
public class SharedPrefStore {
    public static final String TABLE_NAME = "shared_pref";

    public DbProvider database;

    public SharedPrefStore() {
        database = DbProvider.getInstance();
    }

    public static SharedPrefStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the store and its DbProvider
     * lookup are created then.
     */
    public abstract static class SingletonHolder {
        public static final SharedPrefStore INSTANCE = new SharedPrefStore();
    }

    /**
     * A null entry or one without a key is not stored.
     */
    public void put(SharedPrefEntry entry) {
        if (entry == null || entry.key == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        // A null value is stored as SQL NULL and is read back by get as null.
        values.put("value", entry.value);
        // SQLite's REPLACE deletes the row that conflicts on the primary key and then inserts the
        // new one.
        database.replace(TABLE_NAME, null, values);
    }

    /**
     * Returns null when no row holds the key or the read fails.
     */
    public SharedPrefEntry get(String key) {
        if (key == null) {
            return null;
        }
        Cursor cursor = database.query(TABLE_NAME, new String[]{"key", "value"}, "key = ?", new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                SharedPrefEntry entry = new SharedPrefEntry();
                entry.key = cursor.getString(0);
                entry.value = cursor.getString(1);
                return entry;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e);
        } finally {
            // The cursor is closed on every path, including the return of a found entry.
            cursor.close();
        }
        return null;
    }

    public void remove(String key) {
        if (key == null) {
            return;
        }
        database.delete(TABLE_NAME, "key = ?", new String[]{key});
    }

    public static class Table implements BuildTable {
        @Override
        public String getName() {
            return TABLE_NAME;
        }

        @Override
        public String[] onCreate() {
            // IF NOT EXISTS lets this statement run against a database that already has the table.
            return new String[]{"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (key TEXT PRIMARY KEY, value TEXT)"};
        }

        /**
         * There are no migration steps, so a version change leaves the table as it is.
         */
        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
        }
    }
}
