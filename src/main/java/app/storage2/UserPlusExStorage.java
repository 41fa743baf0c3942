/*
 * Caches per-user counters (follows, fans, voices, total plays and a flag) in the
 * user_plus_ex_property table, one row per user_id. Protocol objects of two kinds are converted by
 * UserPlusExProperty.copyFrom and passed to save, which writes with replace. findByUserId reads a
 * row back through readFromCursor. The shared instance comes from the holder class.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

public class UserPlusExStorage {
    public DbProvider database;

    public UserPlusExStorage() {
        this.database = DbProvider.getInstance();
    }

    /**
     * Copies the six columns into the given object by name, so the names must match the schema in
     * UserPlusExTable. The caller positions the cursor and keeps ownership of it.
     */
    public static void readFromCursor(UserPlusExProperty userPlusExProperty, Cursor cursor) {
        MethodTracer.i(48066);
        userPlusExProperty.userId = cursor.getLong(cursor.getColumnIndex("user_id"));
        userPlusExProperty.followCount = cursor.getInt(cursor.getColumnIndex("follow_count"));
        userPlusExProperty.fansCount = cursor.getInt(cursor.getColumnIndex("fans_count"));
        userPlusExProperty.voiceCount = cursor.getInt(cursor.getColumnIndex("voice_count"));
        userPlusExProperty.totalPlayCount = cursor.getLong(cursor.getColumnIndex("total_play_count"));
        userPlusExProperty.flag = cursor.getLong(cursor.getColumnIndex("flag"));
        MethodTracer.o(48066);
    }

    public static UserPlusExStorage getInstance() {
        return UserPlusExHolder.getInstance();
    }

    /**
     * moveToNext on a fresh cursor lands on the first row, so at most one row is read. Exceptions
     * and OutOfMemoryError are logged and give null; any other Throwable closes the cursor and is
     * rethrown.
     */
    public UserPlusExProperty findByUserId(long userId) {
        MethodTracer.i(48065);
        Cursor query = this.database.query("user_plus_ex_property", null, "user_id = " + userId, null, null);
        if (query != null) {
            UserPlusExProperty result = null;
            try {
                try {
                    if (query.moveToNext()) {
                        UserPlusExProperty property = new UserPlusExProperty();
                        readFromCursor(property, query);
                        result = property;
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                } catch (OutOfMemoryError e) {
                    Logger2.d(e);
                }
            } catch (Throwable throwable) {
                query.close();
                MethodTracer.o(48065);
                throw throwable;
            }
            query.close();
            MethodTracer.o(48065);
            return result;
        }
        MethodTracer.o(48065);
        return null;
    }

    /**
     * user_id is the primary key, so replace overwrites the existing row for the same user instead
     * of adding a second one. A null property is ignored.
     */
    public void save(UserPlusExProperty property) {
        MethodTracer.i(48064);
        if (property == null) {
            MethodTracer.o(48064);
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", Long.valueOf(property.userId));
        contentValues.put("follow_count", Integer.valueOf(property.followCount));
        contentValues.put("fans_count", Integer.valueOf(property.fansCount));
        contentValues.put("voice_count", Integer.valueOf(property.voiceCount));
        contentValues.put("total_play_count", Long.valueOf(property.totalPlayCount));
        contentValues.put("flag", Long.valueOf(property.flag));
        this.database.replace("user_plus_ex_property", null, contentValues);
        MethodTracer.o(48064);
    }

    /**
     * Converts the protocol object and stores it; if the conversion yields null, save writes
     * nothing.
     */
    public void savePpProperty(ZalneRaBusiness.ppUserPlusExProperty property) {
        MethodTracer.i(48063);
        save(UserPlusExProperty.copyFrom(property));
        MethodTracer.o(48063);
    }

    /**
     * Same as savePpProperty, for the other protocol message type.
     */
    public void saveLzProperty(LZModelsPtlbuf.userPlusExProperty userplusexproperty) {
        MethodTracer.i(48062);
        save(UserPlusExProperty.copyFrom(userplusexproperty));
        MethodTracer.o(48062);
    }

    public static abstract class UserPlusExHolder {
        /**
         * Created on first access to the holder, which is the first getInstance call.
         */
        public static final UserPlusExStorage INSTANCE = new UserPlusExStorage();

        public static UserPlusExStorage getInstance() {
            return INSTANCE;
        }
    }

    public static class UserPlusExTable implements BuildTable {
        /**
         * Declaring user_id INTEGER PRIMARY KEY makes it the row id, which is what lets replace in
         * save act as an upsert per user.
         */
        private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS user_plus_ex_property ( user_id INTEGER PRIMARY KEY, follow_count INTEGER, fans_count INTEGER, voice_count INTEGER, total_play_count INTEGER, flag INTEGER )";

        @Override
        public String getName() {
            return "user_plus_ex_property";
        }

        @Override
        public String[] onCreate() {
            return new String[]{SQL_CREATE};
        }

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        }
    }
}
