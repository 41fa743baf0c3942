/*
 * Backs the chat ListView with a SortedList of messages in ascending sent-time order, and hands
 * row creation to a MessageViewGetter. Messages enter through addMessage or addMessages, which
 * filter out some content types, replace or skip duplicates by message ID, and drop the oldest
 * rows once a limit is set. Every notifyDataSetChanged rebuilds the set of messages that show a
 * time tip before the ListView redraws, so mutators call it after changing the list. Other calls
 * mark one message as the new-message marker, mark rows read on a receipt, and route per-row
 * clicks to the getter's options callback.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.SortedList;

import app.location.MessageListUpdatedEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.UserInfoViewNotifyMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallInviteMsg;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.view_getters.MessageViewGetter;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天列表 adapter
 */
public class RongYunMessageListAdapter extends BaseAdapter {

    // 从多少开始会出现时间提示
    public static final int MESSAGE_TIME_GAP = 60 * 5 * 1000;
    // 消息数量最大保存量
    public static final int MAX_MESSAGE_COUNT = 200;

    private boolean newMessageTipsVisible = false;  // 是否可见
    // 更新此 Message 的时候，显示/隐藏 newMessageTipsVisible
    private int newMessageId = -1;
    private OnMessageSenderIdsAddedListener senderIdsAddedListener;

    /**
     * Must be set before the list is drawn, since getView calls it without a null check.
     */
    private MessageViewGetter messageViewGetter;

    /**
     * Sorted by sent time with the oldest at index 0. The SortedList callbacks do nothing, so the
     * ListView only learns of changes through notifyDataSetChanged.
     */
    private SortedList<LZMessage> messages;
    /**
     * Messages that start a new time group; rebuilt in notifyDataSetChanged and read in getView.
     */
    private List<Message> timeTipMessages = new ArrayList();

    private RongYunMessageListView listView;

    // 消息超过限制，则剔除最老的消息
    private int messageLimit = -1;

    private MessageListItem.MessageProperties itemClickListener;

    public void setSenderIdsAddedListener(OnMessageSenderIdsAddedListener senderIdsAddedListener) {
        this.senderIdsAddedListener = senderIdsAddedListener;
    }

    public RongYunMessageListAdapter(RongYunMessageListView listView) {
        messages = new SortedList<>(LZMessage.class, new SortedList.Callback<LZMessage>() {

            @Override
            public boolean areContentsTheSame(LZMessage lzMessage, LZMessage t1) {
                return lzMessage.getRyMessage().getMessageId() == t1.getRyMessage().getMessageId();
            }

            @Override
            public boolean areItemsTheSame(LZMessage lzMessage, LZMessage t1) {
                return lzMessage.getRyMessage().getMessageId() == t1.getRyMessage().getMessageId();
            }

            @Override
            public int compare(LZMessage lzMessage, LZMessage t1) {
                // Returning the sign instead of casting the long difference to int avoids
                // overflow. For example, a gap of 3000000000 ms would wrap to a negative int.
                long diff = lzMessage.getRyMessage().getSentTime() - t1.getRyMessage().getSentTime();
                if (diff == 0) {
                    // Equal sent times make SortedList fall back to areItemsTheSame, so two
                    // distinct IDs with the same time are both kept.
                    return 0;
                }
                return diff > 0 ? 1 : -1;
            }

            @Override
            public void onChanged(int i, int i1) {
            }

            @Override
            public void onInserted(int i, int i1) {
            }

            @Override
            public void onMoved(int i, int i1) {
            }

            @Override
            public void onRemoved(int i, int i1) {
            }
        });
        this.listView = listView;
    }

    /**
     * A limit of zero or less, including the default -1, turns off trimming in addMessageInternal.
     */
    public void setMessageLimit(int limit) {
        this.messageLimit = limit;
    }

    /**
     * Linear scan for the marker row; returns -1 when no marker is set or its message is no longer
     * in the list.
     */
    public int getNewMessagePosition() {
        if (newMessageId < 0) {
            return -1;
        }
        for (int i = 0; i < getCount(); ++i) {
            if (getItem(i).getRyMessage().getMessageId() == newMessageId) {
                return i;
            }
        }
        return -1;
    }

