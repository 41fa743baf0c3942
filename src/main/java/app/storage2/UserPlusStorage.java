/*
 * Persists a user's plus record, a radio id and a wave band, in the user_plus table and assembles
 * it back into a UserPlus with its related data. Both save paths first write the user's basic
 * fields through UserStorage, then replace the user_plus row, then hand any extra or detail
 * property to UserPlusExStorage or UserPlusDetailDao, all inside one DbProvider transaction.
 * Reading combines the user_plus row with those two stores and with the users row that
 * fillUserPlus loads.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.temp.user.bean.UserPlusDetailProperty;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import app.common.Logger2;
import app.storage.DbProvider;

import java.util.List;

public class UserPlusStorage {
    public DbProvider db;

    public UserPlusStorage() {
        db = DbProvider.getInstance();
    }

    public static UserPlusStorage getInstance() {
        return InstanceHolder.get();
    }


    /** Rows are read from the table on each call, so there is nothing to load ahead for userId. */
    public void prepare(long userId) {
    }

    /**
     * Returns null when no user_plus row exists, the cursor is null, or reading fails, including
     * on OutOfMemoryError. The extra and detail properties are fetched before the query but
     * attached only when a row is found.
     */
    public UserPlus getUserPlus(long userId) {
        MethodTracer.i(48069);
        UserPlus plus = null;
        UserPlusExProperty userPlusExProperty = UserPlusExStorage.getInstance().findByUserId(userId);
        UserPlusDetailProperty detailProperty = UserPlusDetailDao.getInstance().getUserPlusDetail(userId);
        Cursor cursor = db.query("user_plus", null, "user_id = " + userId, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    plus = new UserPlus();
                    fillUserPlus(plus, cursor);
                    plus.userPlusExProperty = userPlusExProperty;
                    plus.userPlusDetailProperty = detailProperty;
                }
            } catch (Exception e) {
                Logger2.error(e);
                plus = null;
            } catch (OutOfMemoryError e) {
                Logger2.error(e);
                plus = null;
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48069);
        return plus;
    }

    /**
     * Each entry is saved in its own transaction by savePlus, so an exception from one entry stops
     * the loop with the earlier transactions already ended; the list must not be null.
     */
    public void saveAll(List<ZalneRaBusiness.ppUserPlus> userPluses) {
        MethodTracer.i(48071);
        for (ZalneRaBusiness.ppUserPlus plus : userPluses) {
            savePlus(plus);
        }
        MethodTracer.o(48071);
    }

    public void savePlus(ZalneRaBusiness.ppUserPlus ppPlus) {
        MethodTracer.i(48068);
        // Without a user there is no user_id for the row, so nothing is written.
        if (!ppPlus.hasUser()) {
            MethodTracer.o(48068);
            return;
        }
        int opId = db.beginTransaction();
        try {
            long userId = ppPlus.getUser().getUserId();
            UserStorage.getInstance().saveSimpleUser(new SimpleUser(ppPlus.getUser()));
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            // radio_id is always stored as 0 on this path.
            values.put("radio_id", Integer.valueOf(0));
            values.put("wave_band", ppPlus.getBand());
            // user_id is the primary key, so replace overwrites any earlier row for the same user.
            db.replace("user_plus", null, values);
            if (ppPlus.hasExProperty()) {
                UserPlusExStorage.getInstance().savePpProperty(ppPlus.getExProperty());
            }
            // Reached only if no step above threw; endTransaction in finally closes the
            // transaction either way, and any exception still propagates to the caller.
            db.setTransactionSuccessful(opId);
        } finally {
            db.endTransaction(opId);
        }


        MethodTracer.o(48068);
    }



    /**
     * Same flow as savePlus for the protobuf form, which stores the message's own radio id and may
     * also carry a detail property saved under userId.
     */
    public void saveUserPlusProto(LZModelsPtlbuf.userPlus userPlus) {
        MethodTracer.i(48067);
        if (!userPlus.hasUser()) {
            MethodTracer.o(48067);
            return;
        }
        int opId = db.beginTransaction();
        try {
            long userId = userPlus.getUser().getUserId();
            UserStorage.getInstance().saveSimpleUser(new SimpleUser(userPlus.getUser()));
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("radio_id", userPlus.getRadioId());
            values.put("wave_band", userPlus.getWaveband());
            db.replace("user_plus", null, values);
            if (userPlus.hasExProperty()) {
                UserPlusExStorage.getInstance().saveLzProperty(userPlus.getExProperty());
            }
            if (userPlus.hasDetailProperty()) {
                UserPlusDetailDao.getInstance().saveUserPlusDetail(userId, userPlus.getDetailProperty());
            }
            db.setTransactionSuccessful(opId);
        } finally {
            db.endTransaction(opId);
        }


        MethodTracer.o(48067);
    }

    /**
     * The user is built from UserStorage.getUser for the row's user_id, not from this cursor, so
     * it reflects the users table.
     */
    public static void fillUserPlus(UserPlus plus, Cursor cursor) {
        MethodTracer.i(48070);
        plus.user = new SimpleUser(UserStorage.getInstance().getUser(cursor.getLong(cursor.getColumnIndex("user_id"))));
        plus.radioId = cursor.getLong(cursor.getColumnIndex("radio_id"));
        plus.waveband = cursor.getString(cursor.getColumnIndex("wave_band"));
        MethodTracer.o(48070);
    }

    public abstract static class InstanceHolder {
        public static final UserPlusStorage instance = new UserPlusStorage();

        public static UserPlusStorage get() {
            return InstanceHolder.instance;
        }
    }

    public static class UserPlusTable implements BuildTable {
        public String getName() {
            return "user_plus";
        }

        public String[] onCreate() {
            return new String[]{"CREATE TABLE IF NOT EXISTS " + getName() + " ( user_id INTEGER PRIMARY KEY, radio_id INTEGER, " +
                    "wave_band TEXT " + ")"};
        }

        /**
         * Empty: the user_plus schema has no migration steps.
         */
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
        }
    }
}
