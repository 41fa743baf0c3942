/*
 * A FrameLayout that shows a live room's chat list: it owns the comment list, a MultiTypeAdapter
 * built over that same list, and a LiveChatListPresenter created with this view. Presenter methods
 * turn text, emotions and images into messages and hand them back through
 * addItemAndAutoRemoveAtFull, which filters them by live id, appends them, scrolls or counts them
 * as unread, and then trims old rows. A scroll listener drives unread counts, image checks and a
 * periodic avatar refresh job in LiveJobManager. initView must run first, since it creates the
 * list, adapter, presenter and layout manager and registers with EventBus; onDetachedFromWindow or
 * onDestroy unregisters.
 */
package com.dorvinia.cylavik.livebusiness.common.comment.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.events.GiftEffectEvent;
import app.ui.widget.ImagePickerHelper;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.dorvinia.cylavik.common.base.views.BaseItemViewBinder;
import com.dorvinia.cylavik.common.base.views.LiveViewHolder;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.comment.component.LiveChatListComponent;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.common.comments.presenters.LiveChatListPresenter;
import com.dorvinia.cylavik.livebusiness.common.events.models.FollowJockeyEvent;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;
import com.dorvinia.cylavik.livebusiness.common.utils.EmotionUtils;
import com.dorvinia.cylavik.livebusiness.common.views.LiveChatNewMessageTipsView;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.AvatarWidgetManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.AvatarWidgetPresenter;
import com.dorvinia.cylavik.livebusiness.message.models.events.SendMessageAgainEvent;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveCommentManager;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.livebusiness.lantaren.models.events.AvatarUpdateEvent;
import lantaren.event.LantaRenEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import app.common.Logger2;
import app.common.NetworkUtils;
import common.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every change to comments must be followed by the matching adapter notify call, because the
 * adapter reads this same list by index.
 */
public class LiveChatContainerView extends FrameLayout implements LiveChatListComponent.IView {

    /**
     * Added to the base limit in TRIM_THRESHOLD, and also removed on top of the overflow in each
     * trim, so one trim leaves room for this many more messages.
     */
    private static int TRIM_EXTRA = 16;

    /**
     * With LONG_TEXT_LINES, a text of at least 16 * 10 = 160 characters counts as long when the
     * scroll speed factor is picked.
     */
    private static final int CHARS_PER_LINE = 16;
    private static final int LONG_TEXT_LINES = 10;

    private MultiTypeAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView, so it must never be replaced,
     * only changed in place.
     */
    private volatile List<ChatMessage2>    comments;

    private LiveChatListComponent.IPresenter presenter;

    @BindView(R.id.live_chat_list)
    RecyclerView mLiveChatList;
    @BindView(R.id.chat_room_message_tips)
    LiveChatNewMessageTipsView mNewMessageTips;
    private LiveCommentListLayoutManager layoutManager;

    private LiveChatListItem.OnUserIconListener userIconListener;
    private LiveChatListItem.OnSendAgainClickListener sendAgainListener;
    private LiveChatListItem.OnEnterNoticeMessageClickListener enterNoticeListener;
    private OnUnreadCountChangeListener unreadCountListener;
    /**
     * Keeps a second send-fail dialog from opening while one is up; each of the dialog's three
     * callbacks resets it.
     */
    private boolean sendFailDialogShown = false;
    /**
     * When true, newly added comments scroll the list to the bottom; an upward scroll clears it,
     * and setUnreadCount sets it to whether the count is zero.
     */
    private boolean autoScrollEnabled = true;
    private int unreadCount = 0;

    /**
     * Set true whenever scrolling turns idle and false in any other scroll state, whatever the
     * actual position; canAddComment reads it.
     */
    private boolean listAtBottom = true;
    private long liveId;

    private CommentRefreshTask refreshTask;
    private AvatarWidgetPresenter avatarPresenter;
    private RecyclerView.OnScrollListener scrollListener;
    private OnHideEmojiViewListner hideEmojiListener;

    /**
     * 16 + 400 = 416; a trim starts once the list grows past this size.
     */
    private static int TRIM_THRESHOLD = TRIM_EXTRA + 400;//最大评论条数限制

    /**
     * Incoming guide messages queued for removal; entries stay here until a matching item is found
     * in comments.
     */
    private List<ChatMessage2> pendingRemoveComments = new ArrayList<>();

    /**
     * Returns the comments from the first to the last visible position. An empty list comes back
     * when nothing is laid out (first position -1) or the positions are inverted, and indexes past
     * the list's end are skipped, since the list may shrink before layout catches up.
     */
    private List<ChatMessage2> getVisibleComment() {
        int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (lastPosition < lastVisibleItemPosition || lastVisibleItemPosition < 0) {
            return Collections.emptyList();
        }
        List<ChatMessage2> chatMessage2s = new ArrayList<>();
        for (int i = lastVisibleItemPosition; i <= lastPosition; i++) {
            if (comments.size() > i) {
                chatMessage2s.add(comments.get(i));
            }
        }
        return chatMessage2s;
    }