    public SortedList<LZMessage> getMessages() {
        return messages;
    }

    public MessageViewGetter getMessageViewGetter() {
        return messageViewGetter;
    }

    @Override
    public LZMessage getItem(int position) {
        return messages.get(position); // 新的消息在尾部
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int positon) {
        return getItem(positon).getRyMessage().getMessageId();
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter expects every getItemViewType result to lie between 0 and 27, so
        // resolveMessageType must stay inside that range.
        return 28;
    }

    @Override
    public int getItemViewType(int i) {
        LZMessage lzMessage = getItem(i);
        int messageType = RYMessageUtil.resolveMessageType(lzMessage.getRyMessage());
        return messageType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LZMessage message = getItem(position);
        Message ryMessage = message.getRyMessage();
        final int itemViewType = getItemViewType(position);

        // Tips come from the list built by the last notifyDataSetChanged, so a message added
        // without that call shows no tip until the next rebuild.
        final boolean showTimeTip = timeTipMessages.contains(ryMessage);
        // The getter may reuse convertView. Its result is cast to View below, so it must be a View
        // that implements IMessageListItem.
        IMessageListItem listItem = messageViewGetter.getView(position,
                convertView,
                parent,
                message,
                itemViewType,
                showTimeTip);

        // Binding the marker row also zeroes the history unread count, even when its tip is
        // hidden.
        if (ryMessage.getMessageId() == newMessageId) {
            listItem.setNewMsgTipsVisibility(newMessageTipsVisible ? View.VISIBLE : View.GONE);
            if (listView != null) {
                listView.setHistoryUnreadCount(0);
            }
        } else {
            // Hidden explicitly because a recycled row may still show the tip from an earlier
            // message.
            listItem.setNewMsgTipsVisibility(View.GONE);
        }

        return (View) listItem;
    }

    @Override
    public void notifyDataSetChanged() {
        // The first message always gets a tip. Each later one gets a tip only when it is at least
        // five minutes from the last tipped message, not from its neighbour.
        timeTipMessages.clear();
        for (int i = 0; i < messages.size(); ++i) {
            if (i == 0) {
                timeTipMessages.add(messages.get(i).getRyMessage());
                continue;
            }
            // Example: messages sent at 0, 2, 4 and 6 minutes give tips at 0 and 6, since 4
            // minutes is still under the 300000 ms gap from 0.
            if (Math.abs(timeTipMessages.get(timeTipMessages.size() - 1).getSentTime() - messages.get(i)
                    .getRyMessage()
                    .getSentTime()) < MESSAGE_TIME_GAP) {
                continue;
            }
            timeTipMessages.add(messages.get(i).getRyMessage());
        }
        super.notifyDataSetChanged();

    }

    public interface IMessageListItem {
        void setNewMsgTipsVisibility(int visibility);
    }

    public void setMessageViewGetter(MessageViewGetter messageViewGetter) {
        this.messageViewGetter = messageViewGetter;
    }

