package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;

import app.dialog.DialogHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.utils.NetworkUtils;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainOperationUnderTakeView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.CallSeatModeFactory;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import app.common.AppContextHolder;
import app.user2.LiveCache;
import callback.WeakListCallback;
import live.comment.IntegerItem;
import app.disposable.DisposableGroup;
import follow.FollowUtil;
import live.guide.GuideManager;
import java.util.List;
import mainthread.SchedulerProvider;
import reactive.RxObservable;
import schedulers.IoSchedulers;
import threading.ExecutorProvider;
import threading.TaskScheduler;
import live.util.CountdownTimer;

//直播间房间类
public class LiveStudioFragment extends BaseFragment implements NotificationObserver,
        ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener,
        WebAnimEffect,
        LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView,
        LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public class PrePlayCountDownTimer extends CountdownTimer {
        public PrePlayCountDownTimer(long totalTillis, long intervalMills) {
            super(totalTillis, intervalMills);
        }

        @Override
        public void onTick(long left) {
            MethodTracer.i(14608);
            // Converts remaining milliseconds to HH:MM:SS. For example, 3,725,000 ms is 3725 s,
            // which shows as 01:02:05. Hours are not wrapped, and %02d only sets a minimum width,
            // so 100 hours shows as 100:00:00.
            long left_second = left / 1000;
            String totalTime = String.format("%02d:%02d:%02d",
                    left_second / 3600,
                    left_second % 3600 / 60,
                    left_second % 60
            );
            getTopFirstView(LiveStudioFragment.this).showPrePlaying(getContext().getResources().getString(R.string.live_is_beginning) + " " + totalTime);
            MethodTracer.o(14608);
        }

        @Override
        public void onFinish() {
            MethodTracer.i(14607);
            // Checks that the top view exists and the fragment is still added before reading
            // resources through getContext().
            if (getTopFirstView(LiveStudioFragment.this) != null && isAdded()) {
                // Shows a fixed zero time instead of relying on the last tick, which may have
                // fired before the count reached zero.
                getTopFirstView(LiveStudioFragment.this).showPrePlaying(getContext().getResources().getString(R.string.live_is_beginning) + " 00:00:00");
            }
            MethodTracer.o(14607);
        }

    }

    /**
     * 房间检查回调，用于检查cache
     */
    public static class RoomCheckCallback extends WeakRunnable {
        public long roomId;

        public RoomCheckCallback(LiveStudioFragment roomHolderAndManager, long roomId) {
            super(roomHolderAndManager);
            this.roomId = roomId;
        }

        @Override
        public void onTargetAvailable(Object o) {
            MethodTracer.i(14606);
            refreshIfSameRoom((LiveStudioFragment) o);
            MethodTracer.o(14606);
        }

        public void refreshIfSameRoom(LiveStudioFragment studioFragment) {
            MethodTracer.i(14605);
            // Hides management actions only if this fragment still shows the room captured at
            // construction. A callback for a room the fragment has since left does nothing.
            if (studioFragment.liveId == roomId) {
                hideManagementAction(studioFragment);
            }
            MethodTracer.o(14605);
        }
    }

    public static class LiveAvatarWidgetListener extends WeakListCallback {
        public LiveAvatarWidgetListener(LiveStudioFragment fragment) {
            super(fragment);
        }

        @Override
        public void onListUpdated(Object object, List userList) {
            MethodTracer.i(14610);
            // Forwards list updates to the fragment delivered by the callback.
            updateUserList((LiveStudioFragment) object, userList);
            MethodTracer.o(14610);
        }

        public void updateUserList(LiveStudioFragment liveStudioFragment, List liveUserList) {
            MethodTracer.i(14609);
            liveStudioFragment.onAvatarListUpdated(liveUserList);
            MethodTracer.o(14609);
        }
    }

    public long liveId;
    public LiveCommentFloatView commentFloatView;

    public boolean isActive;

    public LivePopupListener popupListener;
    public ILiveFunSeatContainerLayout funSeatContainer;

    public LiveRoomTopSecondView topSecondView;
    public TextView titleView;
    public LiveFinishView finishView;
    public LiveIRoomTopFirstView topFirstView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveFireWorkView fireWorkView;
    public ViewGroup rootView;
    public View fragmentView;
    public View overlayView;
    public View anchorView;
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack funSeatCallBack;
    public String pendingText;

    public DialogHolder countDownDialogWrapper;

    public long roomId;


    public LiveICallSeatMode callSeatMode;

    public LiveGiftShowPresenter giftShowPresenter;
    public final DisposableGroup bitmapCallback;


    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public DialogHolder anonymousHelper;


    public LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase bubblePositionUseCase;

    public LiveILanmeBexPlatformService seatingPlatformService;

    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public LiveFragmentListener fragmentListener;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveSeatVerifyViewModel seatVerifyViewModel;

    public LiveLanmeBexVotePanelView votePanelView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;

    //轮唱评委官助手
    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;

    //小游戏
    public LiveRoomFrameworkDelegateView delegateView;      // 背景view
    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubble;       // 小游戏引导气泡
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;// 转盘引导气泡

    public final void showVotePanel(LiveLanmeBexVotePushInfoBizModel messageInfo) {
        MethodTracer.i(14909);
        // Returns early when the panel view is absent or the fragment has no context.
        // funSeatContainer is read below without a null check.
        if (votePanelView == null || getContext() == null) {
            MethodTracer.o(14909);
            return;
        }
        votePanelView.setVisibility(View.VISIBLE);
        // The gift show presenter is created on first use and then shared with the vote panel.
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        votePanelView.setLiveGiftShowPresenter(giftShowPresenter);
        float startX = funSeatContainer.getViewXPosition();
        // Panel top is the seat container height plus 34dp, plus the judge seat height capped at
        // 72dp. With no judge view this adds 0. For example, at density 3 a 600px container and a
        // 300px judge view give 600 + 102 + 216 = 918px. getMeasuredHeight is 0 until the judge
        // view has been measured.
        float startY = funSeatContainer.getViewHeight() + SpiderUiUtil.instance.dpToPxInt(34) + Math.min(roundSingingJudgeSeatView == null ? 0 : roundSingingJudgeSeatView.getMeasuredHeight(), SpiderUiUtil.instance.dpToPxInt(72));
        // The first position is 12dp to the right of the second; both use the same y.
        votePanelView.initPanelPosition(startX + SpiderUiUtil.instance.dpToPxInt(12), startY, startX, startY);
        votePanelView.initVoteParams(messageInfo);
        MethodTracer.o(14909);
    }

    public void checkSeatUserVerify() {
        MethodTracer.i(14884);
        seatVerifyViewModel.checkSeatUserVerify(liveId, 2);
        MethodTracer.o(14884);
    }

    public final void pressSubscribeBtn() {
        MethodTracer.i(14799);
        // A plain press: not a new follow, no skip count and no subscribe update.
        dispatchSubscribeBtnPress(false, false, false);
        MethodTracer.o(14799);
    }

    public final void hideKeyboard() {
        MethodTracer.i(14899);
        if (emojiMsgEditor != null) {
            KeyboardUtils2.hideSoftInput(emojiMsgEditor.getEditText());
        }

        MethodTracer.o(14899);
    }

    public void startSeatLogic() {
        MethodTracer.i(14635);
        funSeatContainer.onStartLogic();
        MethodTracer.o(14635);
    }

    public final void dispatchSubscribeBtnPress(boolean isNewFollow, boolean isClickSkipCount, boolean isUpdateSubscribe) {
        MethodTracer.i(14800);
        // Without a fragment listener nothing happens, and the keyboard stays open.
        if (fragmentListener != null) {
            if (emojiMsgEditor != null) {
                KeyboardUtils2.closeSoftInput(emojiMsgEditor.getEditText(), true);
            }
            fragmentListener.onLiveFragmentSubscribeBtnDidPress(1, true, isNewFollow, isClickSkipCount, isUpdateSubscribe);
        }
        MethodTracer.o(14800);
    }

    @Override
    public void updateGameReportUrl(String url) {
        // The URL is only stored here; nothing else happens.
        pendingText = url;
    }

    /**
     * 刷新连麦按键样式
     */
    public final void refreshLineIcon() {
        MethodTracer.i(14622);
        if (emojiMsgEditor != null) {
            // The line icon follows the seat container's fun mode. The editor's live id is set
            // only when the editor exists.
            if (funSeatContainer.isFunMode()) {
                emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
            } else {
                emojiMsgEditor.setLineIconText(R.string.ic_live_talk_chat_icon);
            }
            emojiMsgEditor.setLiveId(liveId);
        }
        MethodTracer.o(14622);
    }

    /**
     * 恢复live相关状态
     */
    public final void restoreLiveState(Bundle savedInstanceState) {
        MethodTracer.i(14624);
        // The cached live is looked up by the player helper's live id, not by this fragment's
        // liveId.
        Live live_tmp = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        GuideManager.getInstance().setEnabled(true);
        // A guide message is added only when the guide manager is bound to this room and its
        // status is STATUS_READY. The follow guide is used when the live is cached and its jockey
        // is not followed. Otherwise, including when nothing is cached, the default guide is used.
        if (GuideManager.getInstance().getLiveId() == liveId) {
            if (live_tmp == null || FollowUtil.isFollowing(live_tmp.jockey)) {
                if (GuideManager.getInstance().getStatus() == GuideManager.STATUS_READY) {
                    addGuideMessage(GuideManager.getInstance().getDefaultGuideText(), IntegerItem.TYPE_DEFAULT);
                }
            } else {
                if (GuideManager.getInstance().getStatus() == GuideManager.STATUS_READY) {
                    addGuideMessage(GuideManager.getInstance().getFollowGuideText(), IntegerItem.TYPE_FOLLOW);
                }
            }
        }

        // With a network, restoring runs as a background task. Without one, the guide is rebound
        // to this room and reset to STATUS_DEFAULT. The seating status is then fetched only when
        // restoring from saved state and the cached live has state 1.
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            TaskExecutor.instance.execute(new RestoreLiveStateTask(this, savedInstanceState, live_tmp));
        } else {
            GuideManager.getInstance().setLiveId(liveId);
            GuideManager.getInstance().setStatus(GuideManager.STATUS_DEFAULT);
            if (savedInstanceState != null && live_tmp != null && live_tmp.state == 1) {
                TaskScheduler.schedule(new TriggerExecutor() {
                    @Override
                    public boolean execute() {
                        MethodTracer.i(14598);
                        getSeatingStatusAction(LiveStudioFragment.this, false, live_tmp.state);
                        MethodTracer.o(14598);
                        return false;
                    }
                }, ExecutorProvider.getDefault());
            }

        }
        MethodTracer.o(14624);
    }


    public void removeViewLater(final View view) {
        MethodTracer.i(14865);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Posting moves the removal until after the current call stack returns, instead
        // of doing it during that call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14596);
                getChatContainerView(LiveStudioFragment.this).removeView(view);
                MethodTracer.o(14596);
            }
        });
        MethodTracer.o(14865);
    }

    /**
     * operation View 初始化
     */
    public final void initOperationViews() {
        MethodTracer.i(14617);
        // 底部分区状态操作View
        LiveRoomFrameworkMainOperationUnderTakeView operationUnderTakeView = fragmentView.findViewById(R.id.viewOperationUnderTake);
        operationUnderTakeView.setOperationUnderTakeContractContract(this);
        // 背景View
        delegateView = fragmentView.findViewById(R.id.roomFrameworkBgView);
        MethodTracer.o(14617);
    }

    /**
     * 游戏引导气泡位置更新
     */
    public final void initBubblePosition() {
        MethodTracer.i(14904);
        // The use case is created once. If emojiMsgEditor is null on that first call, the use case
        // still exists, and later calls never attach the bubble.
        if (bubblePositionUseCase == null) {
            bubblePositionUseCase = new LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase();
            if (emojiMsgEditor != null) {
                bubblePositionUseCase.attach(emojiMsgEditor.getHyEffectViewFenvaNia(), fenvaNiaGuideBubble);
            }
        }
        MethodTracer.o(14904);
    }

    /**
     * 活动更新
     */
    public void updateActivityScene(LiveRoomInfoActivitySceneInfoBean sceneInfoBean) {
        MethodTracer.i(14870);
        if (topSecondView != null) {
            topSecondView.setActivitySceneInfo(sceneInfoBean);
        }
        MethodTracer.o(14870);
    }

    /**
     * 处理参加位置操作
     *
     * @param applyType 申请类型
     */
    public final void handleSeatApply(int applyType, int newMode, final int index) {
        MethodTracer.i(14883);
        // applyType 2 accepts a mic invite. Every other value applies for the seat at index
        // through the call seat mode.
        if (applyType == 2) {
            seatingPlatformService.receiverUpMicInvite(liveId);
        } else {

            // The call seat mode is built from the sub-mode current at the first apply and reused
            // after that. A later sub-mode change does not rebuild it.
            if (callSeatMode == null) {
                callSeatMode = CallSeatModeFactory.instance.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
            }
            // After the apply, the first callback refreshes the room and the second polls the
            // waiting users.
            callSeatMode.fetchApplySeat(getActivity(), liveId, index, () -> refreshAfterEvent(), () -> pollWaitingUsers());

        }
        MethodTracer.o(14883);
    }

    public final void observeSeatVerify() {
        MethodTracer.i(14690);
        if (seatVerifyViewModel == null) {
            // The view model is scoped to this fragment, so it survives view recreation.
            seatVerifyViewModel = ViewModelProviders.of(this).get(LiveSeatVerifyViewModel.class);
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Each call registers another observer, so call this once per view creation.
        seatVerifyViewModel.getCheckSeatUserVerifyLiveData()
                .observe(getViewLifecycleOwner(), this::handleSeatChange);

        MethodTracer.o(14690);
    }

    public void setCommentWidgetInfo(LiveFloatCommentWidgetInfo info) {
        MethodTracer.i(14764);
        // commentFloatView must already be set before this is called.
        this.commentFloatView.setData(info);
        MethodTracer.o(14764);
    }

    public final void reportOverdueLive() {
        MethodTracer.i(14626);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        // Only cached lives in state -1 or 4 are reported. The reported id is the field liveId.
        if (live != null && (live.state == -1 || live.state == 4)) {
            LiveLanvoTixReporter.reportEvent(getContext(), "EVENT_LIVE_OVERDUE", liveId);
        }
        MethodTracer.o(14626);
    }

    public final void loadCoverBitmap(long liveId, final Bitmap logo) {
        MethodTracer.i(14900);
        // The parameter liveId shadows the field. The bitmap is loaded only when it is zero or
        // negative. Emission runs on the IO scheduler, and results are delivered on the main
        // thread.
        if (liveId <= 0) {
            RxObservable.create(emitter -> emitBitmap(logo, emitter))
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new CoverBitmapObserver(this, bitmapCallback, logo));

        }
        MethodTracer.o(14900);
    }

    /**
     * 处理弹窗相关逻辑
     *
     * @param popupStatus 弹窗当前是展示还是消失
     */
    public final int updateSeatState(boolean status, int popupStatus) {
        MethodTracer.i(14780);
        // popupStatus is returned unchanged after the popup action runs.
        handlePopupAction(status, popupStatus);
        MethodTracer.o(14780);
        return popupStatus;
    }

    /**
     * 重置麦位信息
     */
    public void resetSeatSlots() {
        MethodTracer.i(14761);
        funSeatContainer.updateSeat(0, 7);
        MethodTracer.o(14761);
    }

}
