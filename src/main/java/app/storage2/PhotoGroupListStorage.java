/*
 * Keeps locally created photo groups in a SQLite table keyed by an autoincrement _id.
 * addLocalGroup inserts a row and returns what db.insert reports, and deleteById and queryById
 * match rows on that same _id. queryById turns the first matching row into a Picture through
 * readPicture, which maps each column onto the Picture and a new Photo. PhotoGroupListTable owns
 * the table name, the column names, the creation SQL and an index over group_id and list_id.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.bean.Picture;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import app.storage.DbProvider;

public class PhotoGroupListStorage {
    /**
     * Public and assigned at construction, so each instance keeps the provider
     * DbProvider.getInstance returned when it was built.
     */
    public DbProvider db = DbProvider.getInstance();

    public PhotoGroupListStorage() {
    }

    public static PhotoGroupListStorage getInstance() {
        // Delegates to InstanceHolder, whose static field is built once, when that class is first
        // initialized.
        return InstanceHolder.getInstance();
    }

    /**
     * 插入本地分组与照片列表, 返回本地 id
     */
    public long addLocalGroup(long groupId, String originalListStr, int groupType) {
        // list_id always starts at 0 here, and the same originalListStr fills both the original
        // and thumb columns, so readPicture returns identical strings for original and thumb until
        // the row is changed.
        MethodTracer.i(48010);
        ContentValues cv = new ContentValues();
        cv.put(PhotoGroupListTable.Column.GROUP_ID, groupId);
        cv.put(PhotoGroupListTable.Column.LIST_ID, 0);
        cv.put(PhotoGroupListTable.Column.ORIGINAL_LIST_STR, originalListStr);
        cv.put(PhotoGroupListTable.Column.THUMB_LIST_STR, originalListStr);
        cv.put(PhotoGroupListTable.Column.TYPE, groupType);
        // readPicture stores _id as localId, and deleteById and queryById both match on _id, so
        // this returned value is the key those methods take.
        long ret = db.insert(PhotoGroupListTable.TABLE_NAME, null, cv);
        Logger2.g("PhotoGroupListStorage addLocalGroup localId = %s", ret);
        MethodTracer.o(48010);
        return ret;
    }

    public int deleteById(long id) {
        MethodTracer.i(48015);
        Logger2.c("PhotoGroupListStorage delete id=%s", id);
        // _id is the primary key, so the returned count is 0 or 1.
        int count = db.delete(PhotoGroupListTable.TABLE_NAME, PhotoGroupListTable.Column.PHOTO_ID + " = " + id, null);
        MethodTracer.o(48015);
        return count;
    }

    /**
     * Precondition: c is positioned on a row and contains all six columns, since getColumnIndex
     * returns -1 for a missing name. It only reads the current row and never moves or closes the
     * cursor; that is left to the caller, as queryById does.
     */
    public final void readPicture(Picture u, Cursor c) {
        MethodTracer.i(48013);
        u.groupId = c.getLong(c.getColumnIndex(PhotoGroupListTable.Column.GROUP_ID));
        u.listId = c.getLong(c.getColumnIndex(PhotoGroupListTable.Column.LIST_ID));
        u.localId = c.getLong(c.getColumnIndex(PhotoGroupListTable.Column.PHOTO_ID));
        u.type = c.getInt(c.getColumnIndex(PhotoGroupListTable.Column.TYPE));
        u.photo = new Photo();
        u.photo.original.file = c.getString(c.getColumnIndex(PhotoGroupListTable.Column.ORIGINAL_LIST_STR));
        u.photo.thumb.file = c.getString(c.getColumnIndex(PhotoGroupListTable.Column.THUMB_LIST_STR));
        MethodTracer.o(48013);
    }

    public Picture queryById(long id) {
        MethodTracer.i(48011);
        // An empty projection array is passed, and readPicture needs all six columns present in
        // the resulting cursor.
        Cursor c = db.query(PhotoGroupListTable.TABLE_NAME, new String[]{}, PhotoGroupListTable.Column.PHOTO_ID + " = " + id, null, null);
        if (c == null) {
            MethodTracer.o(48011);
            return null;
        }
        // Stays null when no row matches or readPicture throws, so callers see null both for an
        // unknown id and for a read error.
        Picture result = null;
        try {
            if (c.moveToFirst()) {
                Picture u = new Picture();
                readPicture(u, c);
                result = u;
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            // Closing in finally releases the cursor whether or not reading threw.
            c.close();
            MethodTracer.o(48011);
        }
        return result;
    }

    public static class PhotoGroupListTable implements BuildTable {
        public static final String TABLE_NAME = "photo_group_list";

        static class Column {
            static final String PHOTO_ID = "_id";
            static final String GROUP_ID = "group_id";
            static final String LIST_ID = "list_id";
            static final String ORIGINAL_LIST_STR = "original_list_str";
            static final String THUMB_LIST_STR = "thumb_list_str";
            static final String TYPE = "type";
        }

        @Override
        public String getName() {
            return TABLE_NAME;
        }

        @Override
        public String[] onCreate() {
            // The table statement comes first because the index statement that follows refers to
            // the table.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                            + "( " + Column.PHOTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                            + ", " + Column.GROUP_ID + " INT8"
                            + ", " + Column.LIST_ID + " INT8"
                            + ", " + Column.ORIGINAL_LIST_STR + " TEXT"
                            + ", " + Column.THUMB_LIST_STR + " TEXT"
                            + ", " + Column.TYPE + " INT"
                            + ")",
                    "CREATE INDEX group_list_id_index_on_" + TABLE_NAME + " ON " + TABLE_NAME
                            + " (" + Column.GROUP_ID + "," + Column.LIST_ID + ")"

            };
        }

        /**
         * Empty: version changes leave this table as onCreate defined it.
         */
        @Override
        public void onUpdate(final DbProvider db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Holds the single instance; the JVM creates INSTANCE when this class is first initialized,
     * which happens on the first getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final PhotoGroupListStorage INSTANCE = new PhotoGroupListStorage();

        public static PhotoGroupListStorage getInstance() {
            return INSTANCE;
        }
    }
}
