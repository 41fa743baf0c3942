package app.uploaddb;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;
import com.zentezo.hy.basic.bean.PhotoUpload;
import com.zentezo.hy.basic.bean.upload.ShortAudioUpload;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.zentezo.hy.common.upload.model.ActivityVoiceUpload;
import com.zentezo.hy.common.upload.model.ComBizUpload;

import java.util.ArrayList;
import java.util.List;

import app.storage.DbProvider;

/**
 * The upload manager's own queue table (base_uploads, the schema of AbsUploadStorage.Builder).
 * Rows hold the shared columns only; each is read back as the upload class of its media type.
 */
public class UploadStorage extends AbsUploadStorage<BaseUpload> {

    public UploadStorage(DbProvider db) {
        super(db);
        this.tableName = "base_uploads";
    }

    /**
     * The upload class a media type is stored as: 0 photo, 1 voice, 2 activity voice, 4 short
     * audio. Other types (business uploads, such as a web page's) are read as ComBizUpload.
     */
    private static BaseUpload newUpload(int mediaType) {
        switch (mediaType) {
            case 0:
                return new PhotoUpload();
            case 1:
                return new VoiceUpload();
            case 2:
                return new ActivityVoiceUpload();
            case 4:
                return new ShortAudioUpload();
            default:
                return new ComBizUpload();
        }
    }

    private BaseUpload readRow(Cursor cursor) {
        BaseUpload upload = newUpload(cursor.getInt(cursor.getColumnIndex("media_type")));
        readBaseFields(upload, cursor);
        return upload;
    }

    /**
     * Reads the first row, or null for an empty cursor; the cursor is closed.
     */
    @Override
    public BaseUpload readFirst(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads every row; the cursor is closed.
     */
    @Override
    public List<BaseUpload> readList(Cursor cursor) {
        List<BaseUpload> uploads = new ArrayList<>();
        if (cursor == null) {
            return uploads;
        }
        try {
            while (cursor.moveToNext()) {
                uploads.add(readRow(cursor));
            }
        } finally {
            cursor.close();
        }
        return uploads;
    }

    /**
     * Stores the upload and returns its local row id (non-positive on failure).
     */
    public long insertUpload(BaseUpload upload) {
        long id = insertForLocalId(upload);
        notifyChanged();
        return id;
    }

    /**
     * The upload stored under this local row id, or null.
     */
    public BaseUpload getUpload(long localId) {
        return readFirst(db.query(tableName, null, "_id = ?", new String[]{String.valueOf(localId)}, null));
    }

    /**
     * The user's uploads that are neither done (16) nor deleted (32), oldest first.
     */
    public List<BaseUpload> getUploads(long jockey) {
        return readList(db.query(tableName, null, "jockey = ? AND upload_status NOT IN (16, 32)",
                new String[]{String.valueOf(jockey)}, "create_time ASC"));
    }

    /**
     * Uploads cut off while running (2) or checking (8) go back to queued (1), so a reload
     * queues them again.
     */
    public void refresh() {
        ContentValues values = new ContentValues();
        values.put("upload_status", 1);
        if (db.update(tableName, values, "upload_status IN (2, 8)", null) > 0) {
            notifyChanged();
        }
    }
}
