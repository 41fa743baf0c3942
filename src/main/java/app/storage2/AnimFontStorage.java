/*
 * Stores one row per downloadable font effect in the anim_font table, with a font_id, url, md5 and
 * an integer download state. The two single-item save methods take different source types but
 * write the same four columns. The batch save runs the single-item save for each element inside
 * one transaction on the shared DbProvider. Readers rebuild AnimFont objects either for one font
 * id or for every row whose state is 0, 2 or 3, and updateState changes only the state column of
 * existing rows.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import app.storage.DbProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps downloadable font effects in the "anim_font" table, one row per font with a download
 * state. Every early return calls MethodTracer.o with the same id as the opening MethodTracer.i so
 * the trace pairs stay balanced.
 */
public class AnimFontStorage {



    /**
     * Returns the one instance held by InstanceHolder; the JVM initializes that holder class once,
     * so the constructor runs a single time however many callers reach here together.
     */
    public static AnimFontStorage getInstance() {
        return AnimFontStorage.InstanceHolder.get();
    }

    public abstract static class InstanceHolder {
        public static final AnimFontStorage instance = new AnimFontStorage();

        public static AnimFontStorage get() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Taken from DbProvider at construction; every public method checks it for null first and then
     * does nothing or returns false, an empty list or null.
     */
    public DbProvider db;

    public AnimFontStorage() {
        db = DbProvider.getInstance();
    }



    public void saveAnimEffect(AnimEffect animFontEffect, int state) {
        MethodTracer.i(47990);
        if (db == null || animFontEffect == null) {
            MethodTracer.o(47990);
            return;
        }

        ContentValues values = new ContentValues();
        values.put("font_id", animFontEffect.getEffectId());
        values.put("font_url", animFontEffect.getUrl());
        values.put("font_md5", animFontEffect.getMd5());
        values.put("state", state);

        // font_id has no unique constraint in AnimFontTable, where only _id is the primary key, so
        // replace alone would add a second row for the same font; deleting first keeps at most one
        // row per font_id.
        db.delete("anim_font", "font_id = ?", new String[]{String.valueOf(animFontEffect.getEffectId())});
        db.replace("anim_font", null, values);
        MethodTracer.o(47990);
    }



    /**
     * Same write as saveAnimEffect, reading the id, url and md5 from the protobuf message instead.
     */
    public void saveTextEffectPak(LZModelsPtlbuf.textEffectPak animFontEffect, int state) {
        MethodTracer.i(47989);
        if (db == null || animFontEffect == null) {
            MethodTracer.o(47989);
            return;
        }

        ContentValues values = new ContentValues();
        values.put("font_id", animFontEffect.getId());
        values.put("font_url", animFontEffect.getUrl());
        values.put("font_md5", animFontEffect.getMd5());
        values.put("state", state);

        db.delete("anim_font", "font_id = ?", new String[]{String.valueOf(animFontEffect.getId())});
        db.replace("anim_font", null, values);
        MethodTracer.o(47989);
    }

    public boolean saveAllTextEffectPaks(List<LZModelsPtlbuf.textEffectPak> animFontEffectList) {
        MethodTracer.i(47991);
        if (db == null) {
            MethodTracer.o(47991);
            return false;
        }

        boolean success = false;
        // The opid returned here must be passed back to both setTransactionSuccessful and
        // endTransaction.
        int opid = db.beginTransaction();
        try {
            if (animFontEffectList != null && animFontEffectList.size() > 0) {
                for (LZModelsPtlbuf.textEffectPak animFontEffect : animFontEffectList) {
                    // Every pak is stored with state 0, so it is among the rows getUnfinishedFonts
                    // returns until updateState changes it.
                    saveTextEffectPak(animFontEffect, 0);
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // the result only reflects whether the transaction was committed
            success = 0 == db.setTransactionSuccessful(opid);
            // setTransactionSuccessful is reached even when a save threw and was caught, so
            // elements written before the failure share the same transaction outcome; a null or
            // empty list writes nothing but can still return true.
            db.endTransaction(opid);
        }
        MethodTracer.o(47991);
        return success;
    }



    /**
     * Returns a raw list of AnimFont that is never null: it is empty when db or the cursor is
     * null, and holds the rows read so far if reading throws. Example: rows with states 0, 1 and 3
     * yield two entries.
     */
    public List getUnfinishedFonts() {
        MethodTracer.i(47992);
        List animFontEffects = new ArrayList();
        if (db == null) {
            MethodTracer.o(47992);
            return animFontEffects;
        }
        Cursor cursor = db.query("anim_font", null, "state = 0 or state = 2 or state = 3", null, null);
        try {
            if (cursor == null) {
                MethodTracer.o(47992);
                return animFontEffects;
            }
            // Column positions are looked up once and reused for each row.
            int fontIdIndex = cursor.getColumnIndex("font_id");
            int fontUrlIndex = cursor.getColumnIndex("font_url");
            int fontMd5Index = cursor.getColumnIndex("font_md5");
            int stateIndex = cursor.getColumnIndex("state");
            while (cursor.moveToNext()) {
                AnimFont animFontEffect = new AnimFont();
                animFontEffect.fontId = cursor.getLong(fontIdIndex);
                animFontEffect.fontUrl = cursor.getString(fontUrlIndex);
                animFontEffect.fontMd5 = cursor.getString(fontMd5Index);
                animFontEffect.state = cursor.getInt(stateIndex);
                animFontEffects.add(animFontEffect);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodTracer.o(47992);
        return animFontEffects;
    }


    public AnimFont getFont(long fontId) {
        MethodTracer.i(47993);
        if (db == null) {
            MethodTracer.o(47993);
            return null;
        }

        AnimFont animFontEffect = null;
        // Only the first matching row is read, and fontId is copied from the argument rather than
        // from the column; null is returned when no row matches.
        Cursor cursor = db.query("anim_font", null, "font_id = " + fontId, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                animFontEffect = new AnimFont();
                animFontEffect.fontId = fontId;
                animFontEffect.fontUrl = cursor.getString(cursor.getColumnIndex("font_url"));
                animFontEffect.fontMd5 = cursor.getString(cursor.getColumnIndex("font_md5"));
                animFontEffect.state = cursor.getInt(cursor.getColumnIndex("state"));
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null)
                cursor.close();
        }
        MethodTracer.o(47993);
        return animFontEffect;
    }



    public void updateState(long fontId, int state) {
        MethodTracer.i(47994);
        // Ids of zero or below are skipped; otherwise every row with that font_id gets the new
        // state, and nothing changes if none exists.
        if (db == null || fontId <= 0) {
            MethodTracer.o(47994);
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("state", state);
        db.update("anim_font", cv, "font_id = " + fontId, null);
        MethodTracer.o(47994);
    }

    public static class AnimFontTable implements BuildTable {

        @Override
        public String[] onCreate() {
            return new String[]{"CREATE TABLE IF NOT EXISTS " + getName() + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "font_id INTEGER, " + "font_url TEXT, "
                    + "font_md5 TEXT, " + "state INT DEFAULT 0" + ")"};
        }

        @Override
        public String getName() {
            return "anim_font";
        }

        /**
         * No migration steps: CREATE TABLE IF NOT EXISTS leaves an existing anim_font table
         * untouched, so it keeps its columns across version changes.
         */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {}
    }


}
