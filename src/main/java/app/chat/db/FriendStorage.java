/*
 * Answers whether a given user is a friend of the logged-in user by looking up the friend table
 * through the shared DbProvider, and defines that table's schema. FriendStorage is a lazily
 * created single instance that also hands the same DbProvider to TableObserver. FriendTable keys
 * rows on the session owner and the other user, and the lookup matches those two columns plus
 * relation_type 0.
 */
package app.chat.db;

import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.social.db.IFriendStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.Logger2;
import app.storage.DbProvider;
import app.storage.TableObserver;

@SuppressWarnings({"SynchronizeOnNonFinalField", "Convert2Lambda", "Anonymous2MethodRef"})
public class FriendStorage extends TableObserver implements IFriendStorage {
    private DbProvider db;

    public static FriendStorage getInstance() {
        return InstanceHolder.get();
    }

    private abstract static class InstanceHolder {
        public static final FriendStorage instance = new FriendStorage();

        public static FriendStorage get() {
            return instance;
        }
    }

    private FriendStorage() {
        super(DbProvider.getInstance());
        this.db = DbProvider.getInstance();
    }

    // Returns false when there is no session helper or no user is logged in. Otherwise a matching
    // row with relation_type 0 gives true, and so does asking about the session user's own id,
    // even with no row; for owner 42, asking about 42 is true. An exception while reading the
    // cursor is logged and yields false. On every return from the logged-in branch, the cursor is
    // closed and the trace exit recorded in finally.
    @Override
    public boolean isFriendRelationWithSessionUser(long userId) {
        MethodTracer.i(24127);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if(sessionHelper!=null&&sessionHelper.isLoggedIn()){
            long ownerId = sessionHelper.getUid();
            Cursor cursor = db.query("friend",
                    new String[]{"*"},
                    "session_id = " + ownerId + " AND user_id = " + userId+ " AND relation_type = 0",null,null
            );
            try {
                if (null != cursor && cursor.getCount() > 0) {
                    return true;
                } else if(ownerId == userId) {
                    return true;
                }else {
                    return false;
                }
            } catch (Exception e) {
                Logger2.logException(e);
                return false;
            } finally {
                if(cursor != null){
                    cursor.close();
                }
                MethodTracer.o(24127);
            }
        }
        MethodTracer.o(24127);
        return false;
    }

    public static class FriendTable implements BuildTable {

        @Override
        public String getName() {
            return "friend";
        }

        @Override
        public String[] onCreate() {
            // The second statement adds a unique index on the same session_id and user_id pair as
            // the primary key. Both statements use IF NOT EXISTS, so running them again does not
            // fail on an existing table or index.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS "+ getName()+" ( "
                            + FriendTable.Column.USER_ID
                            +" INTEGER , " +FriendTable.Column.SESSION_ID+" INTEGER , " +FriendTable.Column.RELATION_TYPE+" INTEGER, "
                            + "PRIMARY KEY ("
                            + FriendTable.Column.SESSION_ID +"," +FriendTable.Column.USER_ID
                            + ")"
                            +")",
                    "CREATE UNIQUE INDEX IF NOT EXISTS  friend_unique_index ON friend ( " +
                            FriendTable.Column.SESSION_ID + " , " +
                            FriendTable.Column.USER_ID + " )"
            };
        }

        /**
         * Left empty, so no version change alters the friend table.
         */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {

        }

        private static class Column{
            private static final String USER_ID = "user_id";
            private static final String SESSION_ID = "session_id";
            private static final String RELATION_TYPE = "relation_type";
        }
    }
}
