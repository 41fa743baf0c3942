/*
 * Keeps system notifications for the logged-in user in the notifylist table and tells registered
 * NotifyDBListener objects about changes. When a write changes at least one row, it posts a
 * callback to the main thread and updates the related conversation through ConversationStorage.
 * Reads count the current owner's unread rows. The static changeListeners list is shared by add
 * and remove and by the posted runnables, which read it when they run. NotifyTable defines the
 * schema and its cumulative upgrade path, which includes moving friend request notices into
 * friendmsgs.
 */
package app.chat.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.router.provider.social.db.INotifyListStorage;
import com.zentezo.hy.basic.temp.social.listener.NotifyDBListener;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;

import java.util.Iterator;
import java.util.LinkedList;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import app.storage.DbProvider;
import app.storage2.UserStorage;

@SuppressWarnings({"SynchronizeOnNonFinalField", "Convert2Lambda", "Anonymous2MethodRef"})
public class NotifyListStorage implements INotifyListStorage {
    private DbProvider db;
    // The list is static and shared with the runnables posted by the notify methods. It has no
    // duplicate check, so a listener added twice is called twice per change, and remove takes out
    // only one occurrence.
    private static final LinkedList changeListeners = new LinkedList();

    public static NotifyListStorage getInstance() {
        return InstanceHolder.get();
    }

    private abstract static class InstanceHolder {
        public static final NotifyListStorage instance = new NotifyListStorage();

        public static NotifyListStorage get() {
            return InstanceHolder.instance;
        }
    }

    static LinkedList getChangeListeners() {
        return changeListeners;
    }

    private NotifyListStorage() {
        this.db = DbProvider.getInstance();
    }

    @Override
    public void addChangeListener(NotifyDBListener listener) {
        MethodTracer.i(24152);
        changeListeners.add(listener);
        MethodTracer.o(24152);
    }

    @Override
    public void removeChangeListener(NotifyDBListener listener) {
        MethodTracer.i(24153);
        changeListeners.remove(listener);
        MethodTracer.o(24153);
    }

    // Saves the sender through UserStorage first, so the sender must be non-null because its
    // userId is also read. The row is then written with replace, so a second notification with the
    // same notifyid overwrites the first, since notifyid is the primary key. The owner column
    // comes from the current session uid. Listeners and the conversation are updated only when
    // replace returns a positive value.
    @Override
    public void addNotify(final SystemMessage notify) {
        MethodTracer.i(24154);
        long ownerId = SessionManager.getSessionHelper().getUid();

        ContentValues values = new ContentValues();
        UserStorage.getInstance().saveSimpleUser(notify.sender);
        values.put("notifyid", notify.notifyId);
        values.put("content", notify.content);
        values.put("read_state", notify.readState);
        values.put("sender_userid", notify.sender.userId);
        values.put("time", notify.time);
        values.put("owner", ownerId);

        if (db.replace("notifylist", null, values) > 0) {
            notifyAdded(notify);
            ConversationStorage.getInstance().replaceConversationAsync(ConversationMessageMapper.INSTANCE.fromSystemMessage(notify),null);
        }

        MethodTracer.o(24154);
    }

    @Override
    public void removeAllNotify() {
        MethodTracer.i(24155);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // Does nothing when no user is logged in. Otherwise it deletes only the current owner's
        // rows, and only when at least one row was deleted are listeners told and conversation 2L
        // removed.
        if (sessionDBHelper.isLoggedIn()){

            long ownerId = sessionDBHelper.getUid();
            int row = db.delete("notifylist", "owner = " + ownerId, null);
            if (row > 0) {
                notifyAllRemoved();
                ConversationStorage.getInstance().deleteConversation(2L);
            }
        }
        MethodTracer.o(24155);
    }

    // Counts the current owner's rows with read_state 0, using the cursor's row count. Returns 0
    // when the uid is not positive, when the query gives no cursor, or when reading the count
    // throws.
    @Override
    public int getUnReadCount() {
        MethodTracer.i(24156);
        int unReadCount = 0;
        long ownerId = SessionManager.getSessionHelper().getUid();
        if (ownerId>0) {
            Cursor cursor = db.query("notifylist", new String[]{"*"}, "owner = " + ownerId + " and read_state = 0", null, null);
            if (null != cursor) {
                try{
                    unReadCount = cursor.getCount();
                }catch (Exception e){
                    Logger2.logException(e);
                }finally {
                    cursor.close();
                }
            }
        }
        MethodTracer.o(24156);
        return unReadCount;
    }

