/*
 * Keeps one row per Special in the special table of the shared DbProvider database, keyed by id.
 * findSpecial maps a row back into a Special whose Photo cover is split into thumb and original
 * parts. saveSpecial writes a Special with replace, reading the existing row first so that its
 * stamp and type columns survive the rewrite. SpecialTable creates the table and migrates older
 * schemas by adding columns in version order.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.bean.Special;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

public class SpecialStorage {
    /**
     * Set once from the shared DbProvider; every query and write in this class goes through it.
     */
    public DbProvider database;

    public SpecialStorage() {
        database = DbProvider.getInstance();
    }

    public static SpecialStorage getInstance() {
        return SingletonHolder.getInstance();
    }

    public abstract static class SingletonHolder {
        public static final SpecialStorage INSTANCE = new SpecialStorage();

        public static SpecialStorage getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static class SpecialTable implements BuildTable {

        @Override
        public String getName() {
            return "special";
        }

        @Override
        public String[] onCreate() {
            // The create statement already includes data_count, shareUrl, shareText, webUrl and
            // flag, the columns onUpdate adds to older tables; the intro text lives in the column
            // named intor.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS special ( id INTEGER PRIMARY KEY, title TEXT, intor TEXT,"
                            + " cover_t_file TEXT, cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , "
                            + "special_stamp INT, list_stamp INT, type INT, data_count INT, shareUrl TEXT,shareText TEXT,webUrl TEXT,flag INT)"
            };
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {
            MethodTracer.i(48042);
            Logger2.log("Table %s update version from %s to %s", "special",
                    oldVersion, newVersion);
            // No case has a break, so execution starts at oldVersion's case and runs every later
            // guarded block. Upgrading from 5 to 30 adds data_count, then shareUrl and shareText,
            // then webUrl and flag. Going from 5 to 15 adds only data_count, because 15 is not
            // above 16. An oldVersion above 27, or below 1, reaches default and changes nothing.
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
                    if (newVersion > 10) {
                        // 添加数据量字段
                        database.execSQL("ALTER TABLE special ADD COLUMN " + "data_count" + " INT");
                    }
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    if (newVersion > 16) {
                        // 添加分享信息
                        database.execSQL("ALTER TABLE special ADD COLUMN " + "shareUrl" + " TEXT");
                        database.execSQL("ALTER TABLE special ADD COLUMN " + "shareText" + " TEXT");

                    }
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
                        // 添加 webUrl、flag 字段
                        database.execSQL("ALTER TABLE special ADD COLUMN " + "webUrl" + " TEXT");
                        database.execSQL("ALTER TABLE special ADD COLUMN " + "flag" + " INT");
                    }
                default:
                    break;
            }
            MethodTracer.o(48042);
        }
    }

    public Special findSpecial(long id) {
        MethodTracer.i(48043);
        Special special = null;
        // The condition is on the primary key, so at most one row matches.
        Cursor cursor = database.query("special", null, "id = " + id, null, null);
        if (cursor != null) {
            try {
                // A missing row or a null cursor leaves the result null.
                if (cursor.moveToFirst()) {
                    special = new Special();
                    // The id is taken from the argument instead of the cursor, which is equal to
                    // it by the query condition.
                    special.id = id;
                    special.title = cursor.getString(cursor.getColumnIndex("title"));
                    special.intro = cursor.getString(cursor.getColumnIndex("intor"));
                    special.cover = new Photo();
                    special.cover.thumb.file = cursor.getString(cursor.getColumnIndex("cover_t_file"));
                    special.cover.thumb.width = cursor.getInt(cursor.getColumnIndex("cover_t_w"));
                    special.cover.thumb.height = cursor.getInt(cursor.getColumnIndex("cover_t_h"));
                    special.cover.original.file = cursor.getString(cursor.getColumnIndex("cover_o_file"));
                    special.cover.original.width = cursor.getInt(cursor.getColumnIndex("cover_o_w"));
                    special.cover.original.height = cursor.getInt(cursor.getColumnIndex("cover_o_h"));
                    special.specialStamp = cursor.getInt(cursor.getColumnIndex("special_stamp"));
                    special.listStamp = cursor.getInt(cursor.getColumnIndex("list_stamp"));
                    special.type = cursor.getInt(cursor.getColumnIndex("type"));
                    special.dataCount = cursor.getInt(cursor.getColumnIndex("data_count"));
                    special.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
                    special.shareText = cursor.getString(cursor.getColumnIndex("shareText"));
                    special.webUrl = cursor.getString(cursor.getColumnIndex("webUrl"));
                    special.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                }
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48043);
        return special;
    }


    public void saveSpecial(Special special) {
        MethodTracer.i(48044);
        if (special == null) {
            MethodTracer.o(48044);
            return;
        }
        new StringBuilder().append("Special id = ").append(special.id).append("num = ").append(special.dataCount);
        // The existing row is read before writing because replace rewrites the whole row: columns
        // left out of values would not keep their stored data, so the stamps and type are copied
        // from it below.
        Special existSpecial = findSpecial(special.id);
        ContentValues values = new ContentValues();
        values.put("id", special.id);
        values.put("title", special.title);
        values.put("intor", special.intro);
        values.put("shareUrl", special.shareUrl);
        values.put("shareText", special.shareText);
        values.put("webUrl", special.webUrl);

        Photo image = special.cover;
        if (image != null) {
            if (image.thumb != null) {
                // The stored path is the Photo's url concatenated with the file name, so url "a/"
                // and file "b.jpg" store "a/b.jpg", and findSpecial returns that combined string
                // in thumb.file.
                values.put("cover_t_file", image.url + image.thumb.file);
                values.put("cover_t_w", image.thumb.width);
                values.put("cover_t_h", image.thumb.height);
            }
            if (image.original != null) {
                values.put("cover_o_file", image.url + image.original.file);
                values.put("cover_o_w", image.original.width);
                values.put("cover_o_h", image.original.height);
            }
        }

        values.put("data_count", special.dataCount);
        values.put("flag", special.flag);

        // For a Special that is not yet stored, these three columns are left out and so stay NULL
        // in the inserted row.
        if (existSpecial != null) {
            values.put("special_stamp", existSpecial.specialStamp);
            values.put("list_stamp", existSpecial.listStamp);
            values.put("type", existSpecial.type);
        }
        // A conflict on the id primary key makes replace overwrite the existing row instead of
        // adding a second one.
        database.replace("special", null, values);
        MethodTracer.o(48044);
    }

}
