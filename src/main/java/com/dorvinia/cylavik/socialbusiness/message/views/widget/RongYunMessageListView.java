/*
 * Shows one chat conversation as a ListView of LZMessage rows held in a RongYunMessageListAdapter,
 * paging older history in at the top and batching live messages as they arrive. A history load
 * starts in showLoadingHeader or scrollToBottom. It then goes through getHistory, or through the
 * local-then-remote chain of LocalHistoryCallback and RemoteHistoryCallback. From there it passes
 * through preHandleHistoryMessages, HistoryLoadTask and ReadReceiptLoadListener into
 * appendHistoryMessages. Live messages arrive as EventBus events, wait in pendingMessages and
 * reach the adapter in timed batches. initConversation and then setListeners must run before
 * loading, because setListeners creates the handler and registers for events; release undoes both.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.SortedList;

import app.social.play.order.events.PlayOrderResultEvent;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.social.user.relation.events.UserRelationClickEvent;
import com.zentezo.zalnera.socialbusiness.kotlin.common.components.UserRelationOperationComponent;
import com.zentezo.zalnera.socialbusiness.kotlin.common.models.UserRelationOperationViewModel;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.OrderPlayStatus;
import com.zalnera.common.events.ChatOrderBackSubmitSuccessEvent;
import com.zalnera.common.events.VoiceGlobalOverEvent;
import com.zentezo.hy.common.manager.ThirdPartyConfigManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.text.JsonUtils2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import common.StringUtils;
import app.common.Logger2;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.common.base.events.RyLoadHistoryMessageFristEvent;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.chat.events.rongyun.RongYunMessageEvent;
import com.dorvinia.cylavik.socialbusiness.chat.events.rongyun.RongYunReadReceiptEvent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcPwCardInfo;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcQuickSayHelloBean;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCustomMsgContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OrderPlayMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayOrderAppraiseMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ReadReceiptMessageStatus;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationApplyMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.db.MessageDbManager;
import app.chat.db.ReadReceiptStore;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.RongYunMessageListAdapter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageViewGetter;

import org.jetbrains.annotations.NotNull;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class RongYunMessageListView extends ListView implements AbsListView.OnScrollListener, Handler.Callback, NestedScrollingChild {

	private final static String TAG = "RongYunHistoryLog";
	/**
	 * Page size of the old history path. The new path uses 20, and appendHistoryMessages compares
	 * each page's length with whichever size applies to decide whether all history is loaded.
	 */
	public static final int HISTORY_PAGE_SIZE = 50;
	public static final int MSG_LOAD_HISTORY = 1;
	public static final int UNREAD_THRESHOLD = 10;
	/**
	 * Number of live messages added in one flush when more are queued than the limit passed to
	 * flushPendingMessages. The rest follow in later flushes posted 500 ms apart.
	 */
	public static final int MAX_ADD_BATCH = 20;
	/**
	 * If more than 2000 ms have passed since the last flush, addMessage flushes at once. Otherwise
	 * it waits a quarter of this, 500 ms, for more messages to gather.
	 */
	private static final long BATCH_TIMEOUT_MS = 2000;
	private static final int BATCH_SIZE = 20;
	RongYunMessageListAdapter adapter;
	private Handler handler;
	Conversation.ConversationType conversationType;
	String targetId;
	private HandlerThread handlerThread;
	/**
	 * Running total of history messages appended. Compared with historyUnreadCount, it shows which
	 * page holds the first unread message.
	 */
	private int loadedHistoryCount;
	private int newUnreadCount;
	/**
	 * Unread count fetched from the server in setListeners. It drives the new-message tip and is
	 * cleared by scrollToBottom once all history is in.
	 */
	private int historyUnreadCount;
	private boolean firstLoad = true;
	/**
	 * Set once a page comes back shorter than the page size. After that, showLoadingHeader stops
	 * loading, and addLocalCardMessages is allowed to add the cards.
	 */
	private boolean historyLoadedAll;
	/**
	 * Highest list position seen as visible, kept up to date by onScroll. Adapter count minus this
	 * value gives the new-unread count.
	 */
	private int lastVisibleCount;
	private LZMessage.LZMessageType[] filterTypes;
	/**
	 * True while scrollToBottom keeps loading pages to reach the unread marker. While it is set,
	 * live flushes do not jump to the last row.
	 */
	private boolean scrollingToBottom;
	private OnHistoryNewMsgCountChangedListener historyCountListener;
	private OnNewMsgCountChangedListener newMsgCountListener;
	private OnMsgFilterListener msgFilterListener;
	private OnMsgAddListenter msgAddListener;
	private View loadingHeaderView;
	private int lastFirstVisibleItem;
	/**
	 * While true, every height change of the view selects the last row.
	 */
	private boolean needToBottom = true;
	/**
	 * While false, sendReadReceipt returns without doing anything.
	 */
	private boolean pageVisible = true;
	private AbsListView.OnScrollListener outerScrollListener;
	private NestedScrollingChildHelper nestedScrollingHelper;
    private boolean unreadCountEnabled;
	/**
	 * Set to true once any message of resolved type 12 is added. Nothing shown here sets it back
	 * to false.
	 */
	private boolean specialMessageFlag;
	private List<LZMessage> pendingMessages = new ArrayList<LZMessage>();
	/**
	 * Time of the last flush that added messages. Starting at 0 means the first live message is
	 * flushed at once.
	 */
	private long lastAddTime = 0;
	/**
	 * 是否使用新的历史拉取方案
	 */
	private boolean useNewHistoryLoad = true;
	private ChatCmcPwCardInfo pwCardInfo;
	private ChatCmcQuickSayHelloBean quickSayHelloBean;
	UserRelationOperationViewModel userRelationViewModel = new UserRelationOperationViewModel();

	/**
	 * Deferred flush of queued live messages. addMessage removes any pending post of it before
	 * posting again, so a burst of messages keeps pushing the flush back.
	 */
	private Runnable addMessagesRunnable = new Runnable() {
		@Override
		public void run() {
			flushPendingMessages(MAX_ADD_BATCH);
		}
	};

	public RongYunMessageListView(Context context) {
		this(context, null);
	}

	public RongYunMessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public int getHistoryUnreadCount() {
		return historyUnreadCount;
	}

	/**
	 * Only messages whose resolved type is 12 raise the flag; all others leave it unchanged.
	 */
	private void markSpecialMessage(LZMessage lzMessage) {
		if (lzMessage != null && lzMessage.getRyMessage() != null && RYMessageUtil.resolveMessageType(lzMessage.getRyMessage()) == 12) {
			specialMessageFlag = true;
		}
	}

	private void scheduleReadReceipt(LZMessage lzMessage) {
		// Only received messages schedule a receipt. It is sent 800 ms later by sendReadReceipt,
		// which checks visibility and the adapter's newest row at that moment.
		if (lzMessage != null && lzMessage.getRyMessage() != null && lzMessage.getRyMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					sendReadReceipt();
				}
			}, 800);
		}
	}

	private void addLocalCardMessages() {
		// Runs only after all history is loaded. It is called from both setCardInfo and
		// appendHistoryMessages, and each card takes its type as its message id in
		// createLocalCardMessage.
		if (!historyLoadedAll) {
			return;
		}
		if (pwCardInfo != null) {
			adapter.getMessages().add(
					createLocalCardMessage(2, JsonUtils2.toJson(pwCardInfo), 1380589100000L));
		}
		if (quickSayHelloBean != null) {
			adapter.getMessages().add(
					createLocalCardMessage(1, JsonUtils2.toJson(quickSayHelloBean), 1380589200000L));
		}
	}

	public void showLoadingHeader() {
		// Needs unread counting on, more history to load, and the header not yet shown. The header
		// is hidden only when a load ends, so the visibility check stops repeated scroll callbacks
		// from queueing a second load while one is still running.
		if (unreadCountEnabled && !historyLoadedAll && loadingHeaderView.getVisibility() != View.VISIBLE) {
			loadingHeaderView.setVisibility(View.VISIBLE);
			// The request goes to handlerThread, and its handleMessage posts the actual load back
			// to the main thread.
			handler.sendEmptyMessage(MSG_LOAD_HISTORY);
		}
	}

	public int getMessageCount(){
		// Includes queued live messages, so the count is already right before the next flush.
		return adapter.getCount() + pendingMessages.size();
	}

	public boolean isScrollingToBottom() {
		return scrollingToBottom;
	}

	/**
	 * Scrolls to the first unread marker if the adapter already holds it. Otherwise it loads
	 * another page; appendHistoryMessages calls this again while scrollingToBottom is true, so
	 * pages keep loading until the marker appears or history runs out.
	 */
	public void scrollToBottom() {
		scrollingToBottom = true;
		int newMessagePosition = adapter.getNewMsgPosition();
		if (newMessagePosition >= 0) {
			// Adding 1 skips the loading header, which takes list position 0 ahead of the adapter
			// rows.
			smoothScrollToPosition(newMessagePosition + 1);
			scrollingToBottom = false;
			if (getContext() instanceof BaseActivity) {
				((BaseActivity)getContext()).dismissProgressDialog();
			}
		} else {
			if (!historyLoadedAll) {
				if (getContext() instanceof BaseActivity) {
					((BaseActivity)getContext()).showProgressDialog(getContext().getString(R.string.loading), false, null);
				}
				loadHistoryMessages();
			} else {
				scrollingToBottom = false;
				if (getContext() instanceof BaseActivity) {
					((BaseActivity)getContext()).dismissProgressDialog();
				}
				// With all history loaded and no marker found, the unread count is cleared and the
				// list scrolls to the top.
				setHistoryUnreadCount(0);
				smoothScrollToPosition(0);
			}
		}
	}

	private void initView(Context context, AttributeSet attrs) {
		// If reading the config throws, the view falls back to the old single-request history
		// path.
		try {
			useNewHistoryLoad = ThirdPartyConfigManager.getInstance().isChatHistoryEnabled();
		} catch (Exception e) {
			Logz.e(e);
            useNewHistoryLoad = false;
		}
		// Transcript mode is off, so scrolling to the end is done by hand with setSelection.
		setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		addLoadingHeader(context);
		adapter = new RongYunMessageListAdapter(this);
		setAdapter(adapter);
		// super is called here because the overridden setOnScrollListener only stores an outer
		// listener. This view stays the real listener and forwards each callback to that outer
		// one.
		super.setOnScrollListener(this);
		nestedScrollingHelper = new NestedScrollingChildHelper(this);
		nestedScrollingHelper.setNestedScrollingEnabled(true);
	}

	private void addLoadingHeader(Context context) {
		FrameLayout headerFrameLayout = (FrameLayout) inflate(context, R.layout.view_rong_yun_message_list_loading, null);
		addHeaderView(headerFrameLayout);
		// Only the frame's first child is shown and hidden; the frame itself always stays in the
		// list as the header.
		loadingHeaderView = headerFrameLayout.getChildAt(0);
		loadingHeaderView.setVisibility(View.GONE);
	}

	private void addSentMessage(Message message) {
		if (adapter != null) {
			adapter.updateReadReceipts(message);
		}
	}

	/**
	 * Only sent messages that already have read receipt 1 are written to ReadReceiptStore, on a
	 * background thread through RxDB.asyncSet.
	 */
	private void saveReadReceiptState(final LZMessage lzMessage) {
		if (lzMessage != null && lzMessage.getRyMessage() != null
				&& lzMessage.getRyMessage().getMessageDirection() == Message.MessageDirection.SEND && lzMessage.getReadReceipt() == 1) {
			RxDB.asyncSet(new RxDB.RxSetDBDataListener<Boolean>() {
				@Override
				public Boolean setData() {
					return ReadReceiptStore.getInstance().markReceiptsRead(lzMessage.getRyMessage());
				}
			});
		}
	}

	/**
	 * When more than maxCount messages are queued, only the first MAX_ADD_BATCH are added now and
	 * another flush is posted 500 ms later; otherwise the whole queue goes in. Example: 45 queued
	 * with maxCount 20 adds 20 now, 20 more after 500 ms, then the last 5.
	 */
	private void flushPendingMessages(final int maxCount) {
		int size = pendingMessages.size();
		List<LZMessage> messages = new ArrayList<LZMessage>();
		if (size > maxCount) {
			messages.addAll(pendingMessages.subList(0, MAX_ADD_BATCH));
			pendingMessages.removeAll(messages);
			postDelayed(addMessagesRunnable, BATCH_TIMEOUT_MS/4);
		} else {
			messages.addAll(pendingMessages);
			pendingMessages.clear();
		}
		if (messages.size() > 0) {
			lastAddTime = System.currentTimeMillis();
			int oldCount = getAdapter().getCount();
			int lastVisible = getLastVisiblePosition();
			adapter.addMessages(messages);
			Logger2.info("RongYunMessageListView addMessagesToAdapter lastAddTime = %d, size = %d, queue_size = %d, oldCount = %d, lastVisibile = %d",
					lastAddTime, messages.size(), pendingMessages.size(), oldCount, lastVisible);
			// The list follows new rows only if the user was already at or past the old last row
			// and no scrollToBottom is running. Otherwise the position is kept.
			if (!scrollingToBottom && lastVisible >= oldCount - 1) {
				setSelection(getAdapter().getCount() - 1);
			}
			// Delayed 200 ms so that onScroll can first update lastVisibleCount for the rows just
			// added.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					setNewUnreadCount(adapter.getCount() - lastVisibleCount);
				}
			}, 200);
		}
	}

	public boolean hasSpecialMessage() {
		return specialMessageFlag;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Jumps to the last row only when the height really changed and needToBottom is set.
		if (h != oldh && needToBottom) { 
			setSelection(getAdapter().getCount() - 1);
		}
	}

	public void setNeedToBottom(boolean needToBottom){
		this.needToBottom = needToBottom;
	}

	/**
	 * Becoming visible tries a receipt right away; becoming hidden blocks any later ones.
	 */
	public void setPageVisibility(boolean visible) {
		pageVisible = visible;
		sendReadReceipt();
	}

	/**
	 * Walks back from the last adapter row to find a received message. If one exists, it asks
	 * MessageDbManager on a background thread whether a receipt is due for the last row's message,
	 * and if so sends one with that message's conversation, target and sent time. Any exception is
	 * logged and dropped.
	 */
	private void sendReadReceipt() {
		if (!pageVisible || adapter == null) {
			return;
		}
		Logz.tag("send_receipt").d("onReadReceiptMessage");
		try {
			int lastMsgPosition = adapter.getCount() - 1;
			// With an empty adapter, lastMsgPosition is -1 and nothing is sent.
			if (lastMsgPosition >= 0 && lastMsgPosition < adapter.getCount()) {
				int lastReceivePosition = -1;
				for (int i = lastMsgPosition; i >=0 ; i--) {
					Message message = adapter.getMessage(i).getRyMessage();
					if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
						lastReceivePosition = i;
						break;
					}
				}

				// The received position only decides whether to send at all: if the list holds no
				// received message, no receipt goes out.
				if (lastReceivePosition >= 0 && lastReceivePosition < adapter.getCount()) {
					final Message lastMessage = adapter.getMessage(lastMsgPosition).getRyMessage();
				    if (lastMessage != null) {
						Logz.tag("send_receipt").i("sendReadReceiptMessage : %s", lastMessage.getUId());
						RxDB.load(new RxDB.RxGetDBDataListener<Boolean>() {
							@Override
							public Boolean getData() {
								return MessageDbManager.getInstance().shouldSendReadReceipt(lastMessage);
							}

							@Override
							public void onSucceed(Boolean data) {
								if (data) {
									// 已进入会话页面,发送已读回执
									RongYunManager.getInstance().sendReadReceiptMessage(lastMessage.getConversationType(), lastMessage.getTargetId(), lastMessage.getSentTime());
								}
							}

							@Override
							public void onFail() {

							}
						});
					}
				}
			}
		} catch (Exception e) {
			Logz.e(e);
		}
	}

	/**
	 * Skipped when filterTypes excludes RY_MESSAGE. Both paths report to the same callback:
	 * success goes on to preHandleHistoryMessages, and failure goes to handleHistoryError with
	 * this load's start time.
	 */
	private void loadHistoryMessages() {
		if (!isAcceptedType(LZMessage.LZMessageType.RY_MESSAGE)) {
			return;
		}
		final long timeStart = System.currentTimeMillis();
		Logz.tag(TAG).i("loadHistoryMessages");
		RongIMClient.ResultCallback<List<Message>> callBack = new RongIMClient.ResultCallback<List<Message>>() {
			@Override
			public void onSuccess(List<Message> messages) {
				Logz.tag(TAG).i("ResultCallback callBack messages size: %s ", ((messages == null || messages.isEmpty()) ? 0 : messages.size()));
				preHandleHistoryMessages(messages);
			}
			@Override
			public void onError(RongIMClient.ErrorCode e) {
				handleHistoryError(timeStart, e);
			}
		};

		Logz.i("loadHistoryMessages load History :%s",useNewHistoryLoad);
		// Old path: fetches HISTORY_PAGE_SIZE messages older than the oldest shown message, or the
		// latest page when the list is empty.
		if (useNewHistoryLoad) {
			requestHistoryMessages(callBack);
		} else {
			if (adapter.getCount() > 0) {
				int messageId = adapter.getMessage(0).getRyMessage().getMessageId();
				RongYunManager.getInstance().getHistory(conversationType, targetId, messageId, HISTORY_PAGE_SIZE, callBack);
			} else {
				RongYunManager.getInstance().getLatestMessages2(conversationType, targetId, HISTORY_PAGE_SIZE, callBack);
				Logger2.info("RongYunMessageListView loadHistoryMessages historyUnreadCount = %d, messageCount = %d", getHistoryUnreadCount(), HISTORY_PAGE_SIZE);
			}
		}
	}

	/**
	 * 优先获取本地消息，本地不足一页时先拉取远程历史，再重新读取本地消息
	 */
	private void requestHistoryMessages(final RongIMClient.ResultCallback<List<Message>> callBack) {
		// The start id is -1 while the list is empty; otherwise it is the id of the oldest shown
		// message.
		boolean isListEmpty = adapter.getCount() <= 0;
		int startId = -1;
		if (!isListEmpty) {
			startId = adapter.getMessage(0).getRyMessage().getMessageId();
		}
		final int messageId = startId;
		// On this path appendHistoryMessages treats any page shorter than 20 as the end of
		// history, so this size and that check must match.
		final int pageSize = 20;

		// 获取本地聊天记录
		RongYunManager.getInstance().getHistory(conversationType, targetId, startId, pageSize, new LocalHistoryCallback( this,pageSize, messageId,  callBack));
	}

	/**
	 * Reports the error when one is given, then hides the loading header once at least 300 ms have
	 * passed since timeStart. If the load already took longer than that, the negative delay lets
	 * the hide run right away.
	 */
	void handleHistoryError(final long timeStart, RongIMClient.ErrorCode errorCode) {
		if (errorCode != null) {
			Logger2.error("RongYunMessageListView getHistoryMsg onError errCode = [%d, %s]", errorCode.getValue(), errorCode.getMessage());
			ChatStatistics.reportError(AppContextHolder.getContext(), "getHistoryMsg", errorCode.getValue(), errorCode.getMessage());
		}
		postDelayed(new Runnable() {
			@Override
			public void run() {
				loadingHeaderView.setVisibility(View.GONE);
			}
		}, 300 - (System.currentTimeMillis() - timeStart));
	}

	/**
	 * A null list becomes an empty one, so appendHistoryMessages still marks history as fully
	 * loaded and hides the header. The task is posted to the main queue, and its receipt lookup
	 * then runs through RxDB.
	 */
	void preHandleHistoryMessages(List<Message> messages) {
		if (messages == null) {
			messages = new ArrayList<>();
		}
		Logz.tag(TAG).i("onPreHandleHistoryMessage loadedHistoryCount: %s ,preAddCount: %s ", loadedHistoryCount, messages.size());
		post(new HistoryLoadTask(this, messages));
	}

	/**
	 * Adds one page of history to the adapter, with receipt states attached by UId. It then
	 * restores the scroll position, continues a pending scrollToBottom, and notifies listeners.
	 */
	void appendHistoryMessages(List<Message> messages, Map<String, ReadReceiptMessageStatus> readReceipts) {
		// Captured before anything is added, so it is true only when the list was empty before
		// this page.
		boolean isFirstLoad = adapter.getCount() == 0;
		loadedHistoryCount += messages.size();
		loadingHeaderView.setVisibility(View.GONE);
		final int oldCount = getAdapter().getCount();
		// A page shorter than the requested size means no older messages are left.
		if (messages.size() < (useNewHistoryLoad ? 20 : HISTORY_PAGE_SIZE)) {
			historyLoadedAll = true;
		}
		Logz.tag(TAG).i("isLoadAll :【%s】", historyLoadedAll);
		Logz.tag(TAG).i("---- 我是分割线 ----", historyLoadedAll);
		addLocalCardMessages();
		// 标记首条未读消息的位置
		if (getHistoryUnreadCount() > 0 && loadedHistoryCount >= getHistoryUnreadCount()) {
			int unreadIndex = getHistoryUnreadCount() - (loadedHistoryCount - messages.size());
			if (unreadIndex > 0 && unreadIndex <= messages.size()) {
				adapter.setNewMsgTips(messages.get(unreadIndex - 1).getMessageId(), getHistoryUnreadCount() > UNREAD_THRESHOLD);
			}
		}
		List<LZMessage> lzMessages = new ArrayList<>();
		for (Message message : messages) {
			LZMessage lzMessage = new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE);
			// Receipt states are looked up by UId. Messages without a UId, or with no entry in the
			// map, keep their default state.
			if (lzMessage.getRyMessage() != null && !TextUtils.isEmpty(lzMessage.getRyMessage().getUId())
					&& readReceipts.containsKey(lzMessage.getRyMessage().getUId())) {
				lzMessage.setReadReceipt(readReceipts.get(lzMessage.getRyMessage().getUId()).status);
			}
			lzMessages.add(lzMessage);
			markSpecialMessage(lzMessage);
		}
		adapter.addMessages(lzMessages);
		// 保持插入历史消息前的浏览位置
		post(new Runnable() {
			@Override
			public void run() {
				// Both counts include the header, so the difference is the number of rows just
				// added, cards included. Example: 21 rows before and 41 after selects position 20,
				// which keeps the user near where they were when the new rows sort before the old
				// ones.
				setSelection(getAdapter().getCount() - oldCount);
			}
		});
		// Continues a pending scrollToBottom once this page is in.
		if (scrollingToBottom) {
			post(new Runnable() {
				@Override
				public void run() {
					scrollToBottom();
				}
			});
		}
		// Only a page added to an empty list sends a receipt here; other receipts come from
		// scrolling and live messages.
		if (isFirstLoad) {
			sendReadReceipt();
		}
		// firstLoad is never set back, so this event is posted only once per view, even after
		// clearMessages.
		if (firstLoad) {
			firstLoad = false;
			EventBus.getDefault().post(new RyLoadHistoryMessageFristEvent());
		}
		if (msgAddListener != null) {
			msgAddListener.onHistoryAdded(isFirstLoad, messages);
		}
	}

	/**
	 * The listener is called only when the value actually changes.
	 */
	public void setHistoryUnreadCount(int historyUnreadCount) {
		if (this.historyUnreadCount != historyUnreadCount) {
			this.historyUnreadCount = historyUnreadCount;
			if (historyCountListener != null) {
				historyCountListener.onHistoryNewMsgCountChanged(historyUnreadCount);
			}
		}
	}

	/**
	 * A negative delta, which happens when lastVisibleCount exceeds the count, is clamped to 0.
	 * The listener is called only on a change.
	 */
	private void setNewUnreadCount(int newUnreadCountDelta) {
		int count = newUnreadCountDelta < 0 ? 0 : newUnreadCountDelta;
		if (newUnreadCount != count) {
			newUnreadCount = count;
			if (newMsgCountListener != null) {
				newMsgCountListener.onNewMsgCountChanged(newUnreadCount);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Reaching the header row, or the first message just below it, tries a load. This happens
		// only once for each change of the first visible item.
		if (firstVisibleItem <= getHeaderViewsCount() && firstVisibleItem != lastFirstVisibleItem) {
			showLoadingHeader();
		}
		lastFirstVisibleItem = firstVisibleItem;
		// lastVisibleCount only grows here, up to the last visible position. The one exception is
		// that it is cut back to the adapter count when that count drops below it.
		int lastVisibleItem = firstVisibleItem + visibleItemCount;
		if (lastVisibleItem > lastVisibleCount) {
			lastVisibleCount = lastVisibleItem - 1;
		} else if (lastVisibleCount > getAdapter().getCount()) {
			lastVisibleCount = getAdapter().getCount();
		}
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, the new-unread count is refreshed and a read receipt is tried.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			setNewUnreadCount(adapter.getCount() - lastVisibleCount);
			sendReadReceipt();
		}
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Short form that leaves the new-count, filter and add listeners null.
	 */
	public void setListeners(Activity activity, OnHistoryNewMsgCountChangedListener historyCountListener,
			RongYunMessageListAdapter.OnMessageSenderIdsAddedListener onSenderIdsAddedListener, MessageViewGetter getter) {
		setListeners(activity, historyCountListener, null, null, onSenderIdsAddedListener, getter);
	}

	/**
	 * Sets msgAddListener first, because the full overload does not touch that field.
	 */
	public void setListeners(Activity activity, OnHistoryNewMsgCountChangedListener historyCountListener,
			RongYunMessageListAdapter.OnMessageSenderIdsAddedListener senderIdsAddedListener, OnMsgAddListenter msgAddListener, MessageViewGetter getter) {
		this.msgAddListener = msgAddListener;
		setListeners(activity, historyCountListener, null, null, senderIdsAddedListener, getter);
	}

	/**
	 * Registers for EventBus once, stores the listeners, and starts the background handler thread.
	 * With unread counting on, it also fetches the server unread count and then calls
	 * showLoadingHeader, which starts the first history load.
	 */
	public void setListeners(Activity activity, OnHistoryNewMsgCountChangedListener historyCountListener,
							 OnNewMsgCountChangedListener newMsgCountListener, OnMsgFilterListener msgFilterListener, RongYunMessageListAdapter.OnMessageSenderIdsAddedListener onSenderIdsAddedListener, MessageViewGetter getter) {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		this.historyCountListener = historyCountListener;
		this.newMsgCountListener = newMsgCountListener;
		this.msgFilterListener = msgFilterListener;
		adapter.setSenderIdsAddedListener(onSenderIdsAddedListener);
		adapter.setMessageViewGetter(getter);
		// The thread is created only on the first call; later calls reuse it.
		if (handlerThread == null) {
			handlerThread = new HandlerThread("RongYunMessageListView");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper(), this);
		}
        if (unreadCountEnabled) {
		    // Uses conversationType and targetId, so initConversation must have run first.
		    RongYunManager.getInstance().getUnreadCount2(conversationType, targetId, new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    setHistoryUnreadCount(count);
                    showLoadingHeader();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    ChatStatistics.reportError(AppContextHolder.getContext(), "getUnreadCount", e.getValue(), e.getMessage());
                }
            });
        }
	}

	/**
	 * Must run before setListeners so that the unread query and the history loads use this
	 * conversation. An empty filterTypes array accepts every message type.
	 */
	public void initConversation(Conversation.ConversationType conversationType, String targetId, boolean unreadCountEnabled, LZMessage.LZMessageType... filterTypes) {
		this.conversationType = conversationType;
		this.targetId = targetId;
        this.unreadCountEnabled = unreadCountEnabled;
        this.filterTypes = filterTypes;
		Logz.tag(TAG).i("【init】loadHistoryNew %s , targetId :%s",useNewHistoryLoad,targetId);
	}

	/**
	 * Expects setListeners to have run, because handlerThread is created there.
	 */
	public void release(Activity activity) {
		EventBus.getDefault().unregister(this);
		handlerThread.quit();
	}

	/**
	 * Drops events that carry no RongIM message or no content, and information notifications whose
	 * text is null.
	 */
	private boolean shouldFilterEvent(RongYunMessageEvent event) {
		if (event == null || event.message == null || event.message.getRyMessage() == null
				|| (event.message.getRyMessage().getContent() == null)) {
			return true;
		}
		MessageContent messageContent = event.message.getRyMessage().getContent();
		if ((messageContent instanceof InformationNotificationMessage) && ((InformationNotificationMessage) messageContent).getMessage() == null) {
			return true;
		}
		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRongYunMessageEvent(RongYunMessageEvent event) {
		if (shouldFilterEvent(event)) {
			Logger2.debug("[lkj msg] filterEventMsg", new Object[0]);
			return;
		}
		Logger2.debug("[lkj msg] onPublicScreenPush onRongYunMessageEvent conetent is:%s", event!=null && event.message!=null? event.message.toString():"null");
		// Action 1 replaces the content of an existing message, found by id. Action 0 queues a
		// message of this conversation if it passes the type filter and msgFilterListener.
		// msgAddListener still hears of the message when that filter rejects it.
		if (event.action == 1) {
			if (event.message != null && event.content != null) {
				adapter.updateMessageContent(event.message.getRyMessage().getMessageId(), event.content);
			}
		} else if (event.action == 0) {
			// 当前会话 并且接受消息
			if ((conversationType == event.message.getRyMessage().getConversationType())
					&& event.message.getRyMessage().getTargetId().equals(targetId)
					&& isAcceptedType(event.message.getMessageType())) {
				if (msgFilterListener != null) {
					if (msgFilterListener.onMsgFilter(event.message.getRyMessage())) {
						addMessage(event.message, event.count);
					}
				} else {
					addMessage(event.message, event.count);
				}

				if (msgAddListener != null) {
					msgAddListener.onMsgAdded(event.message.getRyMessage());
				}
			}
		}
		if (adapter.getMessages().size() > 0 && adapter.getMessages().get(0).getRyMessage().getContent() instanceof ChatCustomMsgContent) {
			Message msg = adapter.getMessages().get(0).getRyMessage();
		}
	}

	/**
	 * A null or empty filter accepts every type; otherwise only the listed types pass.
	 */
	private boolean isAcceptedType(LZMessage.LZMessageType messageType) {
		if (filterTypes != null && filterTypes.length > 0) {
			for (LZMessage.LZMessageType filterType : filterTypes) {
				if (filterType == messageType) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRongYunReadReceiptEvent(RongYunReadReceiptEvent event) {
		// Receipts for another target are ignored, and so is every receipt before initConversation
		// sets targetId.
		if (event.message != null && (targetId != null ? targetId.equals(event.message.getTargetId()) : false)) {
			addSentMessage(event.message);
		}
	}

	/**
	 * Queues a live message, decides when to flush the queue, and does the per-message receipt
	 * bookkeeping.
	 */
	private void addMessage(LZMessage lzMessage, int position) {
		long curTime = System.currentTimeMillis();
		removeCallbacks(addMessagesRunnable);
		pendingMessages.add(lzMessage);
		Logger2.info("RongYunMessageListView addMessage curTime = %d, lastAddTime = %d, queue_size = %d, count = %d",
				               curTime, lastAddTime, pendingMessages.size(), position);
		// A negative count flushes the whole queue at once. The timing check below still runs
		// afterwards.
		if (position < 0) {
			flushPendingMessages(pendingMessages.size());
		}
		// Example: a message arriving 3 s after the last flush is added at once. One arriving 1 s
		// after it waits for the 500 ms deferred flush, and each newer message restarts that wait.
		if (curTime - lastAddTime > BATCH_TIMEOUT_MS) {
			flushPendingMessages(BATCH_SIZE);
		} else {
			postDelayed(addMessagesRunnable, BATCH_TIMEOUT_MS/4);
		}
		// Receipt bookkeeping runs for each queued message, even before that message reaches the
		// adapter.
		saveReadReceiptState(lzMessage);
		scheduleReadReceipt(lzMessage);
		markSpecialMessage(lzMessage);
	}

	/**
	 * Also clears queued live messages, so a pending flush finds nothing to add.
	 */
	public void clearMessages() {
		pendingMessages.clear();
		adapter.clearMessages();
	}

	public void removeMessage(Message message) {
		if (adapter != null) {
			adapter.removeMessage(message.getMessageId());
		}
	}

	public void removeMessageById(int id) {
		if (adapter != null) {
			adapter.removeMessage(id);
		}
	}

	public void appendMessage(LZMessage message) {
		adapter.addMessage(message);
	}

	public RongYunMessageListAdapter getRongYunMessageListAdapter() {
		return adapter;
	}

	/**
	 * Removes nothing. It returns the adapter's answer to hasEnoughSentMessagesAfter, or false
	 * when there is no adapter.
	 */
	public boolean removeMessageBySentTime(long sentTime, int delayCnt) {
		if (adapter != null) {
			return adapter.hasEnoughSentMessagesAfter(sentTime, delayCnt);
		}
		return false;
	}

	@Override
	public boolean handleMessage(android.os.Message msg) {
		// Runs on handlerThread; history loads from showLoadingHeader are posted to the main thread.
		switch (msg.what) {
			case MSG_LOAD_HISTORY:
				post(new Runnable() {
					@Override
					public void run() {
						loadHistoryMessages();
					}
				});
				break;
			default:
				break;
		}
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		outerScrollListener = l;
	}

	/**
	 * This and the other nested-scrolling overrides delegate to the helper created in initView.
	 */
	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
			int[] offsetInWindow) {
		return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return nestedScrollingHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return nestedScrollingHelper.isNestedScrollingEnabled();
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		nestedScrollingHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return nestedScrollingHelper.startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		nestedScrollingHelper.stopNestedScroll();
	}

	public interface OnNewMsgCountChangedListener {
		void onNewMsgCountChanged(int count);
	}

	public interface OnHistoryNewMsgCountChangedListener {
		void onHistoryNewMsgCountChanged(int count);
	}

	/**
	 * onHistoryAdded gets the raw page and whether the list was empty before it. onMsgAdded gets
	 * each live message of this conversation that passes the type check.
	 */
	public interface OnMsgAddListenter {
		void onHistoryAdded(boolean isFirstLoad, List<Message> list);
		void onMsgAdded(Message message);
	}

	/**
	 * Returning false keeps a live message out of the list.
	 */
	public interface OnMsgFilterListener {
		boolean onMsgFilter(Message message);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChatOrderBackSubmitSuccessEvent(ChatOrderBackSubmitSuccessEvent event) {
		String orderId = event.getMsgUId();
		if (!TextUtils.isEmpty(orderId)) {
			SortedList<LZMessage> list = adapter.getMessages();
			if(list != null && list.size() > 0)
			for (int i = list.size() - 1; i >= 0; i--) {
				LZMessage message = list.get(i);
				if (orderId.equals(message.getRyMessage().getUId())) {
					if (message.getRyMessage().getContent() instanceof OrderPlayMsg) {
						((OrderPlayMsg) message.getRyMessage().getContent()).updateButtonState(message.getRyMessage(), OrderPlayStatus.Companion.getBackSubmitSuccessState());
						adapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVoiceGlobalOverEvent(VoiceGlobalOverEvent event) {
		if (event.getTargetUid() > 0 && !TextUtils.isEmpty(targetId) && targetId.equals("" + event.getTargetUid())) {
			int selection = adapter.getCount() - 1;
			if (selection >= 0) {
				setSelection(selection);
			}
		}
	}

	/**
	 * 陪玩订单有新的状态的时候，刷新下界面状态
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOrderPlayAppraiseFinishEvent(PlayOrderResultEvent playOrderResultEvent) {
		if (playOrderResultEvent == null || StringUtils.isNullOrEmpty(playOrderResultEvent.getOrderId())) {
			return;
		}
		final String orderId = playOrderResultEvent.getOrderId();
		if (adapter == null) {
			return;
		}
		SortedList<LZMessage> list = adapter.getMessages();
		boolean bChange = false;

		if (list != null && list.size() > 0) {
			// Scans from index 0, and before any match the whole list is checked. A match leaves
			// four more items to check, and each later match resets that allowance. Example: a
			// single match at index 3 ends the scan after index 7.
			int queryCount = 5;
			boolean isQueried = false;
			for (int i = 0; i < list.size() && queryCount > 0; i++) {
				LZMessage message = list.get(i);
				if ((message != null) && RYMessageUtil.resolveMessageType(message.getRyMessage()) == 14) {
					PlayOrderAppraiseMsg playOrderAppraiseMsg = (PlayOrderAppraiseMsg)message.getRyMessage().getContent();
					if (orderId.equals(playOrderAppraiseMsg.getOrderId())) {
						playOrderAppraiseMsg.updateFinishAppraiseStatus(message.getRyMessage(), playOrderResultEvent);
						isQueried = true;
						queryCount = 5;
                    }
                }
				// 找到订单消息后只再往后检查几条
				if (isQueried) {
					queryCount--;
				}
			}
			bChange = isQueried;
		}
		if (bChange) {
			adapter.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChatPageUserRelationClickEvent(UserRelationClickEvent event) {
		final Message message = event.getMessage();
		final UserRelationApplyMsg bean = (UserRelationApplyMsg) message.getContent();
		// Treats the event's message content as a relation application and asks the view model to
		// operate on its order. The result code updates the stored status and redraws the list;
		// codes 1, 2 and 3 then show the agree, refused and expired strings.
		userRelationViewModel.requestAgreeRelationApply(bean.getOrderId(), event.getOperateType(), new UserRelationOperationComponent.ResultCallback<ZalneRaBusiness.ResponsePPOperateRelationOrder>() {
			@Override
			public void onResult(ZalneRaBusiness.ResponsePPOperateRelationOrder data, int code) {
				bean.updateRelationApplyStatus(message, code);
				adapter.notifyDataSetChanged();
				switch (code) {
					case 1:
						com.dorvinia.lizhi.miletro.utils.SignLogger.showToast(ColorUtils.getString(R.string.user_relation_agree));
						break;
					case 2:
						com.dorvinia.lizhi.miletro.utils.SignLogger.showToast(ColorUtils.getString(R.string.user_relation_refused));
						break;
					case 3:
						com.dorvinia.lizhi.miletro.utils.SignLogger.showToast(ColorUtils.getString(R.string.user_relation_expire));
						break;
					default:
						break;
				}
			}

			@Override
			public void onError(@NotNull Throwable throwable) {
				com.dorvinia.lizhi.miletro.utils.SignLogger.showToast(ColorUtils.getString(R.string.error_msg));
			}
		});
	}

	/**
	 * Stores the card data and tries to add the cards now. If history is not fully loaded yet,
	 * they are added when the last page arrives.
	 */
	public void setCardInfo(ChatCmcPwCardInfo pwCardInfo, ChatCmcQuickSayHelloBean quickSayHelloBean) {
		this.pwCardInfo = pwCardInfo;
		this.quickSayHelloBean = quickSayHelloBean;
		addLocalCardMessages();
	}

	/**
	 * Builds a message that exists only in this list. The card type doubles as its message id, it
	 * is marked sent, addressed to targetId, and sent as the current session user.
	 */
	private LZMessage createLocalCardMessage(int type, String json, long sentTime) {
		Message message = new Message();
		message.setMessageId(type);
		message.setConversationType(Conversation.ConversationType.PRIVATE);
		ChatCustomMsgContent messageContent = ChatCustomMsgContent.Companion.obtain(type, json);
		message.setContent(messageContent);
		message.setSentStatus(Message.SentStatus.SENT);
		message.setSentTime(sentTime);
		message.setTargetId(targetId);
		message.setSenderUserId(String.valueOf(SessionManager.getSessionHelper().getUid()));
		return new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE);
	}
}
