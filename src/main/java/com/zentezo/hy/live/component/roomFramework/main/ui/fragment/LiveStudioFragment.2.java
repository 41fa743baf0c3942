package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.dialog.DialogHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.PermissionUtil;
import com.zentezo.hy.common.utils.NetworkUtils;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIBubbleEffectPresenter;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyPresenter;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import analytics.CobubTracker;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;

import app.common.AppContextHolder;
import live.guide.GuideManager;
import ui.util.NetworkErrorUtils;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView, LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public LiveICallSeatMode callSeatMode;
    public LiveCommentFloatView commentFloatView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public IconFontTextView backButton;
    public TextView titleView;
    public View contentView2;
    public LiveBulletScreenView bulletScreen;
    public LiveFireWorkView fireWorkView;
    public LiveSvgaAnimEffectLayout svgaAnimLayout;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public View bottomView;
    public ViewGroup rootView;
    public View.OnClickListener clickListener;
    public LiveChatContainerView chatContainerView;
    public LiveIUserInfoPlatformService userInfoService;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveTrajectoryContainer trajectoryContainer;
    public volatile boolean isLiveStarted;
    public AVLoadingIndicatorView loadingIndicator;
    public LiveLoadingBlurPictureProvider blurPictureProvider;
    public int pendingCount;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public LiveAvatarWidgetListener avatarWidgetListener;
    public LiveSeatVerifyViewModel seatVerifyViewModel;
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;  // 场景舞台view
    public LiveIRoomTopFirstView topFirstView;
    public LiveLanmeBexVotePanelView votePanelView; // 投票面板
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveLizhiText.FireWorkListener fireWorkListener;
    public LiveTrajectoryContainer.NoOpDanmuListener trajectoryListener;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveRoomFrameworkDelegateView delegateView;
    public boolean flag;
    public Handler mainHandler;
    public volatile boolean hidingMorePanel;
    public long liveId;
    public long startTime;
    public LiveIRoomChatPlatformService chatPlatformService;
    public DialogHolder countDownDialogWrapper;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;    // 群聊入口布局
    public LruCache lruCache;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;    // 转盘引导

    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubble;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveMorePanelPopupWindow morePanelPopup;    // 更多popup
    public boolean flag2;
    public Lock animLock;
    public Runnable delayedTask;
    public DialogHolder datingTimerHolder;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;

    public boolean isBubbleRefreshing;

    /**
     * Returns Unit.INSTANCE so this can be passed wherever a Kotlin function returning Unit is
     * expected. It only logs and has no other effect.
     */
    public static Unit notifyDeferred() {
        MethodTracer.onMethodEnter(14895);
        Logz.tag("LiveSeatVerify").i("稍后进行");
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14895);
        return unit;
    }

    private void requestSeatMic(int seatIndex) {
        // Every return path in these methods calls MethodTracer.onMethodExit with the same id
        // given to onMethodEnter. Any early return added later must do the same, or the enter and
        // exit calls stop pairing up.
        MethodTracer.onMethodEnter(14880);
        // Once a permission request has failed below, this flag short-circuits later calls. They
        // show the same toast without asking for permission again, until something clears the
        // flag.
        if (isBubbleRefreshing) {
            String message = getResources().getString(R.string.live_open_mic_first);
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), message);
            MethodTracer.onMethodExit(14880);
            return;
        }
        // Holds the seat index, not a count. It is stored before the permission check, so it is
        // set on both the granted and the refused path.
        pendingCount = seatIndex;

        // A true result is taken as "record permission already granted". Only then is the seat
        // verification sent. 119 is the request code for this permission request.
        if (PermissionUtil.requestPermissionForFragment(this, 119, PermissionUtil.PermissionEnum.RECORD)) {
            // 发送校验
            seatVerifyViewModel.checkSeatUserVerify(liveId, 0,
                -1, seatIndex);
        } else {
            // Set only on the refused path. It makes the next call skip straight to the toast
            // above.
            isBubbleRefreshing = true;
            String message = getResources().getString(R.string.live_open_mic_first);
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), message);
        }
        MethodTracer.onMethodExit(14880);

    }

    private void scheduleRefresh() {
        MethodTracer.onMethodEnter(14670);
        // Posted on the editor view with a 200 ms delay, so showMsgEditor runs later on the UI
        // thread rather than inside this call.
        emojiMsgEditor.postDelayed(this::showMsgEditor, 200);
        MethodTracer.onMethodExit(14670);
    }

    /**
     * Inflates the vote panel and float container at most once, wires the vote start/end callback,
     * and then shows the panel after one second. It does nothing when the seat container is
     * missing.
     */
    private void initVotePanel(final LiveLanmeBexVotePushInfoBizModel votePushInfoBizModel) {
        MethodTracer.onMethodEnter(14678);
        LiveLanmeBexVoteLogUtil.INSTANCE.getLogProvider().log("LiveStudioFragment", "initVotePanel",
            "init vote panel");
        if (funSeatContainer == null) {
            MethodTracer.onMethodExit(14678);
            return;
        }
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards. The null check
        // on the cached field keeps a second call from looking up a stub that is gone.
        if (votePanelView == null) {
            ViewStub voteStub = (ViewStub) findChildView(R.id.vsLiveLanmeBexVotePanel);
            voteStub.inflate();
            votePanelView = (LiveLanmeBexVotePanelView) findChildView(R.id.pvVotePanel);
        }
        if (voteFloatContainer == null) {
            ViewStub voteFloatStub = (ViewStub) findChildView(R.id.vsLiveLanmeBexVoteFloatPanel);
            voteFloatStub.inflate();
            voteFloatContainer = (LiveLanmeBexVoteFloatContainer) findChildView(R.id.liveLanmeBexVoteContainer);
        }
        // The callback is replaced on every call, so only the most recent one receives vote
        // start/end. Both callbacks use voteFloatContainer, which the block above guarantees is
        // not null.
        votePanelView.setLiveLanmeBexVoteStateCallBack(new LiveLanmeBexVoteStateCallBack() {
            @Override
            public void voteStart() {
                MethodTracer.onMethodEnter(14550);
                voteFloatContainer.setVisibility(View.VISIBLE);
                if (votePanelView.getVoteFloatPanel() != null) {
                    // The float panel is optional. The container is shown even when the panel has
                    // none to add.
                    voteFloatContainer.addFloatPanel(votePanelView.getVoteFloatPanel());
                }
                updateTrajectoryContainer(true);
                MethodTracer.onMethodExit(14550);
            }

            @Override
            public void voteEnd() {
                MethodTracer.onMethodEnter(14551);
                voteFloatContainer.setVisibility(View.GONE);
                voteFloatContainer.clearFloatPanel();
                updateTrajectoryContainer(false);
                MethodTracer.onMethodExit(14551);
            }
        });
        // The 1000 ms delay runs on the panel view's handler. releaseViews clears that handler's
        // pending callbacks, which drops this one if it has not run yet.
        votePanelView.postDelayed(() -> showVotePanel(votePushInfoBizModel), 1000);
        MethodTracer.onMethodExit(14678);
    }

    private void openFenvaNia(int iGame) {
        MethodTracer.onMethodEnter(14847);
        // Polling is stopped before the game is shown, even when fenvaNiaHelper is null and
        // nothing is shown.
        LiveRoomOperationFenvaNiaPollManager.getInstance().stopPolling();
        if (fenvaNiaHelper != null) {
            fenvaNiaHelper.showFenvaNia(getChildFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), iGame);
        }
        MethodTracer.onMethodExit(14847);
    }

    private void fetchRecommendScore() {
        MethodTracer.onMethodEnter(14659);
        if (recommendScoreViewModel != null) {
            recommendScoreViewModel.fetchRecommendScoreData(String.valueOf(liveId));
        }
        MethodTracer.onMethodExit(14659);
    }

    private void loadBubbleEffects() {
        MethodTracer.onMethodEnter(14768);
        if (NetworkUtils.isNetworkUnavailable(AppContextHolder.getContext())) {
            MethodTracer.onMethodExit(14768);
            return;
        }
        // chatPlatformService is used here through its bubble-effect presenter type. The result is
        // delivered later to refreshChatBubble.
        LiveIBubbleEffectPresenter bubbleEffectPresenter = chatPlatformService;
        if (bubbleEffectPresenter != null) {
            bubbleEffectPresenter.getLiveGaldaRioEffectList(this::refreshChatBubble);
        }
        MethodTracer.onMethodExit(14768);
    }

    private void requestFansNotify() {
        MethodTracer.onMethodEnter(14652);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ANCHOR_LIVE_PUSH");
        // Created lazily on first use and then reused for later requests.
        if (fansNotifyPresenter == null) {
            fansNotifyPresenter = new LiveFansNotifyPresenter(this);
        }
        fansNotifyPresenter.requestFansNotifyState();
        MethodTracer.onMethodExit(14652);
    }

    private void releaseEffects() {
        MethodTracer.onMethodEnter(14614);
        // Resets per-room state and clears effects held by shared singletons. The guide triggers
        // are reset so they can fire again afterwards.
        flag = true;
        flag2 = false;
        GuideManager.getInstance().setEndGuideTriggered(false);
        GuideManager.getInstance().setExitGuideTriggered(false);
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();
        LiveMiddlewareEffectMemoryCacheManager.Companion.get().clearAvatarAndCharmWidgets();
        LiveRoomChatMusicClubManager.Companion.get().release();
        MethodTracer.onMethodExit(14614);
    }

    // 根据小游戏状态刷新各挂件的显示与位置
    private void refreshViewsForFenvaNiaState() {
        MethodTracer.onMethodEnter(14886);
        boolean isFenvaNiaShowing = LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().isFenvaNiaShowing();
        LiveComponentProvider.getInstance().getPendantComponent().refreshActivityPendantViewVisible();
        if (commentFloatView != null) {
            commentFloatView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (rocketFloatDragLayout != null) {
            rocketFloatDragLayout.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(isFenvaNiaShowing);
        }
        if (activitySceneStageView != null) {
            activitySceneStageView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (topCommentThumbView != null) {
            topCommentThumbView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (trajectoryContainer != null) {
            // The container is lifted by 16 dp while a small game is showing and returned to 0
            // otherwise. For example, at density 3 the target is -48 px.
            int offset = isFenvaNiaShowing ? -SpiderViewCoreExtKt.getDp(16) : 0;
            float translationY = trajectoryContainer.getTranslationY();
            float targetTranslationY = offset;
            // The translation is written only when it differs from the target, so repeated
            // refreshes with the same state leave the view untouched.
            if (translationY != targetTranslationY) {
                trajectoryContainer.setTranslationY(targetTranslationY);
            }
        }
        // The bullet screen and SVGA layer get fixed extra sizes of 74 dp and 24 dp.
        // adjustTopMargin applies them according to the small game state.
        adjustTopMargin(isFenvaNiaShowing, bulletScreen, SpiderViewCoreExtKt.getDp(74));
        adjustTopMargin(isFenvaNiaShowing, svgaAnimLayout, SpiderViewCoreExtKt.getDp(24));
        MethodTracer.onMethodExit(14886);
    }

    private void releaseViews() {
        // Listeners are cleared before release/onDestroy, so callbacks fired during teardown do
        // not reach this fragment.
        MethodTracer.onMethodEnter(14646);
        if (chatContainerView != null) {
            chatContainerView.setOnHideEmojiViewListner(null);
            chatContainerView.setOnUserIconListener(null);
            chatContainerView.setOnEnterNoticeMessageClickListener(null);
            chatContainerView.release();
            chatContainerView.onDestroy();
            // Nulled so the null checks elsewhere skip the released chat container.
            // trajectoryContainer only loses its listeners and stays referenced.
            chatContainerView = null;
        }
        if (trajectoryContainer != null) {
            trajectoryContainer.setListener(null);
            trajectoryContainer.setFireWorkListener(null);
        }
        if (topFirstView != null) {
            topFirstView.setOnItemViewClickListener(null);
        }
        if (emojiMsgEditor != null) {
            // The editor is unregistered from the fun mode manager before its resources are
            // released, so the manager does not notify a released editor.
            LiveRoomFrameworkFunModeManager.Companion.get().removeObserver(emojiMsgEditor);
            emojiMsgEditor.setLivePresenterListener(null);
            emojiMsgEditor.releaseResources();
            emojiMsgEditor = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
        if (mainHandler != null) {
            // A null token removes every pending callback and message on this handler, not only
            // those posted by one caller.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (titleView != null) titleView.setOnClickListener(null);
        // getHandler() is null when the panel is not attached. In that case there is no queue to
        // clear and this step is skipped.
        if (votePanelView != null && votePanelView.getHandler() != null) {
            votePanelView.getHandler().removeCallbacksAndMessages(null);
        }
        MethodTracer.onMethodExit(14646);
    }

    /**
     * Inflates the firework stub on first use and caches the view. Later calls must go through the
     * cached field, because the stub no longer exists after inflating.
     */
    private LiveFireWorkView ensureFireWorkView() {
        MethodTracer.onMethodEnter(14797);
        if (fireWorkView != null) {
            MethodTracer.onMethodExit(14797);
            return fireWorkView;
        }
        ViewStub fireStub = (ViewStub) rootView.findViewById(R.id.live_viewstub_fire_work);
        fireStub.inflate();
        fireWorkView = rootView.findViewById(R.id.live_fire_work);
        MethodTracer.onMethodExit(14797);
        return fireWorkView;
    }

    private View findChildView(int id) {
        MethodTracer.onMethodEnter(14826);
        View view = rootView.findViewById(id);
        MethodTracer.onMethodExit(14826);
        return view;
    }

    /**
     * Lazily inflates the double-hit layout and makes it full screen. Any exception during
     * inflation is swallowed, so this can return null, and callers must handle that.
     */
    private LiveRoomGiftSendGiftDoubleHitLayout ensureGiftDoubleHitLayout() {
        MethodTracer.onMethodEnter(14829);
        if (doubleHitLayout != null) {
            MethodTracer.onMethodExit(14829);
            return doubleHitLayout;
        }
        try {
            ViewStub giftStub = (ViewStub) findChildView(R.id.live_viewstub_live_hit_layout);
            giftStub.inflate();
            doubleHitLayout = (LiveRoomGiftSendGiftDoubleHitLayout) findChildView(R.id.live_hit_layout);
            ViewExtKt.setFullScreen(doubleHitLayout, true);
        } catch (Exception e) {
        }
        MethodTracer.onMethodExit(14829);
        return doubleHitLayout;
    }

    /**
     * The bean is stored as a Serializable argument under "key_recommendLive". Whatever reads the
     * arguments must use the same key.
     */
    public static LiveStudioFragment newInstance(LiveRecommendBean recommendBean) {
        MethodTracer.onMethodEnter(14831);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_recommendLive", recommendBean);
        LiveStudioFragment fragment = new LiveStudioFragment();
        fragment.setArguments(bundle);
        MethodTracer.onMethodExit(14831);
        return fragment;
    }
}
