// Stand-in for the IM SDK's RongIMClient: the IM client with no server. connect() accepts any
// non-empty token and answers with a user id taken from it; sent messages are stored on the
// device (in memory, see LocalImStore) and echoed to the registered receive listeners; history,
// unread counts, recall, delete and conversation settings answer from that store.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.message.RecallNotificationMessage;

import java.util.HashMap;
import java.util.List;

public class RongIMClient {

    /**
     * Only seven of the SDK's codes exist here, so valueOf gives UNKNOWN for any other code, such
     * as 30002.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_WHITELIST(407, "not in whitelist"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_CONNECTION_EXIST(34001, "connection exists"),
        RC_MSG_NOT_FOUND(34002, "message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public int getCode() { return code; }
        public String getMessage() { return msg; }
        public String getMsg() { return msg; }

        /** The error with this code; UNKNOWN for an unknown code. */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "network unavailable"),
            CONNECTED(0, "connected"),
            CONNECTING(1, "connecting"),
            UNCONNECTED(2, "unconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "logged in elsewhere"),
            TOKEN_INCORRECT(4, "token incorrect"),
            CONN_USER_BLOCKED(6, "user blocked"),
            SIGN_OUT(12, "signed out"),
            TIMEOUT(14, "timeout");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() { return value; }
            public String getMessage() { return message; }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ConnectCallback {
        /** The user id the connection belongs to. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more are queued behind this one. */
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final LocalImStore store = LocalImStore.get();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only the app key is kept; the context and enablePush are ignored, so no push setup takes
     * place.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        LocalImStore.get().init(appKey);
    }

    public static void connect(String token, ConnectCallback callback) {
        LocalImStore.get().connect(token, callback);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        LocalImStore.get().setConnectionStatusListener(listener);
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        LocalImStore.get().setRecallListener(listener);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        LocalImStore.get().registerMessageTypes(types);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return store.getStatus();
    }

    public void logout() {
        store.logout();
    }

    /** No server, so there is no heartbeat to stop. */
    public void cancelSDKHeartBeat() {
    }

    public void switchAppKey(String appKey) {
        store.switchAppKey(appKey);
    }

    /** No server and no peer, so the read receipt of the conversation up to timestamp reaches no one. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        store.send(message, pushContent, pushData, false, LocalImStore.SendListener.of(callback));
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        store.send(message, pushContent, pushData, true, LocalImStore.SendListener.of(callback));
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        store.send(message, pushContent, pushData, true, LocalImStore.SendListener.of(callback));
    }

    /** Stored messages of the conversation older than oldestMessageId (-1 or 0: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        store.answer(callback, store.history(type, targetId, oldestMessageId, 0L, count));
    }

    /** As above; the device keeps one channel, so channelId does not narrow the answer. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        store.answer(callback, store.history(type, targetId, oldestMessageId, 0L, count));
    }

    /** Stored messages sent before sentTime (0: no bound) and older than oldestMessageId, newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, long sentTime, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        store.answer(callback, store.history(type, targetId, oldestMessageId, sentTime, count));
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        store.answer(callback, store.history(type, targetId, -1, 0L, count));
    }

    /** There is no server: answered from the device store, messages sent before dateTime, newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        store.answer(callback, store.history(type, targetId, -1, dateTime, count));
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, RemoteHistoryMsgOption option,
                                         ResultCallback<List<Message>> callback) {
        // The SDK pulls these pages from its server, but here they come from the messages sent on
        // this device only.
        boolean descending = option.getOrder() != RemoteHistoryMsgOption.PullOrder.ASCEND;
        store.answer(callback, store.page(type, targetId, option.getDataTime(), option.getCount(), descending));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        store.answer(callback, store.unreadCount(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        store.answer(callback, store.clearUnread(type, targetId));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        store.answer(callback, store.delete(messageIds));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        store.answer(callback, store.deleteConversationMessages(type, targetId));
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        if (store.setExtra(messageId, extra)) {
            store.answer(callback, Boolean.TRUE);
        } else {
            store.fail(callback, ErrorCode.RC_MSG_NOT_FOUND);
        }
    }

    /** Replaces the stored message's body by a recall notice and answers with that notice. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored and no push goes out for the recall.
        if (message == null) {
            store.fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        store.answer(callback, store.recall(message));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, ResultCallback<? super Boolean> callback) {
        // needCreate is ignored: the store creates the conversation's entry either way, and the
        // answer is always TRUE, while the SDK with needCreate false does not create a missing
        // conversation.
        store.setTop(type, targetId, isTop);
        store.answer(callback, Boolean.TRUE);
    }
}
