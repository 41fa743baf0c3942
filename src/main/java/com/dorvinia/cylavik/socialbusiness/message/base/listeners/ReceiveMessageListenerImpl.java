/*
 * Routes incoming Rong messages into app events, notifications and relation lookups, and handles
 * recalls. registerMessageObserver subscribes an observer whose Rong callback passes each message,
 * with the count still left in its batch, to handleMessage. handleMessage posts an add event and
 * keeps the last-received private or group message per target id in pendingMessages. At the end of
 * a batch it queues unseen private user ids for a debounced relation request, and it notifies on
 * each kept message once that message's remark is fetched. Recalls post an event and refresh the
 * remark when the recalled message is still the conversation's latest.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.listeners;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.hychat.chat.dispatch.HYChatIMessageObserver;
import com.zentezo.heiye.hychat.chat.dispatch.MessageSubscriber;
import com.zentezo.heiye.hychat.conversation.HYChatConversationType;
import com.zentezo.heiye.hychat.manager.HYChatServiceManager;
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.session2.SessionHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.SocialCommonRemarkUtil;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import com.dorvinia.cylavik.socialbusiness.chat.events.rongyun.RongYunMessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.request.UsersRelationRequest;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import app.common.MainThread2;
import app.common.Logger2;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.chat.db.ConversationStorage;
import chat.model.ChatMessage2;
import reporting.ImEventReporter;
import task.RemarkUpdateTask;

/**
 * 融云融云接收消息接口
 */
public class ReceiveMessageListenerImpl implements RongIMClient.OnRecallMessageListener {
    /**
     * Callback for group ChatMessage2 items from the chat service, with the number still left in
     * that batch.
     */
    public static interface GroupMessageReceiveListener {
        void receiver(ChatMessage2 item, int left);
    }

    /**
     * Holds one group listener at a time; setGroupMessageListener replaces it and
     * clearGroupMessageListener drops it, after which group ChatMessage2 items are ignored.
     */
    public GroupMessageReceiveListener groupMessageListener;

    public static ReceiveMessageListenerImpl instance = new ReceiveMessageListenerImpl();
    /**
     * Batch buffer keyed by target id: a later message for the same target replaces the earlier
     * one, so three messages from one user in a batch leave a single entry; handleMessage empties
     * it when a batch ends.
     */
    public static ConcurrentHashMap<String, Message> pendingMessages = new ConcurrentHashMap<String, Message>();
    /**
     * User ids waiting for the next flushTask run; collectPendingPrivateIds adds only ids that are
     * not already here or in handledPrivateIds.
     */
    public static List<Long> pendingPrivateIds = new ArrayList<Long>();
    /**
     * Ids already sent in a relation request; this class only adds to this list, so each private
     * user id is queued at most once while the list lasts.
     */
    public static List<Long> handledPrivateIds = new ArrayList<Long>();

    public static List<Long> getHandledPrivateIds() {
        return handledPrivateIds;
    }

    public static List<Long> getPendingPrivateIds() {
        return pendingPrivateIds;
    }