    /**
     * Unlike resetMessages, this goes through the overridden notifyDataSetChanged and so also
     * empties the time tip list.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(List<LZMessage> newMsgs) {
        Set<Long> senderIds = new HashSet<>();
        messages.beginBatchedUpdates();
        for (LZMessage message : newMsgs) {
            try {
                // A sender ID that is null, empty or not a number throws here, and that message is
                // skipped without being added.
                senderIds.add(Long.parseLong(message.getRyMessage().getSenderUserId()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            addMessageInternal(message);
        }
        messages.endBatchedUpdates();
        if (senderIdsAddedListener != null) {
            // The set removes repeated IDs, but it still includes senders whose messages
            // addMessageInternal then rejected as duplicates or filtered types.
            senderIdsAddedListener.onMessageSenderIdsAdded(new ArrayList<>(senderIds));
        }
        EventBus.getDefault().post(new MessageListUpdatedEvent());
        notifyDataSetChanged();
    }

    /**
     * do-while(false) lets each rejection break straight to the end, skipping the log, the trim
     * and the add.
     */
    private void addMessageInternal(LZMessage message) {
        do{
            // Voice call invites and user info notices are never stored as rows.
            if (message.getRyMessage() != null && message.getRyMessage().getContent() !=null && message.getRyMessage().getContent() instanceof VoiceCallInviteMsg){
                return;
            }
            if (message.getRyMessage() != null && message.getRyMessage().getContent() !=null && message.getRyMessage().getContent() instanceof UserInfoViewNotifyMessage){
                return;
            }
            // The scan stops at the first replacement. A plain ID match only marks the message as
            // present, and the scan goes on.
            boolean exsit = false;
            for (int i = 0; i < messages.size(); i++) {
                LZMessage lzMessage = messages.get(i);
                // 消息对象相等的情况下
                if (message.getRyMessage() == lzMessage.getRyMessage()) {
                    // The same Message object is removed and re-added, so a changed sent time
                    // moves it to its new sorted place.
                    messages.removeItemAt(i);
                    break;
                }
                // MessageId 相等且旧消息 UId 为空，新消息 UId 不为空或发送状态变化时替换
                if (message.getRyMessage().getMessageId() == lzMessage.getRyMessage()
                        .getMessageId() && StringUtils.isEmpty(lzMessage.getRyMessage()
                        .getUId()) && (!StringUtils.isEmpty(message.getRyMessage()
                        .getUId()) || !message.getRyMessage().getSentStatus().equals(lzMessage.getRyMessage()
                        .getSentStatus()))) {
                    // Example: a stored copy with no UId is replaced when the same ID returns with
                    // a UId or with a different sent status.
                    messages.removeItemAt(i);
                    break;
                }
                // 本地消息去重
                if (message.getRyMessage().getMessageId() == lzMessage.getRyMessage().getMessageId()) {
                    exsit = true;
                }
            }
            // An ID already present ends the call without adding anything.
            if (exsit || StringUtils.isEmpty(message.getRyMessage().getSenderUserId())) {
                break;
            }
            Logger2.log("addMessageInternal message = %s, [%s, %s, %s]",
                    message.getRyMessage().getContent() == null ? null : message.getRyMessage().getContent().getClass().getSimpleName(),
                    message.getRyMessage().getMessageId(),
                    message.getRyMessage().getUId(),
                    message.getRyMessage().getSentStatus());
            // Oldest rows go first. With a limit of 200 and 200 stored, one is removed and the add
            // brings the count back to 200.
            if (messageLimit > 0 && messages.size() >= messageLimit) {
                // If the limit was lowered, for example to 150 with 200 stored, this removes 51,
                // so the count ends at 150 after the add.
                final int remove = messages.size() - messageLimit + 1;
                for (int i = 0; i < remove; ++i) {
                    if (messages.size() > 0) {
                        messages.removeItemAt(0);
                    }
                }
            }
            messages.add(message);
        }while (false);
    }

    public void addMessage(LZMessage message) {
        addMessageInternal(message);
        notifyDataSetChanged();
    }

    // 更新消息
    public void updateMessageContent(int messageId, MessageContent content) {
        // Only the first row with this ID changes, in place. The sent time is untouched, so the
        // sort order stays valid.
        for (int i = 0; i < messages.size(); i++) {
            if (messageId == messages.get(i).getRyMessage().getMessageId()) {
                messages.get(i).getRyMessage().setContent(content);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes only the first row with this ID; when none matches, nothing changes and no redraw
     * occurs.
     */
    public void removeMessageById(int id) {
        for (int i = 0; i < messages.size(); i++) {
            if (id == messages.get(i).getRyMessage().getMessageId()) {
                messages.removeItemAt(i);
                notifyDataSetChanged();
                break;
            }
        }
    }


    // 是否已经有足够的发出消息
    public boolean hasEnoughSentMessagesAfter(long startTime, int count) {
        // Counts outgoing messages with a non-null sent status sent strictly after startTime. A
        // count of zero or less returns true, even for an empty list.
        int sentCnt = 0;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) != null &&
                    messages.get(i).getRyMessage() != null &&
                    messages.get(i).getRyMessage().getSentStatus() != null &&
                    messages.get(i).getRyMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue() &&
                    messages.get(i).getRyMessage().getSentTime() > startTime) {
                sentCnt++;
            }
            if (sentCnt >= count) {
                return true;
            }
        }
        return sentCnt >= count;
    }

