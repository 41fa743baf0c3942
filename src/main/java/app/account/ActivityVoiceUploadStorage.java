/*
 * Stores activity voice uploads in the activity_voice_uploads table on top of AbsUploadStorage.
 * Each BaseUpload override casts its argument to ActivityVoiceUpload and hands it to a typed
 * method. The typed update, delete and content-value methods call back into super, so the duration
 * column is added to the inherited base fields when values are built or rows read. The cursor
 * readers close the cursor on every exit and turn read failures into a logged null. The nested
 * ActivityVoiceTable holds the create statement and the versioned column upgrades for the same
 * table.
 */
package app.account;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.upload.model.ActivityVoiceUpload;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;

import app.storage.DbProvider;

public class ActivityVoiceUploadStorage extends AbsUploadStorage {
    /**
     * tableName is inherited and must equal ActivityVoiceTable's name so that queries hit the
     * table that builder creates.
     */
    public ActivityVoiceUploadStorage(DbProvider dbHelper) {
        super(dbHelper);
        tableName = "activity_voice_uploads";
    }

    /**
     * localId is set from the returned row id before the check, so the upload carries that id even
     * when it is not positive; both branches return the same value.
     */
    public long insertUpload(ActivityVoiceUpload upload) {
        MethodTracer.i(44711);
        long id = db.insert(tableName, null, toContentValues(upload));
        upload.localId = id;
        if (id > 0) {
            MethodTracer.o(44711);
            return id;
        }
        MethodTracer.o(44711);
        return id;
    }

    /**
     * Base fields are read first, then duration; the cursor must already sit on a row that has the
     * duration column declared in onCreate.
     */
    public void fillUpload(ActivityVoiceUpload upload, Cursor cursor) {
        MethodTracer.i(44710);
        super.readBaseFields(upload, cursor);
        upload.duration = cursor.getInt(cursor.getColumnIndex("duration"));
        MethodTracer.o(44710);
    }

