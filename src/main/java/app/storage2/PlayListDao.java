/*
 * Caches simple playlists in the local user_play_list table through the shared DbProvider.
 * PlayListTable supplies the CREATE statement and the version upgrades that add columns, the
 * static names are shared by the schema and the queries, and the lazily built singleton reads a
 * row back into a PlayList or replaces it. Lists and the category are stored as JSON text via Gson
 * and parsed again on read.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.LabelClass;
import com.zentezo.hy.basic.bean.PlayList;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import common.StringUtils;
import app.storage.DbProvider;

import java.util.Collection;
import java.util.List;

/**
 * <pre>
 * 播放列表（简易）dao
 * </pre>
 */
public class PlayListDao {

    /**
     * These names are used both in the SQL and when mapping cursor columns, so a rename must keep
     * the schema, the upgrade statements and the reads in step; the wave column is written as a
     * literal string instead.
     */
    public static String tableName = "user_play_list";
    public static String columnId = "id";
    public static String columnName = "name";
    public static String columnIntro = "intro";
    public static String columnCover = "cover";
    public static String columnIcons = "icons";
    public static String columnSize = "size";
    public static String columnTimestamp = "timestamp";
    public static String columnUserId = "user_id";
    public static String columnShareUrl = "share_url";
    public static String columnPermission = "permission";
    public static String columnFavorCount = "favor_count";
    public static String columnShareCount = "share_count";
    public static String columnCategory = "category";
    public static String columnTags = "tags";

    /**
     * 播放列表数据库Table
     */
    public static class PlayListTable implements BuildTable {

        /**
         * Creates the whole schema in one statement, already holding every column the upgrade
         * steps add; IF NOT EXISTS makes a repeat call harmless. No primary key is declared, so
         * only savePlayList deleting first keeps ids unique.
         */
        @Override
        public String[] onCreate() {
            MethodTracer.i(48053);
            String[] sql = new String[]{
                    "CREATE TABLE IF NOT EXISTS " + getTableName() + " ( " +
                            getColumnId() + " INTEGER, " +
                            getColumnName() + " TEXT, " +
                            getColumnIntro() + " INT, " +
                            getColumnCover() + " INT, " +
                            getColumnIcons() + " INT, " +
                            getColumnSize() + " TEXT, " +
                            getColumnTimestamp() + " TEXT, " +
                            getColumnUserId() + " TEXT, " +
                            getColumnShareUrl() + " INT, " +
                            getColumnPermission() + " INT, " +
                            getColumnFavorCount() + " INT, " +
                            getColumnShareCount() + " INT, " +
                            "wave TEXT, " +
                            getColumnCategory() + " TEXT, " +
                            getColumnTags() + " TEXT) "
            };
            MethodTracer.o(48053);
            return sql;
        }

        @Override
        public String getName() {
            return getTableName();
        }

        /**
         * Runs each step whose version lies in the range above oldVersion up to newVersion, in
         * ascending order. For example 60 to 81 runs all three, 65 to 70 runs only the 67 step,
         * and 81 to 90 runs none. SQLite rejects adding a column that already exists, so no step
         * may run twice on one table.
         */
        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
            MethodTracer.i(48054);
            if (oldVersion < 62 && newVersion >= 62) {
                addFavorCountColumn(database);
            }

            if (oldVersion < 67 && newVersion >= 67) {
                addTimestampAndTagsColumns(database);
            }

            if (oldVersion < 81 && newVersion >= 81) {
                addCategoryColumn(database);
            }
            MethodTracer.o(48054);
        }

        /**
         * Adds favor_count with default 0, so existing rows read back as 0.
         */
        public final void addFavorCountColumn(DbProvider database) {
            MethodTracer.i(48055);
            String addColumn = "ALTER TABLE " + getTableName() + " ADD COLUMN " + getColumnFavorCount() + " INT DEFAULT 0";
            database.execSQL(addColumn);
            MethodTracer.o(48055);
        }

        /**
         * Adds the share_count column, defaulting to 0, and the tags column; existing rows get
         * null tags, which getPlayList skips when parsing.
         */
        public final void addTimestampAndTagsColumns(DbProvider database) {
            MethodTracer.i(48056);
            String addColumn = "ALTER TABLE " + getTableName() + " ADD COLUMN " + getColumnShareCount() + " INT DEFAULT 0";
            database.execSQL(addColumn);
            String addColumn2 = "ALTER TABLE " + getTableName() + " ADD COLUMN " + getColumnTags() + " TEXT";
            database.execSQL(addColumn2);
            MethodTracer.o(48056);
        }

