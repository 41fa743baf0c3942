/*
 * Backs a chat message list with a SortedList of LZMessage kept in sent-time order, and draws each
 * row through the MessageViewGetter set on it. Messages come in through addMessage or addMessages;
 * both go through addMessageInternal, which drops some content types, replaces stale copies of the
 * same message and trims the list to maxMessageCount. The overridden notifyDataSetChanged then
 * rebuilds timeTipMessages, the rows that show a time tip, before the list redraws. getView reads
 * timeTipMessages, newMsgId and showNewMsgTips, so setMessageViewGetter must run before the list
 * first draws.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SortedList;

import common.StringUtils;
import app.location.MessageListUpdatedEvent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.middleware.effect.manager.SocialMiddlewareEffectMemoryCacheManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.UserInfoViewNotifyMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallInviteMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageOptionsCallback;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageViewGetter;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The SortedList callbacks below do nothing on insert, remove, move or change, so the ListView
 * only learns of changes through notifyDataSetChanged.
 */
public class RongYunMessageListAdapter extends BaseAdapter {

  /**
   * Forwards each row gesture to the MessageOptionsCallback taken from the view getter at
   * construction. setMessage lets a recycled row point the same listener at a new message. Every
   * handler does nothing when message or optionsCallback is null.
   */
  public static class MessageClickListener implements MessageListItem.OnViewsClickListener {

    public Message message;
    public final@Nullable  MessageOptionsCallback optionsCallback;

    public MessageClickListener(@NonNull Message message,
        @NonNull MessageViewGetter messageViewGetter) {
      this.message = message;
      // The callback is read once here, so a later change to the getter's callback is not seen by
      // listeners already built.
      this.optionsCallback = messageViewGetter.getMessageOptionsCallback();
    }

    public void setMessage(@NonNull Message message) {
      this.message = message;
    }

    @Override
    public void onClickFailedView() {
      MethodTracer.i(23026);
      if (message != null && optionsCallback != null) {
        optionsCallback.onMessageFailedViewClick(message);
      }
      MethodTracer.o(23026);
    }

    @Override
    public void onClickUserPortrait() {
      MethodTracer.i(23027);
      if (message != null && optionsCallback != null) {
        optionsCallback.onMessageUserPortraitClick(message);
      }
      MethodTracer.o(23027);
    }

    @Override
    public void onClickContent() {
      MethodTracer.i(23028);
      if (message != null && optionsCallback != null) {
        optionsCallback.onMessageContentClick(message);
      }
      MethodTracer.o(23028);
    }

    /**
     * Returns false when no callback handles the long press, so the press is not consumed.
     */
    @Override
    public boolean onLongClickContent() {
      MethodTracer.i(23029);
      if (message != null && optionsCallback != null) {
        boolean b= optionsCallback.onMessageContentLongClick(message);
        MethodTracer.o(23029);
        return b;
      }
      MethodTracer.o(23029);
      return false;
    }

    @Override
    public void onActivityFunClick() {
      MethodTracer.i(23030);
      if (message != null && optionsCallback != null) {
        optionsCallback.onActivityMessageFunClick(message);
      }
      MethodTracer.o(23030);
    }

    /**
     * Still requires a message to be set, although only the config id is forwarded.
     */
    @Override
    public void onPlaySayHi(String hiConfigId) {
      MethodTracer.i(23031);
      if (message != null && optionsCallback != null) {
        optionsCallback.onSendPlaySayHi(hiConfigId);
      }
      MethodTracer.o(23031);
    }
  }

  /**
   * Gets the sender ids that addMessages parsed from a batch, with duplicates removed.
   */
  public interface OnMessageSenderIdsAddedListener {
    void onMessageSenderIdsAdded(List<Long> userIds);
  }

  public final RongYunMessageListView listView;
  /**
   * A negative value means no new-message marker, and getNewMsgPosition then returns -1.
   */
  public int newMsgId = -1;
  public boolean showNewMsgTips = false;
  public MessageViewGetter messageViewGetter;
  public OnMessageSenderIdsAddedListener senderIdsAddedListener;
  /**
   * Zero or below means no cap. A positive value makes addMessageInternal drop the oldest messages
   * before adding.
   */
  public int maxMessageCount = -1;

  /**
   * Holds the Message of each row that starts a new time group. notifyDataSetChanged rebuilds it,
   * and getView looks rows up in it with contains.
   */
  public final List<Message> timeTipMessages = new ArrayList<>();

