package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.common.Logger2;

/**
 * One open SQLite file. DbProvider holds a single session and routes every statement through it;
 * open gives null when the file cannot be opened or created.
 */
public class SqlSession {
    public final SQLiteDatabase database;

    public SqlSession(SQLiteDatabase database) {
        this.database = database;
    }

    public static SqlSession open(String path) {
        try {
            return new SqlSession(SQLiteDatabase.openOrCreateDatabase(path, null));
        } catch (Exception e) {
            Logger2.errorWithFormat(e, "open database fail: %s", path);
            return null;
        }
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    /**
     * The transaction is DbProvider's ticket, which its holders hand across threads (the sync
     * begins it on an IO thread and writes and ends it on its trigger's), while Android binds a
     * transaction to the thread that began it: there every other thread's statement waited for it
     * for good. So each statement commits by itself, and the transaction is only marked.
     */
    private volatile boolean inTransaction;

    public boolean inTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
        inTransaction = false;
    }

    public void close() {
        database.close();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return database.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