    public static Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(23942);
            // With no logged-in uid (zero or less), the ids stay pending and nothing reschedules
            // this task; they go out on the next run, which a later new id triggers.
            long sendWith = SessionManager.getInstance().getSessionUid();
            if (sendWith > 0) {
                // The request gets a copy of the list because the list is cleared right after
                // sending, and its ids move to the handled list.
                SessionHolder.getSessionManager().send(new UsersRelationRequest(sendWith, new ArrayList<>(getPendingPrivateIds()), 1));
                getHandledPrivateIds().addAll(getPendingPrivateIds());
                getPendingPrivateIds().clear();
            }
            MethodTracer.o(23942);
        }
    };

    public static ReceiveMessageListenerImpl getInstance() {
        return instance;
    }

    public static void collectPendingPrivateIds() {
        MethodTracer.i(23947);
        boolean hasNewPrivatePendingId = false;
        // Walks the buffered messages and picks the private ones whose target id, parsed as a user
        // id, is new; a non-numeric private target id throws NumberFormatException out of this
        // method.
        for (String targetId : pendingMessages.keySet()) {
            Message msg = pendingMessages.get(targetId);
            if (msg == null) {
                continue;
            }
            if (msg.getConversationType() == Conversation.ConversationType.PRIVATE) {
                long uid = Long.parseLong(targetId);
                if (!handledPrivateIds.contains(uid) && !pendingPrivateIds.contains(uid)) {
                    pendingPrivateIds.add(uid);
                    hasNewPrivatePendingId = true;
                }
            }
        }
        // Each time a new id is added, the scheduled flush is cancelled and the one-second wait
        // restarts, so new ids at 0 ms and 600 ms go out in one request at about 1600 ms.
        if (hasNewPrivatePendingId) {
            MainThread2.mainHandler.removeCallbacks(flushTask);
            MainThread2.mainHandler.postDelayed(flushTask, 1000);
        }
        MethodTracer.o(23947);
    }

    public static void handleMessage(final Message message, final int left) {
        MethodTracer.i(23944);
        Logz.tag("ReceiveMessageListenerI").i("ReceiveMessageListener handleRYMessage target = %s", message.getTargetId());
        EventBus.getDefault().post(new RongYunMessageEvent(new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE), RongYunMessageEvent.ACTION_ADD, left));
        switch (message.getConversationType()) {
            case GROUP:
            case PRIVATE:
                pendingMessages.put(message.getTargetId(), message);
                break;
            default:
                break;
        }
        // left is the number still to come in the current batch; at zero or below the batch is
        // done, so the buffer is copied and cleared before the async remark fetches start, and new
        // messages can refill it meanwhile.
        if (left <= 0) {
            collectPendingPrivateIds();
            ArrayList<Message> messages = new ArrayList<Message>(pendingMessages.values());
            pendingMessages.clear();
            for (final Message pendingMessage : messages) {
                SocialCommonRemarkUtil.INSTANCE.fetchUserRemarkAsync(pendingMessage, remark -> {
                    notifyNewMessage(pendingMessage, remark);
                    return null;
                });
            }
        }
        MethodTracer.o(23944);
    }

    /**
     * Queues a RemarkMessageTask on the database helper, then raises a notification only for
     * received messages: private ones always, group ones unless ConversationStorage marks the
     * group as message-free. Sent messages and other types get the remark task but no
     * notification. Returns null to satisfy the Unit-returning remark callback.
     */
    public static Unit notifyNewMessage(final Message message, final String remark) {
        MethodTracer.i(23948);
        String nonNullRemark = remark == null ? "" : remark;
        RxDB.query(new RemarkMessageTask(message, nonNullRemark));
        boolean mute = false;
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                SocialConversationMainMessageNotificationUtil.INSTANCE.notifyRYMessage(message, nonNullRemark);
            } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                mute = ConversationStorage.getInstance().isMessageFree(Long.parseLong(message.getTargetId()));
                if (!mute) {
                    SocialConversationMainMessageNotificationUtil.INSTANCE.notifyRYMessage(message, nonNullRemark);
                }
            }
        }
        MethodTracer.o(23948);
        return null;
    }

    public static void handleRecalledMessage(final Message message, final RecallNotificationMessage recallMessage) {
        MethodTracer.i(23946);
        Logger2.log("ReceiveMessageListener handleRYRecalledMessage content = %s, target = %s, userInfo = %s",
                message.getContent(), message.getTargetId(), message.getContent().getJSONUserInfo());
        EventBus.getDefault().post(new RongYunMessageEvent(new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE), recallMessage));
        // Asks for only the single latest message in the conversation, to learn whether the
        // recalled one is still the newest; errors are ignored, so in that case no remark update
        // happens.
        RongYunManager.getInstance().getLatestMessages2(message.getConversationType(), message.getTargetId(), 1, new RongIMClient.ResultCallback<List<Message>>() {

            @Override
            public void onSuccess(List<Message> messageLatest) {
                MethodTracer.i(23941);
                handleLatestMessages(messageLatest);
                MethodTracer.o(23941);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            public void handleLatestMessages(List<Message> messages) {
                MethodTracer.i(23940);
                // Updates when the conversation is empty, when the latest is the recalled message,
                // or when the latest was sent no later: a latest sentTime of 1000 against a
                // recalled 1000 updates, while 1200 skips because a newer message exists.
                if (messages.size() == 0 || (messages.size() > 0 && (messages.get(0).getMessageId() == message.getMessageId() || messages.get(0).getSentTime() <= message.getSentTime()))) {
                    RxDB.query(new RxDB.DbQuery() {
                        @Override
                        public Object queryData() {
                            MethodTracer.i(23939);
                            Boolean result = updateRemark();
                            MethodTracer.o(23939);
                            return result;
                        }

                        public Boolean updateRemark() {
                            MethodTracer.i(23938);
                            String remark = "";
                            try {
                                // The remark is looked up for the other party: the sender for
                                // received messages, the target for sent ones. A parse or lookup
                                // failure is logged and leaves the remark empty, and the update
                                // still runs.
                                long uId = Long.parseLong(message.getMessageDirection() == Message.MessageDirection.RECEIVE ? message.getSenderUserId() : message.getTargetId());
                                com.zentezo.hy.basic.bean.Conversation conversation = ConversationStorage.getInstance().getConversation(uId);
                                remark = conversation != null ? conversation.remark : "";
                            } catch (Exception e) {
                                Logz.tag("ReceiveMessageListenerI").e(e);
                            }
                            new RemarkUpdateTask(message, remark).run();
                            MethodTracer.o(23938);
                            return true;

                        }
                    });
                }
                MethodTracer.o(23940);
            }
        });
        MethodTracer.o(23946);
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        MethodTracer.i(23945);
        handleRecalledMessage(message, recallNotificationMessage);
        MethodTracer.o(23945);
        return false;
    }

    /**
     * Removes all executors from the group chat contract before adding, so repeated calls leave
     * one group subscriber there; the business service gets a new subscriber on every call, and
     * earlier ones are not removed.
     */
    public void registerMessageObserver() {
        MethodTracer.i(23943);
        HYChatIMessageObserver imMessageObserver = new HYChatIMessageObserver() {
            @Override
            public void onReceivedWithRyMessage(Message message, int i) {
                MethodTracer.i(23935);
                // A false host flag drops the message entirely: no event, buffering, notification
                // or report.
                boolean isAppChatReceiveFuc = ModuleServiceUtil.HostService.service.isAppChatReceiveFuc();
                Logz.tag("AppFunStrategyManager").i(" isAppChatReceiveFuc : %s ", isAppChatReceiveFuc);
                if (!isAppChatReceiveFuc) {
                    MethodTracer.o(23935);
                    return;
                }
                Logger2.log("ReceiveMessageListener onReceived content = %s, target = %s, userInfo = %s", message.getContent(), message.getTargetId(), message.getContent().getJSONUserInfo());
                Logz.tag("ReceiveMessageListenerI").i("ReceiveMessageListener onReceived content sendId=" + message.getSenderUserId() + " messageType=" + message.getObjectName());
                ReceiveMessageListenerImpl.handleMessage(message, i);
                ImEventReporter.INSTANCE.reportRecvKeyMessage(message);
                MethodTracer.o(23935);
            }

            @Override
            public void onReceivedWithMessage(ChatMessage2 message, int left) {
                MethodTracer.i(23934);
                // Only group items reach the listener; private ChatMessage2 items, and items
                // arriving while no listener is set, are dropped here.
                if (groupMessageListener != null && message != null && message.getConversationType() == HYChatConversationType.GROUP) {
                    groupMessageListener.receiver(message, left);
                }
                MethodTracer.o(23934);
            }

        };
        HYChatServiceManager.getInstance().getGroupChatServiceContract().removeAllMessageExecutor();

        HYChatServiceManager.getInstance().getBusinessService().addMessageExecutor(new MessageSubscriber(imMessageObserver));
        HYChatServiceManager.getInstance().getGroupChatServiceContract().addMessageExecutor(new MessageSubscriber(imMessageObserver));
        MethodTracer.o(23943);
    }

    public void clearGroupMessageListener() {
        groupMessageListener = null;
    }

    public void setGroupMessageListener(GroupMessageReceiveListener listener) {
        groupMessageListener = listener;
    }
}