  public final SortedList<LZMessage> messages =
      new SortedList<>(LZMessage.class, new SortedList.Callback<LZMessage>() {

        public int compareBySentTime(LZMessage m1, LZMessage m2) {
          MethodTracer.i(23020);
          // Uses only the sign of the time difference. For sent times 1000 and 2500 the difference
          // is -1500, giving -1, so the earlier message sorts first.
          int i = Long.compare(m1.getRyMessage().getSentTime() - m2.getRyMessage().getSentTime(), 0);
          MethodTracer.o(23020);
          return i;
        }

        @Override public int compare(LZMessage o1, LZMessage o2) {
          MethodTracer.i(23025);
          int i = compareBySentTime(o1, o2);
          MethodTracer.o(23025);
          return i;
        }

        @Override public boolean areItemsTheSame(LZMessage m1, LZMessage m2) {
          MethodTracer.i(23023);
          boolean b = isItemSame(m1, m2);
          MethodTracer.o(23023);
          return b;
        }

        public boolean isItemSame(LZMessage m1, LZMessage m2) {
          MethodTracer.i(23022);
          // Two entries are the same item only when their message ids match. SortedList asks this
          // when an added item compares equal to an existing one.
          boolean b = m1.getRyMessage().getMessageId() == m2.getRyMessage().getMessageId();
          MethodTracer.o(23022);
          return b;
        }

        @Override
        public boolean areContentsTheSame(LZMessage m1, LZMessage m2) {
          MethodTracer.i(23024);
          boolean b = isContentSame(m1, m2);
          MethodTracer.o(23024);
          return b;
        }

        public boolean isContentSame(LZMessage m1, LZMessage m2) {
          MethodTracer.i(23021);
          // Contents also compare by message id alone, so a changed message with the same id
          // counts as unchanged.
          boolean b = m1.getRyMessage().getMessageId() == m2.getRyMessage().getMessageId();
          MethodTracer.o(23021);
          return b;
        }

        @Override public void onInserted(int position, int count) {

        }

        @Override public void onRemoved(int position, int count) {

        }

        @Override public void onMoved(int fromPosition, int toPosition) {

        }

        @Override public void onChanged(int position, int count) {

        }
      });

  public RongYunMessageListAdapter(RongYunMessageListView listView) {
    this.listView = listView;
  }

  public void addMessage(LZMessage message) {
    MethodTracer.i(23039);
    addMessageInternal(message);

    notifyDataSetChanged();
    MethodTracer.o(23039);
  }

  /**
   * The scan stops early at an entry it removes. In that case the incoming message is added again
   * at its sort position, unless an earlier entry with the same id set isFind. An entry whose
   * message id matches but which is not removed sets isFind, and the incoming message is then
   * dropped.
   */
  public final void addMessageInternal(LZMessage message) {
    MethodTracer.i(23040);
    if (message.getRyMessage() == null) {
      MethodTracer.o(23040);
      return;
    } else if (message.getRyMessage().getContent() instanceof VoiceCallInviteMsg) {
      MethodTracer.o(23040);
      return;
    } else if (message.getRyMessage().getContent() instanceof UserInfoViewNotifyMessage) {
      MethodTracer.o(23040);
      return;
    }

    boolean isFind = false;
    for (int i = 0; i < messages.size(); i++) {
      LZMessage lzMessage = messages.get(i);
      // Same Message object: it is taken out and re-added, so it moves to its new position after
      // its sent time changes.
      if (message.getRyMessage() == lzMessage.getRyMessage()) {
        messages.removeItemAt(i);
        break;
      } else
      if (message.getRyMessage().getMessageId() == lzMessage.getRyMessage().getMessageId()
          && StringUtils.isEmpty(lzMessage.getRyMessage().getUId())) {
        if (!StringUtils.isEmpty(message.getRyMessage().getUId())) {
          messages.removeItemAt(i);
          break;
        } else if (message.getRyMessage().getSentStatus() != null && !message.getRyMessage()
            .getSentStatus()
            .equals(lzMessage.getRyMessage().getSentStatus())) {
          messages.removeItemAt(i);
          break;
        }
      }
      if (message.getRyMessage().getMessageId() == lzMessage.getRyMessage().getMessageId()) {
        isFind = true;
      }
    }

    // Messages with an empty sender id are never listed.
    if (!isFind && !StringUtils.isEmpty(message.getRyMessage().getSenderUserId())) {
      Logz.i("addMessageInternal message = %s, [%s, %s, %s]",
          message.getRyMessage().getContent() == null ? null : message.getRyMessage().getContent().getClass().getSimpleName(),
          message.getRyMessage().getMessageId(),
          message.getRyMessage().getUId(),
          message.getRyMessage().getSentStatus());
      // With a cap of 50 and 50 entries, j is 1. Index 0, the earliest sent, is removed, so the
      // list holds 50 again after the add.
      if (maxMessageCount > 0 && messages.size() >= maxMessageCount) {
        int j = messages.size() - maxMessageCount + 1;
        for (int i = 0; i < j; i++) {
          if (messages.size() > 0) {
            messages.removeItemAt(0);
          }
        }
      }
      messages.add(message);
    }
    MethodTracer.o(23040);
  }

