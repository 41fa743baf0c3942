/*
 * Maps upload records to rows of an upload table. readBaseFields and toContentValues convert
 * between the shared record fields and the shared columns. insert, update, updateStatus and delete
 * find a row by its _id, which is the record's localId. getById and deleteById look rows up by the
 * server's upload_id instead. Every query uses tableName, so a subclass has to set it before any
 * row call. None of the row methods here call notifyChanged; that is left to the caller.
 */
package com.dorvinia.cylavik.uploadlibrary.db;

import android.content.ContentValues;
import android.database.Cursor;

import app.storage.DbProvider;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.List;

/**
 * The columns every upload table shares, and the row operations on them. Subclasses set tableName
 * and add their own columns through readBaseFields/toContentValues.
 */
public abstract class AbsUploadStorage<T extends BaseUpload> {

    /**
     * Told after a row of this table changed.
     */
    public interface OnStorageChangedListener {
        /**
         * The storage itself is passed, so one listener shared by several tables can tell which of
         * them changed.
         */
        void onChanged(AbsUploadStorage storage);
    }

    /**
     * Schema of the upload library's own table: the shared columns alone, as read by
     * readBaseFields and written by toContentValues.
     */
    public static class Builder implements BuildTable {
        /**
         * getName and onCreate both read this field, so changing it renames the table and its
         * create statement together.
         */
        public String tableName = "base_uploads";

        @Override
        public String getName() {
            return tableName;
        }

        @Override
        public String[] onCreate() {
            // IF NOT EXISTS makes a repeat run against an existing database a no-op. The
            // autoincrement _id is the value stored into localId.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS " + tableName
                            + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "upload_id INT, jockey INT, size INT, current_size INT, create_time INT, last_modify_time INT8, time_out INT8, "
                            + "upload_status INT, upload_path TEXT, type INT, media_type INT, platform INT, key TEXT, token TEXT, priority INT)"
            };
        }

        /**
         * Empty, so a version change leaves this table as it is.
         */
        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
        }
    }

    public DbProvider db;
    public String tableName;
    public OnStorageChangedListener listener;

    public AbsUploadStorage(DbProvider db) {
        this.db = db;
    }

    public void setListener(OnStorageChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is read into a local once, so a setListener(null) between the check and the
     * call cannot cause a null dereference.
     */
    public void notifyChanged() {
        OnStorageChangedListener l = listener;
        if (l != null) {
            l.onChanged(this);
        }
    }

    /**
     * getById closes the cursor as soon as this returns, so the result must not keep the cursor.
     */
    public abstract T readFirst(Cursor cursor);

    public abstract List<T> readList(Cursor cursor);

    /**
     * The cursor must sit on a row and carry every shared column. _id is read into localId here
     * but is never written by toContentValues.
     */
    public void readBaseFields(BaseUpload upload, Cursor c) {
        upload.localId = c.getLong(c.getColumnIndex("_id"));
        upload.uploadId = c.getLong(c.getColumnIndex("upload_id"));
        upload.jockey = c.getLong(c.getColumnIndex("jockey"));
        upload.size = c.getInt(c.getColumnIndex("size"));
        upload.currentSize = c.getInt(c.getColumnIndex("current_size"));
        upload.createTime = c.getInt(c.getColumnIndex("create_time"));
        upload.lastModifyTime = c.getLong(c.getColumnIndex("last_modify_time"));
        upload.timeout = c.getLong(c.getColumnIndex("time_out"));
        upload.uploadStatus = c.getInt(c.getColumnIndex("upload_status"));
        upload.uploadPath = c.getString(c.getColumnIndex("upload_path"));
        upload.type = c.getInt(c.getColumnIndex("type"));
        upload.mediaType = c.getInt(c.getColumnIndex("media_type"));
        upload.platform = c.getInt(c.getColumnIndex("platform"));
        upload.key = c.getString(c.getColumnIndex("key"));
        upload.token = c.getString(c.getColumnIndex("token"));
        upload.priority = c.getInt(c.getColumnIndex("priority"));
    }

    /**
     * _id is left out on purpose, so an insert lets SQLite assign it and an update never changes
     * it.
     */
    public ContentValues toContentValues(BaseUpload upload) {
        ContentValues values = new ContentValues();
        values.put("upload_id", upload.uploadId);
        values.put("jockey", upload.jockey);
        values.put("size", upload.size);
        values.put("current_size", upload.currentSize);
        values.put("create_time", upload.createTime);
        values.put("last_modify_time", upload.lastModifyTime);
        values.put("time_out", upload.timeout);
        values.put("upload_status", upload.uploadStatus);
        values.put("upload_path", upload.uploadPath);
        values.put("type", upload.type);
        values.put("media_type", upload.mediaType);
        values.put("platform", upload.platform);
        values.put("key", upload.key);
        values.put("token", upload.token);
        values.put("priority", upload.priority);
        return values;
    }

    /**
     * Inserts the record and returns its row id (non-positive on failure).
     */
    public long insertForLocalId(BaseUpload upload) {
        // localId is overwritten with the result even when the insert fails.
        long id = db.insert(tableName, null, toContentValues(upload));
        upload.localId = id;
        return id;
    }

    public boolean insert(BaseUpload upload) {
        return insertForLocalId(upload) > 0;
    }

    /**
     * Matches on _id = localId. A record that was never inserted has localId 0, and AUTOINCREMENT
     * ids start at 1, so the update hits no row and returns false.
     */
    public boolean update(BaseUpload upload) {
        return db.update(tableName, toContentValues(upload), "_id = ?", new String[]{String.valueOf(upload.localId)}) > 0;
    }

    /**
     * Only upload_status is written; progress, key and token in the row keep their stored values.
     */
    public boolean updateStatus(BaseUpload upload) {
        ContentValues values = new ContentValues();
        values.put("upload_status", upload.uploadStatus);
        return db.update(tableName, values, "_id = ?", new String[]{String.valueOf(upload.localId)}) > 0;
    }

    public boolean delete(BaseUpload upload) {
        return db.delete(tableName, "_id = ?", new String[]{String.valueOf(upload.localId)}) > 0;
    }

    /**
     * The record with this server upload id, or null when none is stored.
     */
    public T getById(long uploadId) {
        // upload_id has no unique constraint, so several rows may match; readFirst decides which
        // one is returned.
        Cursor cursor = db.query(tableName, null, "upload_id = ?", new String[]{String.valueOf(uploadId)}, null);
        if (cursor == null) {
            return null;
        }
        // The finally block closes the cursor even if readFirst throws.
        try {
            return readFirst(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes every row with this upload_id, and returns true when at least one was removed.
     */
    public boolean deleteById(long uploadId) {
        return db.delete(tableName, "upload_id = ?", new String[]{String.valueOf(uploadId)}) > 0;
    }
}