        /**
         * Adds category and wave as TEXT; existing rows read null for both.
         */
        public final void addCategoryColumn(DbProvider database) {
            MethodTracer.i(48057);
            String addColumn = "ALTER TABLE " + getTableName() + " ADD COLUMN " + getColumnCategory() + " TEXT";
            database.execSQL(addColumn);
            String addColumn1 = "ALTER TABLE " + getTableName() + " ADD COLUMN wave TEXT";
            database.execSQL(addColumn1);
            MethodTracer.o(48057);
        }
    }

    /**
     * Returns the single instance, built on first use when the InstanceHolder class is
     * initialised, which the JVM does once and thread-safely.
     */
    public static PlayListDao getInstance() {
        return InstanceHolder.instance;
    }

    public static String getTableName() {
        return tableName;
    }

    public static String getColumnId() {
        return columnId;
    }

    public static String getColumnName() {
        return columnName;
    }

    public static String getColumnIntro() {
        return columnIntro;
    }

    public static String getColumnCover() {
        return columnCover;
    }

    public static String getColumnSize() {
        return columnSize;
    }

    public static String getColumnTimestamp() {
        return columnTimestamp;
    }

    public static String getColumnUserId() {
        return columnUserId;
    }

    public static String getColumnShareUrl() {
        return columnShareUrl;
    }

    public static String getColumnPermission() {
        return columnPermission;
    }

    public static String getColumnFavorCount() {
        return columnFavorCount;
    }

    public static String getColumnShareCount() {
        return columnShareCount;
    }

    public static String getColumnIcons() {
        return columnIcons;
    }

    public static String getColumnCategory() {
        return columnCategory;
    }

    public static String getColumnTags() {
        return columnTags;
    }

    /**
     * Taken from DbProvider.getInstance when the singleton is built; every query, delete and
     * insert here goes through it.
     */
    public DbProvider database;

    private PlayListDao() {
        this.database = DbProvider.getInstance();
    }

    private static class InstanceHolder {
        private static final PlayListDao instance = new PlayListDao();
    }

    /**
     * Returns null when no row has the id; otherwise builds a PlayList from the first matching
     * row. If reading any column throws, the error is logged and the partly filled object is still
     * returned, with later fields left as PlayList sets them. The cursor is closed on both paths.
     */
    public PlayList getPlayList(long playListId) {
        MethodTracer.i(48058);
        PlayList playList = null;
        Cursor cursor = database.query(tableName, null, columnId + "=" + playListId, null, null);
        if (cursor.getCount() > 0) {
            playList = new PlayList();
            try {
                cursor.moveToPosition(0);
                playList.id = cursor.getLong(cursor.getColumnIndex(columnId));
                playList.name = cursor.getString(cursor.getColumnIndex(columnName));
                playList.intro = cursor.getString(cursor.getColumnIndex(columnIntro));
                playList.cover = cursor.getString(cursor.getColumnIndex(columnCover));
                // icons holds a JSON array of strings, and its elements are appended to the list
                // the PlayList already holds.
                playList.icons.addAll((Collection) new Gson().fromJson(cursor.getString(cursor.getColumnIndex(columnIcons)), new TypeToken<List<String>>() {
                }.getType()));
                playList.size = cursor.getInt(cursor.getColumnIndex(columnSize));
                playList.timeStamp = cursor.getInt(cursor.getColumnIndex(columnTimestamp));
                // Only the owner's user id is stored, so the owner comes back as a SimpleUser
                // holding just that id; a playlist saved without an owner reads back with id 0.
                playList.owner = new SimpleUser(cursor.getLong(cursor.getColumnIndex(columnUserId)));
                playList.shareUrl = cursor.getString(cursor.getColumnIndex(columnShareUrl));
                playList.permission = cursor.getInt(cursor.getColumnIndex(columnPermission));
                playList.favorCount = cursor.getInt(cursor.getColumnIndex(columnFavorCount));
                playList.shareCount = cursor.getInt(cursor.getColumnIndex(columnShareCount));
                playList.waveband = cursor.getString(cursor.getColumnIndex("wave"));
                String tags = cursor.getString(cursor.getColumnIndex(columnTags));
                // category holds the Gson JSON written by savePlayList and is turned back with
                // LabelClass.fromJson.
                playList.category = LabelClass.fromJson(cursor.getString(cursor.getColumnIndex(columnCategory)));
                // Tags are parsed only when the text is non-empty, which covers rows that got a
                // null tags column through the upgrade step.
                if (!StringUtils.isEmpty(tags)) {
                    playList.tags.addAll((Collection) new Gson().fromJson(tags, new TypeToken<List<String>>() {
                    }.getType()));
                }
            } catch (Exception e) {
                Logger2.error(e);
            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }
        MethodTracer.o(48058);
        return playList;
    }

    /**
     * Replaces any stored row with the same id by deleting it and then inserting a fresh one,
     * since the table has no key that would make the insert overwrite.
     */
    public void savePlayList(PlayList playList) {
        MethodTracer.i(48059);
        database.delete(tableName, columnId + " = " + playList.id, null);
        ContentValues values = new ContentValues();
        values.put(columnId, playList.id);
        values.put(columnName, playList.name);
        values.put(columnIntro, playList.intro);
        values.put(columnCover, playList.cover);
        values.put(columnIcons, new Gson().toJson(playList.icons));
        values.put(columnSize, playList.size);
        values.put(columnTimestamp, playList.timeStamp);
        // A missing owner is written as user id 0.
        values.put(columnUserId, playList.owner == null ? 0L : playList.owner.userId);
        values.put(columnShareUrl, playList.shareUrl);
        values.put(columnPermission, playList.permission);
        values.put(columnFavorCount, playList.favorCount);
        values.put(columnShareCount, playList.shareCount);
        // tags, icons and category are written as Gson JSON so getPlayList can parse them back; an
        // empty tag list becomes [].
        values.put(columnTags, new Gson().toJson(playList.tags));
        values.put(columnCategory, new Gson().toJson(playList.category));
        values.put("wave", playList.waveband);
        database.insert(tableName, null, values);
        MethodTracer.o(48059);
    }
}
