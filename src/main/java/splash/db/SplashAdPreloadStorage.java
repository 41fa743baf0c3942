/*
 * Stores preloaded splash ad records in one database table keyed by splash id. Access goes through
 * a lazily created shared instance that wraps the DbProvider singleton. insert and insertAll write
 * whole records with replace. getAll and getBySplashId read rows back into SplashAdPreloadData,
 * while delete, the two state setters and update change rows matched by splash id. update merges a
 * freshly received protocol record into an existing row and decides whether the stored image and
 * video states carry over; the nested table class supplies the create statement and the column
 * additions for schema version 95.
 */
package splash.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.ArrayList;
import java.util.List;

import app.common.FileUtils2;
import app.common.Logger2;
import app.splash.SplashAdUtils;
import app.storage.DbProvider;

public class SplashAdPreloadStorage {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile SplashAdPreloadStorage instance;

    /**
     * Taken once when the instance is built; every method checks it for null and then does nothing
     * or returns null.
     */
    public DbProvider db = DbProvider.getInstance();

    public static SplashAdPreloadStorage getInstance() {
        MethodTracer.i(48535);
        // The unlocked check keeps later calls lock-free, and the second check inside the lock
        // stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (SplashAdPreloadStorage.class) {
                if (instance == null) {
                    instance = new SplashAdPreloadStorage();
                }
            }
        }
        SplashAdPreloadStorage splashAdPreloadStorage = instance;
        MethodTracer.o(48535);
        return splashAdPreloadStorage;
    }

    /**
     * Writes every field of the record as one row. Because splash_id is the primary key and
     * replace is used, a record whose id already exists overwrites that whole row, including both
     * state columns. A null record, or a missing provider, is silently ignored.
     */
    public void insert(SplashAdPreloadData splashAdPreloadData) {
        MethodTracer.i(48536);
        if (db != null && splashAdPreloadData != null) {
            Logger2.log("bqta  在数据库中添加splashId=" + splashAdPreloadData.splashId + " 的广告");
            ContentValues contentValues = new ContentValues();
            contentValues.put(SplashAdPreloadTable.Columns.SPLASH_ID, splashAdPreloadData.splashId);
            contentValues.put(SplashAdPreloadTable.Columns.URL_IMAGE, splashAdPreloadData.imageUrl);
            contentValues.put(SplashAdPreloadTable.Columns.URL_VIDEO, splashAdPreloadData.videoUrl);
            contentValues.put(SplashAdPreloadTable.Columns.AD_TYPE, splashAdPreloadData.splashAdType);
            contentValues.put(SplashAdPreloadTable.Columns.VIDEO_ASPECT, splashAdPreloadData.videoAspect);
            contentValues.put(SplashAdPreloadTable.Columns.ACTION, splashAdPreloadData.action);
            contentValues.put(SplashAdPreloadTable.Columns.BADGE_TEXT, splashAdPreloadData.badgeText);
            contentValues.put(SplashAdPreloadTable.Columns.START_TIME, splashAdPreloadData.startTime);
            contentValues.put(SplashAdPreloadTable.Columns.END_TIME, splashAdPreloadData.endTime);
            contentValues.put(SplashAdPreloadTable.Columns.TITLE, splashAdPreloadData.title);
            contentValues.put(SplashAdPreloadTable.Columns.URL_IMAGE_STATE, splashAdPreloadData.imageState);
            contentValues.put(SplashAdPreloadTable.Columns.URL_VIDEO_STATE, splashAdPreloadData.videoState);
            contentValues.put(SplashAdPreloadTable.Columns.IS_FULLSCREEN, splashAdPreloadData.isFullScreen);
            contentValues.put(SplashAdPreloadTable.Columns.JUMP_TIME, splashAdPreloadData.jumpTime);
            contentValues.put(SplashAdPreloadTable.Columns.OPEN_DESC, splashAdPreloadData.openDesc);
            db.replace(SplashAdPreloadTable.TABLE, null, contentValues);
            MethodTracer.o(48536);
        } else {
            MethodTracer.o(48536);
        }
    }

    /**
     * Inserts each record through insert inside one transaction, so the batch is written together.
     * A null or empty list still opens and closes an empty transaction.
     */
    public void insertAll(List<SplashAdPreloadData> splashAdPreloadDataList) {
        MethodTracer.i(48537);
        if (db == null) {
            MethodTracer.o(48537);
            return;
        }

        // The id returned here must be passed to both calls in the finally block.
        int transId = db.beginTransaction();
        try {
            if (splashAdPreloadDataList != null && splashAdPreloadDataList.size() > 0) {
                for (SplashAdPreloadData splashAdPreloadData : splashAdPreloadDataList) {
                    insert(splashAdPreloadData);
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // Runs in finally, so the transaction is marked successful even when an insert threw,
            // and rows written before the exception stay committed.
            db.setTransactionSuccessful(transId);
            db.endTransaction(transId);
            MethodTracer.o(48537);
        }
    }

    /**
     * Returns null only when there is no provider. Otherwise it returns a list, which is empty
     * when the table has no rows or the query gives no cursor.
     */
    public List<SplashAdPreloadData> getAll() {
        MethodTracer.i(48538);
        if (db == null) {
            MethodTracer.o(48538);
            return null;
        }

        List<SplashAdPreloadData> splashAdPreloadDataList = new ArrayList<>();
        Cursor cursor = db.query(SplashAdPreloadTable.TABLE, null, null, null, null);
        try {
            if (cursor != null) {
                // Column positions are looked up once before the loop. A missing column yields -1,
                // the getter then throws, and the catch below leaves the rows collected so far as
                // the result.
                int splashIdIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.SPLASH_ID);
                int imageIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_IMAGE);
                int videoIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_VIDEO);
                int adTypeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.AD_TYPE);
                int videoAspectIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.VIDEO_ASPECT);
                int actionIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.ACTION);
                int badgeTextIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.BADGE_TEXT);
                int startTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.START_TIME);
                int endTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.END_TIME);
                int titleIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.TITLE);
                int imageStateIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_IMAGE_STATE);
                int videoStateIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_VIDEO_STATE);
                int isFullScreenIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.IS_FULLSCREEN);
                int jumpTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.JUMP_TIME);
                int openDescIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.OPEN_DESC);

                while (cursor.moveToNext()) {
                    // The arguments are positional, so their order must match the
                    // SplashAdPreloadData constructor. getBySplashId repeats the same mapping and
                    // has to be kept in step with this one.
                    SplashAdPreloadData splashAdPreloadData = new SplashAdPreloadData(
                            cursor.getLong(splashIdIndex),
                            cursor.getString(imageIndex),
                            cursor.getString(videoIndex),
                            cursor.getInt(adTypeIndex),
                            cursor.getFloat(videoAspectIndex),
                            cursor.getString(actionIndex),
                            cursor.getString(badgeTextIndex),
                            cursor.getLong(startTimeIndex),
                            cursor.getLong(endTimeIndex),
                            cursor.getString(titleIndex),
                            cursor.getInt(imageStateIndex),
                            cursor.getInt(videoStateIndex),
                            cursor.getInt(isFullScreenIndex),
                            cursor.getInt(jumpTimeIndex),
                            cursor.getString(openDescIndex)
                    );
                    splashAdPreloadDataList.add(splashAdPreloadData);
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // Closing here covers both the normal path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(48538);
        }

        return splashAdPreloadDataList;
    }

    /**
     * Looks up a row by its primary key, so at most one row matches. Returns null when there is no
     * provider, no matching row, or reading the row fails.
     */
    public SplashAdPreloadData getBySplashId(long splashId) {
        MethodTracer.i(48539);
        if (db == null) {
            MethodTracer.o(48539);
            return null;
        }

        // The id is written into the where clause as text in double quotes rather than passed as a
        // bound argument; delete and both update methods build the same clause.
        String condition = SplashAdPreloadTable.Columns.SPLASH_ID + " = \"" + splashId + "\"";
        Cursor cursor = db.query(SplashAdPreloadTable.TABLE, null, condition, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int splashIdIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.SPLASH_ID);
                int imageIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_IMAGE);
                int videoIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_VIDEO);
                int adTypeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.AD_TYPE);
                int videoAspectIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.VIDEO_ASPECT);
                int actionIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.ACTION);
                int badgeTextIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.BADGE_TEXT);
                int startTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.START_TIME);
                int endTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.END_TIME);
                int titleIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.TITLE);
                int imageStateIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_IMAGE_STATE);
                int videoStateIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.URL_VIDEO_STATE);
                int isFullScreenIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.IS_FULLSCREEN);
                int jumpTimeIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.JUMP_TIME);
                int openDescIndex = cursor.getColumnIndex(SplashAdPreloadTable.Columns.OPEN_DESC);

                SplashAdPreloadData splashAdPreloadData = new SplashAdPreloadData(
                        cursor.getLong(splashIdIndex),
                        cursor.getString(imageIndex),
                        cursor.getString(videoIndex),
                        cursor.getInt(adTypeIndex),
                        cursor.getFloat(videoAspectIndex),
                        cursor.getString(actionIndex),
                        cursor.getString(badgeTextIndex),
                        cursor.getLong(startTimeIndex),
                        cursor.getLong(endTimeIndex),
                        cursor.getString(titleIndex),
                        cursor.getInt(imageStateIndex),
                        cursor.getInt(videoStateIndex),
                        cursor.getInt(isFullScreenIndex),
                        cursor.getInt(jumpTimeIndex),
                        cursor.getString(openDescIndex)
                );

                // Returning from inside try still runs finally, which closes the cursor before the
                // record reaches the caller.
                return splashAdPreloadData;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(48539);
        }

        return null;
    }

    /**
     * Removes the row for the id; an id with no row deletes nothing.
     */
    public void delete(long splashId) {
        MethodTracer.i(48540);
        if (db != null) {
            Logger2.log("bqta   在数据库中删除 splashId=" + splashId + " 的广告");
            String condition = SplashAdPreloadTable.Columns.SPLASH_ID + " = \"" + splashId + "\"";
            db.delete(SplashAdPreloadTable.TABLE, condition, null);
        }
        MethodTracer.o(48540);
    }

    /**
     * Changes only the image state column of the matching row and leaves the other columns
     * untouched. No row is created when the id is absent.
     */
    public void updateImageState(long splashId, int imageState) {
        MethodTracer.i(48541);
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(SplashAdPreloadTable.Columns.URL_IMAGE_STATE, imageState);
            String condition = SplashAdPreloadTable.Columns.SPLASH_ID + " = \"" + splashId + "\"";
            db.update(SplashAdPreloadTable.TABLE, values, condition, null);
        }
        MethodTracer.o(48541);
    }

    /**
     * Same as updateImageState but for the video state column only.
     */
    public void updateVideoState(long splashId, int videoState) {
        MethodTracer.i(48542);
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(SplashAdPreloadTable.Columns.URL_VIDEO_STATE, videoState);
            String condition = SplashAdPreloadTable.Columns.SPLASH_ID + " = \"" + splashId + "\"";
            db.update(SplashAdPreloadTable.TABLE, values, condition, null);
        }
        MethodTracer.o(48542);
    }

    /**
     * Overwrites the row whose splash_id equals the new protocol record's id with that record's
     * fields, leaving splash_id itself unchanged; the old record is used only to choose the two
     * state values. Nothing happens if any argument or the provider is null, and no row is
     * inserted when the id is absent.
     */
    public void update(SplashAdPreloadData oldSplashAdPreloadData, LZModelsPtlbuf.splashAdPreloadData splashAdPreloadData) {
        MethodTracer.i(48543);
        if (db != null && splashAdPreloadData != null && oldSplashAdPreloadData != null) {
            Logger2.log("bqta   在数据库中更新 splashId=" + splashAdPreloadData.getSplashId() + " 的广告");
            ContentValues contentValues = new ContentValues();
            contentValues.put(SplashAdPreloadTable.Columns.URL_IMAGE, splashAdPreloadData.getImageUrl());
            contentValues.put(SplashAdPreloadTable.Columns.URL_VIDEO, splashAdPreloadData.getVideoUrl());
            contentValues.put(SplashAdPreloadTable.Columns.AD_TYPE, splashAdPreloadData.getSplashAdType());
            contentValues.put(SplashAdPreloadTable.Columns.VIDEO_ASPECT, splashAdPreloadData.getVideoAspect());
            contentValues.put(SplashAdPreloadTable.Columns.ACTION, splashAdPreloadData.getAction());
            contentValues.put(SplashAdPreloadTable.Columns.BADGE_TEXT, splashAdPreloadData.getBadgeText());
            contentValues.put(SplashAdPreloadTable.Columns.START_TIME, splashAdPreloadData.getStartTime());
            contentValues.put(SplashAdPreloadTable.Columns.END_TIME, splashAdPreloadData.getEndTime());
            contentValues.put(SplashAdPreloadTable.Columns.TITLE, splashAdPreloadData.getTitle());

            // 资源地址一样时保留原来的状态，否则本地文件已存在时记为 4
            int imageState = 0;
            int videoState = 0;
            // For example, an old image url a with state 2 and a new url a keeps 2. A new url b
            // whose local media file already exists gets 4. A new url b with no local file, or a
            // null new url, stays 0. A null old url always skips the first branch.
            if (oldSplashAdPreloadData.imageUrl != null && oldSplashAdPreloadData.imageUrl.equals(splashAdPreloadData.getImageUrl())) {
                imageState = oldSplashAdPreloadData.imageState;
            } else if (splashAdPreloadData.getImageUrl() != null && FileUtils2.fileExists(
                    SplashAdUtils.getLocalMediaPath(splashAdPreloadData.getImageUrl()))) {
                imageState = 4;
            }

            if (oldSplashAdPreloadData.videoUrl != null && oldSplashAdPreloadData.videoUrl.equals(splashAdPreloadData.getVideoUrl())) {
                videoState = oldSplashAdPreloadData.videoState;
            } else if (splashAdPreloadData.getVideoUrl() != null && FileUtils2.fileExists(
                    SplashAdUtils.getLocalMediaPath(splashAdPreloadData.getVideoUrl()))) {
                videoState = 4;
            }

            contentValues.put(SplashAdPreloadTable.Columns.URL_IMAGE_STATE, imageState);
            contentValues.put(SplashAdPreloadTable.Columns.URL_VIDEO_STATE, videoState);
            // The protocol value is a boolean, but the column is INT and is read back with getInt,
            // so it is stored as 1 or 0.
            contentValues.put(SplashAdPreloadTable.Columns.IS_FULLSCREEN, splashAdPreloadData.getIsFullScreen() ? 1 : 0);
            contentValues.put(SplashAdPreloadTable.Columns.JUMP_TIME, splashAdPreloadData.getJumpTime());
            contentValues.put(SplashAdPreloadTable.Columns.OPEN_DESC, splashAdPreloadData.getOpenDesc());

            // Matching uses the new record's id, not the old record's. If the two differ, the old
            // record's row is not touched.
            String where = SplashAdPreloadTable.Columns.SPLASH_ID + " = \"" + splashAdPreloadData.getSplashId() + "\"";
            db.update(SplashAdPreloadTable.TABLE, contentValues, where, null);
        }
        MethodTracer.o(48543);
    }

    /**
     * Table definition handed to the database layer through BuildTable: its name, its create
     * statement and its upgrade steps.
     */
    public static class SplashAdPreloadTable implements BuildTable {

        static final String TABLE = "ad_splash_preload";

        static class Columns {
            public static final String SPLASH_ID = "splash_id";
            public static final String URL_IMAGE = "url_image";
            public static final String URL_VIDEO = "url_video";

            public static final String AD_TYPE = "ad_type";

            // 视频宽高比
            public static final String VIDEO_ASPECT = "video_aspect";

            public static final String ACTION = "action";
            public static final String BADGE_TEXT = "badge_text";
            public static final String START_TIME = "start_time";
            public static final String END_TIME = "end_time";
            public static final String TITLE = "title";

            public static final String URL_IMAGE_STATE = "url_image_state";

            public static final String URL_VIDEO_STATE = "url_video_state";

            // V95 增加
            public static final String IS_FULLSCREEN = "is_fullscreen";

            // V95 增加
            public static final String JUMP_TIME = "jump_time";

            // V95 增加
            public static final String OPEN_DESC = "open_desc";
        }

        @Override
        public String[] onCreate() {
            // Returns a single create statement; IF NOT EXISTS lets it run against an existing
            // database without error. The state, fullscreen and jump time columns default to 0
            // when an insert omits them.
            return new String[]{"CREATE TABLE IF NOT EXISTS " + TABLE +
                    " (" +
                    Columns.SPLASH_ID + " INT8 PRIMARY KEY, " +
                    Columns.URL_IMAGE + " TEXT, " +
                    Columns.URL_VIDEO + " TEXT, " +
                    Columns.AD_TYPE + " INT, " +
                    Columns.VIDEO_ASPECT + " FLOAT, " +
                    Columns.ACTION + " TEXT, " +
                    Columns.BADGE_TEXT + " TEXT, " +
                    Columns.START_TIME + " INT8, " +
                    Columns.END_TIME + " INT8, " +
                    Columns.TITLE + " TEXT, " +
                    Columns.URL_IMAGE_STATE + " INT DEFAULT 0, " +
                    Columns.URL_VIDEO_STATE + " INT DEFAULT 0, " +
                    Columns.IS_FULLSCREEN + " INT DEFAULT 0, " +
                    Columns.JUMP_TIME + " INT DEFAULT 0, " +
                    Columns.OPEN_DESC + " TEXT" +
                    ")"};
        }

        @Override
        public String getName() {
            return TABLE;
        }

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
            MethodTracer.i(48533);
            StringBuilder sb = new StringBuilder();
            sb.append("oldVersion: ");
            sb.append(oldVersion);
            sb.append(",newVersion: ");
            sb.append(newVersion);
            Logz.tag("SplashAdPreloadStorage").d(sb.toString());
            // Adds the three columns only when the upgrade crosses version 95. For example, 94 to
            // 96 adds them, while 95 to 96 skips them, so the ALTER statements never run twice on
            // one table.
            if (oldVersion < 95 && newVersion >= 95) {
                addColumnsV95(dbProvider);
            }
            MethodTracer.o(48533);
        }

        /**
         * Columns added here default to 0 or an empty string, so rows written before the upgrade
         * read back those values. The create statement gives open_desc no default, so on a fresh
         * table an omitted value is null instead.
         */
        public final void addColumnsV95(DbProvider dbProvider) {
            MethodTracer.i(48534);
            dbProvider.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + Columns.IS_FULLSCREEN + " INTEGER DEFAULT 0 ");
            dbProvider.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + Columns.JUMP_TIME + " INTEGER DEFAULT 0 ");
            dbProvider.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + Columns.OPEN_DESC + " TEXT DEFAULT '' ");
            MethodTracer.o(48534);
        }
    }
}