  /**
   * The parameter shadows the field, hence this.messages for the SortedList.
   */
  public void addMessages(List<LZMessage> messages) {
    MethodTracer.i(23038);
    @SuppressWarnings("SuspiciousMethodCalls") final Set<Long> senderIds = new HashSet<>();

    // Batching delays SortedList callbacks until endBatchedUpdates. The listener and the EventBus
    // post run only after the whole batch is in.
    this.messages.beginBatchedUpdates();
    // A message whose sender id does not parse as a long is skipped entirely: it is not added, and
    // its id is not reported. Ids of messages that addMessageInternal drops are still reported.
    for (LZMessage message : messages) {
      try {
        senderIds.add(Long.parseLong(message.getRyMessage().getSenderUserId()));
      } catch (NumberFormatException e) {
        e.printStackTrace();
        continue;
      }
      addMessageInternal(message);
    }
    this.messages.endBatchedUpdates();
    if (senderIdsAddedListener != null) {
      senderIdsAddedListener.onMessageSenderIdsAdded(new ArrayList<>(senderIds));
    }
    EventBus.getDefault().post(new MessageListUpdatedEvent());
    notifyDataSetChanged();
    MethodTracer.o(23038);
  }

  /**
   * Calls the base notify directly, so timeTipMessages keeps its old entries until the overridden
   * notifyDataSetChanged next runs. Also evicts every key from the effect memory cache.
   */
  public void clearMessages() {
    MethodTracer.i(23046);
    messages.clear();
    SocialMiddlewareEffectMemoryCacheManager.Companion.get().evictAllKeys();
    super.notifyDataSetChanged();
    MethodTracer.o(23046);
  }

  /**
   * Scans the list in order and returns the first row whose id equals newMsgId, or -1 when none
   * matches or newMsgId is unset.
   */
  public int getNewMsgPosition() {
    MethodTracer.i(23044);
    if (newMsgId < 0) {
      MethodTracer.o(23044);
      return -1;
    }
    for (int i = 0; i < getCount(); i++) {
      if (getMessage(i).getRyMessage().getMessageId() == newMsgId) {
        MethodTracer.o(23044);
        return i;
      }
    }
    MethodTracer.o(23044);
    return -1;
  }

  public LZMessage getMessage(int position) {
    MethodTracer.i(23034);
    LZMessage lzMessage = messages.get(position);
    MethodTracer.o(23034);
    return lzMessage;
  }

  public SortedList<LZMessage> getMessages() {
    return messages;
  }

  @Override public int getCount() {
    MethodTracer.i(23033);
    int size = messages.size();
    MethodTracer.o(23033);
    return  size;
  }

  @Override public Object getItem(int position) {
    MethodTracer.i(23048);
    LZMessage lzMessage = getMessage(position);
    MethodTracer.o(23048);
    return lzMessage;
  }

  /**
   * The row id is the message id, so rows with the same id share an item id.
   */
  @Override public long getItemId(int position) {
    MethodTracer.i(23035);
    long id = getMessage(position).getRyMessage().getMessageId();
    MethodTracer.o(23035);
    return id;
  }

  @Override public int getItemViewType(int position) {
    MethodTracer.i(23032);
    LZMessage lzMessage = getMessage(position);
    int type  =  RYMessageUtil.resolveMessageType(lzMessage.getRyMessage());
    MethodTracer.o(23032);
    return type;
  }

  /**
   * BaseAdapter requires each getItemViewType result to lie from 0 to 43, so resolveMessageType
   * must stay in that range.
   */
  @Override public int getViewTypeCount() {
    return 44;
  }

