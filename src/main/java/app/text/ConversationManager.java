/*
 * One lazily built instance wraps one SQLiteOpenHelper on the application context. insert stores a
 * segment and writes the new row id back into it, update later rewrites only that row's downloaded
 * size, queryByTag rebuilds a tag's segments, and deleteByTag drops them. Every public method is
 * synchronized on the instance, so reads and writes never overlap.
 */
package app.text;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The download manager's store of segment records (RoundEvent), one SQLite table keyed by the
 * download's tag, so that a paused download resumes where its segments stopped.
 */
public class ConversationManager {

    private static final String DB_NAME = "lz_download.db";
    /**
     * Raising this number runs onUpgrade, which drops the table, so every stored segment is lost.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_segment";

    /**
     * volatile lets the unlocked check in getInstance see only a fully built instance.
     */
    private static volatile ConversationManager sInstance;

    private final SQLiteOpenHelper helper;

    private ConversationManager(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tag is not unique: a download keeps one row per segment, and _id tells the rows
                // apart.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, url TEXT, "
                        + "start_offset INTEGER, end_offset INTEGER, downloaded_size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    public static ConversationManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConversationManager.class) {
                if (sInstance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    sInstance = new ConversationManager(context);
                }
            }
        }
        return sInstance;
    }

    /** Stores the segment and gives it its row id. */
    public synchronized void insert(RoundEvent segment) {
        ContentValues values = new ContentValues();
        values.put("tag", segment.getTag());
        values.put("url", segment.getUrl());
        values.put("start_offset", segment.getStartOffset());
        values.put("end_offset", segment.getEndOffset());
        values.put("downloaded_size", segment.getDownloadedSize());
        // SQLiteDatabase.insert gives -1 on failure, and that value becomes the segment's id.
        segment.setId(helper.getWritableDatabase().insert(TABLE, null, values));
    }

    /** Writes the segment's downloaded size. */
    public synchronized void update(RoundEvent segment) {
        ContentValues values = new ContentValues();
        values.put("downloaded_size", segment.getDownloadedSize());
        // The row is found by the id that insert set; the url and both offsets stay as first
        // stored.
        helper.getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(segment.getId())});
    }

    /** The segments of the tag in offset order; empty when none are stored. */
    public synchronized List<RoundEvent> queryByTag(String tag) {
        List<RoundEvent> segments = new ArrayList<>();
        if (tag == null) {
            return segments;
        }
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"_id", "tag", "url", "start_offset", "end_offset", "downloaded_size"},
                "tag = ?", new String[]{tag}, null, null, "start_offset ASC");
        try {
            while (cursor.moveToNext()) {
                // These indexes follow the column array of the query above: 0 _id, 1 tag, 2 url, 3
                // start, 4 end, 5 downloaded size.
                RoundEvent segment = new RoundEvent(cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getLong(5));
                segment.setId(cursor.getLong(0));
                segments.add(segment);
            }
        } finally {
            // The close sits in finally, so an exception while reading still frees the cursor.
            cursor.close();
        }
        return segments;
    }

    public synchronized void deleteByTag(String tag) {
        if (tag == null) {
            return;
        }
        helper.getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }
}