    // Sets read_state to 1 on the owner's unread rows. Listeners are told and conversation 2L gets
    // unread count 0 only when some row changed. The result is true in every case, even when
    // nothing was unread.
    @Override
    public boolean updateNotifyReadState() {  //更新所有未读消息的阅读状态
        MethodTracer.i(24157);
        long ownerId = SessionManager.getSessionHelper().getUid();
        ContentValues values = new ContentValues();
        values.put("read_state",1);
        if(db.update("notifylist",values,"owner = " +ownerId + " and read_state = 0",null)>0){
            notifyUpdated();
            ConversationStorage.getInstance().setUnreadCount(2L, 0);
        }
        MethodTracer.o(24157);
        return true;
    }

    // Posts to the main handler, so listeners run on that thread whatever thread deleted the rows.
    // The list is read when the runnable runs, so a listener added after the post but before the
    // run is called too.
    private static void notifyAllRemoved() {
        MethodTracer.i(24158);
        MainThread2.mainHandler.post(new Runnable() {
            public void run() {
                MethodTracer.i(24145);
                Iterator it = getChangeListeners().iterator();

                while (it.hasNext()) {
                    NotifyDBListener listener = (NotifyDBListener) it.next();
                    listener.removeAllNotify();
                }
                MethodTracer.o(24145);
            }
        });
        MethodTracer.o(24158);
    }

    // The runnable captures notify, so every listener receives the same SystemMessage object that
    // was written.
    private static void notifyAdded(final SystemMessage notify) {
        MethodTracer.i(24159);
        MainThread2.mainHandler.post(new Runnable() {
            public void run() {
                MethodTracer.i(24146);
                Iterator it = getChangeListeners().iterator();

                while (it.hasNext()) {
                    NotifyDBListener listener = (NotifyDBListener) it.next();
                    listener.add(notify);
                }
                MethodTracer.o(24146);
            }
        });
        MethodTracer.o(24159);
    }

