// Part of the IM SDK stand-in (not an SDK class): the device-side store behind RongIMClient,
// RongCoreClient and ChannelClient. Messages, per-conversation unread counts and settings live in
// memory; listeners and callbacks are called on the main thread (at once when already there).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalImStore {

    /** One send callback shape for the SDK's several send callback types. */
    interface SendListener {
        void onAttached(Message message);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        static SendListener of(final IRongCallback.ISendMessageCallback callback) {
            return new SendListener() {
                @Override
                public void onAttached(Message message) {
                    if (callback != null) callback.onAttached(message);
                }

                @Override
                public void onProgress(Message message, int progress) {
                    if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                        ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, progress);
                    }
                }

                @Override
                public void onSuccess(Message message) {
                    if (callback != null) callback.onSuccess(message);
                }
            };
        }

        static SendListener of(final IRongCoreCallback.ISendMediaMessageCallback callback) {
            return new SendListener() {
                @Override
                public void onAttached(Message message) {
                    if (callback != null) callback.onAttached(message);
                }

                @Override
                public void onProgress(Message message, int progress) {
                    if (callback != null) callback.onProgress(message, progress);
                }

                @Override
                public void onSuccess(Message message) {
                    if (callback != null) callback.onSuccess(message);
                }
            };
        }

        static SendListener of(final RongIMClient.SendImageMessageCallback callback) {
            return new SendListener() {
                @Override
                public void onAttached(Message message) {
                    if (callback != null) callback.onAttached(message);
                }

                @Override
                public void onProgress(Message message, int progress) {
                    if (callback != null) callback.onProgress(message, progress);
                }

                @Override
                public void onSuccess(Message message) {
                    if (callback != null) callback.onSuccess(message);
                }
            };
        }
    }

    /** Per-conversation state kept on the device. */
    private static final class ConversationState {
        int unread;
        boolean top;
        IRongCoreEnum.PushNotificationLevel level = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT;
    }

    private static final LocalImStore INSTANCE = new LocalImStore();

    static LocalImStore get() {
        return INSTANCE;
    }

    private final Object lock = new Object();
    private final Map<Integer, Message> messages = new LinkedHashMap<>();
    private final Map<String, ConversationState> conversations = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private int nextMessageId = 1;
    private String appKey;
    private String userId;
    private boolean singleProcess;
    private volatile RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile RongIMClient.ConnectionStatusListener statusListener;
    private volatile RongIMClient.OnRecallMessageListener recallListener;
    private Handler mainHandler;

    private LocalImStore() {
    }

    // ---- threading ----

    private void onMain(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            task.run();
            return;
        }
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(task);
    }

    <T> void answer(final RongIMClient.ResultCallback<? super T> callback, final T value) {
        if (callback != null) onMain(() -> callback.onSuccess(value));
    }

    void fail(final RongIMClient.ResultCallback<?> callback, final RongIMClient.ErrorCode code) {
        if (callback != null) onMain(() -> callback.onError(code));
    }

    <T> void answer(final IRongCoreCallback.ResultCallback<? super T> callback, final T value) {
        if (callback != null) onMain(() -> callback.onSuccess(value));
    }

    void done(final IRongCoreCallback.OperationCallback callback) {
        if (callback != null) onMain(callback::onSuccess);
    }

    // ---- setup and connection ----

    void init(String appKey) {
        synchronized (lock) {
            this.appKey = appKey;
        }
    }

    void switchAppKey(String appKey) {
        synchronized (lock) {
            if (this.appKey != null && !this.appKey.equals(appKey)) {
                messages.clear();
                conversations.clear();
            }
            this.appKey = appKey;
        }
        logout();
    }

    void enableSingleProcess(boolean enable) {
        singleProcess = enable;
    }

    void registerMessageTypes(List<Class<? extends MessageContent>> types) {
        if (types == null) return;
        synchronized (lock) {
            for (Class<? extends MessageContent> type : types) {
                if (type == null) continue;
                MessageTag tag = type.getAnnotation(MessageTag.class);
                messageTypes.put(tag != null ? tag.value() : type.getName(), type);
            }
        }
    }

    /** The user id a token stands for: the part before its first '@', else the whole token. */
    static String userIdOf(String token) {
        // The SDK takes the user id from its server's answer, but here it comes from the token
        // alone: "u1@k" gives "u1", while "@k", with its '@' at index 0, stays "@k".
        int at = token.indexOf('@');
        return at > 0 ? token.substring(0, at) : token;
    }

    void connect(String token, final RongIMClient.ConnectCallback callback) {
        // Any non-blank token connects at once, passing through CONNECTING to CONNECTED with no
        // network step, while the SDK checks the token with its server; here only a null or blank
        // token fails, with TOKEN_INCORRECT.
        if (token == null || token.trim().isEmpty()) {
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) onMain(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        final String id = userIdOf(token.trim());
        synchronized (lock) {
            userId = id;
        }
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (callback != null) onMain(() -> callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) onMain(() -> callback.onSuccess(id));
    }

    void logout() {
        synchronized (lock) {
            userId = null;
        }
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    RongIMClient.ConnectionStatusListener.ConnectionStatus getStatus() {
        return status;
    }

    private void setStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final RongIMClient.ConnectionStatusListener listener = statusListener;
        if (listener != null) onMain(() -> listener.onChanged(newStatus));
    }

    void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    void setRecallListener(RongIMClient.OnRecallMessageListener listener) {
        recallListener = listener;
    }

    void addReceiveListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    void removeReceiveListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    // ---- messages ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? Conversation.ConversationType.NONE : type).getValue() + "/" + targetId;
    }

    private static boolean inConversation(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type
                && (targetId == null ? message.getTargetId() == null : targetId.equals(message.getTargetId()));
    }

    private ConversationState conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        ConversationState state = conversations.get(key);
        if (state == null) {
            state = new ConversationState();
            conversations.put(key, state);
        }
        return state;
    }

    /**
     * Stores the message as sent by the current user (SENDING, then SENT) and calls the send
     * callback (attached, progress 100 for media, success); as with the SDK, a sent message reaches no
     * receive listener (the sender's own callbacks report it).
     */
    void send(final Message message, String pushContent, String pushData, boolean media, final SendListener listener) {
        if (message == null) return;
        synchronized (lock) {
            message.setMessageId(nextMessageId++);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            if (pushContent != null || pushData != null) {
                MessagePushConfig config = message.getMessagePushConfig() != null
                        ? message.getMessagePushConfig() : new MessagePushConfig();
                if (pushContent != null) config.setPushContent(pushContent);
                if (pushData != null) config.setPushData(pushData);
                message.setMessagePushConfig(config);
            }
            messages.put(message.getMessageId(), message);
            conversation(message.getConversationType(), message.getTargetId());
        }
        // Success always follows on the main thread, with one progress of 100 for media; the SDK
        // reports upload progress in steps and can end a send in onError, which this store never
        // calls.
        onMain(() -> {
            listener.onAttached(message);
            if (media) {
                listener.onProgress(message, 100);
            }
            message.setSentStatus(Message.SentStatus.SENT);
            listener.onSuccess(message);
        });
    }

    /** Messages of a conversation, newest first, older than oldestMessageId (if > 0) and sent before sentBefore (if > 0). */
    List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, long sentBefore, int count) {
        List<Message> result = new ArrayList<>();
        synchronized (lock) {
            for (Message message : messages.values()) {
                if (!inConversation(message, type, targetId)) continue;
                if (oldestMessageId > 0 && message.getMessageId() >= oldestMessageId) continue;
                if (sentBefore > 0 && message.getSentTime() >= sentBefore) continue;
                result.add(message);
            }
        }
        Collections.reverse(result);
        return count > 0 && result.size() > count ? new ArrayList<>(result.subList(0, count)) : result;
    }

    /** A page from a time: descending gives messages sent before it (0: from now), newest first; ascending those after it, oldest first. */
    List<Message> page(Conversation.ConversationType type, String targetId, long time, int count, boolean descending) {
        if (descending) {
            return history(type, targetId, -1, time, count);
        }
        List<Message> result = new ArrayList<>();
        synchronized (lock) {
            for (Message message : messages.values()) {
                if (inConversation(message, type, targetId) && message.getSentTime() > time) {
                    result.add(message);
                    if (count > 0 && result.size() == count) break;
                }
            }
        }
        return result;
    }

    int unreadCount(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            ConversationState state = conversations.get(key(type, targetId));
            // Nothing here ever raises unread, and only clearUnread and deleteConversationMessages
            // reset it, so every conversation answers 0, while the SDK counts received messages.
            return state == null ? 0 : state.unread;
        }
    }

    boolean clearUnread(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            ConversationState state = conversations.get(key(type, targetId));
            if (state != null) state.unread = 0;
            return true;
        }
    }

    boolean delete(int[] ids) {
        if (ids == null) return false;
        synchronized (lock) {
            for (int id : ids) {
                messages.remove(id);
            }
        }
        return true;
    }

    void delete(Message[] toDelete) {
        if (toDelete == null) return;
        synchronized (lock) {
            for (Message message : toDelete) {
                if (message != null) messages.remove(message.getMessageId());
            }
        }
    }

    boolean deleteConversationMessages(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            Iterator<Message> it = messages.values().iterator();
            while (it.hasNext()) {
                if (inConversation(it.next(), type, targetId)) it.remove();
            }
            ConversationState state = conversations.get(key(type, targetId));
            if (state != null) state.unread = 0;
        }
        return true;
    }

    boolean setExtra(int messageId, String extra) {
        synchronized (lock) {
            Message message = messages.get(messageId);
            if (message == null) return false;
            message.setExtra(extra);
            return true;
        }
    }

    /** The stored message (found by id) keeps its place, its body becomes the recall notice. */
    RecallNotificationMessage recall(Message message) {
        // No server decides here, so a recall always succeeds and the listener from
        // setRecallListener is not told; the SDK's server can refuse a recall.
        long now = System.currentTimeMillis();
        RecallNotificationMessage notice;
        synchronized (lock) {
            notice = new RecallNotificationMessage(userId, now, message.getObjectName(), false, false, null, now);
            notice.setOriginalMessageContent(message.getContent());
            Message stored = messages.get(message.getMessageId());
            if (stored != null) {
                stored.setContent(notice);
            }
        }
        return notice;
    }

    void setTop(Conversation.ConversationType type, String targetId, boolean top) {
        synchronized (lock) {
            conversation(type, targetId).top = top;
        }
    }

    IRongCoreEnum.PushNotificationLevel level(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            ConversationState state = conversations.get(key(type, targetId));
            return state == null ? IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT : state.level;
        }
    }

    void setLevel(Conversation.ConversationType type, String targetId, IRongCoreEnum.PushNotificationLevel level) {
        synchronized (lock) {
            conversation(type, targetId).level = level;
        }
    }
}