    /**
     * 添加新表情
     */
    @Override
    public void addEmotion(ChatMessage2 chatMessage2) {
        // The presenter builds the message; autoscroll is turned back on so the user's own emotion
        // comes into view even after they scrolled up.
        presenter.addEmotion(chatMessage2);
        autoScrollEnabled = true;
    }

    @Override
    public void addFollowGuideMessage(String nickName, long jockeyId, long remainTime) {
        presenter.addFollowGuideMessage(nickName, jockeyId, remainTime);
    }

    @Override
    public void addGuardGuideMessage(long jockeyId, long remainTime, String nickname) {
        presenter.addGuardGuideMessage(jockeyId, remainTime, nickname);
    }

    @Override
    public void addImage(List<BaseMedia> selectList, BaseCallback<ChatMessage2> callback) {
        presenter.addImage(selectList, callback);
    }

    /**
     * 新增评论，评论过多时移除最旧的评论
     */
    @Override
    public void addItemAndAutoRemoveAtFull(ChatMessage2 chatMessage) {
        // A single message takes the batch path as a one-element list.
        addItemAndAutoRemoveAtFull(Collections.singletonList(chatMessage));
    }

    /**
     * 添加本地新加评论
     */
    @Override
    public void addLocalComment(String comment, @Nullable BaseCallback<ChatMessage2> callback) {
        Logger2.e("addLocalComment call this msg = %s", comment);
        // The presenter builds and sends the text message; autoscroll is re-enabled so the sender
        // sees their own comment.
        presenter.addText(comment, callback);
        autoScrollEnabled = true;
    }

    @Override
    public void addLocalEmotionComment(SeatEmotionInfo seatEmotionInfo, @Nullable BaseCallback<ChatMessage2> callback) {
        presenter.sendEmotion(seatEmotionInfo, callback);
        autoScrollEnabled = true;
    }

    @Override
    public void addLocalSendId(long localSendId) {
        presenter.addLocalSendId(localSendId);
    }

