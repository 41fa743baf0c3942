/*
 * Hosts a live room's chat area: a RecyclerView whose MultiTypeAdapter renders the shared
 * `comments` list in place, plus a new-message tips view, a welcome effect view, an optional
 * bullet-screen view and a stretch panel shown while a room game is active. Incoming batches reach
 * addItemAndAutoRemoveAtFull from the presenter; there they are filtered by liveId, appended,
 * scrolled to or counted as unread, then trimmed. Outgoing text, images and emotions go first to
 * chatListPresenter, which builds the LiveComment, and then to chatPlatformService for sending. A
 * scroll listener keeps listAtBottom and unreadCount in step and asks for image moderation and
 * avatar widgets for visible rows. initView registers the view as a lifecycle observer and
 * EventBus subscriber, and onDestroy and onDetachedFromWindow unregister it, so setLiveId must run
 * before room comments with a non-zero liveId are accepted.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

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
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.lifecycle.LiveILifecycleView;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.utils.KeyboardUtil;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.ui.adapter.viewHolder.LiveViewHolder;
import com.zentezo.hy.live.component.roomChat.contract.LiveRoomChatSendCommentCallBack;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveChatMainStretchOperateView;
import com.zentezo.hy.live.component.roomChat.main.useCase.LiveChatMainFenvaNiaStretchOperateViewAnimUseCase;
import com.zentezo.hy.live.component.roomChat.main.useCase.LiveRoomChatMainWelcomeEffectUseCase;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel;
import com.zentezo.hy.live.component.roomChat.util.LiveRoomChatSendCommentUtils;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveBulletScreenBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.LiveRoomOperationTurntableLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.event.LiveCommentUpdateContentEvent;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveChatListContract;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract;
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveChatListPresenter;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.small.game.bean.HYFenvaNiaMessageInfo;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.AppContextHolder;
import app.common.NetworkUtils;
import common.StringUtils;
import app.live.comment.SendLiveCommentRequest;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import app.livecomment.LiveCommentCache;
import app.ui.widget.ImagePickerHelper;
import live.bullet.BulletScreenViewProvider;
import live.comment.LiveCommentHolder;
import live.emotion.LiveEmotionManager;
import live.floatsvga.LabeledItem;
import live.seat.LiveLanmeBexChangeEvent;
import live.ui.LiveItemBinder;
import live.userinfo.platform.UserInfoPlatformServiceProvider;
import live.room.message.RoleMessage;
import liveroom.chatwelcome.LiveRoomChatMainWelcomeEffectEvent;
import panel.LivePanelOpener;
import emotion.SeatEmotionEvent;
import lantaren.event.LongListEvent;
import lantaren.event.LantaRenEvent;
import bullet.BulletScreenAdapter;
import analytics.CobubTracker;
import app.liveevent.CommentsEmptyEvent;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatContainerView extends FrameLayout implements LiveChatListContract.IView, LiveSendCommentContract.IView, LiveILifecycleView {

    private static String LOG_TAG = LiveChatContainerView.class.getSimpleName();

    /**
     * Trimming only starts once the list holds more than maxCommentCount (400 + 16 = 416) items,
     * and then it removes the excess plus this buffer. For example, 420 items lose 4 + 16 = 20,
     * leaving 400, so the next trim waits another 16 insertions.
     */
    private static int trimBuffer = 16;
    private static int maxCommentCount = 400 + trimBuffer;

    RecyclerView recyclerView;
    LiveChatNewMessageTipsView newMessageTipsView;
    HYEffectView welcomeEffectView;
    MultiTypeAdapter adapter;
    LiveCommentListLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter in initView, so every add, remove or set
     * here must be followed by a matching adapter notify call. Elements are cast to LiveComment
     * everywhere.
     */
    volatile List comments;
    LiveChatListItem.OnUserIconListener userIconListener;

    LiveChatListItem.OnEnterNoticeMessageClickListener enterNoticeListener;
    private OnUnreadCountChangeListener unreadCountListener;
    LiveAvatarWidgetPresenter avatarWidgetPresenter;
    private OnHideEmojiViewListner hideEmojiListener;

    /**
     * 标识是否重新发送弹窗已经显示，防止重复弹出
     */
    boolean resendDialogShowing = false;
    /**
     * Decides in addItemAndAutoRemoveAtFull whether new items are scrolled into view or added to
     * unreadCount; setUnreadCount rewrites it as value == 0.
     */
    boolean listAtBottom = true;
    int unreadCount = 0;
    /**
     * Assigned only when the context is a FragmentActivity; otherwise it stays null and every send
     * path that checks it does nothing.
     */
    protected LiveIRoomChatPlatformService chatPlatformService;

    /**
     * 用于记录隐藏的本地消息数据
     */
    private List localComments = new ArrayList();

    /**
     * 上报过的用户
     */
    private final List<Long> reportedUserIds = new ArrayList<>();
    /**
     * Kept in a field so release can detach the same instance from the RecyclerView.
     */
    RecyclerView.OnScrollListener scrollListener;

    private long liveId;

    LiveRoomChatSendCommentCallBack sendCommentCallBack;

    /**
     * Created in initView; setPresenter leaves it unchanged.
     */
    LiveChatListContract.IPresenter chatListPresenter;

    LiveBulletScreenView bulletScreenView;
    BulletScreenAdapter bulletScreenAdapter;

    /**
     * 进房延迟结束后开始播放弹幕
     */
    Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(13567);
            enteringRoom = false;
            bulletScreenAdapter.startAnimation();
            MethodTracer.o(13567);
        }
    };
    private boolean enteringRoom;

    /**
     * Comment ids whose turntable exposure was already reported, so a row that is bound again
     * after recycling does not report twice; setLiveId clears it for the next room.
     */
    HashSet handledTurntableIds = new HashSet();
    /**
     * Top margin given to the list while the room game is active (27 dp); renderStretchOperateView
     * uses 0 otherwise.
     */
    private final int fenvaNiaTopMargin = SpiderViewCoreExtKt.getDp(27);
    /**
     * Fading edge restored when the stretch panel is hidden; showStretchOperateView sets it to 0
     * while the panel is shown.
     */
    private final int defaultFadingEdgeLength = SpiderViewCoreExtKt.getDp(100);

    LiveChatMainStretchOperateView stretchOperateView;
    LiveChatMainFenvaNiaStretchOperateViewAnimUseCase fenvaNiaStretchUseCase;
    private LiveRoomChatMainWelcomeEffectUseCase welcomeEffectUseCase;

    /**
     * Every constructor ends in initView, so the layout, the adapter and the presenter exist as
     * soon as construction returns.
     */
    public LiveChatContainerView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveChatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public void clearMessages() {
        clearComments();
    }

    /**
     * Clears the list in place, because the adapter still holds this same instance, then refreshes
     * every row. setUnreadCount(0) also forces listAtBottom to true, and the presenter is reset
     * even when the list or adapter is missing.
     */
    public void clearComments() {
        MethodTracer.i(13586);
        Logz.tag(LOG_TAG).w("clearLiveCommentData call liveId = %s", liveId);
        if (comments != null && adapter != null) {
            listAtBottom = true;
            unreadCount = 0;
            setUnreadCount(0);
            Logz.tag(LOG_TAG).w("mListData.clear();");
            comments.clear();
            adapter.notifyDataSetChanged();
        }
        if (null != chatListPresenter) {
            chatListPresenter.reset();
        }
        MethodTracer.o(13586);
    }

    /**
     * Wraps the user ids whose avatar widgets were fetched in a LongListEvent and posts it on the
     * default EventBus.
     */
    private void postChatListEvent(List uids) {
        MethodTracer.i(13644);
        EventBus.getDefault().post(new LongListEvent(uids));
        MethodTracer.o(13644);
    }

    /**
     * Depends on the layout already being inflated into this view; initView calls it right after
     * View.inflate.
     */
    private void findViews() {
        MethodTracer.i(13583);
        recyclerView = findViewById(R.id.live_chat_list_container);
        newMessageTipsView = findViewById(R.id.new_message_tips);
        welcomeEffectView = findViewById(R.id.hyEffectViewWelcome);
        MethodTracer.o(13583);
    }

    /**
     * Non-animated scroll to the last item; whether it first jumps close to the end is left to
     * scrollToBottom's smooth flag.
     */
    private void scrollListToBottom(boolean smooth) {
        MethodTracer.i(13608);
        scrollToBottom(smooth, false);
        MethodTracer.o(13608);
    }


    /**
     * 显示二次确认弹窗
     *
     * @param title         标题
     * @param content       文案
     * @param leftBtn       左边按钮文案
     * @param rightBtn      右边按钮文案
     * @param rightRunnable 右边按钮点击回调
     * @param leftRunnable  左边按钮点击回调
     * @param backRunnable  返回键回调
     * @return DialogFragment 实例
     */
    private DialogFragment showConfirmDialog(String title, final String content, String leftBtn, final String rightBtn, final Runnable rightRunnable, Runnable leftRunnable, final Runnable backRunnable) {
        // The dialog is always built and returned, but it is shown only while the host
        // FragmentActivity is neither destroyed nor finishing; the fragment tag comes from
        // SpiderDialogUtil.formatNow().
        MethodTracer.i(13634);
        DialogFragment fragment = CommonDialog.createFullConfirmDialog(getContext(), title, content, leftBtn, leftRunnable, rightBtn, rightRunnable, backRunnable);
        if (getContext() instanceof FragmentActivity && !((FragmentActivity) getContext()).isDestroyed() && !((FragmentActivity) getContext()).isFinishing()) {
            fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        }
        MethodTracer.o(13634);
        return fragment;
    }


    public int getLayoutId() {
        return R.layout.live_view_live_chat_container;
    }

    /**
     * Returns the comments that the layout manager currently reports as on screen. An empty list
     * comes back when nothing is laid out (first position -1) or the range is inverted.
     */
    private List<LiveComment> getVisibleComment() {
        MethodTracer.i(13635);
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        if (end < start || start < 0) {
            List<LiveComment> liveComments = Collections.emptyList();
            MethodTracer.o(13635);
            return liveComments;
        }

        List<LiveComment> visibleComments = new ArrayList<>();

        for (int i = start; i <= end; i++) {
            // Positions past the end of comments are skipped, in case the layout reports a range
            // larger than the list after a removal.
            if (comments.size() > i)
                visibleComments.add((LiveComment) comments.get(i));
        }

        MethodTracer.o(13635);
        return visibleComments;
    }

    /**
     * The one place that keeps listAtBottom, unreadCount, the tips view and the external listener
     * in step; a value of 0 means the user is treated as being at the bottom.
     */
    private void setUnreadCount(int value) {
        MethodTracer.i(13587);
        listAtBottom = (value == 0);
        unreadCount = value;
        newMessageTipsView.setUnreadCount(value);
        if (unreadCountListener != null)
            unreadCountListener.onUnreadCountChange(value);
        MethodTracer.o(13587);
    }

    /**
     * Order matters: the layout is inflated before findViews; the adapter wraps comments before
     * the binder is registered; and the layout manager is read only after setAdapter.
     * getLayoutManager() must return a LiveCommentListLayoutManager or the cast throws.
     */
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(13582);
        long t = System.currentTimeMillis();

        // Registers this view as the lifecycle observer, so onStart, onPause, onResume, onStop and
        // onDestroy follow the host's lifecycle; onDestroy removes the observer again.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        if (context instanceof FragmentActivity) {
            chatPlatformService = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getActivityContract((FragmentActivity) getContext());
            chatPlatformService.bindView(this);
        }

        View.inflate(context, getLayoutId(), this);
        findViews();

        newMessageTipsView.setOnClickListener(this::onNewMessageTipsClick);
        comments = new ArrayList();
        adapter = new MultiTypeAdapter(comments);
        chatListPresenter = new LiveChatListPresenter(this);
        // Each LiveComment row is a LiveChatListItem wired to this view's icon, notice and
        // send-again listeners at creation time, so the listeners must be set before rows are
        // first created.
        adapter.register(LiveComment.class, new LiveItemBinder() {
            @Override
            public LiveChatListItem createItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                MethodTracer.i(13558);
                LiveChatListItem item = new LiveChatListItem(viewGroup.getContext());
                setupChatListItem(item);
                MethodTracer.o(13558);
                return item;
            }

            private void setupChatListItem(LiveChatListItem chatListItem) {
                MethodTracer.i(13560);
                chatListItem.setOnUserIconClickListener(userIconListener);
                chatListItem.setOnSendAgainClickListener(this::sendAgainComment);

                chatListItem.setOnEnterNoticeMessageClickListener(enterNoticeListener);
                MethodTracer.o(13560);
            }

            private void sendAgainComment(LiveComment comment) {
                MethodTracer.i(13564);
                resendComment(comment);
                MethodTracer.o(13564);
            }


            @Override
            public void bindItem(LiveViewHolder liveViewHolder, Item item) {
                MethodTracer.i(13559);
                LiveComment comment = (LiveComment) item;
                ((LiveChatListItem) liveViewHolder.getView()).setOnImageClickListener(comment.isImage() ? new ImagePreviewClickListener(comment) : null);
                onTurntableComment(comment);
                super.bindItem(liveViewHolder, comment);
                MethodTracer.o(13559);
            }
        });
        // Caps the recycled pool for view type 0, the type of the single binder registered above,
        // at 10 views.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setAdapter(adapter);
        layoutManager = (LiveCommentListLayoutManager) recyclerView.getLayoutManager();

        recyclerView.setNestedScrollingEnabled(false);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                MethodTracer.i(13565);
                super.onScrollStateChanged(recyclerView, newState);
                // Work is done only when scrolling stops: moderation checks for visible images,
                // resetting unread when the last item is in view, and avatar widget requests for
                // users not seen before.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollIdle = true;
                    List<LiveComment> visibleComments = getVisibleComment();
                    if (!visibleComments.isEmpty()) {
                        // 请求服务器把可见图片找出来
                        List<Long> commentIds = new ArrayList<>();
                        for (LiveComment comment : visibleComments) {
                            // Only images with a server id (id > 0) and examineStatus 0 are sent
                            // for checking; rows that have no id yet or were already checked are
                            // skipped.
                            if (comment != null && comment.isImage() && comment.id > 0 && comment.examineStatus == 0) {
                                commentIds.add(comment.id);
                            }
                        }
                        if (!(commentIds.isEmpty())) {
                            chatListPresenter.checkImageComment(commentIds);
                        }
                    }

                    // For example, with 10 comments the unread count is cleared once position 9 is
                    // visible.
                    if (layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                        setUnreadCount(0);
                    }
                    // 请求可见消息中未上报用户的头像挂件
                    LiveComment comment;
                    List<Long> newReportIds = new ArrayList<>();
                    for (int index = 0; index < visibleComments.size(); index++) {
                        comment = visibleComments.get(index);
                        // reportedUserIds is checked and filled in the same pass, so a user who
                        // appears in several visible rows is requested once.
                        if (comment != null && comment.user != null && !LiveChatContainerView.this.reportedUserIds.contains(comment.user.id)) {
                            LiveChatContainerView.this.reportedUserIds.add(comment.user.id);
                            newReportIds.add(comment.user.id);
                        }
                    }
                    if (!(newReportIds.isEmpty())) {
                        updateAvatarWidget(newReportIds);
                    }
                } else
                    scrollIdle = false;
                MethodTracer.o(13565);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                MethodTracer.i(13566);
                super.onScrolled(recyclerView, dx, dy);
                // dy < 0 means the content moved toward older items, so the list is no longer
                // treated as pinned to the bottom.
                if (dy < 0) {
                    // 手指向下滑动列表
                    listAtBottom = false;
                } else if (dy > 0) {
                    // 手指向上滑动列表
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem >= 0) {
                        // Every row up to the last visible one is marked read, including rows
                        // scrolled past earlier.
                        for (int i = 0; i <= lastVisibleItem; i++)
                            ((LiveComment) comments.get(i)).isRead = true;
                    }

                    if (!listAtBottom) {
                        // The list is at the bottom when nothing is visible or the last visible
                        // row is the final item. Otherwise, if the next row is unread, the count
                        // is capped at the rows still below: with 10 items and the last visible at
                        // 7, the count drops to 2 when it was higher.
                        listAtBottom = lastVisibleItem < 0 || (lastVisibleItem + 1 >= comments.size());
                        if (listAtBottom) {
                            setUnreadCount(0);
                        } else if (!((LiveComment) comments.get(lastVisibleItem + 1)).isRead) {
                            int missedCount = unreadCount;
                            if (missedCount > comments.size() - lastVisibleItem - 1)
                                setUnreadCount(comments.size() - lastVisibleItem - 1);
                        }
                    }
                }
                MethodTracer.o(13566);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // The guard stops a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Logz.tag(LOG_TAG).d("LiveStudioActivity Task:onCreate,setContentView LiveChatContainerView 耗时：%s", System.currentTimeMillis() - t);
        MethodTracer.o(13582);
    }

    /**
     * The bullet-screen view is supplied from outside; without it showBulletScreenComments returns
     * at once and no bullets are queued.
     */
    public void setLiveBulletScreenView(LiveBulletScreenView view) {
        MethodTracer.i(13576);
        bulletScreenView = view;
        ensureBulletScreenAdapter();
        MethodTracer.o(13576);
    }


    /**
     * Creates the adapter once and attaches it to bulletScreenView only at that moment, if the
     * view is already set.
     */
    private void ensureBulletScreenAdapter() {
        MethodTracer.i(13577);
        if (bulletScreenAdapter == null) {
            bulletScreenAdapter = new BulletScreenAdapter();
            bulletScreenAdapter.setViewProvider(new BulletScreenViewProvider());
            if (bulletScreenView != null)
                bulletScreenView.setAdapter(bulletScreenAdapter);
        }
        MethodTracer.o(13577);
    }

    /**
     * Null-safe count used by the presenter; it returns 0 before comments exists.
     */
    @Override
    public int size() {
        MethodTracer.i(13629);
        int commentSize = comments != null ? comments.size() : 0;
        MethodTracer.o(13629);
        return commentSize;
    }

    @Override
    public void updateImage(LiveComment comment) {
        MethodTracer.i(13647);
        if (sendCommentCallBack != null)
            sendCommentCallBack.updateImage(comment);
        MethodTracer.o(13647);
    }

    /**
     * For every request type except 4 and 80, the server comment id is stored on the local comment
     * and registered with the presenter, the comment is marked sendStatus 3, and its row is
     * refreshed.
     */
    @Override
    public void onCommentSuccess(SendLiveCommentRequest reqInfo, LZLiveBusinessPtlbuf.ResponseSendLiveComment response) {
        MethodTracer.i(13648);
        if (reqInfo != null && !(reqInfo.type == 4 || 80 == reqInfo.type)) {
            addLocalSendId(response.getCommentId());
            reqInfo.liveComment.id = response.getCommentId();
            reqInfo.liveComment.sendStatus = 3;
            updateComment(reqInfo.liveComment);
        }
        MethodTracer.o(13648);
    }

    @Override
    public void onCommentFail(SendLiveCommentRequest reqInfo) {
        MethodTracer.i(13649);
        if (reqInfo != null && reqInfo.liveComment != null) {
            reqInfo.liveComment.sendStatus = 2;
            updateComment(reqInfo.liveComment);
        }
        MethodTracer.o(13649);
    }

    /**
     * Returns Unit so it can serve as a Kotlin callback from the game use case. The fading edge is
     * removed while the panel is shown; the panel view is looked up and wired once, starting
     * collapsed.
     */
    private Unit showStretchOperateView(Boolean isExpand) {
        MethodTracer.i(13655);
        if (recyclerView != null) {
            recyclerView.setFadingEdgeLength(0);
        }
        if (stretchOperateView == null) {
            stretchOperateView = findViewById(R.id.viewStretchOperate);
            stretchOperateView.setClickListener(isExpand1 -> onStretchExpandChanged(isExpand1));
            stretchOperateView.setExpandStatus(false);
        }
        SpiderViewCoreExtKt.setVisible(stretchOperateView);
        MethodTracer.o(13655);
        return Unit.INSTANCE;
    }

    /**
     * The use case is created once with a callback that shows the panel; initExpandedState runs on
     * every call, so each render starts from the use case's initial expansion.
     */
    private void showFenvaNiaStretchView() {
        MethodTracer.i(13651);
        if (fenvaNiaStretchUseCase == null) {
            fenvaNiaStretchUseCase = new LiveChatMainFenvaNiaStretchOperateViewAnimUseCase(this, false,
                    isVisible -> showStretchOperateView(isVisible));
        }
        fenvaNiaStretchUseCase.initExpandedState();
        MethodTracer.o(13651);
    }

    /**
     * Collapses the panel view and the use case together so their expanded states cannot disagree.
     */
    private void collapseStretchOperateView() {
        MethodTracer.i(13652);
        if (stretchOperateView != null) {
            stretchOperateView.setExpandStatus(false);
        }
        if (fenvaNiaStretchUseCase != null) {
            fenvaNiaStretchUseCase.setExpanded(false);
        }
        MethodTracer.o(13652);
    }

    /**
     * While the type-3 game is active, the panel is collapsed and shown and the list is pushed
     * down by 27 dp. Otherwise the panel is hidden, its animation cancelled, the fade edge
     * restored and the margin set to 0.
     */
    private void renderStretchOperateView() {
        MethodTracer.i(13650);
        boolean isFenvaNiaPlaying = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
        HYFenvaNiaLogUtil.INSTANCE.getLogProvider().logInfoWithArgs(LOG_TAG,
                "renderStretchOperateView", "mLiveId = %s, isFenvaNiaPlaying = %s",
                liveId, isFenvaNiaPlaying);
        int topMargin = 0;
        if (isFenvaNiaPlaying) {
            collapseStretchOperateView();
            showFenvaNiaStretchView();
        } else {
            SpiderViewCoreExtKt.setGone(stretchOperateView);
            if (fenvaNiaStretchUseCase != null) {
                fenvaNiaStretchUseCase.cancelAnimation();
            }
            if (recyclerView != null) {
                recyclerView.setFadingEdgeLength(defaultFadingEdgeLength);
            }
        }
        if (recyclerView != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                if (isFenvaNiaPlaying) {
                    topMargin = fenvaNiaTopMargin;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                // Returns early when the margin already matches, which avoids setting layout
                // params again and requesting another layout pass.
                if (params.topMargin == topMargin) {
                    MethodTracer.o(13650);
                    return;
                }
                params.topMargin = topMargin;
                recyclerView.setLayoutParams(layoutParams);
            }
        }
        MethodTracer.o(13650);
    }

    /**
     * The comment is cached as pending in LiveCommentCache before it is sent, and the list then
     * scrolls to the bottom so the new image shows.
     */
    private void onImageSent(LiveComment comment) {
        MethodTracer.i(13659);
        if (comment != null) {
            LiveCommentCache.getInstance().addPendingComment(comment);
            sendComment(comment);
            setListAtBottom();
            CobubTracker.trackEvent(getContext(), "EVENT_ANCHOR_SEND_PHOTOS_SUCCESS");
        }
        MethodTracer.o(13659);
    }

    /**
     * The caller's callback runs before the send, and it runs even when the presenter delivers a
     * null comment.
     */
    private void onTextCommentSent(LiveIDataCallback onCompleteListener, LiveComment comment) {
        MethodTracer.i(13660);
        if (onCompleteListener != null) {
            onCompleteListener.onResponse(comment);
        }
        if (comment != null) {
            sendComment(comment);
        }
        MethodTracer.o(13660);
    }


    /**
     * Tapping the tips clears the unread count and smooth-scrolls to the newest message, wrapped
     * in click tracing.
     */
    protected void onNewMessageTipsClick(View view) {
        MethodTracer.i(13661);
        CobraClickReport.startTrace(view);
        setUnreadCount(0);
        setListAtBottom();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13661);
    }

    private Unit onStretchExpandChanged(Boolean isExpand) {
        MethodTracer.i(13656);
        if (fenvaNiaStretchUseCase != null) {
            fenvaNiaStretchUseCase.setExpanded(isExpand);
        }
        MethodTracer.o(13656);
        return Unit.INSTANCE;
    }

    /**
     * Sends the comment with type 82; the caller is notified only when a platform service exists,
     * so without one the callback never fires.
     */
    private void onDynamicEmojiSent(LiveIDataCallback onCompleteListener, LiveComment comment) {
        MethodTracer.i(13657);
        if (comment != null) {
            if (chatPlatformService != null) {
                chatPlatformService.sendEmotion(comment, 82);
                if (onCompleteListener != null) {
                    onCompleteListener.onResponse(comment);
                }
            }
        }
        MethodTracer.o(13657);
    }

    /**
     * Sends with type 32, adds the emotion to the list through the presenter, and preloads the
     * emotion's stop images; as with dynamic emoji, nothing happens without a platform service.
     */
    private void onEmotionSent(LiveEmotion emotion, LiveIDataCallback onCompleteListener, LiveComment comment) {
        MethodTracer.i(13658);
        if (comment != null) {
            if (chatPlatformService != null) {
                chatPlatformService.sendEmotion(comment, 32);
                addEmotion(comment);
                LiveEmotionManager.getInstance().preloadStopImages(emotion);
                if (onCompleteListener != null) {
                    onCompleteListener.onResponse(comment);
                }
            }
        }
        MethodTracer.o(13658);
    }

    /**
     * Runs on every bind, and handledTurntableIds keeps exposure reporting to one per comment id.
     */
    private void onTurntableComment(LiveComment comment) {
        MethodTracer.i(13584);
        if (comment.isTurntable() && !handledTurntableIds.contains(comment.id)) {
            reportTurntableExposure(comment.turntableInfo);
            handledTurntableIds.add(comment.id);
        }
        MethodTracer.o(13584);
    }

    /**
     * Exposure is reported only when the turntable type info is present, together with the current
     * channel id from LivePlayerHelper.
     */
    private void reportTurntableExposure(LiveRoomOperationTurntableInfoBizModel turntableInfo) {
        MethodTracer.i(13585);
        if (turntableInfo != null && turntableInfo.getTurntableTypeInfo() != null) {
            LiveRoomOperationTurntableLanvoTixService.get().onTurntableMessageChatElementExposure(
                    turntableInfo.getTurntableTypeInfo().getTurntableId(),
                    LivePlayerHelper.getInstance().getChannelId()
            );
        }
        MethodTracer.o(13585);
    }

    /**
     * Detaches the scroll listener and drops the RecyclerView reference. refreshLiveGaldaRio reads
     * recyclerView without a null check, so it expects to run before this.
     */
    public void release() {
        MethodTracer.i(13638);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (avatarWidgetPresenter != null) {
            avatarWidgetPresenter.release();
        }
        avatarWidgetPresenter = null;
        recyclerView = null;
        MethodTracer.o(13638);
    }

    @Override
    public void onReceiveRedPacket(String userId, LZModelsPtlbuf.imageDialog dialog) {
        MethodTracer.i(13645);
        if (sendCommentCallBack != null)
            sendCommentCallBack.onReceiveRedPacket(userId, dialog);
        MethodTracer.o(13645);
    }

    /**
     * comment.user must be non-null, because its id goes into the SeatEmotionEvent posted after
     * the list update.
     */
    @Override
    public void onReceiveEmotion(LiveComment comment) {
        MethodTracer.i(13646);
        updateEmotion(comment);
        EventBus.getDefault().post(new SeatEmotionEvent(comment.user.id, comment.emotionMsg));
        MethodTracer.o(13646);
    }


    /**
     * Set false while the list is dragging or settling and true when it is idle; canAddComment
     * reads it.
     */
    protected boolean scrollIdle = true;

    /**
     * 检查当前是否可以往弹幕列表中添加数据
     */
    @Override
    public boolean canAddComment() {
        MethodTracer.i(13605);
        boolean value = scrollIdle && layoutManager != null && !layoutManager.isSmoothScrolling();
        MethodTracer.o(13605);
        return value;
    }

    /**
     * Posted to run after the current insertion has been dispatched, so the removal range is
     * worked out against the list as it is after the batch.
     */
    private void trimOldComments() {
        MethodTracer.i(13600);
        post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(13568);
                int dataCount = comments.size() - maxCommentCount;
                if (dataCount > 0) {
                    dataCount += trimBuffer;

                    int left = 0;
                    for (int i = 0; i < dataCount; i++) {
                        // The size check keeps removal within the list if it shrank between
                        // posting and running.
                        if (i < comments.size()) {
                            comments.remove(0);
                            left++;
                        }
                    }
                    adapter.notifyItemRangeRemoved(0, left);
                }
                MethodTracer.o(13568);
            }
        });
        MethodTracer.o(13600);
    }


    /**
     * Walks localComments from the end so that removing an entry does not shift the indices still
     * to be visited; one full refresh follows if anything was removed.
     */
    public void removePendingLocalComments() {
        MethodTracer.i(13590);
        if (comments == null || comments.isEmpty() || localComments.size() <= 0) {
            MethodTracer.o(13590);
            return;
        }
        boolean removeFlag = false;
        for (int i = localComments.size() - 1; i >= 0; i--) {
            if (comments.contains(localComments.get(i))) {
                comments.remove((LiveComment) localComments.get(i));
                localComments.remove((LiveComment) localComments.get(i));
                removeFlag = true;
            }
        }
        if (removeFlag) {
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(13590);
    }


    private void sendComment(LiveComment comment) {
        MethodTracer.i(13614);
        if (comment != null && chatPlatformService != null) {
            chatPlatformService.send(comment);
        }
        MethodTracer.o(13614);
    }

    /**
     * Only comments created locally are resent. Normal comments go through send; emotions and
     * dynamic emoji go through sendEmotion with their own type. The resend event is tracked even
     * when nothing was sent.
     */
    private void resendComment(LiveComment comment) {
        MethodTracer.i(13626);
        if (comment != null && comment.isFromLocal && chatPlatformService != null) {
            comment.sendStatus = 1; // 变更发送中状态

            comment.isResend = true;
            if (comment.isNormal()) {
                chatPlatformService.send(comment);
                updateComment(comment);
            } else if (comment.isEmotion() || comment.isDynamicEmoji()) {
                chatPlatformService.sendEmotion(comment, comment.type);
                updateComment(comment);
            }
        }

        CobubTracker.trackEvent(getContext(), "EVENT_ANCHOR_SEND_RESEND");
        MethodTracer.o(13626);
    }

    public void setListAtBottom(boolean smooth) {
        MethodTracer.i(13606);
        scrollToBottom(smooth, false);
        MethodTracer.o(13606);
    }

    public void setOnHideEmojiViewListner(OnHideEmojiViewListner listener) {
        this.hideEmojiListener = listener;
    }

    /**
     * On ACTION_DOWN the soft keyboard and the emoji panel are hidden first, and the event is
     * still dispatched, so taps reach the rows as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.i(13633);
        if (ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getContext() instanceof Activity) {
            // 处理输入法
            KeyboardUtil.hideSoftKeyboard((Activity) getContext(), true);
            if (hideEmojiListener != null)
                hideEmojiListener.hideEmojiView();
        }
        boolean result = super.dispatchTouchEvent(ev);
        MethodTracer.o(13633);
        return result;
    }

    @Override
    public void setListAtBottom() {
        MethodTracer.i(13604);
        scrollListToBottom(true);
        MethodTracer.o(13604);
    }


    /**
     * With smooth set and the view far from the end, the list jumps to size - 3 first so the
     * smooth scroll covers only a few rows. For example, with 100 items and the last visible at
     * 40, it jumps to 97 and then scrolls to 99. Every caller in this class passes animated as
     * false.
     */
    private void scrollToBottom(boolean smooth, boolean animated) {
        MethodTracer.i(13609);
        if (comments != null && !comments.isEmpty()) {
            if (smooth) {
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int listEndPos = comments.size() - 3;
                if (lastVisiblePos >= 0 && lastVisiblePos < listEndPos) {
                    recyclerView.scrollToPosition(listEndPos);
                }
            }
            // From 8 items on, the item animator is removed so inserts do not animate while
            // scrolling.
            if (!animated && comments.size() >= 8 && recyclerView != null)
                recyclerView.setItemAnimator(null);
            if (animated && recyclerView != null) {
                DefaultItemAnimator it = new DefaultItemAnimator();
                it.setAddDuration(800);
                it.setChangeDuration(800);
                recyclerView.setItemAnimator(it);
            }
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(comments.size() - 1);
            }
        }
        // Runs even for an empty list, so the unread state is always reset.
        setUnreadCount(0);
        MethodTracer.o(13609);
    }

    @Override
    public boolean isEmpty() {
        MethodTracer.i(13601);
        boolean isEmpty = comments.isEmpty();
        MethodTracer.o(13601);
        return isEmpty;
    }

    @Override
    public void addItemAndAutoRemoveAtFull(LiveComment comment) {
        MethodTracer.i(13589);
        addItemAndAutoRemoveAtFull(Collections.singletonList(comment));
        MethodTracer.o(13589);
    }

    @Override
    public void addItemAndAutoRemoveAtFull(List list) {
        MethodTracer.i(13592);

        // 收集本地消息
        collectPendingLocalComments(list);

        // 新消息数据集
        List<LiveComment> newComments = new LinkedList<>();

        // 弹幕数据集
        List<LiveBulletScreenBean> bulletScreenBeans = new LinkedList<>();

        LiveComment comment;
        for (int i = 0; i < list.size(); i++) {
            comment = (LiveComment) list.get(i);
            if (comment == null)
                continue;
            // A non-zero liveId must match the current room or the comment is dropped; comments
            // with liveId 0 are kept.
            if (comment.liveId != 0) {
                if (comment.liveId == liveId) {
                    newComments.add(comment);
                    // 转发小游戏消息
                    if (comment.type == 0 && comment.localType == 0) {
                        notifyFenvaNiaMessage(comment);
                    }
                    // Type 88 comments also become bullet-screen entries unless the type-3 game is
                    // active and its manager is ready.
                    if (comment.type == 88) {
                        if (!LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active()
                                || !HYFenvaNiaManager.Companion.get().isInnerManagerReady()) {
                            LiveBulletScreenBean bullet = LiveBulletScreenBean.Companion.from(comment);
                            bulletScreenBeans.add(bullet);
                        }
                    }
                }
            } else {
                // A system comment containing this fixed text is put at the top of the list with a
                // full refresh. It is not part of newComments, so it does not affect unread counts
                // or scroll speed.
                if (comment.isSystem() && comment.content.contains("绿色直播")) {
                    comments.add(0, comment);
                    adapter.notifyDataSetChanged();
                } else {
                    newComments.add(comment);
                }
            }
        }

        // 显示弹幕
        showBulletScreenComments(bulletScreenBeans);

        comments.addAll(newComments);
        // New items occupy the tail: with 10 existing and 3 added the inserted range is positions
        // 10 to 12.
        adapter.notifyItemRangeInserted(comments.size() - newComments.size(), newComments.size());

        // Scroll speed is derived from the batch. One comment gives 0.5, an image 0.75, and text
        // of at least 160 characters (length / 16 >= 10) gives 0.8. A larger batch gives size / 8,
        // for example 4 items give 0.5.
        if (listAtBottom) {
            if (newComments.size() == 1) {
                comment = newComments.get(0);
                float progress = 0.5f;
                if (!comment.isImage()) {
                    if (comment.content != null && comment.content.length() / 16 >= 10) {
                        progress = 0.8f;
                    }
                } else {
                    progress = 0.75f;
                }
                layoutManager.setSpeedFromProgress(progress);
            } else {
                layoutManager.setSpeedFromProgress(newComments.size() * 1f / 8);
            }
            scrollListToBottom(false);
        } else {
            // Away from the bottom, new items only increase the unread count shown by the tips
            // view.
            unreadCount = unreadCount + newComments.size();
            setUnreadCount(unreadCount);
        }

        trimOldComments();
        MethodTracer.o(13592);
    }

    /**
     * Runs before the batch is appended. removePendingLocalComments therefore removes only earlier
     * guide messages still in comments, and the new ones stay in localComments until the next
     * batch that carries one.
     */
    public void collectPendingLocalComments(List list) {
        MethodTracer.i(13591);
        boolean currentDataHasLocalComment = false;
        for (Object object : list) {
            LiveComment comment = (LiveComment) object;
            if (comment.localType == 1 || comment.localType == 2) {
                localComments.add(comment);
                currentDataHasLocalComment = true;
            }
        }
        if (currentDataHasLocalComment) {
            removePendingLocalComments();
        }
        MethodTracer.o(13591);
    }

    /**
     * Copies the sender id, name and content into a game message; comment.user must be non-null.
     */
    private void notifyFenvaNiaMessage(LiveComment comment) {
        MethodTracer.i(13593);
        if (comment.type == 0) {
            HYFenvaNiaMessageInfo info = new HYFenvaNiaMessageInfo();
            info.setUserId(comment.user.id);
            info.setName(comment.user.name);
            info.setContent(comment.content);
            HYFenvaNiaManager.Companion.get().dispatchMessage(info);
        }
        MethodTracer.o(13593);
    }

    @Override
    public void setOnUserIconListener(LiveChatListItem.OnUserIconListener userIconListener) {
        this.userIconListener = userIconListener;
    }

    @Override
    public void setOnEnterNoticeMessageClickListener(LiveChatListItem.OnEnterNoticeMessageClickListener listener) {
        this.enterNoticeListener = listener;
    }

    @Override
    public void setOnUnreadCountChangeListener(OnUnreadCountChangeListener listener) {
        this.unreadCountListener = listener;
    }

    @Override
    public void addAtUser(LiveUser user) {
        MethodTracer.i(13631);
        if (chatPlatformService != null)
            chatPlatformService.addAtUser(user);
        MethodTracer.o(13631);
    }

    @Override
    public void onSendComment(String content, int dataType, LiveIDataCallback onCompleteListener) {
        MethodTracer.i(13612);
        if (LiveRoomChatSendCommentUtils.Companion.get().checkSendPermission()) {
            chatListPresenter.addText(content, dataType, comment -> onTextCommentSent(onCompleteListener, comment));
            listAtBottom = true;
        }
        MethodTracer.o(13612);
    }


    @Override
    public void addImage(List images) {
        MethodTracer.i(13613);
        chatListPresenter.addImage(images, this::onImageSent);
        MethodTracer.o(13613);
    }

    /**
     * 获取图片消息
     */
    @Override
    public List<LiveComment> getImageComments() {
        MethodTracer.i(13602);
        List<LiveComment> imageComments = chatListPresenter.getImageComment(comments);
        MethodTracer.o(13602);
        return imageComments;
    }

    @Override
    public void setPicDelete(long commentId) {
        MethodTracer.i(13603);
        Iterator<LiveComment> it = comments.iterator();
        while (it.hasNext()) {
            LiveComment comment = it.next();
            if (comment.id == commentId) {
                if (comment.baseMedia != null) {
                    comment.baseMedia.isDeleted = true;
                }
                adapter.notifyItemChanged(comments.indexOf(comment));
                break;
            }
        }
        MethodTracer.o(13603);
    }

    @Override
    public void addEmotion(LiveComment emotion) {
        MethodTracer.i(13618);
        chatListPresenter.addEmotion(emotion);
        listAtBottom = true;
        MethodTracer.o(13618);
    }

    @Override
    public void addLocalEmotionComment(LiveEmotion currentEmotion, LiveIDataCallback onCompleteListener) {
        MethodTracer.i(13617);
        chatListPresenter.sendEmotion(currentEmotion, comment -> onEmotionSent(currentEmotion, onCompleteListener, comment));
        listAtBottom = true;
        MethodTracer.o(13617);
    }

    @Override
    public void sendDynamicEmoji(DynamicEmojiInfo item, LiveIDataCallback onCompleteListener) {
        MethodTracer.i(13619);
        chatListPresenter.sendDynamicEmoji(item, comment -> onDynamicEmojiSent(onCompleteListener, comment));
        listAtBottom = true;
        MethodTracer.o(13619);
    }

    @Override
    public void addLocalJoinMusicClubMessage(LiveRoomChatMusicClubMessageBizModel joinMusicClubMessage) {
        MethodTracer.i(13616);
        chatListPresenter.addLocalJoinMusicClubMessage(joinMusicClubMessage);
        MethodTracer.o(13616);
    }

    @Override
    public void addLocalSystemMessage(String message) {
        MethodTracer.i(13615);
        chatListPresenter.addLocalSystemMessage(message);
        MethodTracer.o(13615);
    }

    @Override
    public void updateEmotion(LiveComment comment) {
        MethodTracer.i(13620);
        chatListPresenter.updateEmotion(comment);
        MethodTracer.o(13620);
    }

    @Override
    public void addLocalSendId(long commentId) {
        MethodTracer.i(13621);
        chatListPresenter.addLocalSendId(commentId);
        MethodTracer.o(13621);
    }

    @Override
    public void addFollowGuideMessage(String value, long uid, long liveId) {
        MethodTracer.i(13622);
        chatListPresenter.addFollowGuideMessage(value, uid, liveId);
        MethodTracer.o(13622);
    }

    @Override
    public void addGuardGuideMessage(long uid, long liveId, String value) {
        MethodTracer.i(13623);
        chatListPresenter.addGuardGuideMessage(uid, liveId, value);
        MethodTracer.o(13623);
    }

    @Override
    public void updateComment(LiveComment comment) {
        MethodTracer.i(13627);
        updateCommentInList(comment);
        MethodTracer.o(13627);
    }

    /**
     * A row matches by server id when the target has one (id > 0), by identity, or by uuId when
     * the target is an emotion. The stored object is replaced by target, so later changes to
     * target show on refresh. Only the first match is updated.
     */
    private void updateCommentInList(LiveComment target) {
        MethodTracer.i(13624);
        for (LiveComment comment : (List<LiveComment>) comments) {
            if ((target.id > 0 && comment.id == target.id)
                    || comment == target
                    || (comment.uuId == target.uuId && target.isEmotion())) {
                int position = comments.indexOf(comment);
                if (comment != target) {
                    comments.set(position, target);
                }
                adapter.notifyItemChanged(position);
                break;
            }
        }
        MethodTracer.o(13624);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        MethodTracer.i(13625);
        super.setLayoutParams(params);
        MethodTracer.o(13625);
    }

    @Override
    public void upLoadImgId(LiveComment comment) {
        MethodTracer.i(13628);
        Iterator<LiveComment> iterator = comments.iterator();
        while (iterator.hasNext()) {
            LiveComment next = iterator.next();
            if (next.uuId == comment.uuId) {
                next.upLoadImgId = comment.upLoadImgId;
                next.id = comment.id;
                break;
            }
        }
        MethodTracer.o(13628);
    }


    @Override
    public int getAdapterItemCount() {
        MethodTracer.i(13610);
        int itemCount = adapter.getItemCount();
        MethodTracer.o(13610);
        return itemCount;
    }

    @Override
    public void refreshLiveGaldaRio() {
        MethodTracer.i(13630);
        if (!recyclerView.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(13630);
    }

    @Override
    public long getLiveId() {
        return liveId;
    }

    @Override
    public void setLiveId(long liveId) {
        MethodTracer.i(13588);
        this.liveId = liveId;
        chatListPresenter.updateLiveId(liveId);
        if (chatPlatformService != null)
            chatPlatformService.updateLiveId(liveId);
        if (bulletScreenView != null)
            bulletScreenView.clearAll();
        handledTurntableIds.clear();
        MethodTracer.o(13588);
    }

    @Override
    public void isEnterRoom(boolean enterRoom) {
        this.enteringRoom = enterRoom;
    }

    /**
     * Reuses one presenter with widget type 1002, the same subtype onLantaRenEvent forwards. Each
     * call reconfigures it and requests widgets for the new ids, and results go out through
     * postChatListEvent.
     */
    private void updateAvatarWidget(List<Long> entityComments) {
        MethodTracer.i(13639);
        if (avatarWidgetPresenter == null) {
            avatarWidgetPresenter = new LiveAvatarWidgetPresenter(1002);
        }
        avatarWidgetPresenter.setCurrentUserId(LivePlayerHelper.getInstance().getLiveId());
        avatarWidgetPresenter.setPolling(false);
        avatarWidgetPresenter.setWidgetType(1002);
        avatarWidgetPresenter.setListener(payload -> postChatListEvent(payload));
        avatarWidgetPresenter.setPendingUserIds(entityComments);
        avatarWidgetPresenter.requestUserWidgets(entityComments);
        MethodTracer.o(13639);
    }

    /**
     * 显示弹幕
     */
    private void showBulletScreenComments(List<LiveBulletScreenBean> list) {
        MethodTracer.i(13594);
        if (bulletScreenView == null) {
            MethodTracer.o(13594);
            return;
        }
        ensureBulletScreenAdapter();
        if (!list.isEmpty()) {
            bulletScreenAdapter.addBulletScreens(list);
            if (enteringRoom) {
                TaskExecutor.INSTANCE.postDelayedToMain(autoHideRunnable, 2000);
            } else {
                bulletScreenAdapter.startAnimation();
            }
        }
        MethodTracer.o(13594);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodTracer.i(13636);
        if (b > t) {
            super.onLayout(changed, l, t, r, b);
        }
        MethodTracer.o(13636);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.i(13637);
        if (h >= 0) {
            super.onSizeChanged(w, h, oldw, oldh);
        }
        MethodTracer.o(13637);
    }

    @Override
    public void onStart() {


    }

    @Override
    public void onPause() {
        MethodTracer.i(13579);
        if (bulletScreenView != null)
            bulletScreenView.clearAll();
        MethodTracer.o(13579);
    }

    @Override
    public void onResume() {
        MethodTracer.i(13578);
        if (chatListPresenter != null)
            chatListPresenter.onResume();
        MethodTracer.o(13578);
    }

    @Override
    public void onStop() {
        MethodTracer.i(13580);
        if (chatListPresenter != null)
            chatListPresenter.onStop();
        if (bulletScreenView != null)
            bulletScreenView.clearAll();
        MethodTracer.o(13580);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        MethodTracer.i(13581);
        scrollIdle = true;
        if (chatListPresenter != null) {
            chatListPresenter.onDestroy();
        }
        if (avatarWidgetPresenter != null) {
            avatarWidgetPresenter.release();
        }
        if (bulletScreenView != null) {
            bulletScreenView.clearAll();
            bulletScreenView = null;
        }

        TaskExecutor.INSTANCE.cancel(autoHideRunnable);
        if (bulletScreenAdapter != null)
            bulletScreenAdapter = null;
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
        if (welcomeEffectUseCase != null) {
            welcomeEffectUseCase.release();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (fenvaNiaStretchUseCase != null)
            fenvaNiaStretchUseCase.reset();
        MethodTracer.o(13581);
    }

    @Override
    public void onDetachedFromWindow () {
        MethodTracer.i(13611);
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ImagePickerHelper.getInstance().clearSelectListener();

        MethodTracer.o(13611);
    }

    @Override
    public LiveChatListContract.IPresenter getPresenter() {
        return chatListPresenter;
    }

    public LiveChatListContract.IPresenter getChatPresenter() {
        return getPresenter();
    }

    /**
     * Ignores the given presenter; getPresenter always returns the one from initView.
     */
    public void setPresenter(LiveChatListContract.IPresenter presenter) {

    }

    public void setSendCommentCallBack(LiveRoomChatSendCommentCallBack sendCommentCallBack) {
        this.sendCommentCallBack = sendCommentCallBack;
    }

    /***
     * 所有监听归类
     * ══════════════════════════════════════════  订阅列表  ══════════════════════════════════════════
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSendImageMessageEvent(LivePanelOpener event) {
        MethodTracer.i(13641);
        CobubTracker.trackEvent(getContext(), "EVENT_ANCHOR_SEND_PHOTOS");
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSelectNum(9)
                .setShowCamera(false)
                .setEnablePreview(true)
                .setEnableVideo(true)
                .setConnectTimeout(2500)
                .build();
        ImagePickerHelper.getInstance().openCamera(getContext(), functionConfig, this::addImage);
        if (getContext() instanceof FragmentActivity) {
            ((LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getActivityContract((FragmentActivity) getContext())).fetchMyLiveUserInfoSaveCache(liveId);
        }

        MethodTracer.o(13641);

    }

    /**
     * 聊天区，接收并更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCommentUpdateContentEvent(LiveCommentUpdateContentEvent event) {
        MethodTracer.i(13599);
        try {
            if (adapter != null && comments.size() > 0) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    LiveComment liveComment = (LiveComment) comments.get(i);
                    if (event.isTypeOne()) {
                        if (liveComment.enterLiveRoomNotice != null && liveComment.enterLiveRoomNotice.getTaskId().equals(event.getContent())) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    } else if (event.isTypeTwo()) {
                        if (liveComment.enterLiveRoomNotice != null
                                && liveComment.enterLiveRoomNotice.welcomeButtonBean != null
                                && liveComment.enterLiveRoomNotice.welcomeButtonBean.getVisible()) {
                            liveComment.enterLiveRoomNotice.welcomeButtonBean.setVisible(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13599);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDeleteCommentEvent(LiveCommentHolder event) {
        MethodTracer.i(13598);
        LiveComment deletedComment = event.getLiveComment();
        for (int i = comments.size() - 1; i >= 0; i--) {
            LiveComment it = (LiveComment) comments.get(i);
            if (it.id == deletedComment.id) {
                comments.remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, comments.size() - i);
                break;
            }
        }
        MethodTracer.o(13598);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowSendMessageAgainDialogEvent(CommentsEmptyEvent event) {
        MethodTracer.i(13632);
        Logz.tag(LOG_TAG).d("handleShowSendMessageAgainDialogEvent");
        if (!resendDialogShowing) {
            resendDialogShowing = true;
            LiveLanvoTixReporter.reportLiveTypeEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP", chatListPresenter.isContainImageInComment());
            showConfirmDialog(getResources().getString(R.string.live_comment_not_send),
                    getResources().getString(R.string.live_comment_is_send_again),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.live_comment_send_again),
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(13569);
                            resendDialogShowing = false;
                            // Without a network the cache is cleared and a toast is shown; nothing
                            // is resent.
                            if (!NetworkUtils.hasActiveNetwork(AppContextHolder.getAppContext())) {
                                LiveCommentCache.getInstance().clearSentComments();
                                // 网络不可用，提示去检查网络
                                ToastUtil.showShortToastMessage(getContext(), getResources().getString(R.string.check_network));
                            } else {

                                ArrayMap<Long, LiveComment> sentComments = LiveCommentCache.getInstance().getSentComments();
                                // 重发内容中不含图片时为 1
                                int resendWithoutImage = 1;
                                if (sentComments != null && sentComments.size() > 0) {
                                    for (int i = 0; i < sentComments.size(); i++) {
                                        Long key = sentComments.keyAt(i);
                                        LiveComment comment = sentComments.get(key);
                                        if (comment != null && comment.isImage()) {
                                            resendWithoutImage = 0;
                                        }
                                        resendComment(comment);
                                    }
                                    LiveCommentCache.getInstance().clearSentComments();
                                }
                                LiveLanvoTixReporter.reportLiveTypeEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_RESEND", resendWithoutImage);
                            }
                            MethodTracer.o(13569);
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(13570);
                            resendDialogShowing = false;
                            LiveLanvoTixReporter.reportLiveTypeEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_CANCEL", chatListPresenter.isContainImageInComment());
                            LiveCommentCache.getInstance().clearSentComments();
                            MethodTracer.o(13570);
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(13571);
                            resendDialogShowing = false;
                            LiveLanvoTixReporter.reportLiveTypeEvent(getContext(), "EVENT_ANCHOR_SEND_FAIL_POPUP_CANCEL", chatListPresenter.isContainImageInComment());
                            LiveCommentCache.getInstance().clearSentComments();
                            MethodTracer.o(13571);
                        }
                    }
            );
        }
        MethodTracer.o(13632);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSubscribeChanged(LiveSubscribeChangedEvent event) {
        MethodTracer.i(13595);
        Logz.tag("followGuide").i(" onLiveSubscribeChanged userId=" + event.subscribeId);
        if (comments != null) {
            for (int i = comments.size() - 1; i >= 0; i--) {
                LiveComment liveComment = (LiveComment) comments.get(i);
                if (event.subscribeType == 0) {
                    // 公屏的关注消息，需要跟订阅接口做校验，如果订阅成功了移除这条关注引导消息
                    if (liveComment.localType == 1 && event.subscribeId <= 0) {
                        Logz.tag(LOG_TAG).i("live-公屏的关注成功，移除关注引导消息 i = " + i);
                        comments.remove(i);
                        adapter.notifyItemRemoved(i);
                        // After removing the last row there are no later rows to rebind, so the
                        // range change is skipped.
                        if (i != comments.size()) {
                            adapter.notifyItemRangeChanged(i, comments.size() - i);
                        }
                    } else if (liveComment.isFollowPlayerCard()) {
                        comments.remove(i);
                        adapter.notifyItemRemoved(i);
                        if (i != comments.size()) {
                            adapter.notifyItemRangeChanged(i, comments.size() - i);
                        }
                    }
                } else if (event.subscribeType == 1
                        && liveComment.localType == 2) {
                    // 公屏的守护消息，需要跟订阅接口做校验，如果守护成功了移除这条守护引导消息
                    Logz.tag(LOG_TAG).i("live-公屏的守护引导成功，移除守护引导消息 i = " + i);
                    comments.remove(i);
                    adapter.notifyItemRemoved(i);
                    if (i != comments.size()) {
                        adapter.notifyItemRangeChanged(i, comments.size() - i);
                    }
                }
            }
        }
        MethodTracer.o(13595);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(LabeledItem event) {
        MethodTracer.i(13596);
        if (event != null && (Long) event.data > 0L) {
            Logz.d("onBigLiveGiftEffectsEvent effectId,%s", event.data);
            if (LiveLanmeBexMainPlayMethodEmotionView.Companion.isMatch4WaitingDownload((Long) event.data)) {
                adapter.notifyDataSetChanged();
            }
        }
        MethodTracer.o(13596);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage event) {
        MethodTracer.i(13597);
        for (int i = 0; i < comments.size(); i++) {
            if (((LiveComment) comments.get(i)).isLiveRoomNotice() && i < comments.size()) {
                adapter.notifyItemRangeChanged(i, 1);
            }
        }
        MethodTracer.o(13597);
    }


    /**
     * 小游戏：更新布局订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutManagerChangeEvent(LiveLanmeBexChangeEvent event) {
        MethodTracer.i(13642);
        long eventLiveId = event != null ? event.getLiveId() : 0L;
        HYFenvaNiaLogUtil.INSTANCE.getLogProvider().logInfoWithArgs(LOG_TAG,
                "onLayoutManagerChangeEvent", "mLiveId = %s, event.getLiveId() = %s",
                liveId, eventLiveId);
        if (eventLiveId == liveId) {
            renderStretchOperateView();
        }
        MethodTracer.o(13642);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(LantaRenEvent event) {
        MethodTracer.i(13640);
        Logz.tag(LOG_TAG).d("event is %s", event);
        if (event.getCmd() == 7 && event.subType == 1002 && event.ids != null && !event.ids.isEmpty()) {
            postChatListEvent(event.ids);
        } else if (event.getCmd() == 8) {
            List comments = event.comments;
            if (comments != null && !comments.isEmpty()) {
                Logz.tag(LOG_TAG).d("[lihb userWidget] chatRoomUserWidget  dismiss  receive= %d", event.comments.size());
                chatListPresenter.onReceiveComments(event.comments);
            }
        }
        MethodTracer.o(13640);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverChatWelcomeEffect(LiveRoomChatMainWelcomeEffectEvent event) {
        MethodTracer.i(13643);
        if (event != null && !StringUtils.isEmpty(event.getEffectURL())) {
            if (welcomeEffectUseCase == null) {
                welcomeEffectUseCase = new LiveRoomChatMainWelcomeEffectUseCase(welcomeEffectView);
            }
            welcomeEffectUseCase.playEffect(event.getEffectURL());
        }
        MethodTracer.o(13643);
    }

    /**
     * Created for each bound image row. A click rebuilds the preview list from every image comment
     * currently held and opens the preview.
     */
    public class ImagePreviewClickListener implements LiveChatListItem.OnImageClickListener {
        private FunctionConfig previewConfig;

        private List imageComments;
        /**
         * Keyed by comment hashCode so moderation results can flag the same BaseMedia objects that
         * were passed to the preview.
         */
        private SparseArray mediaMap = new SparseArray();
        private ArrayList medias;
        LiveComment clickedComment;

        public ImagePreviewClickListener(LiveComment comment) {
            clickedComment = comment;
        }

        @Override
        public void onClick(View v) {
            MethodTracer.i(13575);
            imageComments = chatListPresenter.getImageComment(comments);
            mediaMap.clear();
            medias = new ArrayList();
            int clickedIndex = 0;
            for (Object object : imageComments) {
                LiveComment comment = (LiveComment) object;
                if (comment.baseMedia != null) {
                    mediaMap.put(comment.hashCode(), comment.baseMedia);
                    medias.add(comment.baseMedia);
                } else {
                    // Comments without local media get a BaseMedia built from the server image,
                    // already marked deleted when examineStatus is 2.
                    BaseMedia media = new BaseMedia();
                    if (comment.image != null && !StringUtils.isEmpty(comment.image.url)) {
                        media.thumbPath = comment.image.url;
                        media.size = comment.image.originSize;
                        media.ratio = comment.image.aspect;
                        media.isDeleted = comment.examineStatus == 2;
                    }
                    mediaMap.put(comment.hashCode(), media);
                    medias.add(media);
                }
                // Matched by identity; if the clicked comment is no longer among the image
                // comments, the index stays 0.
                if (comment == clickedComment) {
                    clickedIndex = imageComments.indexOf(comment);
                }
            }
            int finalClickedIndex = clickedIndex;
            // The clicked index is passed through setColumnCount in the preview config.
            previewConfig = new FunctionConfig.Builder()
                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                    .setColumnCount(finalClickedIndex)
                    .build();
            ImagePickerHelper.getInstance().pickImagesFromListWithListener(getContext(), previewConfig, medias, new ImagePickerSelectListener() {
                @Override
                public void onImageSelected(List result) {
                    MethodTracer.i(13574);
                    // After selection, the clicked image and its neighbours are checked. For
                    // example, index 3 of 6 sends the ids at positions 2, 3 and 4.
                    if (finalClickedIndex >= 0 && finalClickedIndex < imageComments.size()) {
                        List<Long> ids = new ArrayList<>();
                        ids.add(((LiveComment) imageComments.get(finalClickedIndex)).id);
                        if (finalClickedIndex > 0 && imageComments.get(finalClickedIndex - 1) != null) {
                            ids.add(((LiveComment) imageComments.get(finalClickedIndex - 1)).id);
                        }
                        if (finalClickedIndex < imageComments.size() - 1 && imageComments.get(finalClickedIndex + 1) != null) {
                            ids.add(((LiveComment) imageComments.get(finalClickedIndex + 1)).id);
                        }
                        chatListPresenter.checkImageComment(ids, new LiveIDataCallback() {
                            @Override
                            public void onResponse(Object bannedIds) {
                                MethodTracer.i(13573);
                                handleReviewedImages((List) bannedIds);
                                MethodTracer.o(13573);
                            }

                            // Each banned id marks its comment examineStatus 2 and its mapped
                            // media deleted; the preview is then reopened with the same media list
                            // so the change shows.
                            private void handleReviewedImages(List bannedIds) {
                                MethodTracer.i(13572);
                                for (Long id : (List<Long>) bannedIds) {
                                    for (Object object : imageComments) {
                                        LiveComment comment = (LiveComment) object;
                                        if (comment.id == id) {
                                            comment.examineStatus = 2;
                                            if (mediaMap != null && mediaMap.get(comment.hashCode()) != null) {
                                                ((BaseMedia) mediaMap.get(comment.hashCode())).isDeleted = true;
                                            }
                                        }
                                    }
                                }
                                if (previewConfig != null && medias != null && !medias.isEmpty()) {
                                    ImagePickerHelper.getInstance().pickImagesFromList(getContext(), previewConfig, medias);
                                }
                                MethodTracer.o(13572);
                            }
                        });
                        CobubTracker.trackEvent(getContext(), "EVENT_COMMENT_PHOTOS");
                    }
                    MethodTracer.o(13574);
                }
            });

            MethodTracer.o(13575);
        }
    }

    /**
     * Called on every touch-down in this view so an open emoji panel closes when the chat area is
     * touched.
     */
    public interface OnHideEmojiViewListner {
        void hideEmojiView();
    }

    /**
     * Notified from setUnreadCount with every new value, including each reset to 0.
     */
    public interface OnUnreadCountChangeListener {
        void onUnreadCountChange(int value);
    }
}
