package app.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack;
import com.zentezo.hy.basic.router.provider.social.db.IConversationStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.Logger2;
import app.storage.DbProvider;
import app.storage.TableObserver;

/**
 * The conversation list of the logged-in user: one row per conversation id and session user.
 * Fixed ids (1, 2, 3, 4, 7, 8, 9) stand for the aggregated entries named in {@link Conversation};
 * other ids are the peer's user id or the group id. Every write notifies the table's listeners.
 * With nobody logged in reads answer nothing and writes change nothing.
 */
public class ConversationStorage extends TableObserver implements IConversationStorage {
    private static final String TABLE = "conversation";

    private final DbProvider db;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConversationStorage getInstance() {
        return InstanceHolder.instance;
    }

    private abstract static class InstanceHolder {
        public static final ConversationStorage instance = new ConversationStorage();
    }

    private ConversationStorage() {
        super(DbProvider.getInstance());
        this.db = DbProvider.getInstance();
    }

    /** The session user's id, or 0 when nobody is logged in. */
    private static long sessionUid() {
        SessionDBHelper helper = SessionManager.getSessionHelper();
        return helper != null && helper.isLoggedIn() ? helper.getUid() : 0L;
    }

    private static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.valueOf(values[i]);
        }
        return out;
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    public static Conversation fromCursor(Cursor c) {
        Conversation conversation = new Conversation();
        conversation.id = c.getLong(c.getColumnIndexOrThrow(Column.ID));
        conversation.messageType = c.getInt(c.getColumnIndexOrThrow(Column.MESSAGE_TYPE));
        conversation.portrait = c.getString(c.getColumnIndexOrThrow(Column.PORTRAIT));
        conversation.conversationType = c.getInt(c.getColumnIndexOrThrow(Column.CONVERSATION_TYPE));
        conversation.time = c.getInt(c.getColumnIndexOrThrow(Column.TIME));
        conversation.unreadCount = c.getInt(c.getColumnIndexOrThrow(Column.UNREAD_COUNT));
        conversation.title = c.getString(c.getColumnIndexOrThrow(Column.TITLE));
        conversation.isToppedByServer = c.getInt(c.getColumnIndexOrThrow(Column.IS_TOPPED_BY_SERVER)) == 1;
        conversation.userId = c.getLong(c.getColumnIndexOrThrow(Column.USER_ID));
        conversation.content = c.getString(c.getColumnIndexOrThrow(Column.CONTENT));
        conversation.isTopped = c.getInt(c.getColumnIndexOrThrow(Column.IS_TOPPED)) == 1;
        conversation.toppedTime = c.getInt(c.getColumnIndexOrThrow(Column.TOPPED_TIME));
        conversation.remark = c.getString(c.getColumnIndexOrThrow(Column.REMARK));
        conversation.notificationLevel = c.getInt(c.getColumnIndexOrThrow(Column.NOTIFICATION_LEVEL));
        conversation.contentId = c.getLong(c.getColumnIndexOrThrow(Column.CONTENT_ID));
        conversation.isService = c.getInt(c.getColumnIndexOrThrow(Column.IS_SERVICE)) == 1;
        conversation.isStrangerBreak = c.getInt(c.getColumnIndexOrThrow(Column.IS_STRANGER_BREAK));
        conversation.fromSource = c.getInt(c.getColumnIndexOrThrow(Column.FROM_SOURCE));
        conversation.sendState = c.getInt(c.getColumnIndexOrThrow(Column.SEND_STATE));
        conversation.isOrderReceived = c.getInt(c.getColumnIndexOrThrow(Column.IS_ORDER_RECEIVED));
        conversation.isMessageFree = c.getInt(c.getColumnIndexOrThrow(Column.IS_MESSAGE_FREE)) == 1;
        return conversation;
    }

    private List<Conversation> queryList(String selection, String[] selectionArgs, String orderBy, String limit) {
        List<Conversation> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE, null, selection, selectionArgs, orderBy, limit);
            while (cursor != null && cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private <T> void deliver(final DBAsyncCallBack<T> callBack, final T data) {
        if (callBack != null) {
            mainHandler.post(() -> callBack.success(data));
        }
    }

    private int updateRows(ContentValues values, String where, String[] whereArgs) {
        int rows = db.update(TABLE, values, where, whereArgs);
        if (rows > 0) {
            notifyChange();
        }
        return rows;
    }

    // ---- one conversation ----

    /** The stored conversation of this id for the session user, or null. */
    @Override
    public Conversation getConversation(long id) {
        long uid = sessionUid();
        if (uid == 0L) {
            return null;
        }
        List<Conversation> list = queryList(Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(uid, id), null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Reads on the storage thread; the callback gets the result (null when absent) on the main thread. */
    @Override
    public void getConversationAsync(final long id, final DBAsyncCallBack<Conversation> callBack) {
        worker.execute(() -> deliver(callBack, getConversation(id)));
    }

    /** Inserts or replaces the row of conversation.id; returns the row id, or -1 when nothing was written. */
    @Override
    public long replaceConversation(Conversation conversation) {
        long uid = sessionUid();
        if (conversation == null || uid == 0L) {
            return -1L;
        }
        ContentValues values = new ContentValues();
        values.put(Column.ID, conversation.id);
        values.put(Column.SESSION_ID, uid);
        values.put(Column.MESSAGE_TYPE, conversation.messageType);
        values.put(Column.PORTRAIT, conversation.portrait);
        values.put(Column.CONVERSATION_TYPE, conversation.conversationType);
        values.put(Column.TIME, conversation.time);
        values.put(Column.UNREAD_COUNT, conversation.unreadCount);
        values.put(Column.TITLE, conversation.title);
        values.put(Column.IS_TOPPED_BY_SERVER, conversation.isToppedByServer ? 1 : 0);
        values.put(Column.USER_ID, conversation.userId);
        values.put(Column.CONTENT, conversation.content);
        values.put(Column.IS_TOPPED, conversation.isTopped ? 1 : 0);
        values.put(Column.TOPPED_TIME, conversation.toppedTime);
        values.put(Column.REMARK, conversation.remark);
        values.put(Column.NOTIFICATION_LEVEL, conversation.notificationLevel);
        values.put(Column.CONTENT_ID, conversation.contentId);
        values.put(Column.IS_SERVICE, conversation.isService ? 1 : 0);
        values.put(Column.IS_STRANGER_BREAK, conversation.isStrangerBreak);
        values.put(Column.FROM_SOURCE, conversation.fromSource);
        values.put(Column.SEND_STATE, conversation.sendState);
        values.put(Column.IS_ORDER_RECEIVED, conversation.isOrderReceived);
        values.put(Column.IS_MESSAGE_FREE, conversation.isMessageFree ? 1 : 0);
        long row = db.replace(TABLE, null, values);
        if (row >= 0) {
            notifyChange();
        }
        return row;
    }

    /** Writes on the storage thread; the callback (may be null) gets the row id on the main thread. */
    @Override
    public void replaceConversationAsync(final Conversation conversation, final DBAsyncCallBack<Long> callBack) {
        worker.execute(() -> deliver(callBack, replaceConversation(conversation)));
    }

    public void deleteConversation(long id) {
        long uid = sessionUid();
        if (uid == 0L) {
            return;
        }
        if (db.delete(TABLE, Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(uid, id)) > 0) {
            notifyChange();
        }
    }

    /** Removes every conversation of the session user. */
    public void deleteAll() {
        long uid = sessionUid();
        if (uid == 0L) {
            return;
        }
        if (db.delete(TABLE, Column.SESSION_ID + " = ?", args(uid)) > 0) {
            notifyChange();
        }
    }

    @Override
    public void updateMessageType(long id, int messageType) {
        ContentValues values = new ContentValues();
        values.put(Column.MESSAGE_TYPE, messageType);
        updateRows(values, Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(sessionUid(), id));
    }

    public void setUnreadCount(long id, int count) {
        ContentValues values = new ContentValues();
        values.put(Column.UNREAD_COUNT, count);
        updateRows(values, Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(sessionUid(), id));
    }

    /** Tops or untops a conversation locally; topping stamps topped_time with the current time in seconds. */
    public void setTopped(long id, boolean topped) {
        ContentValues values = new ContentValues();
        values.put(Column.IS_TOPPED, topped ? 1 : 0);
        values.put(Column.TOPPED_TIME, topped ? (int) (System.currentTimeMillis() / 1000) : 0);
        updateRows(values, Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(sessionUid(), id));
    }

    /** Returns the number of rows changed. */
    public int updateFromSource(long id, int fromSource) {
        ContentValues values = new ContentValues();
        values.put(Column.FROM_SOURCE, fromSource);
        return updateRows(values, Column.SESSION_ID + " = ? AND " + Column.ID + " = ?", args(sessionUid(), id));
    }

    /** True when the stored conversation is a free-message one; false when it is not stored. */
    public boolean isMessageFree(long id) {
        Conversation conversation = getConversation(id);
        return conversation != null && conversation.isMessageFree;
    }

    // ---- unread ----

    /** Unread messages over all conversations of the session user, strangers included. */
    @Override
    public int getUnreadCountContainsStranger() {
        long uid = sessionUid();
        if (uid == 0L) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT SUM(" + Column.UNREAD_COUNT + ") FROM " + TABLE + " WHERE " + Column.SESSION_ID + " = ?", args(uid));
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            Logger2.logException(e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void markAllRead() {
        ContentValues values = new ContentValues();
        values.put(Column.UNREAD_COUNT, 0);
        updateRows(values, Column.SESSION_ID + " = ? AND " + Column.UNREAD_COUNT + " > 0", args(sessionUid()));
    }

    /** Sets the unread count of every conversation of the given message types to 0. */
    public void markConversationsRead(int... messageTypes) {
        if (messageTypes == null || messageTypes.length == 0) {
            return;
        }
        Object[] values = new Object[messageTypes.length + 1];
        values[0] = sessionUid();
        for (int i = 0; i < messageTypes.length; i++) {
            values[i + 1] = messageTypes[i];
        }
        ContentValues cv = new ContentValues();
        cv.put(Column.UNREAD_COUNT, 0);
        updateRows(cv, Column.SESSION_ID + " = ? AND " + Column.MESSAGE_TYPE + " IN (" + placeholders(messageTypes.length) + ")", args(values));
    }

    public void clearUnreadByType(int messageType) {
        markConversationsRead(messageType);
    }

    public void updateConversationTypes(int messageType) {
        markConversationsRead(messageType);
    }

    /** Tells the listeners (the open conversation lists) to reload. */
    public void refresh() {
        notifyChange();
    }

    // ---- lists ----

    /** All of the session user's conversations: the server's topped, then the user's (latest topped first), then newest first. */
    public List<Conversation> getAllConversations() {
        long uid = sessionUid();
        if (uid == 0L) {
            return new ArrayList<>();
        }
        return queryList(Column.SESSION_ID + " = ?", args(uid), Column.IS_TOPPED_BY_SERVER + " DESC, " + Column.IS_TOPPED + " DESC, "
                + Column.TOPPED_TIME + " DESC, " + Column.TIME + " DESC", null);
    }

    /** The session user's conversations of the given types, newest first. */
    public List<Conversation> getConversationsByType(int... messageTypes) {
        long uid = sessionUid();
        if (uid == 0L || messageTypes == null || messageTypes.length == 0) {
            return new ArrayList<>();
        }
        Object[] values = new Object[messageTypes.length + 1];
        values[0] = uid;
        for (int i = 0; i < messageTypes.length; i++) {
            values[i + 1] = messageTypes[i];
        }
        return queryList(Column.SESSION_ID + " = ? AND " + Column.MESSAGE_TYPE + " IN (" + placeholders(messageTypes.length) + ")",
                args(values), Column.TIME + " DESC", null);
    }

    /** Reads on the storage thread; the callback gets the list on the main thread. */
    public void getConversationsByTypeAsync(final DBAsyncCallBack<List<Conversation>> callBack, final int... messageTypes) {
        worker.execute(() -> deliver(callBack, getConversationsByType(messageTypes)));
    }

    /**
     * Up to limit private conversations (friends and strangers), newest first. When filtered,
     * official accounts are left out.
     */
    public List<Conversation> getPrivateConversations(int limit, boolean filtered) {
        long uid = sessionUid();
        if (uid == 0L) {
            return new ArrayList<>();
        }
        String selection = Column.SESSION_ID + " = ? AND " + Column.MESSAGE_TYPE + " IN (?,?)"
                + (filtered ? " AND " + Column.IS_SERVICE + " = 0" : "");
        return queryList(selection, args(uid, Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND,
                Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_STRANGER), Column.TIME + " DESC", String.valueOf(limit));
    }

    /** The newest (newestFirst) or oldest conversation of the type, or null. */
    public Conversation getFirstConversation(boolean newestFirst, int messageType) {
        long uid = sessionUid();
        if (uid == 0L) {
            return null;
        }
        List<Conversation> list = queryList(Column.SESSION_ID + " = ? AND " + Column.MESSAGE_TYPE + " = ?", args(uid, messageType),
                Column.TIME + (newestFirst ? " DESC" : " ASC"), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- table expressions for the list loaders ----
    // These build sub-queries that callers pass to query() as the table, where no arguments can
    // be bound; the values are the session id and type numbers, typed long/int.

    private static String typeList(int[] messageTypes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < messageTypes.length; i++) {
            sb.append(i == 0 ? "" : ",").append(messageTypes[i]);
        }
        return sb.toString();
    }

    /** The session's conversations whose type is NOT one of excludedTypes. */
    public String buildTableSql(long sessionId, int[] excludedTypes) {
        return "SELECT * FROM " + TABLE + " WHERE " + Column.SESSION_ID + " = " + sessionId
                + (excludedTypes == null || excludedTypes.length == 0 ? "" : " AND " + Column.MESSAGE_TYPE + " NOT IN (" + typeList(excludedTypes) + ")");
    }

    public String buildConversationQuery(long sessionId, int excludedType) {
        return buildTableSql(sessionId, new int[]{excludedType});
    }

    /** The session's conversations of the given types. */
    public StringBuilder getConversationsSql(long sessionId, int[] messageTypes) {
        return new StringBuilder("SELECT * FROM ").append(TABLE).append(" WHERE ").append(Column.SESSION_ID).append(" = ").append(sessionId)
                .append(" AND ").append(Column.MESSAGE_TYPE).append(" IN (").append(typeList(messageTypes)).append(")");
    }

    /**
     * One row standing for all conversations of messageType, under the id groupId: its columns
     * are those of the row the having clause picks (" MAX(time) = time": the newest), its unread
     * count the sum over the group when sumUnread. With groupBySession false the rows are not
     * grouped (one row per conversation, each under groupId).
     */
    public String buildConversationSelect(long sessionId, int messageType, long groupId, boolean sumUnread, boolean groupBySession, String having) {
        String columns = groupId + " AS " + Column.ID + ", " + Column.SESSION_ID + ", " + Column.MESSAGE_TYPE + ", "
                + Column.PORTRAIT + ", " + Column.CONVERSATION_TYPE + ", " + Column.TIME + ", "
                + (sumUnread && groupBySession ? "SUM(" + Column.UNREAD_COUNT + ") AS " + Column.UNREAD_COUNT : Column.UNREAD_COUNT) + ", "
                + Column.TITLE + ", " + Column.IS_TOPPED_BY_SERVER + ", " + Column.USER_ID + ", " + Column.CONTENT + ", "
                + Column.IS_TOPPED + ", " + Column.TOPPED_TIME + ", " + Column.REMARK + ", " + Column.NOTIFICATION_LEVEL + ", "
                + Column.CONTENT_ID + ", " + Column.IS_SERVICE + ", " + Column.IS_STRANGER_BREAK + ", " + Column.FROM_SOURCE + ", "
                + Column.SEND_STATE + ", " + Column.IS_ORDER_RECEIVED + ", " + Column.IS_MESSAGE_FREE;
        String sql = "SELECT " + columns + " FROM " + TABLE + " WHERE " + Column.SESSION_ID + " = " + sessionId
                + " AND " + Column.MESSAGE_TYPE + " = " + messageType;
        if (groupBySession) {
            sql += " GROUP BY " + Column.SESSION_ID + (having == null || having.isEmpty() ? "" : " HAVING" + having);
        }
        return sql;
    }

    public String buildGroupedTableSql(long sessionId, int messageType, long groupId, boolean sumUnread, String having) {
        return buildConversationSelect(sessionId, messageType, groupId, sumUnread, true, having);
    }

    /** The filter (appended after the session clause) that leaves out group system notifications. */
    public String getTypeFilterSql() {
        return " AND " + Column.MESSAGE_TYPE + " != " + Conversation.MESSAGE_TYPE_FOR_QUN_SYSTEM_MESSAGE;
    }

    private static class Column {
        private static final String ID = "_id";
        private static final String SESSION_ID = "session_id";
        private static final String MESSAGE_TYPE = "message_type";
        private static final String PORTRAIT = "portrait";
        private static final String CONVERSATION_TYPE = "conversation_type";
        private static final String TIME = "time";
        private static final String UNREAD_COUNT = "unread_count";
        private static final String TITLE = "title";
        private static final String IS_TOPPED_BY_SERVER = "is_topped_by_server";
        private static final String USER_ID = "user_id";
        private static final String CONTENT = "content";
        private static final String IS_TOPPED = "is_topped";
        private static final String TOPPED_TIME = "topped_time";
        private static final String REMARK = "remark";
        private static final String NOTIFICATION_LEVEL = "notification_level";
        private static final String CONTENT_ID = "content_id";
        private static final String IS_SERVICE = "is_service";
        private static final String IS_STRANGER_BREAK = "is_stranger_break";
        private static final String FROM_SOURCE = "from_source";
        private static final String SEND_STATE = "send_state";
        private static final String IS_ORDER_RECEIVED = "is_order_received";
        private static final String IS_MESSAGE_FREE = "is_message_free";
    }

    public static class ConversationTable implements BuildTable {

        @Override
        public String getName() {
            return TABLE;
        }

        @Override
        public String[] onCreate() {
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS " + TABLE + " ( "
                            + Column.ID + " INTEGER, "
                            + Column.SESSION_ID + " INTEGER, "
                            + Column.MESSAGE_TYPE + " INTEGER, "
                            + Column.PORTRAIT + " TEXT, "
                            + Column.CONVERSATION_TYPE + " INTEGER, "
                            + Column.TIME + " INTEGER, "
                            + Column.UNREAD_COUNT + " INTEGER, "
                            + Column.TITLE + " TEXT, "
                            + Column.IS_TOPPED_BY_SERVER + " INTEGER, "
                            + Column.USER_ID + " INTEGER, "
                            + Column.CONTENT + " TEXT, "
                            + Column.IS_TOPPED + " INTEGER, "
                            + Column.TOPPED_TIME + " INTEGER, "
                            + Column.REMARK + " TEXT, "
                            + Column.NOTIFICATION_LEVEL + " INTEGER, "
                            + Column.CONTENT_ID + " INTEGER, "
                            + Column.IS_SERVICE + " INTEGER, "
                            + Column.IS_STRANGER_BREAK + " INTEGER, "
                            + Column.FROM_SOURCE + " INTEGER, "
                            + Column.SEND_STATE + " INTEGER, "
                            + Column.IS_ORDER_RECEIVED + " INTEGER, "
                            + Column.IS_MESSAGE_FREE + " INTEGER, "
                            + "PRIMARY KEY (" + Column.SESSION_ID + ", " + Column.ID + "))",
                    "CREATE INDEX IF NOT EXISTS conversation_type_index ON " + TABLE + " ( "
                            + Column.SESSION_ID + " , " + Column.MESSAGE_TYPE + " )"
            };
        }

        /** The table is created as it stands; older versions need no migration. */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            for (String sql : onCreate()) {
                db.execSQL(sql);
            }
        }

        /** The index the message list's upgrade creates: rows by owner and peer, in time order. */
        public static String getMessageListSql() {
            return "CREATE INDEX IF NOT EXISTS messagelist_owner_index ON messagelist ( owner , receiver_id , time )";
        }

        /** The index the notify list's upgrade creates: rows by owner, in time order. */
        public static String getNotifyListSql() {
            return "CREATE INDEX IF NOT EXISTS notifylist_owner_index ON notifylist ( owner , time )";
        }

        /** The index the program comment table's upgrade creates: rows by owner, in time order. */
        public static String getProgramCommentSql() {
            return "CREATE INDEX IF NOT EXISTS program_comment_message_owner_index ON program_comment_message ( owner , time )";
        }
    }
}
