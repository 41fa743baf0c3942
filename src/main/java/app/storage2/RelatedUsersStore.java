/*
 * Stores directed relations between two user ids, each with a flag, in the related_users table
 * through the shared DbProvider. saveRelations converts each protocol relation with
 * UsersRelation.copyFrom and passes it to saveRelation. saveRelation does its write inside a
 * DbQuery given to RxDB.query: a nonzero flag updates or inserts the row for that user pair, and a
 * zero flag deletes it. hasRelation and getRelation look up a pair directly on the calling thread,
 * and hasRelation also decides between update and insert.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.List;

import app.common.Logger2;
import app.storage.DbProvider;

public class RelatedUsersStore {
    public DbProvider db;

    public abstract static class RelatedUsersStoreHolder {
        public static final RelatedUsersStore INSTANCE = new RelatedUsersStore();

        public static RelatedUsersStore getInstance() {
            return INSTANCE;
        }
    }

    public static class RelatedUsersTable implements BuildTable {
        @Override
        public String getName() {
            return "related_users";
        }

        @Override
        public String[] onCreate() {
            // The user pair has no unique constraint; rows stay one per pair only because
            // saveRelation checks hasRelation before it inserts.
            return new String[]{"CREATE TABLE IF NOT EXISTS related_users ( _id INTEGER PRIMARY KEY AUTOINCREMENT , user_id INT8, to_user_id INT8, flag INT8)"};
        }

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        }
    }

    public static RelatedUsersStore getInstance() {
        return RelatedUsersStoreHolder.getInstance();
    }

    public RelatedUsersStore() {
        this.db = DbProvider.getInstance();
    }

    public void saveRelations(List<ZalneRaBusiness.ppUsersRelation> relations) {
        MethodTracer.i(48087);
        // Relations are saved one at a time in list order, each as its own RxDB.query call.
        for (ZalneRaBusiness.ppUsersRelation relation : relations) {
            saveRelation(UsersRelation.copyFrom(relation));
        }
        MethodTracer.o(48087);
    }

    public void saveRelation(final UsersRelation relation) {
        MethodTracer.i(48084);
        // A null relation is ignored, and nothing is queued.
        if (relation == null) {
            MethodTracer.o(48084);
            return;
        }
        // The write is done inside the DbQuery callback given to RxDB.query; its null return
        // carries no result.
        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(48083);
                ContentValues values = new ContentValues();
                values.put("user_id", Long.valueOf(relation.getUserId()));
                values.put("to_user_id", Long.valueOf(relation.getToUserId()));
                values.put("flag", Long.valueOf(relation.getFlag()));
                // A zero flag means the relation no longer exists
                if (relation.getFlag() != 0) {
                    // An existing pair gets its flag updated, so repeated saves of the same pair
                    // do not add rows.
                    if (RelatedUsersStore.this.hasRelation(relation.getUserId(), relation.getToUserId())) {
                        // The condition is built by joining long values into the string, so it
                        // holds only digits and minus signs.
                        RelatedUsersStore.this.db.update("related_users", values, "user_id = " + relation.getUserId() + " and to_user_id = " + relation.getToUserId(), null);
                    } else {
                        RelatedUsersStore.this.db.insert("related_users", null, values);
                    }
                } else {
                    // Deletes every row for the pair; if no row exists, the delete changes
                    // nothing.
                    RelatedUsersStore.this.db.delete("related_users", "user_id = " + relation.getUserId() + " and to_user_id = " + relation.getToUserId(), null);
                }
                MethodTracer.o(48083);
                return null;
            }
        });
        MethodTracer.o(48084);
    }

    public boolean hasRelation(long userId, long toUserId) {
        MethodTracer.i(48086);
        // Only the row count is used, so every column is selected but none is read.
        Cursor cursor = this.db.query("related_users", new String[]{"*"}, "user_id = " + userId + " and to_user_id = " + toUserId, null, null);
        boolean hasRelation = false;
        try {
            if (cursor.getCount() > 0) {
                hasRelation = true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // The Exception is logged rather than thrown, and the method returns whatever
            // hasRelation held at that point.
            Logger2.error(e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            // Any other Throwable closes the cursor and is thrown again after the trace ends.
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(48086);
            throw e;
        }
        MethodTracer.o(48086);
        return hasRelation;
    }

    public UsersRelation getRelation(long userId, long toUserId) {
        MethodTracer.i(48085);
        Cursor cursor = this.db.query("related_users", null, "user_id = " + userId + " and to_user_id = " + toUserId, null, null);
        if (cursor != null) {
            try {
                // Only the first matching row is read; for example, for user 5 to user 9 it
                // returns that row's ids and flag.
                if (cursor.moveToNext()) {
                    UsersRelation relation = new UsersRelation();
                    relation.setUserId(cursor.getLong(cursor.getColumnIndex("user_id")));
                    relation.setToUserId(cursor.getLong(cursor.getColumnIndex("to_user_id")));
                    relation.setFlag(cursor.getLong(cursor.getColumnIndex("flag")));
                    cursor.close();
                    MethodTracer.o(48085);
                    return relation;
                }
            } catch (Exception e) {
                // The Exception is logged, the cursor is closed below, and null is returned.
                Logger2.error(e);
            } catch (Throwable e) {
                cursor.close();
                MethodTracer.o(48085);
                throw e;
            }
            cursor.close();
        }
        MethodTracer.o(48085);
        // Null means no matching row was found, the query gave no cursor, or reading the row
        // failed.
        return null;
    }

    /** Relations are read from the table on each call, so there is no copy to reload. */
    public void refresh() {
    }
}