    private static void notifyUpdated(){ //更新已读状态
        MethodTracer.i(24160);
        MainThread2.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(24147);
                Iterator it = getChangeListeners().iterator();
                while(it.hasNext()){
                    NotifyDBListener listener = (NotifyDBListener) it.next();
                    listener.updateNotify();
                }
                MethodTracer.o(24147);
            }
        });
        MethodTracer.o(24160);
    }



    public static class NotifyTable implements BuildTable {

        @Override
        public String getName() {
            return "notifylist";
        }

        @Override
        public String[] onCreate() {

            // notifyid is an INTEGER PRIMARY KEY, which in SQLite makes it the row id, so replace
            // in addNotify overwrites rows by notifyid.
            return new String[]{"CREATE TABLE IF NOT EXISTS "+ getName()+"("
                    + NotifyTable.Column.NOTIFYID + " INTEGER PRIMARY KEY,"
                    + NotifyTable.Column.SENDER_USERID + " INTEGER, "
                    + NotifyTable.Column.CONTENT + " TEXT, "

                    + NotifyTable.Column.TIME + " INTEGER, "
                    + NotifyTable.Column.READ_STATE + " INTEGER,"

                    + NotifyTable.Column.OWNER + " INTEGER" + ");"};
        }

        /**
         * Runs the statement from ConversationStorage.ConversationTable.getNotifyListSql, not this
         * class's onCreate.
         */
        private void createTable(DbProvider db) {
            MethodTracer.i(24149);
            db.execSQL(ConversationStorage.ConversationTable.getNotifyListSql());
            MethodTracer.o(24149);
        }

        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(24148);
            // Uses the same fall-through scheme as messagelist: an old version enters at its group
            // and runs each later step whose newVersion check passes. For example, oldVersion 3
            // with newVersion 14 rebuilds notifylist and then migrates friend requests. oldVersion
            // 12 with newVersion 52 migrates and then calls createTable. oldVersion 20 with
            // newVersion 30 does nothing. The rebuild comes before the migration, so the migration
            // reads the rebuilt table.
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
                    if(newVersion > 9) {
                        NotifyTable.rebuildTable(db);
                    }
                case 10:
                case 11:
                case 12:
                case 13:
                    if(newVersion > 13){
                        migrateFriendMessages(db);
                    }
                case 14:
                case 15:
                case 16:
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
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                    if(newVersion > 51){
                        createTable(db);
                    }
                    break;
            }
            MethodTracer.o(24148);
        }

        // 将好友请求的通知转存到friendmsgs表，并删除相应的notifylist记录
        public final void migrateFriendMessages(DbProvider db) {
            MethodTracer.i(24151);
            // The returned id identifies this transaction and must be passed to both
            // setTransactionSuccessful and endTransaction.
            int transactionId = db.beginTransaction();
            Cursor cursor = null;
            try{
                // Joins each notification with its sender's users row by matching users.id to
                // sender_userid, and keeps only notifications whose content contains the fixed
                // phrase. A notification whose sender has no users row is not migrated. The users
                // name column supplies the text of the new message.
                cursor = db.rawQuery("SELECT * FROM notifylist, users WHERE content LIKE ? AND id = sender_userid", new String[]{"%" + "请求加你为好友，由于你使用的版本太低，请升级后处理" + "%"});
                if(cursor != null) {
                    ContentValues values = new ContentValues();
                    // For each match, the same ContentValues is cleared and refilled. msg_id,
                    // sender_id, session_id and stamp come from notifyid, sender_userid, owner and
                    // time, and the row is written to friendmsgs as type 0 and unread. The source
                    // notifylist row is then deleted by notifyid.
                    while(cursor.moveToNext()) {
                        values.clear();
                        values.put("msg_id", cursor.getLong(cursor.getColumnIndex("notifyid")));
                        values.put("sender_id", cursor.getLong(cursor.getColumnIndex("sender_userid")));
                        values.put("session_id", cursor.getLong(cursor.getColumnIndex("owner")));
                        values.put("stamp", cursor.getLong(cursor.getColumnIndex("time")));
                        values.put("type", 0);
                        values.put("is_readed", false);
                        values.put("content", AppContextHolder.getContext().getString(R.string.validate_friend_default_content, cursor.getString(cursor.getColumnIndex("name"))));
                        db.replace("friendmsgs", null, values);

                        // 转存后从notifylist表中删除这条数据
                        db.delete("notifylist", "notifyid = " + cursor.getLong(cursor.getColumnIndex("notifyid")), null);
                    }
                }
            }catch(Exception e) {
                // 迁移出错时忽略
            }finally {
               if(cursor != null) {
                   cursor.close();
               }

                // The transaction is marked successful in finally, so rows moved before an
                // exception stay moved and the rest remain in notifylist. The exception itself is
                // swallowed, and the upgrade continues.
                db.setTransactionSuccessful(transactionId);
                db.endTransaction(transactionId);
            }
            MethodTracer.o(24151);
        }

        public static void rebuildTable(DbProvider db) {
            MethodTracer.i(24150);
            // Uses the same rename, create, copy and drop order as the messagelist rebuild. Here
            // every column keeps its name, so the copy is one to one, and the new table has
            // notifyid as INTEGER PRIMARY KEY.
            db.execSQL("ALTER TABLE notifylist RENAME TO notifylist_01");
            db.execSQL("CREATE TABLE IF NOT EXISTS notifylist("
                    + NotifyTable.Column.NOTIFYID + " INTEGER PRIMARY KEY,"
                    + NotifyTable.Column.SENDER_USERID + " INTEGER, "
                    + NotifyTable.Column.CONTENT + " TEXT, "

                    + NotifyTable.Column.TIME + " INTEGER, "
                    + NotifyTable.Column.READ_STATE + " INTEGER,"

                    + NotifyTable.Column.OWNER + " INTEGER" + ");");
            db.execSQL("INSERT INTO notifylist("
                    + NotifyTable.Column.NOTIFYID + ", "
                    + NotifyTable.Column.SENDER_USERID + ", "
                    + NotifyTable.Column.CONTENT + ", "
                    + NotifyTable.Column.TIME + ", "
                    + NotifyTable.Column.READ_STATE + ", "
                    + NotifyTable.Column.OWNER + ") SELECT "
                    + "notifylist_01." + NotifyTable.Column.NOTIFYID + ", "
                    + "notifylist_01." + NotifyTable.Column.SENDER_USERID + ", "
                    + "notifylist_01." + NotifyTable.Column.CONTENT + ", "
                    + "notifylist_01." + NotifyTable.Column.TIME + ", "
                    + "notifylist_01." + NotifyTable.Column.READ_STATE + ", "
                    + "notifylist_01." + NotifyTable.Column.OWNER + " FROM  notifylist_01");
            db.execSQL("DROP TABLE notifylist_01");
            MethodTracer.o(24150);
        }
        private static class Column{
            private static final String NOTIFYID = "notifyid";
            private static final String SENDER_USERID = "sender_userid";
            private static final String CONTENT = "content";

            private static final String TIME = "time";
            private static final String READ_STATE = "read_state";

            private static final String OWNER = "owner";
        }
    }
}
