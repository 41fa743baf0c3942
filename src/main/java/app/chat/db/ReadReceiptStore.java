/*
 * Keeps read-receipt status rows for the logged-in session in the readreceiptmsgstatus table.
 * insertUnreadReceipt adds a row with status 1, and markReceiptsRead moves a conversation's rows
 * to status 2 up to a sent time. deleteReceipts clears a conversation, while searchReceiptStatus
 * and its map variant look rows up by message id. Every method first checks that a session is
 * logged in and scopes rows by the session uid stored as session_id.
 */
package app.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ReadReceiptMessageStatus;

import app.common.Logger2;
import app.storage.DbProvider;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话阅读回执数据存储
 */
public class ReadReceiptStore {
    /**
     * Obtained once from DbProvider when the instance is built; all reads and writes here go
     * through it.
     */
    public DbProvider database;

    public static ReadReceiptStore getInstance() {
        return ReadReceiptStore.ReadReceiptStoreHolder.instance;
    }

    public ReadReceiptStore() {
        this.database = DbProvider.getInstance();
    }

    /**
     * True when no session is logged in; each public method checks it first and returns false or
     * an empty result.
     */
    public final boolean isDatabaseUnavailable() {
        MethodTracer.i(24182);
        boolean value = !SessionManager.getSessionHelper().isLoggedIn();
        MethodTracer.o(24182);
        return value;
    }

