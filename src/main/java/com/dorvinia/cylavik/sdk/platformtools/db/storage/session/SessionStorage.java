/*
 * Stores typed per-user settings as small integer ids mapped to values, behind one Storage
 * interface with two backends. The database backend keeps one row per uid and id pair in the
 * session table, and encodes each value as a type code plus its string form. It caches the rows it
 * reads or writes, and it needs a non-zero uid from setUid before use. The file backend keeps one
 * map for all users, loads it from a serialized file when constructed and rewrites the whole file
 * on every set. SessionTable supplies the schema and the upgrade step for that table.
 */
package com.dorvinia.cylavik.sdk.platformtools.db.storage.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.Logger2;
import app.storage.DbProvider;
import app.storage.TableObserver;

/**
 * 记录用户设置相关的内容
 */

public class SessionStorage extends TableObserver {

    /**
     * Null when built from a file path; only the database backend reads it.
     */
    public DbProvider
            database;

    public Storage storage;

    /**
     * Zero means no user is selected; DbStorage reads this field on every current-user get and
     * set, so it must be set first.
     */
    public long uid;

    public synchronized long getUid() {
        return uid;
    }

    public Storage getStorage() {
        return storage;
    }

    /**
     * Database-backed storage, where values go to the session table and are scoped by uid.
     */
    public SessionStorage(DbProvider database) {
        super(database);

        this.database = database;
        storage = new DbStorage();

    }

    public SessionStorage(String filePath) {
        super(null);
        storage = new FileStorage(filePath);
    }

    public boolean hasUid() {
        return uid != 0L;
    }

    public synchronized void setUid(long uid) {
        this.uid = uid;
    }

    public class DbStorage implements Storage {

        /**
         * Maps "uid:id" strings to Entry rows, so uid 42 and id 7 give "42:7"; getValue,
         * getValueByUId and setValue share it.
         */
        public Map cache = new ConcurrentHashMap();

        /**
         * Turns stored text back into the type its code names, using the same codes that setValue
         * writes; an unknown code or a parse failure yields null, so code 1 with "" returns null,
         * while code 4 never fails and reads any text but "true" as false.
         */
        public final Object parseValue(int value, String raw) {

            try {

                switch (value) {
                    case 1:
                        return Integer.valueOf(raw);
                    case 2:
                        return Long.valueOf(raw);
                    case 3:
                        return raw;
                    case 4:
                        return Boolean.valueOf(raw);
                    case 5:
                        return Float.valueOf(raw);
                    case 6:
                        return Double.valueOf(raw);
                }
            } catch (Exception e) {

                return null;
            }
            return null;
        }

        @Override
        public Object getValue(int key) {

            if (uid == 0) {

                throw new RuntimeException("uid not set yet!");
            }

            // The cache is keyed by uid and id, and only rows actually found are cached, so a
            // missing id queries the database again on every call.
            String cacheKey = uid + ":" + key;
            Entry entry = (Entry) cache.get(cacheKey);
            Cursor cursor = null;

            if (entry == null) {
                entry = new Entry();

                try {
                    cursor = database.query("session", null,
                            "uid=" + uid + " AND id=" + key, null, null);

                    // With no projection the columns follow the table order uid, id, type, value,
                    // so index 2 is the type code and index 3 the text.
                    if (cursor.moveToFirst()) {
                        entry.type = cursor.getInt(2);
                        entry.value = cursor.getString(3);

                        cache.put(cacheKey, entry);
                    }
                } catch (Exception e) {

                    // A failed query is only logged; the entry keeps type -1 and the call returns
                    // null.
                    Logger2.d(e);
                } finally {

                    if (cursor != null) {

                        cursor.close();
                    }
                }
            }

            Object result = null;

            // Type -1 means no row was found; a cached row is still parsed again from its text on
            // each call.
            if (entry.type != -1) {

                result = parseValue(entry.type, entry.value);
            }

            return result;
        }

        @Override
        public Object getValueByUId(long uid, int key) {
            // Queries the given uid rather than the current one; the cache shared with getValue
            // is keyed by uid and id.
            if (uid == 0L) {

                throw new RuntimeException("uId must be > 0!");
            }

            String cacheKey = uid + ":" + key;
            Entry entry = (Entry) cache.get(cacheKey);
            Cursor cursor = null;

            if (entry == null) {
                entry = new Entry();

                try {
                    cursor = database.query("session", null,
                            "uid=" + uid + " AND id=" + key, null, null);

                    if (cursor.moveToFirst()) {
                        entry.type = cursor.getInt(2);
                        entry.value = cursor.getString(3);

                        cache.put(cacheKey, entry);
                    }
                } catch (Exception e) {

                    Logger2.d(e);
                } finally {

                    if (cursor != null) {

                        cursor.close();
                    }
                }
            }

            Object result = null;

            if (entry.type != -1) {

                result = parseValue(entry.type, entry.value);
            }

            return result;
        }

