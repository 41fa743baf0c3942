/*
 * Reads and writes user profiles in the users table, one row per id. addUser writes the full
 * profile with replace. saveSimpleUser writes only name, remark, gender and portrait, and it
 * updates an existing row instead of replacing it, so the other profile fields stay. Reads go
 * through getUser, which queries the row, fills a User from it and calls the onUserLoaded hook
 * when the id belongs to the logged-in session. UserTable creates the full schema and upgrades
 * older databases by adding columns in version order.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.Logger2;
import app.storage.DbProvider;
import app.storage.TableObserver;

import java.util.ArrayList;

public class UserStorage extends TableObserver {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile UserStorage instance = null;
    public DbProvider db;

    /**
     * Creates the instance at most once: the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static UserStorage getInstance() {
        MethodTracer.i(48073);
        if (instance == null) {
            synchronized (UserStorage.class) {
                if (instance == null) {
                    instance = new UserStorage();
                }
            }
        }
        UserStorage userStorage = instance;
        MethodTracer.o(48073);
        return userStorage;
    }


    public UserStorage() {
        // The TableObserver base gets the same DbProvider that this class queries.
        super(DbProvider.getInstance());
        db = DbProvider.getInstance();
    }

    /**
     * True only when a session is logged in and its uid equals userId.
     */
    public final boolean isLoggedInUser(long userId) {
        MethodTracer.i(48074);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        if (!sessionDBHelper.isLoggedIn() || sessionDBHelper.getUid() != userId) {
            MethodTracer.o(48074);
            return false;
        }
        MethodTracer.o(48074);
        return true;
    }

    /**
     * Empty hook; getUser calls it only for the logged-in user's row.
     */
    public final void onUserLoaded() {

    }


    /**
     * Ignores a null message or one without a user; otherwise converts it to a User and stores it
     * through addUser.
     */
    public void addUserFromPlus(ZalneRaBusiness.ppUserPlus ppPlus) {
        MethodTracer.i(48076);
        if (ppPlus != null) {
            if (ppPlus.hasUser()) {
                User user = new User();
                user.copyUserFromPbPPUserPlus(ppPlus);
                addUser(user);
            }
        }
        MethodTracer.o(48076);
    }



    public void addUser(User user) {
        MethodTracer.i(48077);
        if (user == null) {
            MethodTracer.o(48077);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", Long.valueOf(user.id));
        values.put("name", user.name);
        values.put("remark", user.remark);

        values.put("gender", Integer.valueOf(user.gender));
        // Portrait columns are set only for the parts that exist, so a user with a thumbnail but
        // no original writes just the three ptr_t columns.
        if (!(user.portrait == null || user.portrait.thumb == null)) {
            Logger2.debug("UserStorage addUser user.portrait.thumb.file=%s", user.portrait.thumb.file);
            values.put("ptr_t_f", user.portrait.thumb.file);
            values.put("ptr_t_w", Integer.valueOf(user.portrait.thumb.width));
            values.put("ptr_t_h", Integer.valueOf(user.portrait.thumb.height));
        }
        if (!(user.portrait == null || user.portrait.original == null)) {
            values.put("ptr_o_f", user.portrait.original.file);
            values.put("ptr_o_w", Integer.valueOf(user.portrait.original.width));
            values.put("ptr_o_h", Integer.valueOf(user.portrait.original.height));
        }


        // Only the first radio id is kept, and only when it is not negative. Example: radio [12,
        // 30] stores radioId 12; radio [-1] stores no radioId and logs -1; an empty list logs 0.
        long firstRadioId = 0;
        if (user.radio != null && user.radio.size() > 0) {
            firstRadioId = user.radio.get(0);
            if (firstRadioId >= 0) {
                values.put("radioId", firstRadioId);
            }
        }

        Logger2.info("addUser userId=%s,name=%s,radioId=%s", user.id, user.name, firstRadioId);
        values.put("user_stamp", Integer.valueOf(user.userStamp));
        values.put("birthday", Long.valueOf(user.birthday));
        values.put("age", Integer.valueOf(user.age));
        values.put("country", user.country);
        values.put("province", user.province);
        values.put("city", user.city);
        values.put("constellation", user.constellation);
        values.put("signature", user.signature);
        values.put("timbre", user.timbre);
        values.put("persona", user.persona);
        values.put("voice_line", user.voiceLine);
        // The talent column is left out of the values when talents is null.
        if (user.talents != null) {
            values.put("talent", user.talents);
        }
        long rowId = db.replace("users", null, values);
        Logger2.debug("add user id = %s", Long.valueOf(rowId));
        MethodTracer.o(48077);
    }



    public void saveSimpleUser(SimpleUser simpleUser) {
        MethodTracer.i(48078);
        ContentValues values = new ContentValues();
        values.put("id", Long.valueOf(simpleUser.userId));
        values.put("name", simpleUser.name);
        values.put("remark", simpleUser.remark);
        // When portrait is set, its thumb and original must both be non-null, since both are read
        // without checks.
        if (simpleUser.portrait != null) {
            values.put("ptr_t_f", simpleUser.portrait.thumb.file);
            values.put("ptr_t_w", Integer.valueOf(simpleUser.portrait.thumb.width));
            values.put("ptr_t_h", Integer.valueOf(simpleUser.portrait.thumb.height));
            values.put("ptr_o_f", simpleUser.portrait.original.file);
            values.put("ptr_o_w", Integer.valueOf(simpleUser.portrait.original.width));
            values.put("ptr_o_h", Integer.valueOf(simpleUser.portrait.original.height));
        }
        values.put("gender", Integer.valueOf(simpleUser.gender));
        // An update changes only the columns put above, so fields stored by addUser such as
        // birthday, signature or radioId stay as they were; a new id is inserted through replace.
        if (hasUser(simpleUser.userId)) {
            db.update("users", values, "id = " + simpleUser.userId, null);
        } else {
            db.replace("users", "user", values);
        }
        MethodTracer.o(48078);
    }



    /**
     * Loads the row through queryUser and fires onUserLoaded only when a row was found and it
     * belongs to the logged-in user; returns null when no row exists.
     */
    public User getUser(long userId) {
        MethodTracer.i(48080);
        User user = queryUser(userId);
        if (user != null && isLoggedInUser(userId)) {
            onUserLoaded();
        }
        MethodTracer.o(48080);
        return user;
    }
    /**
     * Reads the first row with this id into a new User; returns null when there is none or when
     * reading throws, which is logged.
     */
    public final User queryUser(long userId) {
        MethodTracer.i(48079);
        Cursor cursor = db.query("users", null, "id = " + userId, null, null);
        try {
            if (cursor.moveToFirst()) {
                User user = new User();
                fillUser(user, cursor);
                MethodTracer.o(48079);
                return user;
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodTracer.o(48079);
        return null;
    }

    /**
     * True when at least one row has this id; a query error is logged and counts as absent.
     */
    public boolean hasUser(long userId) {
        boolean isExist = false;

        MethodTracer.i(48082);
        Cursor cursor = db.query("users", new String[]{"*"}, "id = " + userId, null, null);
        try {
            if (cursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        MethodTracer.o(48082);
        return isExist;
    }

    /**
     * Expects the cursor on a users row. A new Photo is always attached, so portrait is set after
     * this even when no portrait columns were stored, and radio always holds exactly one id, taken
     * from radioId.
     */
    public final void fillUser(User user, Cursor cursor) {
        MethodTracer.i(48081);
        user.id = cursor.getLong(cursor.getColumnIndex("id"));
        user.name = cursor.getString(cursor.getColumnIndex("name"));
        user.remark = cursor.getString(cursor.getColumnIndex("remark"));
        user.gender = cursor.getInt(cursor.getColumnIndex("gender"));
        user.portrait = new Photo();
        user.portrait.thumb.file = cursor.getString(cursor.getColumnIndex("ptr_t_f"));
        user.portrait.thumb.width = cursor.getInt(cursor.getColumnIndex("ptr_t_w"));
        user.portrait.thumb.height = cursor.getInt(cursor.getColumnIndex("ptr_t_h"));
        user.portrait.original.file = cursor.getString(cursor.getColumnIndex("ptr_o_f"));
        user.portrait.original.width = cursor.getInt(cursor.getColumnIndex("ptr_o_w"));
        user.portrait.original.height = cursor.getInt(cursor.getColumnIndex("ptr_o_h"));

        user.radio = new ArrayList();
        Long radioId= cursor.getLong(cursor.getColumnIndex("radioId"));
        user.radio.add(radioId);

        user.userStamp = cursor.getInt(cursor.getColumnIndex("user_stamp"));
        user.birthday = cursor.getLong(cursor.getColumnIndex("birthday"));
        user.age = cursor.getInt(cursor.getColumnIndex("age"));
        user.constellation = cursor.getString(cursor.getColumnIndex("constellation"));
        user.country = cursor.getString(cursor.getColumnIndex("country"));
        user.province = cursor.getString(cursor.getColumnIndex("province"));
        user.city = cursor.getString(cursor.getColumnIndex("city"));
        user.signature = cursor.getString(cursor.getColumnIndex("signature"));
        user.timbre = cursor.getString(cursor.getColumnIndex("timbre"));
        user.persona = cursor.getString(cursor.getColumnIndex("persona"));
        user.voiceLine = cursor.getString(cursor.getColumnIndex("voice_line"));
        // A failure reading talent does not stop the fill; talents then keeps its previous value.
        try {
            user.talents = cursor.getString(cursor.getColumnIndex("talent"));
        } catch (Exception e) {
        }
        MethodTracer.o(48081);
    }
    public static class UserTable implements BuildTable {
        public String getName() {
            return "users";
        }

        public String[] onCreate() {
            // Lists every column the upgrade steps add, so a freshly created table needs no
            // onUpdate.
            return new String[]{"CREATE TABLE IF NOT EXISTS " + getName() + " ( " + "id INTEGER PRIMARY KEY, name TEXT, remark TEXT, gender INT, " + "ptr_t_f TEXT, ptr_t_w INT, ptr_t_h INT, ptr_o_f TEXT, " + "ptr_o_w INT, ptr_o_h INT, radioId INT, user_stamp INT," + "birthday INT, age INT, constellation STRING, country STRING, province STRING, city STRING, signature STRING, " + "timbre STRING, persona STRING, voice_line STRING, talent STRING) "};
        }


        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(48072);
            // For versions up to 19 the cases fall through: each group runs its step and continues
            // into the next, and only the 18 to 19 group ends with break. Example: oldVersion 5 to
            // newVersion 20 adds user_stamp, sets it to 0 on every row, then adds birthday through
            // signature. An oldVersion of 0 or above 19 matches no case and skips the block.
            switch (oldVersion) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    if (newVersion > 6) {
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "user_stamp INT");
                    }

                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    if (newVersion > 17) {
                        db.execSQL("UPDATE " + getName() + " SET " + "user_stamp" + " = 0");
                    }

                case 18:
                case 19:
                    if (newVersion > 19) {
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "birthday INT");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "age INT");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "constellation STRING");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "country STRING");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "province STRING");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "city STRING");
                        db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "signature STRING");
                    }

                    break;
            }
            // Later columns use range checks, so one upgrade applies every step it crosses.
            // Example: oldVersion 97 to newVersion 106 adds talent and remark but not timbre,
            // persona or voice_line.
            if (oldVersion <= 92 && newVersion >= 93) {
                db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "timbre STRING");
                db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "persona STRING");
            }

            if (oldVersion <= 95 && newVersion >= 96) {
                db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "voice_line STRING");
            }

            if (oldVersion <= 98 && newVersion >= 99) {
                db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "talent STRING");
            }

            if (oldVersion <= 105 && newVersion >= 106) {
                db.execSQL("ALTER TABLE " + getName() + " ADD COLUMN " + "remark STRING");
            }
            MethodTracer.o(48072);
        }
    }

}