    /**
     * 更新已读回执
     */
    public boolean markReceiptsRead(Message message) {
        MethodTracer.i(24180);
        if (isDatabaseUnavailable()) {
            MethodTracer.o(24180);
            return false;
        }

        // Both the UId and the target id must be non-empty, though only the target id and sent
        // time feed the update.
        if (message == null || TextUtils.isEmpty(message.getUId()) || TextUtils.isEmpty(message.getTargetId())) {
            MethodTracer.o(24180);
            return false;
        }

        long owner = SessionManager.getSessionHelper().getUid();
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(2));
        // Matches status-1 rows of this session and conversation sent at or before the message.
        // Example: unread rows sent at 100, 200 and 300 with a message sent at 250 mark the first
        // two. The target id is bound as an argument, while uid, time and status are formatted
        // into the clause.
        String whereClause = String.format("session_id== %s and conversation_id == ? and send_time <= %s and status == %s",
                owner, message.getSentTime(), Integer.valueOf(1)
        );
        Logz.tag("recv_receipt").d("makeReadReceiptMessages where %s", whereClause);
        int result = this.database.update("readreceiptmsgstatus", values, whereClause, new String[]{message.getTargetId()});
        Logz.tag("recv_receipt").i("makeReadReceiptMessages update %s", result);
        // True only when at least one row changed.
        boolean b = result > 0;
        MethodTracer.o(24180);
        return b;
    }

    /**
     * 插入一条未读回执
     *
     * @param message 消息项
     */
    public boolean insertUnreadReceipt(Message message) {
        MethodTracer.i(24179);
        if (isDatabaseUnavailable()) {
            MethodTracer.o(24179);
            return false;
        }
        if (message == null || TextUtils.isEmpty(message.getUId()) || TextUtils.isEmpty(message.getTargetId())) {
            MethodTracer.o(24179);
            return false;
        }
        // Uses insert, and msgid has no unique constraint, so inserting the same message twice
        // leaves two rows.
        long owner = SessionManager.getSessionHelper().getUid();
        ContentValues values = new ContentValues();
        values.put("session_id", Long.valueOf(owner));
        values.put("msgid", message.getUId());
        values.put("send_time", message.getSentTime());
        values.put("conversation_id", message.getTargetId());
        // Status 1 is the state markReceiptsRead looks for and moves to 2.
        values.put("status", Integer.valueOf(1));
        boolean result = this.database.insert("readreceiptmsgstatus", null, values) > 0L;
        Logz.tag("recv_receipt").d("onAddUnReadReceiptMessage result:%s", result);
        MethodTracer.o(24179);
        return result;
    }

    /**
     * 清空会话中所有的阅读回执
     *
     * @param conversationId 会话id
     */
    public boolean deleteReceipts(String conversationId) {
        MethodTracer.i(24181);
        if (isDatabaseUnavailable()) {
            MethodTracer.o(24181);
            return false;
        }
        if (TextUtils.isEmpty(conversationId)) {
            MethodTracer.o(24181);
            return false;
        }

        long owner = SessionManager.getSessionHelper().getUid();
        // Matches every row of this session for the conversation, whatever its status.
        String where = String.format("session_id == %s and conversation_id == ?",
                owner
        );
        Logz.tag("recv_receipt").d("onDeleteReadReceiptMessages where %s", where);
        boolean result = this.database.delete("readreceiptmsgstatus", where, new String[]{conversationId}) > 0;
        Logz.tag("recv_receipt").i("onDeleteReadReceiptMessages result: %s", result);
        MethodTracer.o(24181);
        return result;
    }

    /**
     * Returns this session's rows for the conversation whose msgid is any non-empty entry of
     * msgIds. The outer loop only finds the first non-empty id, then builds one query covering all
     * non-empty ids and returns. The list is empty when logged out, when msgIds is null or empty,
     * or when every id is empty.
     */
    public List searchReceiptStatus(String conversationId, String... msgIds) {
        MethodTracer.i(24177);
        List list = new ArrayList();
        if (isDatabaseUnavailable()) {
            MethodTracer.o(24177);
            return list;
        }
        if (msgIds == null || msgIds.length <= 0) {
            MethodTracer.o(24177);
            return list;
        }

        for (String msgId : msgIds) {
            if (!TextUtils.isEmpty(msgId)) {
                List<String> args = new ArrayList<>();
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append("session_id == ? and conversation_id == ");
                args.add(String.valueOf(SessionManager.getSessionHelper().getUid()));
                // A null conversationId writes the literal null into the clause instead of binding
                // an argument.
                if (conversationId != null) {
                    sBuilder.append("?");
                    args.add(conversationId);
                } else {
                    sBuilder.append("null");
                }
                sBuilder.append(" and msgid in (");
                boolean first = true;
                // Example: msgIds {a, "", b} gives msgid in ( ? , ? ) with args uid, conversation,
                // a, b.
                for (int i = 0; i < msgIds.length; i++) {
                    String id = msgIds[i];
                    if (!TextUtils.isEmpty(id)) {
                        if (!first) {
                            sBuilder.append(" ,");
                        }
                        sBuilder.append(" ?");
                        args.add(id);
                        first = false;
                    }
                }
                sBuilder.append(" )");

                String sql = sBuilder.toString();
                Logz.tag("recv_receipt").d("onSearchMessageReadReceiptStatus sql : %s", sql);

                long begin = System.currentTimeMillis();
                // The query runs inside a transaction. When it yields no cursor, or throws, the
                // finally ends the transaction at once; otherwise the transaction stays open until
                // the rows are read.
                int transactionTicket = this.database.beginTransaction();
                Cursor cursor = null;
                try {
                    cursor = this.database.query("readreceiptmsgstatus", null, sql, args.toArray(new String[0]), null);
                } finally {
                    if (cursor == null) {
                        this.database.endTransaction(transactionTicket);
                    }
                }
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            ReadReceiptMessageStatus item = new ReadReceiptMessageStatus();
                            item.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
                            item.sessionId = cursor.getLong(cursor.getColumnIndex("session_id"));
                            item.messagId = cursor.getString(cursor.getColumnIndex("msgid"));
                            item.sendTime = cursor.getLong(cursor.getColumnIndex("send_time"));
                            item.status = cursor.getInt(cursor.getColumnIndex("status"));
                            list.add(item);
                        }
                        // Marked successful only after every row is read; an exception skips this
                        // and is logged, and the rows read so far are still returned.
                        this.database.setTransactionSuccessful(transactionTicket);
                    } catch (Exception e) {
                        Logger2.logException(e);
                    } finally {
                        cursor.close();
                        // The cursor is closed before the transaction ends on each path that got a
                        // cursor.
                        this.database.endTransaction(transactionTicket);
                    }
                }
                Logz.tag("recv_receipt").d("onSearchMessageReadReceiptStatus time: %s", System.currentTimeMillis() - begin);

                MethodTracer.o(24177);
                return list;
            }
        }
        MethodTracer.o(24177);
        return list;
    }

    /**
     * Indexes the search results by msgid; rows with an empty msgid are skipped, and a later row
     * with the same msgid replaces an earlier one.
     */
    public Map searchReceiptStatusMap(String conversationId, String... msgIds) {
        MethodTracer.i(24178);
        Map<String, ReadReceiptMessageStatus> map = new HashMap<>();
        List<ReadReceiptMessageStatus> list = searchReceiptStatus(conversationId, msgIds);
        for (ReadReceiptMessageStatus status : list) {
            if (!TextUtils.isEmpty(status.messagId)) {
                map.put(status.messagId, status);
            }
        }
        MethodTracer.o(24178);
        return map;
    }

    public static class ReadReceiptTable implements BuildTable {

        @Override
        public String[] onCreate() {
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS readreceiptmsgstatus ( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "session_id INTEGER, conversation_id TEXT, msgid TEXT, send_time INTEGER, status INTEGER)"
            };
        }

        @Override
        public String getName() {
            return "readreceiptmsgstatus";
        }

        /**
         * Empty, so a version upgrade changes nothing in this table.
         */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, final int newVersion) {

        }
    }

    /**
     * The instance is created when this holder class is first initialized through getInstance.
     */
    public abstract static class ReadReceiptStoreHolder {
        public static final ReadReceiptStore instance = new ReadReceiptStore();
    }
}
