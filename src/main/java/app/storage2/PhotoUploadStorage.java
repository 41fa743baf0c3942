/*
 * Persists photo upload records in the photo_uploads table of the shared DbProvider database,
 * adding photo columns (width, height, formate, photo_group_id) to the base upload fields that
 * AbsUploadStorage handles. Reads turn cursor rows into PhotoUpload objects through
 * fillFromCursor, from readList or readUpload. Writes reach the superclass through pairs of
 * methods: the BaseUpload override of insert, update or toContentValues casts to PhotoUpload and
 * forwards to a photo-typed method, which then calls super. PhotoUploadTable supplies the create
 * statement and the stepwise column migrations for the same table name.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.PhotoUpload;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.ArrayList;
import java.util.List;

public class PhotoUploadStorage extends AbsUploadStorage {

    public static PhotoUploadStorage getInstance() {
        return SingletonHolder.getInstance();
    }

    public PhotoUploadStorage() {
        super(DbProvider.getInstance());
        // The value is kept equal to PhotoUploadTable.tableName so that the storage and the table
        // builder address one table.
        tableName = "photo_uploads";
    }

    /**
     * INSTANCE is built when SingletonHolder is first initialized, which happens on the first
     * getInstance call, and JVM class initialization runs that construction once even under
     * concurrent first calls.
     */
    public abstract static class SingletonHolder {
        public static final PhotoUploadStorage INSTANCE = new PhotoUploadStorage();

        public static PhotoUploadStorage getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static class PhotoUploadTable implements BuildTable {
        public String tableName = "photo_uploads";

        @Override
        public String getName() {
            return tableName;
        }

        @Override
        public String[] onCreate() {
            MethodTracer.i(48016);
            // The create statement already holds every column the migrations add (platform, key,
            // token, type, media_type, priority), so a fresh table needs none of them; the column
            // formate is read and written under exactly that spelling.
            String[] result = new String[]{// 此字段为自增主键
                    "CREATE TABLE IF NOT EXISTS " + tableName
                            + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "upload_id INT, jockey INT, size INT, current_size INT, create_time INT, last_modify_time INT8, time_out INT8, "
                            + "upload_status INT, upload_path TEXT, type INT, media_type INT, platform INT, key TEXT, token TEXT, "
                            + "priority INT, width INT, height INT, formate TEXT, photo_group_id INT)"
            };
            MethodTracer.o(48016);
            return result;
        }

        /**
         * SQLite rejects ADD COLUMN for a name that already exists, so these helpers must run only
         * on tables created before the column was present.
         */
        public final void addPlatformColumns(DbProvider database) {
            MethodTracer.i(48018);
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN platform INT");
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN key TEXT");
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN token TEXT");
            MethodTracer.o(48018);
        }

        public final void addMediaColumns(DbProvider database) {
            MethodTracer.i(48019);
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN type INT");
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN media_type INT  DEFAULT 0");
            MethodTracer.o(48019);
        }

        public final void addPriorityColumn(DbProvider database) {
            MethodTracer.i(48020);
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN priority INT");
            MethodTracer.o(48020);
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
            MethodTracer.i(48017);
            // The checks are independent, and each runs when the upgrade range crosses its
            // threshold, so one call can apply several: going from 60 to 70 adds the platform and
            // media columns but not priority, while going from 62 to 81 adds the media and
            // priority columns only.
            if (oldVersion < 61 && newVersion >= 61) {
                addPlatformColumns(database);
            }
            if (oldVersion < 64 && newVersion >= 64) {
                addMediaColumns(database);
            }
            if (oldVersion < 81 && newVersion >= 81) {
                addPriorityColumn(database);
            }
            MethodTracer.o(48017);
        }
    }

    /**
     * Reads the row at the cursor's current position, so callers must position the cursor first.
     * Base fields are filled by the superclass before the photo columns, and any exception thrown
     * here propagates to readList or readUpload, which log it and return null.
     */
    public void fillFromCursor(PhotoUpload photoUpload, Cursor cursor) {
        MethodTracer.i(48023);
        super.readBaseFields(photoUpload, cursor);
        photoUpload.width = cursor.getInt(cursor.getColumnIndex("width"));
        photoUpload.height = cursor.getInt(cursor.getColumnIndex("height"));
        photoUpload.format = cursor.getString(cursor.getColumnIndex("formate"));
        photoUpload.photoGroupId = cursor.getLong(cursor.getColumnIndex("photo_group_id"));
        MethodTracer.o(48023);
    }

    @Override
    public List<PhotoUpload> readList(Cursor cursor) {
        MethodTracer.i(48021);
        List<PhotoUpload> result = null;
        // Null cursor gives null, zero rows give an empty list, and a failure on any row gives
        // null, discarding rows already read. The cursor is closed whenever it is non-null, so
        // callers must not reuse it.
        if (cursor != null) {
            try {
                result = new ArrayList();
                // Rows are visited by absolute position from 0 to getCount()-1; a three-row cursor
                // moves to 0, 1 and 2 and yields three PhotoUpload objects in cursor order.
                for (int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);
                    PhotoUpload photoUpload = new PhotoUpload();
                    fillFromCursor(photoUpload, cursor);
                    result.add(photoUpload);
                }
            } catch (Exception e) {
                Logger2.logException(e);
                result = null;
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48021);
        return result;

    }

    public PhotoUpload readUpload(Cursor cursor) {
        MethodTracer.i(48022);
        PhotoUpload photoUpload = null;
        if (cursor != null) {
            try {
                // Only the first row is read. An empty cursor makes moveToFirst return false and
                // leaves the result null, as does a failure or a null cursor.
                if (cursor.moveToFirst()) {
                    photoUpload = new PhotoUpload();
                    fillFromCursor(photoUpload, cursor);
                }
            } catch (Exception e) {
                Logger2.logException(e);
                photoUpload = null;
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48022);
        return photoUpload;
    }

    @Override
    public BaseUpload readFirst(Cursor cursor) {
        MethodTracer.i(48029);
        PhotoUpload photoUpload = readUpload(cursor);
        MethodTracer.o(48029);
        return photoUpload;
    }

    /**
     * This must call super.toContentValues(BaseUpload), not toContentValues. The override below forwards here, so calling that would recurse
     * without end.
     */
    public ContentValues toContentValues(PhotoUpload photoUpload) {
        MethodTracer.i(48024);
        // The base values are built first, and the four photo columns go into the same map under
        // keys matching PhotoUploadTable's column names.
        ContentValues values = super.toContentValues(photoUpload);
        values.put("width", photoUpload.width);
        values.put("height", photoUpload.height);
        values.put("formate", photoUpload.format);
        values.put("photo_group_id", photoUpload.photoGroupId);
        MethodTracer.o(48024);
        return values;
    }

    @Override
    public ContentValues toContentValues(BaseUpload upload) {
        MethodTracer.i(48030);
        // The cast throws ClassCastException for any BaseUpload that is not a PhotoUpload.
        ContentValues values = toContentValues((PhotoUpload) upload);
        MethodTracer.o(48030);
        return values;
    }

    /**
     * This calls super.update because update is overridden to forward here, so calling update would loop.
     */
    public boolean updateUpload(PhotoUpload upload) {
        MethodTracer.i(48025);
        boolean result = super.update(upload);
        MethodTracer.o(48025);
        return result;
    }

    @Override
    public boolean update(BaseUpload upload) {
        MethodTracer.i(48028);
        // Same cast-and-forward pattern as toContentValues; updateUpload ends the chain with
        // super.update.
        boolean result = updateUpload((PhotoUpload) upload);
        MethodTracer.o(48028);
        return result;
    }

    /**
     * Same pairing as updateUpload: it must call super.insert, never insert.
     */
    public boolean saveUpload(PhotoUpload upload) {
        MethodTracer.i(48026);
        boolean result = super.insert(upload);
        MethodTracer.o(48026);
        return result;
    }

    @Override
    public boolean insert(BaseUpload upload) {
        MethodTracer.i(48027);
        // Forwards to saveUpload, which ends the chain with super.insert; non-photo uploads fail
        // at the cast.
        boolean result = saveUpload((PhotoUpload) upload);
        MethodTracer.o(48027);
        return result;
    }
}