        @Override
        public void setValue(int key, Object value) {

            if (uid == 0) {

                throw new RuntimeException("uid not set yet!");
            }

            String cacheKey = uid + ":" + key;
            // The old cache entry is dropped first, so a null value or an unsupported type leaves
            // nothing stale in the cache.
            cache.remove(cacheKey);

            if (value != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("uid", uid);
                contentValues.put("id", key);

                // Only these six boxed types get a code; for Float 1.5f the row stores type 5 and
                // "1.5", which parseValue reads back as 1.5f.
                if (value instanceof Integer) {

                    contentValues.put("type", 1);

                } else if (value instanceof Long) {

                    contentValues.put("type", 2);

                } else if (value instanceof String) {

                    contentValues.put("type", 3);

                } else if (value instanceof Boolean) {

                    contentValues.put("type", 4);

                } else if (value instanceof Float) {

                    contentValues.put("type", 5);

                } else if (value instanceof Double) {

                    contentValues.put("type", 6);
                }

                Entry entry = new Entry();
                // getAsInteger gives null when no branch above matched, and the value then goes
                // into neither the cache nor the table.
                Integer type = contentValues.getAsInteger("type");
                entry.type = type != null ? type : -1;
                entry.value = value.toString();

                // cache
                if (type != null) {
                    cache.put(cacheKey, entry);
                }

                //database
                contentValues.put("value", value.toString());

                // This matches the type check above: a value of unknown class is only logged, and
                // any earlier row for this uid and id stays in the table.
                if (contentValues.get("type") != null) {

                    database.replace("session", "id", contentValues);

                } else {

                    Logger2.c("unresolve failed, unknown type=%s", value.getClass());
                }

            } else {

                // A null value deletes the row for the current uid and id, so later reads return
                // null.
                database.delete("session", "uid=" + uid + " AND id=" + key, null);
            }
        }
    }

    /**
     * Schema for the session table, whose composite primary key allows one row per uid and id
     * pair.
     */
    public static class SessionTable implements BuildTable {

        @Override
        public String getName() {
            return "session";
        }

        @Override
        public String[] onCreate() {

            return new String[]{"CREATE TABLE IF NOT EXISTS session ( uid INTEGER , id INTEGER, type INT, value TEXT ,PRIMARY KEY( uid , id ))"};
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {

            // Old versions 1 to 17 need no change; any other old version, such as 0 or 18, blanks
            // id 13 for every uid. After that, codes 1, 2, 5 and 6 read back as null, code 4 as
            // false and code 3 as "".
            switch (oldVersion) {
                default:

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("value", "");
                    // 重置 id 为 13 的存储值
                    database.update(getName(), contentValues,"id = 13",null);
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:

                    break;
            }
        }
    }

    /**
     * Keeps all values in one map keyed by the boxed id, shared across users, and mirrors it to a
     * Java-serialized file at path.
     */
    public static class FileStorage implements Storage {

        public String path;
        public Map values = new ConcurrentHashMap();

        public FileStorage(String path) {
            this.path = path;

            File file = new File(path);

            // A missing or empty file starts with no values; a read failure or a non-Map object is
            // reported and also leaves the map empty, since putAll runs only after a successful
            // cast.
            if (file.exists() && file.length() != 0) {

                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    ObjectInputStream ois = new ObjectInputStream(is);
                    Map map = (Map) ois.readObject();
                    values.putAll(map);
                    ois.close();
                    is.close();
                } catch (Exception e) {

                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        @Override
        public Object getValue(int id) {

            return values.get(id);
        }

        /**
         * uId plays no part here, so this returns the same value as getValue(id).
         */
        @Override
        public Object getValueByUId(long uId, int id) {

            return values.get(id);
        }

        @Override
        public void setValue(int id, Object value) {

            // The map is updated before the write, so the new value can be read even if saving
            // fails; a null value throws NullPointerException from ConcurrentHashMap and nothing
            // is saved.
            values.put(id, value);

            // Only one save runs at a time on this instance; every value in the map must be
            // Serializable, or writeObject fails and the file keeps its last snapshot.
            synchronized (this) {

                FileOutputStream outputStream = null;
                try {

                    // The snapshot is written to a side file and renamed over path, so the file
                    // holds only the latest full snapshot.
                    File tmp = new File(path + ".tmp");
                    outputStream = new FileOutputStream(tmp, false);
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
                    objectOutputStream.writeObject(values);
                    outputStream.close();
                    if (!tmp.renameTo(new File(path))) {
                        throw new IOException("rename failed: " + path);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * The generic returns are unchecked, so a mismatch with the caller's type surfaces as
     * ClassCastException where the result is assigned.
     */
    public interface Storage {

        <T> T getValue(int key);

        <T> T getValueByUId(long uId, int key);

        <T> void setValue(int key, T value);
    }

    /**
     * One session row held in memory, where type -1 marks a row not found or a value of no known
     * type.
     */
    public static class Entry {

        public int type = -1;
        public String value;
    }
}
