/*
 * Stores and loads live-room Emotion records in the liveEmotion table through the shared
 * DbProvider. readEmotion maps one cursor row onto an Emotion and is the reader behind both
 * queryAll and getById, while save writes the same columns back with replace. EmotionTable
 * supplies the table name and create statement, and its column names must match the strings used
 * by the reader and the writer. One shared instance is reached through getInstance and is built
 * when InstanceHolder is first initialized.
 */
package emotion;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.Emotion;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;

import app.storage.DbProvider;

public class EmotionDao {

    public DbProvider database;

    public EmotionDao() {
        database = DbProvider.getInstance();
    }

    /**
     * Fills the given Emotion from the cursor's current row, so the caller must already have moved
     * the cursor onto a row. The repeatStopImages text is handed to setStopImagesArrary rather
     * than assigned, and save stores getStopImages into that same column.
     */
    public static void readEmotion(Emotion emotion, Cursor cursor) {
        MethodTracer.i(17215);
        emotion.id = cursor.getLong(cursor.getColumnIndex("_id"));
        emotion.name = cursor.getString(cursor.getColumnIndex("name"));
        emotion.factor = cursor.getFloat(cursor.getColumnIndex("factor"));
        emotion.repeatCount = cursor.getInt(cursor.getColumnIndex("repeatCount"));
        emotion.aspect = cursor.getFloat(cursor.getColumnIndex("aspect"));
        emotion.svgaUrl = cursor.getString(cursor.getColumnIndex("svga_url"));
        String stopImages = cursor.getString(cursor.getColumnIndex("repeatStopImages"));
        emotion.setStopImagesArrary(stopImages);
        emotion.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
        MethodTracer.o(17215);
    }

    public static EmotionDao getInstance() {
        return InstanceHolder.getInstance();
    }

    public void clearAll() {
        MethodTracer.i(17213);
        database.delete("liveEmotion", null, null);
        MethodTracer.o(17213);
    }

    public List<Emotion> queryAll() {
        MethodTracer.i(17212);
        Cursor cursor = database.query("liveEmotion", null, null, null, null);
        List<Emotion> emotionList = new ArrayList<>();
        // A null cursor yields an empty list rather than null.
        if (cursor != null) {
            // An exception while reading rows is logged and the rows read so far are returned;
            // anything else thrown is caught by the outer block, which closes the cursor, records
            // the tracer exit and rethrows.
            try {
                try {
                    while (cursor.moveToNext()) {
                        Emotion emotion = new Emotion();
                        readEmotion(emotion, cursor);
                        emotionList.add(emotion);
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
            } catch (Throwable e) {
                cursor.close();
                MethodTracer.o(17212);
                throw e;
            }
            cursor.close();
        }
        MethodTracer.o(17212);
        return emotionList;
    }

    public Emotion getById(long id) {
        MethodTracer.i(17211);
        // The id is a long, so concatenating it into the selection needs no quoting; only the
        // first matching row is read.
        Cursor cursor = database.query("liveEmotion", null, "_id = " + id, null, null);
        // Returns null when there is no cursor, no matching row, or reading the row failed.
        if (cursor != null) {
            Emotion result = null;
            try {
                try {
                    if (cursor.moveToFirst()) {
                        Emotion emotion = new Emotion();
                        readEmotion(emotion, cursor);
                        result = emotion;
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
            } catch (Throwable e) {
                cursor.close();
                MethodTracer.o(17211);
                throw e;
            }
            cursor.close();
            MethodTracer.o(17211);
            return result;
        }
        MethodTracer.o(17211);
        return null;
    }

    public void save(Emotion emotion) {
        MethodTracer.i(17214);
        // Every column of the table is written here, mirroring what readEmotion reads.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", (Long) emotion.id);
        contentValues.put("name", emotion.name);
        contentValues.put("factor", (Float) emotion.factor);
        contentValues.put("svga_url", emotion.svgaUrl);
        contentValues.put("aspect", (Float) emotion.aspect);
        contentValues.put("repeatCount", (Integer) emotion.repeatCount);
        contentValues.put("image_url", emotion.imageUrl);
        contentValues.put("repeatStopImages", emotion.getStopImages());
        database.replace("liveEmotion", null, contentValues);
        MethodTracer.o(17214);
    }

    public static abstract class InstanceHolder {
        public static final EmotionDao instance = new EmotionDao();

        public static EmotionDao getInstance() {
            return instance;
        }
    }

    public static class EmotionTable implements BuildTable {

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {

        }

        @Override
        public String[] onCreate() {
            // IF NOT EXISTS lets the statement run again when the table already exists.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS liveEmotion ( _id INTEGER, name TEXT, image_url TEXT, svga_url TEXT, aspect FLOAT, factor FLOAT, repeatCount INTEGER, repeatStopImages TEXT)"
            };
        }

        @Override
        public String getName() {
            return "liveEmotion";
        }
    }
}