    /**
     * Only stored here; the tip changes on screen when getView next binds that row, for example
     * after notifyDataSetChanged.
     */
    public void setNewMessageState(int messageId, boolean visible) {
        newMessageId = messageId;
        newMessageTipsVisible = visible;
    }

    public void setItemClickListener(MessageListItem.MessageProperties itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Calls the base notifyDataSetChanged directly, so the time tip list keeps its old entries
     * until the next rebuild.
     */
    public void resetMessages() {
        messages.clear();
        super.notifyDataSetChanged();
    }

    // 更新单聊消息已读回执
    public void updateReadReceipts(Message rongYunMessage) {
        boolean receipted = false;

        long sentTime = rongYunMessage.getSentTime();
        Logz.tag("send_receipt").d("onUpdateMessageReadReceipt，senttime:%s", sentTime);
        // 收到已读回执后, 将回执时间之前发出的消息标记为已读
        if (sentTime > 0) {
            for (int i = 0; i < messages.size(); i++) {
                LZMessage msg = messages.get(i);
                // Example: with a receipt time of 5000, a row at state 1 sent at 4000 becomes 2,
                // while one sent at 5000 stays 1.
                if (msg != null && msg.getReadReceipt() == 1 && msg.getRyMessage().getSentTime() < sentTime) {
                    msg.setReadReceipt(2);
                    receipted = true;
                }

            }
            if (receipted) {
                Logz.tag("send_receipt").d("onUpdateMessageReadReceipt，notify upatelistview");
                notifyDataSetChanged();
            }
        }
    }

    // 消息项的点击事件封装类
    public static class MessageItemClickListener implements MessageListItem.OnViewsClickListener {

        private Message message;
        private MessageViewGetter.MessageOptionsCallback optionsCallback;

        /**
         * The options callback is read once here, so later changes on the getter do not reach this
         * listener.
         */
        public MessageItemClickListener(Message ryMessage, MessageViewGetter messageViewGetter) {
            message = ryMessage;
            optionsCallback = messageViewGetter.getMessageOptionsCallback();
        }

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        @Override
        public void onActivityFunClick() {
            // Every handler does nothing, or returns false for long clicks, when either the
            // message or the options callback is null.
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            optionsCallback.onActivityMessageFunClick(message);
        }

        @Override
        public void onClickContent() {
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            optionsCallback.onMessageContentClick(message);
        }

        @Override
        public boolean onLongClickContent() {
            if (message == null) {
                return false;
            }
            if (optionsCallback == null) {
                return false;
            }
            return optionsCallback.onMessageContentLongClick(message);
        }

        @Override
        public void onClickUserPortrait() {
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            optionsCallback.onMessageUserPortraitClick(message);
        }

        @Override
        public void onPlaySayHi(String actionInfo) {
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            // The message must be non-null, but it is not passed on; only the action info goes to
            // the callback.
            optionsCallback.onSendPlaySayHi(actionInfo);
        }

        @Override
        public void onSendMessage(String commentInfo) {
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            optionsCallback.onSendMessageClick(commentInfo);
        }

        @Override
        public void onClickFailedView() {
            if (message == null) {
                return;
            }
            if (optionsCallback == null) {
                return;
            }
            optionsCallback.onMessageFailedViewClick(message);
        }
    }

    public static interface OnMessageSenderIdsAddedListener {
        void onMessageSenderIdsAdded(List<Long> messageSenders);
    }
}