    /**
     * Reads only the first row. It returns null for a null cursor, an empty cursor or any
     * Exception while reading, which is logged; other Throwables are rethrown. The cursor is
     * closed on each of these exits, so callers must not use it afterwards.
     */
    public ActivityVoiceUpload readFirstUpload(Cursor cursor) {
        ActivityVoiceUpload upload;
        MethodTracer.i(44707);
        if (cursor != null) {
            try {
                try {
                    if (cursor.moveToFirst()) {
                        upload = new ActivityVoiceUpload();
                        fillUpload(upload, cursor);
                        cursor.close();
                        MethodTracer.o(44707);
                        return upload;
                    }
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
                cursor.close();
            } catch (Throwable throwable) {
                cursor.close();
                MethodTracer.o(44707);
                throw throwable;
            }
        }
        MethodTracer.o(44707);
        return null;
    }

    /**
     * The long id is concatenated into the selection string, and the first matching row is read
     * under the same null, logging and closing rules as readFirstUpload.
     */
    public ActivityVoiceUpload queryUploadById(long localId) {
        MethodTracer.i(44709);
        Cursor cursor = db.query(tableName, null, "_id = " + localId, null, "_id");
        if (cursor != null) {
            try {
                try {
                    if (cursor.moveToFirst()) {
                        ActivityVoiceUpload upload = new ActivityVoiceUpload();
                        fillUpload(upload, cursor);
                        cursor.close();
                        MethodTracer.o(44709);
                        return upload;
                    }
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
                cursor.close();
            } catch (Throwable throwable) {
                cursor.close();
                MethodTracer.o(44709);
                throw throwable;
            }
        }
        MethodTracer.o(44709);
        return null;
    }

    public boolean updateUpload(ActivityVoiceUpload upload) {
        MethodTracer.i(44715);
        // Must call super, because update delegates here. Calling this.update would
        // recurse forever.
        boolean updated = super.update(upload);
        MethodTracer.o(44715);
        return updated;
    }


    public ContentValues toContentValues(ActivityVoiceUpload upload) {
        MethodTracer.i(44712);
        // Calls super.toContentValues, not the override below. The override routes back into
        // this method, so calling it would recurse forever.
        ContentValues contentValues = super.toContentValues(upload);
        // The key must match the duration column that onCreate declares and fillUpload reads back.
        contentValues.put("duration", Integer.valueOf(upload.duration));
        MethodTracer.o(44712);
        return contentValues;
    }

    public boolean removeUpload(ActivityVoiceUpload upload) {
        MethodTracer.i(44714);
        // Must call super, because delete delegates here.
        boolean removed = super.delete(upload);
        MethodTracer.o(44714);
        return removed;
    }

    @Override
    public ContentValues toContentValues(BaseUpload baseUpload) {
        MethodTracer.i(44721);
        // The cast makes Java pick the ActivityVoiceUpload overload; without it this call would
        // resolve to this method and recurse. A BaseUpload of another subclass fails here with
        // ClassCastException, as in the other overrides below.
        ContentValues contentValues = toContentValues((ActivityVoiceUpload) baseUpload);
        MethodTracer.o(44721);
        return contentValues;
    }

    @Override
    public boolean delete(BaseUpload baseUpload) {
        MethodTracer.i(44717);
        boolean removed = removeUpload((ActivityVoiceUpload) baseUpload);
        MethodTracer.o(44717);
        return removed;
    }

    @Override
    public long insertForLocalId(BaseUpload baseUpload) {
        MethodTracer.i(44718);
        long id = insertUpload((ActivityVoiceUpload) baseUpload);
        MethodTracer.o(44718);
        return id;
    }

    @Override
    public BaseUpload readFirst(Cursor cursor) {
        MethodTracer.i(44719);
        ActivityVoiceUpload upload = readFirstUpload(cursor);
        MethodTracer.o(44719);
        return upload;
    }

    @Override
    public List readList(Cursor cursor) {
        MethodTracer.i(44708);
        if (cursor != null) {
            try {
                try {
                    ArrayList uploads = new ArrayList();
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ActivityVoiceUpload upload = new ActivityVoiceUpload();
                        fillUpload(upload, cursor);
                        uploads.add(upload);
                    }
                    cursor.close();
                    MethodTracer.o(44708);
                    return uploads;
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
                cursor.close();
            } catch (Throwable throwable) {
                cursor.close();
                MethodTracer.o(44708);
                throw throwable;
            }
        }
        MethodTracer.o(44708);
        return null;
    }

    @Override
    public boolean update(BaseUpload baseUpload) {
        MethodTracer.i(44716);
        boolean updated = updateUpload((ActivityVoiceUpload) baseUpload);
        MethodTracer.o(44716);
        return updated;
    }

    public static class ActivityVoiceTable implements BuildTable {
        public String tableName = "activity_voice_uploads";

        @Override
        public String getName() {
            return this.tableName;
        }

        @Override
        public String[] onCreate() {
            MethodTracer.i(44703);
            String[] statements = new String[1];
            // A fresh table already has every column that onUpdate adds, so it matches an upgraded
            // table, except that media_type gets DEFAULT 2 only through the upgrade.
            statements[0] = "CREATE TABLE IF NOT EXISTS " + this.tableName + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, upload_id INT, jockey INT, size INT, current_size INT, create_time INT, last_modify_time INT8, time_out INT8, upload_status INT, upload_path TEXT, type INT, media_type INT, platform INT, key TEXT, token TEXT, priority INT, duration INT)";
            MethodTracer.o(44703);
            return statements;
        }

        @Override
        public void onUpdate(DbProvider dbHelper, int oldVersion, int newVersion) {
            MethodTracer.i(44704);
            // Each step runs only when the upgrade from oldVersion to newVersion crosses its
            // version, so a jump from below 64 to 81 or above runs both, in order.
            if (oldVersion < 64 && newVersion >= 64) {
                addColumnsV64(dbHelper);
            }
            if (oldVersion < 81 && newVersion >= 81) {
                addPriorityColumn(dbHelper);
            }
            MethodTracer.o(44704);
        }

        private void addColumnsV64(DbProvider dbHelper) {
            MethodTracer.i(44705);
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN platform INT");
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN key TEXT");
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN token TEXT");
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN type INT");
            // Existing rows get NULL in the other new columns and 2 in media_type. ALTER TABLE
            // fails on a column that already exists, so this runs only when the upgrade crosses
            // version 64.
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN media_type INT  DEFAULT 2");
            MethodTracer.o(44705);
        }

        private void addPriorityColumn(DbProvider dbHelper) {
            MethodTracer.i(44706);
            // Existing rows get NULL priority.
            dbHelper.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN priority INT");
            MethodTracer.o(44706);
        }
    }
}