    @Override
    public boolean canAddComment() {
        // True only while scrolling is idle and the layout manager is not in a smooth scroll; a
        // null layout manager gives false.
        return listAtBottom && (layoutManager != null && !layoutManager.isSmoothScrolling());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down inside this view, the keyboard and the emoji panel are hidden first;
        // the event is then dispatched as usual, so the list still scrolls.
        if (ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getContext() instanceof Activity) {
            ViewUtils.hideSoftKeyboard((Activity) getContext(), true);
            if (hideEmojiListener != null) {
                hideEmojiListener.hideEmojiView();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getAdapterItemCount() {
        return adapter.getItemCount();
    }

    /**
     * 获取评论列表中的图片评论
     */
    @Override
    public List<ChatMessage2> getImageComments() {
        // The presenter picks the image comments out of the full list.
        return presenter.getImageComment(comments);
    }

    public int getLayoutId() {
        return R.layout.view_live_chat_container;
    }

    @Override
    public long getLiveId() {
        return liveId;
    }

    /**
     * 处理弹出发送失败评论再次发送的dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowSendMessageAgainDialogEvent(SendMessageAgainEvent event) {
        Logger2.debug("handleShowSendMessageAgainDialogEvent");
        // Only one send-fail dialog at a time; later events are ignored until a callback resets
        // the flag.
        if (!sendFailDialogShown) {
            sendFailDialogShown = true;
            // The report carries whether the pending comments include an image.
            LiveBaseUtils.reportEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP", presenter.isContainImageInComment());
            showSendAgainDialog(
                    getResources().getString(R.string.live_comment_not_send),
                    getResources().getString(R.string.live_comment_is_send_again),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.live_comment_send_again),
                    new Runnable() {
                        @Override
                        public void run() {
                            sendFailDialogShown = false;
                            // Offline: the failed comments are discarded and a network toast is
                            // shown instead of resending.
                            if (!NetworkUtils.isNetworkConnected(getContext())) {
                                MyLiveCommentManager.getInstance().clear();
                                ToastUtils.showToast(
                                        getContext(),
                                        getResources().getString(R.string.check_network));
                            } else {
                                // Each failed comment goes to sendAgainListener. The reported type
                                // is 0 if any of them is an image and 1 otherwise, so two texts
                                // and one image report 0. The store is cleared only when it held
                                // entries.
                                SimpleArrayMap<Long, ChatMessage2> comments = MyLiveCommentManager
                                        .getInstance().getSendFailComments();
                                int type = 1;
                                if (comments != null && comments.size() > 0) {
                                    for (int i = 0; i < comments.size(); i++) {
                                        ChatMessage2 chatMessage2 = comments.get(comments.keyAt(i));
                                        if (chatMessage2.isImage()) {
                                            type = 0;
                                        }
                                        if (sendAgainListener != null) {
                                            sendAgainListener.onClick(chatMessage2);
                                        }

                                    }
                                    MyLiveCommentManager.getInstance().clear();

                                }
                                LiveBaseUtils.reportEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_RESEND", type);
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Cancel: reset the flag, report, and drop every failed comment.
                            sendFailDialogShown = false;

                            LiveBaseUtils.reportEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_CANCEL", presenter.isContainImageInComment());
                            MyLiveCommentManager.getInstance().clear();

                        }

                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Dismissing without a button does the same as cancel, so a dismissed
                            // dialog never blocks the next one.
                            sendFailDialogShown = false;

                            LiveBaseUtils.reportEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_CANCEL", presenter.isContainImageInComment());
                            MyLiveCommentManager.getInstance().clear();
                        }

                    });
        }
    }

    /**
     * 评论列表是否为空
     */
    @Override
    public boolean isEmpty() {
        // Throws if called before initView has created the list.
        return comments.isEmpty();
    }

    /**
     * 收到礼物特效通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(GiftEffectEvent event) {
        // Only positive effect ids are handled; when EmotionUtils reports a change, every row is
        // rebound, since any visible item may show that effect.
        if (null != event && event.effectId.longValue() > 0) {
            Logz.d("onBigLiveGiftEffectsEvent effectId,%s", event.effectId);
            if (EmotionUtils.updateGiftEffect(event.effectId)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the subscription made in initView; onDestroy does the same, and the
        // isRegistered check makes repeat calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A layout pass with zero or negative height is skipped, so children keep their last
        // layout.
        if (bottom > top) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * 处理关注成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSubscribeChanged(FollowJockeyEvent event) {
        // 移除本地的相关关注引导消息
        Logz.tag("followGuide").i(" onLiveSubscribeChanged userId=" + event.userId);
        // Walks the list from the end so removals don't shift items still to be visited. For type
        // 0, guide messages of userMessageType 1 go only when event.userId <= 0; otherwise any
        // follow message goes. Type 1 removes userMessageType 2 messages.
        if (null == comments || null == event)
            return;
        for (int i = comments.size() - 1; i >= 0; i--) {
            ChatMessage2 message = comments.get(i);
            if (event.type == 0) {
                if (message.userMessageType == 1
                        && event.userId <= 0) {
                    Logger2.info("live-公屏的关注成功，移除关注引导消息 i = " + i);
                    comments.remove(i);
                    // After removing index 5 from eight items, seven are left, so the items now at
                    // 5 and 6 are rebound; when the last item was removed, there is nothing to
                    // rebind.
                    adapter.notifyItemRemoved(i);

                    if (i != comments.size()) {
                        adapter.notifyItemRangeChanged(i, comments.size() - i);
                    }
                } else if (message.isFollowMessage()) {
                    comments.remove(i);
                    adapter.notifyItemRemoved(i);
                    if (i != comments.size()) {
                        adapter.notifyItemRangeChanged(i, comments.size() - i);
                    }
                }
            } else if (event.type == 1
                    && message.userMessageType == 2) {
                Logger2.info("live-公屏的守护引导成功，移除守护引导消息 i = " + i);
                comments.remove(i);
                adapter.notifyItemRemoved(i);

                if (i != comments.size()) {
                    adapter.notifyItemRangeChanged(i, comments.size() - i);
                }
            }
        }
    }

    /**
     * Forwards the host's lifecycle to the presenter; does nothing before the presenter exists.
     */
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Negative heights are ignored; zero still reaches the superclass.
        if (h >= 0) {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(LantaRenEvent event) {
        Logger2.debug("event is %s", event);
        // Type 7 in scene 1002 with user ids is rebroadcast as an AvatarUpdateEvent and handling
        // stops. Type 8 with a non-empty comment list is passed to the presenter. Anything else is
        // ignored.
        if (event.getType() == 7) {
            if (event.scene == 1002 && event.userIds != null && event.userIds.size() > 0) {
                postAvatarEvent(event.userIds);
                return;
            }
        }
        if (event.getType() == 8) {
            if (event.comments == null || event.comments.size() == 0) {
                return;
            }
            Logger2.debug("[devx userWidget] chatRoomUserWidget  dismiss  receive= %d",
                    event.comments.size());
            presenter.onReceiveComments(event.comments);
        }
    }

    @Override
    public void refreshLiveGaldaRio() {
        // RecyclerView throws IllegalStateException if the adapter notifies while a layout is
        // being computed, so the refresh is skipped in that case.
        if (!mLiveChatList.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        // The unread tip's left margin is half the container's right margin: a right margin of 40
        // px gives the tip a left margin of 20 px.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams &&
                mNewMessageTips.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int margin = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            ViewGroup.MarginLayoutParams mAddCommentParams = (ViewGroup.MarginLayoutParams) mNewMessageTips.getLayoutParams();
            mAddCommentParams.leftMargin = (int) (margin / 2f);
            mNewMessageTips.setLayoutParams(mAddCommentParams);
        }
    }

    @Override
    public void setListAtBottom() {
        // Forces the jump to near the bottom before the smooth scroll.
        scrollToBottom(true);
    }

    @Override
    public void setLiveId(long liveId) {
        this.liveId = liveId;
        // The stored id also filters incoming messages in addItemAndAutoRemoveAtFull.
        presenter.updateLiveId(liveId);
    }

    @Override
    public void setOnEnterNoticeMessageClickListener(LiveChatListItem.OnEnterNoticeMessageClickListener listener) {
        this.enterNoticeListener = listener;
    }

    public void setOnHideEmojiViewListner(OnHideEmojiViewListner hideEmojiListener) {
        this.hideEmojiListener = hideEmojiListener;
    }

    @Override
    public void setOnItemSendAgainClickListener(LiveChatListItem.OnSendAgainClickListener sendAgainListener) {
        this.sendAgainListener = sendAgainListener;
    }

    @Override
    public void setOnUnreadCountChangeListener(OnUnreadCountChangeListener unreadCountListener) {
        this.unreadCountListener = unreadCountListener;
    }

    @Override
    public void setOnUserIconListener(LiveChatListItem.OnUserIconListener userIconListener) {
        this.userIconListener = userIconListener;
    }

    /**
     * Only the first comment with this id is updated; its media is flagged deleted and that row is
     * rebound.
     */
    @Override
    public void setPicDelete(long commentId) {
        for (ChatMessage2 comment : comments) {
            if (comment.id == commentId) {
                if (comment.baseMedia != null) {
                    comment.baseMedia.isDeleted = true;
                }
                adapter.notifyItemChanged(comments.indexOf(comment));
                break;
            }
        }
    }

    /**
     * The argument is not stored; the presenter created in initView stays in use.
     */
    @Override
    public void setPresenter(LiveChatListComponent.IPresenter presenter) {
    }

    @Override
    public int size() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public void upLoadImgId(ChatMessage2 chatMessage) {
        // Copies the server's uploadId and id onto the list's own instance with the same
        // localSendId; the row is not rebound.
        for (ChatMessage2 comment : comments) {
            if (comment.localSendId == chatMessage.localSendId) {
                comment.uploadId = chatMessage.uploadId;
                comment.id = chatMessage.id;
                break;
            }
        }
    }

    @Override
    public void updateComment(ChatMessage2 chatMessage2) {
        // Matching and replacement are done in updateComment2.
        updateComment2(chatMessage2);
    }

    @Override
    public void updateEmotion(ChatMessage2 comment) {
        presenter.updateEmotion(comment);
    }

    /**
     * Posted so the trim runs after the insert notify has been handled. With 430 comments,
     * trimCount is 430 - 416 = 14, so 14 + 16 = 30 of the oldest are removed and 400 remain, with
     * a single range-removed notify from index 0.
     */
    private void scheduleTrimComments() {
        post(new Runnable() {
            @Override
            public void run() {
                int trimCount = comments.size() - TRIM_THRESHOLD;
                if (trimCount > 0) {
                    int removeCount = trimCount + TRIM_EXTRA;
                    int removed = 0;
                    // The loop stops early if the list empties, and removed holds the count
                    // actually taken out, so the notify range matches the removals.
                    for (int i = 0; i < removeCount && !comments.isEmpty(); i++) {
                        comments.remove(0);
                        removed = i + 1;
                    }
                    adapter.notifyItemRangeRemoved(0, removed);
                }
            }
        });
    }

    private void cancelRefreshTask() {
        // Removes every CommentRefreshTask in LiveJobManager, not only this view's.
        LiveJobManager.getInstance().removeJobs(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.LiveJob job) {
                return job instanceof CommentRefreshTask;
            }
        });
    }

    /**
     * A LiveJobManager timer job that refreshes avatars of the users visible in the list.
     * refreshAvatars cancels all such jobs after it sends its request, so each start gives one
     * refresh.
     */
    private static class CommentRefreshTask extends LiveJobManager.LiveTimerJob<LiveChatContainerView> {

        WeakReference<LiveChatContainerView> viewRef;
        long lastRefreshTime = 0;
        List<Long> targetUserIds = new ArrayList<>();

        CommentRefreshTask(LiveChatContainerView target, long interval) {
            super(target, interval, true, false);
            viewRef = new WeakReference<LiveChatContainerView>(target);
        }

        public void setInterval(long interval) {
            updateInterval(interval);
        }

        public void setTargetUserIds(List<Long> targetUserIds) {
            this.targetUserIds = targetUserIds;
        }

        @Override
        public void execute(LiveChatContainerView liveChatContainerView) {
            // Runs at most once per 500 ms; lastRefreshTime starts at 0, so the first run always
            // goes through.
            if (System.currentTimeMillis() - lastRefreshTime > 500) {
                liveChatContainerView.refreshAvatars(targetUserIds);
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 批量添加评论
     */
    @Override
    public void addItemAndAutoRemoveAtFull(List<ChatMessage2> chatMessage2s) {
        // Guide messages already in the list are removed first, so a repeated guide is not shown
        // twice.
        collectRemovableComments(chatMessage2s);
        List<ChatMessage2> itemsToAdd = new LinkedList<>();
        //过滤其他房间的消息
        for (ChatMessage2 chatMessage2 : chatMessage2s) {
            if (chatMessage2 == null) {
                continue;
            }
            long roomId = chatMessage2.liveId;
            if (roomId != 0) {
                if (roomId == liveId) {
                    itemsToAdd.add(chatMessage2);
                }
            } else {
                itemsToAdd.add(chatMessage2);
            }
        }

        comments.addAll(itemsToAdd);
        // The insert range starts at the old size: 10 existing plus 2 new notifies (10, 2).
        adapter.notifyItemRangeInserted(comments.size() - itemsToAdd.size(), itemsToAdd.size());

        if (autoScrollEnabled) {
            // One text message gets factor 0.5, or 0.8 if it is 160 characters or longer; one
            // image gets 0.75. A batch gets size / 8, so 4 messages give 0.5 and 12 give 1.5.
            if (itemsToAdd.size() == 1) {
                ChatMessage2 chatMessage2 = itemsToAdd.get(0);
                float factor = 0.5f;
                if (!chatMessage2.isImage()) {
                    if (chatMessage2.content != null && chatMessage2.content.length() / CHARS_PER_LINE >= LONG_TEXT_LINES) {
                        factor = 0.8f;
                    }
                } else {
                    factor = 3f / 4f;
                }
                layoutManager.setScrollSpeedFactor(factor);
            } else {
                float factor = (float) itemsToAdd.size() * 1f / 8f;
                layoutManager.setScrollSpeedFactor(factor);
            }
            scrollToBottom(false);
        } else {
            // The compound assignment updates the field before the call, and a count above zero
            // keeps autoscroll off through setUnreadCount.
            setUnreadCount(unreadCount += itemsToAdd.size());
        }
        // Runs after every batch, even when no item was added.
        scheduleTrimComments();
    }

    /**
     * Messages of userMessageType 1 or 2 are queued and any copy already in the list is removed.
     * Matching uses the list's contains and remove, so it goes by ChatMessage2 equality.
     */
    public void collectRemovableComments(List<ChatMessage2> chatMessage2s) {
        // 新到的关注/守护引导消息若已在列表中，先从列表移除
        boolean hasRemove = false;
        for (ChatMessage2 chatMessage2 : chatMessage2s) {
            if (chatMessage2.userMessageType == 1
                    || chatMessage2.userMessageType == 2) {
                pendingRemoveComments.add(chatMessage2);
                hasRemove = true;
            }
        }
        if (hasRemove) {
            removePendingComments();
        }

    }

    public void removePendingComments() {
        if (comments != null && !comments.isEmpty() && pendingRemoveComments.size() > 0) {
            boolean isRemove = false;
            // Walks the queue from the end; only entries found in the list leave the queue, and
            // one full refresh follows if any were removed.
            for (int i = pendingRemoveComments.size() - 1; i >= 0; i--) {
                if (comments.contains(pendingRemoveComments.get(i))) {
                    comments.remove(pendingRemoveComments.get(i));
                    pendingRemoveComments.remove(pendingRemoveComments.get(i));
                    isRemove = true;
                }
            }
            if (isRemove) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public LiveChatListComponent.IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Scrolls to the end without forcing a jump and without the add animation.
     */
    public void setListAtBottom(boolean firstLoadImage) {
        scrollToBottom(firstLoadImage, false);
    }

    /**
     * 滑到最底端带动画功能
     *
     * @param isOpenAnim 是否开启列表增加评论动画
     */
    public void scrollToBottomAnimated(boolean forceScrollToBottom, boolean isOpenAnim) {
        // isOpenAnim installs an 800 ms add/change animator before scrolling.
        scrollToBottom(forceScrollToBottom, isOpenAnim);
    }

    private void scrollToBottom(boolean forceScrollToBottom) {
        scrollToBottom(forceScrollToBottom, false);
    }

    /**
     * If forced and the last visible item is more than three from the end, the list first jumps to
     * size - 3, so the smooth scroll only covers the tail. With 100 comments and the last visible
     * at 40, it jumps to 97, then smooth-scrolls to 99.
     */
    private void scrollToBottom(boolean forceScrollToBottom, boolean isOpenAnim) {
        if (comments != null && !comments.isEmpty()) {
            if (forceScrollToBottom) {
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int bottom = comments.size() - 3;
                if (lastVisible >= 0 && lastVisible < bottom) {
                    mLiveChatList.scrollToPosition(bottom);
                }
            }

            // Without animation, lists of 8 or more drop the item animator; shorter lists keep
            // whatever animator is set.
            if (!isOpenAnim && comments.size() >= 8 && mLiveChatList != null) {
                mLiveChatList.setItemAnimator(null);//关闭默认动画
            }

            if (isOpenAnim && mLiveChatList != null) {
                DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                defaultItemAnimator.setAddDuration(800);
                defaultItemAnimator.setChangeDuration(800);
                mLiveChatList.setItemAnimator(defaultItemAnimator);
            }
            if (mLiveChatList != null) {
                mLiveChatList.smoothScrollToPosition(comments.size() - 1);
            }
        }

        // The unread count is reset even when the list is empty, which also turns autoscroll back
        // on.
        setUnreadCount(0);
    }

    /**
     * Detaches the scroll listener, cancels refresh jobs and releases the avatar presenter;
     * EventBus is left to onDetachedFromWindow or onDestroy.
     */
    public void release() {
        if (mLiveChatList != null) {
            mLiveChatList.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        cancelRefreshTask();
        if (avatarPresenter != null) {
            avatarPresenter.release();
        }
        avatarPresenter = null;
        mLiveChatList = null;

    }

    /**
     * 评论view的初始化
     */
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The order matters: views must be bound before the tip listener is set, and the list must
        // exist before the adapter wraps it. The cast needs the inflated RecyclerView to already
        // carry a LiveCommentListLayoutManager, or it throws ClassCastException.
        long start = System.currentTimeMillis();
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Tapping the tip clears the count and forces the scroll to the end.
        mNewMessageTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnreadCount(0);
                setListAtBottom();
            }
        });
        comments = new ArrayList<>();
        adapter = new MultiTypeAdapter(comments);
        presenter = new LiveChatListPresenter(this);
        //noinspection unchecked
        adapter.register(ChatMessage2.class, new BaseItemViewBinder<ChatMessage2, LiveChatListItem>() {

            @Override
            protected void bindItem(@NonNull LiveViewHolder<LiveChatListItem> holderView, @NonNull ChatMessage2 item) {
                LiveChatListItem view = holderView.getItemView();
                // Non-image rows get null, so a recycled view doesn't keep an image listener from
                // an earlier item.
                view.setOnImageClickListener(item.isImage() ? new ImageClickListener(view) : null);
                super.bindItem(holderView, item);
            }

            @Override
            protected LiveChatListItem createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                LiveChatListItem liveChatListItem = new LiveChatListItem(parent.getContext());
                // Listeners are read from the fields only when an item view is created, so a
                // setter called later reaches only items created after it.
                bindItemListeners(liveChatListItem);
                return liveChatListItem;
            }

            private void bindItemListeners(LiveChatListItem item) {
                item.setOnUserIconClickListener(userIconListener);
                item.setOnSendAgainClickListener(sendAgainListener);
                item.setOnEnterNoticeMessageClickListener(enterNoticeListener);
            }
        });

        // Keeps up to 10 spare views of view type 0 for reuse.
        mLiveChatList.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mLiveChatList.setAdapter(adapter);
        layoutManager = (LiveCommentListLayoutManager) mLiveChatList.getLayoutManager();
        mLiveChatList.setNestedScrollingEnabled(false);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When idle, visible image comments with an id above 0 and checkStatus 0 are sent
                // for checking, the unread count is cleared if the last item is visible, and an
                // avatar refresh for the visible users starts. Any other state cancels the
                // refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listAtBottom = true;
                    List<ChatMessage2> visibleComments = getVisibleComment();
                    if (!visibleComments.isEmpty()) {
                        List<Long> tmp = new ArrayList<>();
                        for (ChatMessage2 comment : visibleComments) {
                            if (comment != null && comment.isImage() && comment.id > 0 && comment.checkStatus == 0) {
                                tmp.add(comment.id);
                            }
                        }
                        if (!tmp.isEmpty()) {
                            presenter.checkImageComment(tmp);
                        }
                    }
                    if (layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                        setUnreadCount(0);
                    }
                    List<Long> targeUserIds = new ArrayList<>();
                    for (ChatMessage2 comment : visibleComments) {
                        if (comment != null && comment.user != null) {
                            targeUserIds.add(comment.user.id);
                        }
                    }
                    startRefreshTask(targeUserIds);
                } else {
                    listAtBottom = false;
                    cancelRefreshTask();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Scrolling up turns autoscroll off. Scrolling down marks every item up to the
                // last visible one as read, and turns autoscroll back on once the last item is
                // visible.
                if (dy < 0) {
                    autoScrollEnabled = false;
                } else if (dy > 0) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= 0) {
                        for (int i = 0; i <= lastVisiblePosition; i++) {
                            comments.get(i).hasRead = true;
                        }
                    }
                    if (!autoScrollEnabled) {
                        autoScrollEnabled = lastVisiblePosition < 0 || lastVisiblePosition + 1 >= comments.size();
                        if (autoScrollEnabled) {
                            setUnreadCount(0);
                        } else if (!comments.get(lastVisiblePosition + 1).hasRead) {
                            int unreadCount = LiveChatContainerView.this.unreadCount;
                            int newMessageSize = comments.size() - lastVisiblePosition - 1;
                            if (unreadCount > newMessageSize) {
                                setUnreadCount(newMessageSize);
                            }
                        }
                    }
                }
            }
        };
        mLiveChatList.addOnScrollListener(scrollListener);
        // Registers once even though initView can be reached again; the subscribers in this class
        // all run on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Increments the shared LiveStudioActivity.mTaskId and logs how long initView took.
        Logger2.debug("LiveStudioActivity Task: TaskId=%s,onCreate,setContentView LiveChatContainerView 耗时：%s", ++LiveStudioActivity.mTaskId, System.currentTimeMillis() - start);
    }

    /**
     * Every constructor ends in initView, so all fields are ready once construction returns.
     */
    public LiveChatContainerView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Creates the avatar presenter on first use and reconfigures it on every call; updates are
     * rebroadcast as AvatarUpdateEvent. The closing cancel stops the periodic job after one
     * request.
     */
    private void refreshAvatars(List<Long> targetUserIds) {
        if (avatarPresenter == null) {
            avatarPresenter = new AvatarWidgetPresenter(1002);
        }
        avatarPresenter.setUserId(LiveSessionManager.getInstance().getUserId());
        avatarPresenter.setAutoRefresh(false);
        avatarPresenter.setCacheKey(1002);
        avatarPresenter.setListener(new AvatarWidgetPresenter.AvatarLisenter() {
            @Override
            public void onUpdate(List<Long> userIds) {
                postAvatarEvent(userIds);
            }
        });
        avatarPresenter.setUserIds(targetUserIds);
        avatarPresenter.requestUserWidgets(targetUserIds);
        cancelRefreshTask();
    }

    private void postAvatarEvent(List<Long> userIds) {
        EventBus.getDefault().post(new AvatarUpdateEvent(userIds));
    }

    /**
     * Lets the presenter release its work, then unsubscribes.
     */
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only available on API 21 and up, where FrameLayout has the four-argument constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Restores autoscroll, zeroes the unread count (the listener is told 0), empties the list,
     * rebinds everything, and resets the presenter.
     */
    public void clearLiveCommentData() {
        Logger2.e("clearLiveCommentData call liveId = %s", liveId);
        if (comments != null && adapter != null) {
            autoScrollEnabled = true;
            unreadCount = 0;
            setUnreadCount(0);
            Logger2.e("mListData.clear();");
            comments.clear();
            adapter.notifyDataSetChanged();

        }
        if (presenter != null) {
            presenter.reset();
        }
    }

    /**
     * The interval is converted from milliseconds to whole seconds by integer division, so 1500 ms
     * gives 1 and anything under 1000 ms gives 0, which is then raised to 1. The task is created
     * once and reused, and its target ids are replaced on every call.
     */
    private void startRefreshTask(List<Long> targetUserIds) {
        LiveJobManager.getInstance().scheduleJob(refreshTask);
        int interval = AvatarWidgetManager.getInstance().getRefreshInterval(1002) / 1000;
        if (refreshTask == null) {
            refreshTask = new CommentRefreshTask(this, interval);
        }
        if (interval == 0) {
            interval = 1;
        }
        refreshTask.setInterval(interval);
        refreshTask.setTargetUserIds(targetUserIds);
        LiveJobManager.getInstance().scheduleJob(refreshTask);
    }

    /**
     * Also decides autoscroll: any count above zero turns it off and zero turns it on, so each
     * caller changes both.
     */
    private void setUnreadCount(int unreadCount) {
        autoScrollEnabled = unreadCount == 0;
        this.unreadCount = unreadCount;
        mNewMessageTips.setUnreadCount(unreadCount);
        if (unreadCountListener != null) {
            unreadCountListener.onUnreadCountChange(unreadCount);
        }
    }

    /**
     * 按评论id、同一对象或本地发送id找到列表中的评论并替换刷新
     */
    private void updateComment2(ChatMessage2 chatMessage) {
        // A comment matches by a positive server id, by being the same object, or by localSendId
        // when the incoming message is local. The first match is replaced in place (unless it is
        // the same object) and rebound.
        for (ChatMessage2 comment : comments) {
            long id = chatMessage.id;
            if ((id > 0 && comment.id == id) || comment == chatMessage
                    || (comment.localSendId == chatMessage.localSendId && chatMessage.isLocalMessage())) {
                int index = comments.indexOf(comment);
                if (comment != chatMessage) {
                    comments.set(index, chatMessage);
                }
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    /**
     * The host context must be a BaseActivity for the cast to work; the helper is returned after
     * show.
     */
    private com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper showSendAgainDialog(String title, String content, String cancelButtonText, String enterButtonText,
                                                                                                 Runnable enterButtonClickListener, Runnable cancelButtonClickListener, Runnable onDismissListener) {
        CommonDialogHelper  commonDialogHelper = new CommonDialogHelper((BaseActivity) getContext(),
                CommonDialog.create(getContext(), title, content,
                        cancelButtonText, cancelButtonClickListener, enterButtonText,
                        enterButtonClickListener, onDismissListener));
        commonDialogHelper.show();
        return commonDialogHelper;
    }

    /**
     * One listener per image row. A click gathers all image comments, builds a matching media
     * list, and opens the preview at the clicked image. A selection from the preview sends the
     * shown image and its neighbours for checking, and the flagged ones are marked deleted in the
     * open preview.
     */
    private class ImageClickListener implements LiveChatListItem.OnImageClickListener {

        private LiveChatListItem item;

        private FunctionConfig config;

        private ArrayList<BaseMedia> mediaList;

        private List<ChatMessage2> comments;

        /**
         * Maps each comment's hashCode to the media object placed in mediaList, so a check
         * response can flag the exact entry the preview is showing.
         */
        private SparseArray<BaseMedia> mediaByHash = new SparseArray<>();

        ImageClickListener(LiveChatListItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            comments = presenter.getImageComment(LiveChatContainerView.this.comments);
            mediaByHash.clear();
            int pos = 0;
            mediaList = new ArrayList<>();
            for (ChatMessage2 comment : comments) {
                if (comment.baseMedia != null) {
                    mediaByHash.put(comment.hashCode(), comment.baseMedia);
                    mediaList.add(comment.baseMedia);
                } else {
                    // Comments without media get a new BaseMedia, filled only when a detail image
                    // URL exists; checkStatus 2 marks it deleted, the same value the check
                    // response writes.
                    BaseMedia baseMedia = new BaseMedia();
                    if (comment.detailImage != null && !StringUtils.isNullOrEmpty(comment.detailImage.url)) {
                        baseMedia.path = comment.detailImage.url;
                        baseMedia.originSize = comment.detailImage.originSize;
                        baseMedia.aspect = comment.detailImage.aspect;
                        baseMedia.isDeleted = comment.checkStatus == 2;
                    }
                    mediaByHash.put(comment.hashCode(), baseMedia);
                    mediaList.add(baseMedia);
                }
                // Matched by identity; if the clicked item is not among the image comments, the
                // preview opens at position 0.
                if (comment == item.getData()) {
                    pos = comments.indexOf(comment);
                }
            }
            config = new FunctionConfig.Builder()
                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                    .setPosition(pos).build();

            final int index = pos;

            ImagePickerHelper.getInstance().openPreview(getContext(), config, mediaList, new ImagePickerSelectListener() {
                @Override
                public void onImageSelected(List<BaseMedia> selectedList) {
                    // Sends the current image's id with its neighbours: index 3 of 6 sends 3, 2
                    // and 4; index 0 sends 0 and 1.
                    if (index >= 0 && index < comments.size()) {
                        List<Long> tmp = new ArrayList<>();
                        tmp.add(comments.get(index).id);
                        if (index > 0 && comments.get(index - 1) != null) {
                            tmp.add(comments.get(index - 1).id);
                        }
                        if (index < comments.size() - 1 && comments.get(index + 1) != null) {
                            tmp.add(comments.get(index + 1).id);
                        }
                        presenter.checkImageComment(tmp, new BaseCallback<List<Long>>() {

                            @Override
                            public void onResponse(List<Long> tmp) {
                                // Each returned id sets checkStatus 2 on its comment and flags its
                                // media deleted; the open preview is then refreshed with the same
                                // config and list.
                                for (Long id : tmp) {
                                    for (ChatMessage2 comm : comments) {
                                        if (comm.id == id) {
                                            comm.checkStatus = 2;
                                            if (mediaByHash != null &&
                                                    mediaByHash.get(comm.hashCode()) != null) {
                                                mediaByHash.get(comm.hashCode()).isDeleted = true;
                                            }
                                        }
                                    }
                                }
                                if (config != null && mediaList != null && !mediaList.isEmpty()) {
                                    ImagePickerHelper.getInstance().refreshPreview(getContext(), config, mediaList);
                                }
                            }
                        });
                        // Reports the photo-preview analytics event once per selection handled.
                        UmsAgent.b(item.getContext(), "EVENT_COMMENT_PHOTOS");
                    }
                }
            });
        }

        /**
         * Holds nothing to release.
         */
        @Override
        public void removeListener() {
        }
    }

    /**
     * Called on every touch-down inside the container.
     */
    public interface OnHideEmojiViewListner {
        void hideEmojiView();
    }

    /**
     * Called on every setUnreadCount call, including resets to zero.
     */
    public interface OnUnreadCountChangeListener {
        void onUnreadCountChange(int unreadCount);
    }

}
