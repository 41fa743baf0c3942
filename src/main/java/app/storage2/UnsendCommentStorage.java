/*
 * Keeps comment text per (uid, target_id, type) in the unsend_comment table of the shared
 * DbProvider database, with one row per key triple. saveComment stores the text or, for empty
 * content, removes the row; getComment reads it back, giving an empty string when none is stored;
 * deleteComment removes it. Table and column names are held in static fields, and both the storage
 * methods and UnsendCommentTable build their SQL from them.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import common.StringUtils;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

public class UnsendCommentStorage {

    /**
     * These names are not final and are read by table creation and by every query here, so
     * changing one at runtime would make later statements address a different table or column.
     */
    public static String PCOMMENT_TABLE_NAME = "unsend_pcomment";

    public static String COMMENT_TABLE_NAME = "unsend_comment";

    public static String UID_COLUMN = "uid";

    public static String TARGET_ID_COLUMN = "target_id";

    public static String CONTENT_COLUMN = "content";

    public static String TYPE_COLUMN = "type";

    public DbProvider database;

    public UnsendCommentStorage() {
        database = DbProvider.getInstance();
    }

    public static String getContentColumn() {
        return CONTENT_COLUMN;
    }

    public static String getPCommentTableName() {
        return PCOMMENT_TABLE_NAME;
    }


    public static String getCommentTableName() {
        return COMMENT_TABLE_NAME;
    }

    public static String getTargetIdColumn() {
        return TARGET_ID_COLUMN;
    }

    public static String getTypeColumn() {
        return TYPE_COLUMN;
    }

    public static String getUidColumn() {
        return UID_COLUMN;
    }

    public static UnsendCommentStorage getInstance() {
        return SingletonHolder.getInstance();
    }

    public abstract static class SingletonHolder {
        public static final UnsendCommentStorage INSTANCE = new UnsendCommentStorage();

        public static UnsendCommentStorage getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static class UnsendCommentTable implements BuildTable {
        @Override
        public String getName() {
            return getCommentTableName();
        }

        @Override
        public String[] onCreate() {
            MethodTracer.i(48045);
            // The composite primary key on uid, target_id and type lets saveComment's replace
            // overwrite the stored row for the same triple instead of adding a duplicate.
            String[] result = {
                    "CREATE TABLE IF NOT EXISTS " + getCommentTableName() + " ( " + getUidColumn() + " INTEGER, " + getTargetIdColumn() + " INTEGER, "
                            + getContentColumn() + " TEXT, " + getTypeColumn() + " INT, " + " PRIMARY KEY ( " + getUidColumn()
                            + "," + getTargetIdColumn() + "," + getTypeColumn() + " ))"
            };

            MethodTracer.o(48045);
            return result;
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
            MethodTracer.i(48046);
            // No case breaks, so any oldVersion from 1 to 27 reaches the single guarded block.
            // When newVersion is above 27, it drops the table named by getPCommentTableName and
            // then runs onCreate, which creates unsend_comment if absent. Any other oldVersion
            // changes nothing.
            switch (oldVersion) {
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
                            /* 删除原表，重新创建新表 */
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    if (newVersion > 27) {
                        database.execSQL("DROP TABLE " + getPCommentTableName());
                        String[] sqls = this.onCreate();
                        for (String sql : sqls) {
                            database.execSQL(sql);
                        }
                    }

                default:
                    break;
            }
            MethodTracer.o(48046);
        }
    }

    public void saveComment(long id, long targetId, String content, int targetType) {

        MethodTracer.i(48047);
        // Content that StringUtils.isEmpty reports as empty clears the entry: the row for the
        // triple is deleted instead of storing empty text.
        if (StringUtils.isEmpty(content)) {
            deleteComment(id, targetId, targetType);
            MethodTracer.o(48047);
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(UID_COLUMN, id);
        cv.put(TARGET_ID_COLUMN, targetId);
        cv.put(CONTENT_COLUMN, content);
        cv.put(TYPE_COLUMN, targetType);
        // Inserts on first save and overwrites later saves for the same triple.
        database.replace(COMMENT_TABLE_NAME, null, cv);
        MethodTracer.o(48047);
    }

    public void deleteComment(long id, long targetId, int targetType) {
        MethodTracer.i(48049);
        // The condition matches all three key columns, so at most one row is removed; the
        // mixed-case And works because SQL keywords are case-insensitive.
        database.delete(COMMENT_TABLE_NAME, UID_COLUMN + " = " + id + " And " + TARGET_ID_COLUMN + " = " + targetId + " AND " + TYPE_COLUMN + " = " + targetType, null);
        MethodTracer.o(48049);
    }

    public String getComment(long id, long targetId, int targetType) {
        MethodTracer.i(48048);
        Cursor cursor = database.query(COMMENT_TABLE_NAME, null, UID_COLUMN + " = " + id + " AND " + TARGET_ID_COLUMN + " = " + targetId + " AND " + TYPE_COLUMN + " = " + targetType, null, null);
        // Because saveComment never stores empty content, an empty result means that no comment is
        // stored or that reading failed.
        String content = "";
        try {
            if (cursor.moveToFirst()) {
                content = cursor.getString(cursor.getColumnIndex(CONTENT_COLUMN));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodTracer.o(48048);
        return content;
    }

}