  /**
   * The item returned by the view getter must also be a View, since it is cast before returning.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    MethodTracer.i(23036);
    LZMessage lzMessage = getMessage(position);
    Message rAmessage = lzMessage.getRyMessage();
    IMessageListItem messageListItem = messageViewGetter.getView(position,
        convertView, parent, lzMessage, getItemViewType(position),timeTipMessages.contains(rAmessage));

    // Only the newMsgId row can show the tip, and drawing it resets the list view's history unread
    // count to 0.
    if (rAmessage.getMessageId() == newMsgId) {
      messageListItem.setNewMsgTipsVisibility(showNewMsgTips ? View.VISIBLE : View.GONE);
      if (listView != null) {
        listView.setHistoryUnreadCount(0);
      }
    } else {
      messageListItem.setNewMsgTipsVisibility(View.GONE);
    }
    MethodTracer.o(23036);
    return (View) messageListItem;
  }

  /**
   * Any entry with read receipt 1 that was sent strictly before the given time becomes 2. With a
   * time of 5000, an entry sent at 4000 changes but one sent at 5000 does not. A time of 0 or
   * below changes nothing.
   */
  public void updateReadReceipts(Message message) {
    MethodTracer.i(23047);
    long maxSentTime = message.getSentTime();
    Logz.tag("send_receipt").d("onUpdateMessageReadReceipt，senttime:%s", maxSentTime);
    if (maxSentTime > 0) {
      boolean update = false;
      for (int i = 0; i < messages.size(); i++) {
        LZMessage lzMessage = messages.get(i);
        if (lzMessage == null) {
          continue;
        }

        if (lzMessage.getReadReceipt() == 1 && lzMessage.getRyMessage().getSentTime() < maxSentTime) {
          lzMessage.setReadReceipt(2);
          update = true;
        } else {
          continue;
        }
      }
      if (update) {
        Logz.tag("send_receipt").d("onUpdateMessageReadReceipt，notify upatelistview");
        notifyDataSetChanged();
      }
    }
    MethodTracer.o(23047);
  }

  /**
   * Removes only the first entry with that id, and notifies only when one was found.
   */
  public void removeMessage(int messageId) {
    MethodTracer.i(23042);
    for (int i = 0; i < messages.size(); ++i) {
      if (messageId == messages.get(i).getRyMessage().getMessageId()) {
        messages.removeItemAt(i);
        notifyDataSetChanged();
        break;
      }
    }
    MethodTracer.o(23042);
  }

  /**
   * Replaces the content on the stored Message in place. The sent time is untouched, so the sort
   * order still holds.
   */
  public void updateMessageContent(int messageId, MessageContent messageContent) {
    MethodTracer.i(23041);
    for (int i = 0; i < messages.size(); ++i) {
      if (messageId == messages.get(i).getRyMessage().getMessageId()) {
        messages.get(i).getRyMessage().setContent(messageContent);
        notifyDataSetChanged();
        break;
      }
    }
    MethodTracer.o(23041);
  }

  /**
   * Does not notify; the new marker shows on the next getView.
   */
  public void setNewMsgTips(int msgId, boolean isVisible) {
    this.newMsgId = msgId;
    this.showNewMsgTips = isVisible;
  }

  /**
   * True when at least count outgoing messages with a sent status were sent strictly after
   * startTime. A count of 0 or below is true even on an empty list.
   */
  public boolean hasEnoughSentMessagesAfter(long startTime, int count) {
    int sentCnt = 0;
    for (int i = 0; i < messages.size(); i++) {
      if (messages.get(i) != null &&
          messages.get(i).getRyMessage() != null &&
          messages.get(i).getRyMessage().getSentStatus() != null &&
          messages.get(i).getRyMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue() &&
          messages.get(i).getRyMessage().getSentTime() > startTime) {
        sentCnt++;
      }
      // Returns as soon as the count is reached, and on the first element when count is 0 or
      // below.
      if (sentCnt >= count) {
        return true;
      }
    }
    return sentCnt >= count;
  }

  public void setMessageViewGetter(MessageViewGetter messageViewGetter) {
    this.messageViewGetter = messageViewGetter;
  }

  public void setSenderIdsAddedListener(OnMessageSenderIdsAddedListener listener) {
    this.senderIdsAddedListener = listener;
  }

  /**
   * Each time tip is measured against the last tip, not against the previous message. Sent times
   * 0, 180000, 360000 and 480000 give tips at 0 and 360000, because 180000 and 120000 stay under
   * the 300000 gap.
   */
  @Override
  public void notifyDataSetChanged() {
    MethodTracer.i(23045);
    // 产生新列表
    timeTipMessages.clear();
    for (int i = 0; i < messages.size(); i++) {
      if (i == 0) {
        timeTipMessages.add(messages.get(i).getRyMessage());
      } else {
        if (Math.abs(timeTipMessages.get(timeTipMessages.size() - 1).getSentTime() -
            messages.get(i).getRyMessage().getSentTime()) >= 5 * 60 * 1000 /* 间隔超过5分钟 */) {
          timeTipMessages.add(messages.get(i).getRyMessage());
        }
      }
    }
    super.notifyDataSetChanged();
    MethodTracer.o(23045);
  }

  /**
   * Rows built by MessageViewGetter implement this so getView can show or hide the new-message
   * tip.
   */
  public interface IMessageListItem {
    void setNewMsgTipsVisibility(int visibility);
  }
}
