/*
 * Stores the identity entries of each user in the user_identity table of the shared DbProvider
 * database. saveIdentities replaces a user's whole set inside one transaction, and loadIdentities
 * reads it back ordered by weight, mapping each row through fillIdentity.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserIdentity;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.ArrayList;
import java.util.List;

public class UserIdentityStorage {

    public DbProvider database;

    public UserIdentityStorage() {
        database = DbProvider.getInstance();
    }

    public static UserIdentityStorage getInstance() {
        return SingletonHolder.getInstance();
    }

    public abstract static class SingletonHolder {
        public static final UserIdentityStorage INSTANCE = new UserIdentityStorage();

        public static UserIdentityStorage getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static class UserIdentityTable implements BuildTable {
        @Override
        public String getName() {
            return "user_identity";
        }

        @Override
        public String[] onCreate() {
            // The table has no key or unique constraint; duplicate rows for a user are avoided
            // only because saveIdentities deletes the old rows before inserting.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS user_identity ( user_id INTEGER, weight FLOAT, identity TEXT, "
                            + "icon TEXT )"
            };
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {

        }
    }

    public List<UserIdentity> loadIdentities(long userId) {
        MethodTracer.i(48051);
        // weight ASC puts the lowest weight first, so stored weights 2.0, 0.5 and 1.0 load as 0.5,
        // 1.0, 2.0.
        Cursor cursor = database.query("user_identity", null, "user_id = " + userId, null, "weight ASC");
        List<UserIdentity> identities = new ArrayList<>();
        // Never returns null: a null cursor gives an empty list, a failure keeps the rows read
        // before it, and the cursor is closed whenever it is non-null.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    UserIdentity identity = new UserIdentity();
                    fillIdentity(identity, cursor);
                    identities.add(identity);
                }
            } catch (Exception e) {
                Logger2.logException(e);
            } catch (OutOfMemoryError e) {
                Logger2.logException(e);
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48051);
        return identities;
    }

    public static void fillIdentity(UserIdentity identity, Cursor cursor) {
        MethodTracer.i(48052);
        // user_id is not copied into the bean; callers already know it from the query.
        identity.weight = cursor.getFloat(cursor.getColumnIndex("weight"));
        identity.identity = cursor.getString(cursor.getColumnIndex("identity"));
        identity.icon = cursor.getString(cursor.getColumnIndex("icon"));
        MethodTracer.o(48052);
    }

    public void saveIdentities(long userId, List<LZModelsPtlbuf.userIdentity> identities) {
        MethodTracer.i(48050);
        // The delete and the inserts share one transaction identified by the ticket.
        // endTransaction in finally closes it on every path, including an exception that skips
        // setTransactionSuccessful.
        int ticket = database.beginTransaction();
        try {
        database.delete("user_identity", "user_id = " + userId, null);
        // An empty list leaves the user with no rows, since the delete has already run.
        for (LZModelsPtlbuf.userIdentity identity : identities) {
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("weight", identity.getWeight());
            values.put("identity", identity.getIdentity());
            values.put("icon", identity.getIcon());
            database.replace("user_identity", null, values);
        }
        database.setTransactionSuccessful(ticket);
        } finally {
            database.endTransaction(ticket);
        }
        MethodTracer.o(48050);
    }
}
