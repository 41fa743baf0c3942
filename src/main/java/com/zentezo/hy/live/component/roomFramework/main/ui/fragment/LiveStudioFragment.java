package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import app.common.AppContextHolder;
import app.common.NetworkUtils;
import app.dialog.DialogHolder;
import app.disposable.DisposableGroup;
import live.anim.effect.LiveAnimEffectPresenter;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import live.util.LiveUtils;
import permission.LivePermissionManager;
import app.request.UsersRelationRequest;
import ui.util.ScreenUtils;
import app.gift.send.ToastUtils;

/**
 * Fragment for the live room screen. It implements many listener contracts, so callbacks from
 * chat, gifts, seating, dating, singing, small games and network scenes all arrive on this one
 * object. Most collaborators are public fields set during setup, and many of them may be null
 * until that setup has run.
 */
public class LiveStudioFragment extends BaseFragment implements
        NotificationObserver,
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

    /**
     * Computed once, when the class loads, from the application context. It keeps that value after
     * rotation or resize. Integer division truncates: a 1080 px wide screen gives 270, and a 1081
     * px screen also gives 270.
     */
    public static final int QUARTER_SCREEN_WIDTH = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / 4;
    public LiveMorePanelPopupWindow morePanelPopup;
    public View coverView;
    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubbleView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public ImageView coverImageView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public MiteViaChoiceView datingChoiceView;
    public View bottomView;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveSeatVerifyViewModel seatVerifyViewModel;
    public ViewStub finishViewStub;
    public LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase bubblePositionUseCase;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveFinishView finishView;
    public ViewStub lazyViewStub;
    public LiveBanModePresenter banModePresenter;
    public LiveTrajectoryContainer.TrajectoryListener trajectoryListener;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public LiveMainCommentContract.IView commentView;
    public LiveLizhiText.FireWorkListener fireWorkListener;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveChatContainerView chatContainerView;
    public AVLoadingIndicatorView loadingIndicatorView;
    public LiveBulletScreenView bulletScreen;
    public IconFontTextView iconFontView;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public FrameLayout frameLayout;
    public LiveLoadingBlurPictureProvider blurPictureProvider;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    /**
     * Volatile, so a write on one thread is visible to reads on other threads without locking.
     */
    public volatile boolean hidingMorePanel;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveICallSeatMode callSeatMode;
    public LiveAnimEffectPresenter effectPresenter;
    public DialogHolder confirmDialogHolder;
    public WebAnimEffect animEffect;
    public LiveIAnimEffectView animEffectView;
    public View.OnClickListener onClickListener;
    public LiveRoomManagementDialog managementDialog;
    public LiveRoomFloatScreenView floatScreenView;
    /**
     * Volatile for the same cross-thread visibility as hidingMorePanel. Any compound
     * check-then-set still needs animLock.
     */
    public volatile boolean isAnimPlaying;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public LiveGiftShowPresenter giftShowPresenter;
    public int screenTopOffset;
    public long liveId;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public Disposable countdownDisposable;
    public LiveRecommendBean recommendBean;
    public RoomStateCallback roomCallback;
    public SpiderDialog tipDialog;
    public LiveRecommendBean previousRecommendBean;
    public DialogHolder tipDialogHolder;
    public CountDownTimer countDownTimer;
    public String hostId;
    public boolean isFunSeatReady;
    public Disposable requestDisposable;
    public long lastActionTime;
    public UsersRelationRequest usersRelationRequest;
    public boolean hasInitIn;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveDataPresenter dataPresenter;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public TextView titleView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveIRoomTopFirstView topFirstView;
    public View topBackgroundView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomTopSecondView topSecondView;
    public View overlayView;
    public View headerView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public View maskView;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveSvgaLayout svgaLayout;
    public View placeholderView;
    public DialogHolder dialogHolder;
    public LiveSvgaAnimEffectLayout svgaAnimLayout;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveFireWorkView fireWorkView;
    public LiveLoachLayout loachLayout;
    public int pageType;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveConfigComponent.IPresenter configPresenter;
    public MiteViaEffectView datingEffectView;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveFragmentListener fragmentListener;
    public LiveSvgaAnimEffectLayout userRelationSvgaView;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LiveCommentFloatView commentFloatView;
    public LiveStateCallback liveCallback;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LivePopupListener popupListener;
    public BasicIShareResultContract shareResultContract;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public Bundle savedState;
    public LiveRoomFrameworkDelegateView delegateView;
    public View fragmentView;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public boolean isLiveStarted;
    public ViewGroup contentContainer;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    /**
     * Fixed in the constructor and final, so every instance uses the same tag.
     */
    public final String fragmentTag;
    public long roomId;
    public boolean pendingLiveStart;
    public Handler mainHandler;
    public int giftCount;
    public boolean pendingUpdate;
    public boolean isFirstLoad;
    public LruCache lruCache;
    public Lock animLock;
    public boolean isFirstShow;
    public String extraText;
    public boolean isFirstFunMode;
    public AtomicInteger requestCounter;
    public final DisposableGroup bitmapCallback;
    public boolean isFirstEnter;
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager;
    public final ViewTreeObserver.OnGlobalLayoutListener votePanelLayoutListener;
    public long lastRefreshTime;
    public Runnable delayedTask;
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack funSeatCallBack;
    public DialogHolder pendingDialogHolder;
    public boolean isFirstVisible;
    public boolean bubbleRefreshing;

    public LiveStudioFragment() {
        fragmentTag = "LiveStudioFragment";
        roomId = 0L;
        pendingLiveStart = true;
        // Bound to the main looper, so posted runnables such as delayedTask run on the UI thread
        // whichever thread built the fragment.
        mainHandler = new Handler(Looper.getMainLooper());
        giftCount = 0;
        pendingUpdate = true;
        isFirstLoad = true;
        // With the default sizeOf of 1 per entry, this holds at most 5 entries before the least
        // recently used one is evicted.
        lruCache = new LruCache<>(5);
        animLock = new ReentrantLock();
        isFirstShow = true;
        extraText = "";
        isFirstFunMode = true;
        // Starts at 0 and is atomic, so increments from different threads are not lost.
        requestCounter = new AtomicInteger(0);
        bitmapCallback = new DisposableGroup();
        isFirstEnter = true;
        sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
        // 座位布局完成后，把投票面板定位到座位区下方
        votePanelLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every MethodTracer.i here is paired with a MethodTracer.o before the method
                // returns. Keep that pairing if early returns are added.
                MethodTracer.i(14532);
                ((View) LiveStudioFragment.getFunSeatContainerLayout(LiveStudioFragment.this)).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                float viewXPosition = LiveStudioFragment.getFunSeatContainerLayout(LiveStudioFragment.this).getViewXPosition();
                int viewHeight = LiveStudioFragment.getFunSeatContainerLayout(LiveStudioFragment.this).getViewHeight();
                SpiderUiUtil uiUtil = SpiderUiUtil.INSTANCE;
                // Example at density 3: a seat area 600 px tall plus 34 dp (102 px) puts
                // seatBottom at 702 px.
                float seatBottom = viewHeight + uiUtil.dpToPx(34);
                // The judge seat adds its measured height, capped at 72 dp. It adds 0 when that
                // view is absent. At density 3, a 240 px judge seat is capped to 216 px, so panelY
                // = 702 + 216 = 918.
                float judgeSeatHeight = Math.min(LiveStudioFragment.getRoundSingingJudgeSeatView(LiveStudioFragment.this) != null
                        ? LiveStudioFragment.getRoundSingingJudgeSeatView(LiveStudioFragment.this).getMeasuredHeight() : 0.0F, uiUtil.dpToPx(72));
                // The vote panel view must already be assigned when layout completes, because it
                // is used here without a null check.
                LiveLanmeBexVotePanelView view = LiveStudioFragment.getVotePanelView(LiveStudioFragment.this);
                // The first anchor x is shifted 12 dp (36 px at density 3) right of the seat
                // container. The third argument passes the unshifted x, and both y values are the
                // same panelY.
                float panelX = uiUtil.dpToPx(12) + viewXPosition;
                float panelY = seatBottom + judgeSeatHeight;
                view.updateAnchorPosition(panelX, panelY, viewXPosition, panelY);
                MethodTracer.o(14532);
            }
        };
        lastRefreshTime = 0L;
        // The presenter is resumed before the latest comments are requested. The null check makes
        // the task a no-op if it runs before the comment presenter exists.
        delayedTask = new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14600);
                if (LiveStudioFragment.getCommentPresenter(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getCommentPresenter(LiveStudioFragment.this).onResume();
                    LiveStudioFragment.getCommentPresenter(LiveStudioFragment.this).requestLatestComments();
                }
                MethodTracer.o(14600);
            }
        };
        funSeatCallBack = new LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack() {
            @Override
            public void onSeatItemLongClickListener(View v, LiveFunSeat liveSeat) {
                MethodTracer.i(14555);
                // An @mention is added only when checkUserFlag returns false for the current
                // liveId. Anonymous seats pass their anonymous info along with the user.
                if (!LiveUtils.checkUserFlag(LiveStudioFragment.this.liveId)) {
                    LiveStudioFragment.this.addAtUserToComment(liveSeat.liveUser, liveSeat.isAnonymous(), liveSeat.anonymousUserInfo);
                }
                MethodTracer.o(14555);
            }

            @Override
            public void onUpdateLiveBgListener() {
                MethodTracer.i(14554);
                // The background is not reset after the room has finished, or while the delegate
                // view is null.
                if (!LiveStudioFragment.isRoomFinished(LiveStudioFragment.this)
                        && LiveStudioFragment.getDelegateView(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getDelegateView(LiveStudioFragment.this).resetRoomBackground();
                }
                MethodTracer.o(14554);
            }

            @Override
            public void updateLiveRoomToolsStatusMicIcon(int resId) {
                MethodTracer.i(14556);
                // The mic icon resource is ignored while the editor is null.
                if (LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).setLineIconText(resId);
                }
                MethodTracer.o(14556);
            }

            @Override
            public void updateMyLiveMicStatus(boolean on) {}

            @Override
            public void updateUserWaitingStatus() {
                MethodTracer.i(14557);
                // Delegates to the fragment so the waiting text is shown the same way as from
                // other callers.
                LiveStudioFragment.this.showOnlineWaitingText();
                MethodTracer.o(14557);
            }
        };
        // These fields are initialised last, after the listeners above exist. None of the
        // listeners read them during construction.
        pendingDialogHolder = null;
        isFirstVisible = true;
        bubbleRefreshing = false;
    }

    /**
     * Static accessor, used by the anonymous classes in the constructor to reach the editor field.
     */
    public static LiveEmojiMsgEditor getEmojiMsgEditor(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.emojiMsgEditor;
    }

    /**
     * 是否不能发送表情：被禁言、无网络、等级不足或处于禁止模式时返回 true
     */
    private boolean isSendEmotionForbidden() {
        // Each return path below closes the tracer with MethodTracer.o before returning.
        MethodTracer.i(14683);
        // Checks run in a fixed order and the first failing one decides the result. A user who is
        // both muted and offline sees only the mute toast.
        if (!LivePermissionManager.getInstance().getRoomPermission().canTalk(LivePlayerHelper.getInstance().getLiveId())) {
            ToastUtils.showWarnToast(getContext(), getString(R.string.live_permission_u_r_banned_talk_now));
            MethodTracer.o(14683);
            return true;
        }
        // A network check that fails shows a toast and blocks sending, even if every later check
        // would pass.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.check_network));
            MethodTracer.o(14683);
            return true;
        }
        // An auth level of 1 skips the user-level check entirely. Any other value asks the host
        // service whether the user's level is above it.
        int authLevel = AppConfig.getInstance().getEmotionAuthLevel();
        // This failing branch returns true without showing a toast of its own.
        if (authLevel != 1 && !ModuleServiceUtil.HostService.provider.isUserLevelAboveAuthLevel(getBaseActivity(), authLevel)) {
            MethodTracer.o(14683);
            return true;
        }
        // The field is copied to a local before the null check. While the presenter is null, ban
        // mode never blocks sending.
        LiveBanModePresenter presenter = banModePresenter;
        if (presenter != null && presenter.isBanMode()) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.live_permission_can_send_emotion));
            MethodTracer.o(14683);
            return true;
        }
        MethodTracer.o(14683);
        return false;
    }

    /**
     * Expects funSeatContainerLayout to be assigned, since it is dereferenced without a null
     * check.
     */
    private void initFunSeatContainer() {
        MethodTracer.i(14715);
        // Config data and the callback are always set, even when recommendBean is null. In that
        // case no fun-mode call is made.
        funSeatContainerLayout.initConfigData(liveId);
        funSeatContainerLayout.setLiveFunSeatContainerCallBack(funSeatCallBack);
        // The field is read once into a local so the null check and both mode calls use the same
        // bean.
        LiveRecommendBean bean = recommendBean;
        if (bean != null) {
            // 首次进入手动设置玩法模式，之后重置
            if (isFirstFunMode) {
                isFirstFunMode = false;
                // The mode calls use the bean's liveId, not the fragment's liveId field. The two
                // can differ if the bean has not yet been replaced for a new room.
                funSeatContainerLayout.manualFunMode(bean.liveId);
            } else {
                // After the first call, isFirstFunMode stays false for the life of this instance,
                // so every later call resets the mode instead of setting it manually.
                funSeatContainerLayout.resetFunModel(bean.liveId);
            }
        }
        MethodTracer.o(14715);
    }

    public static LiveDataPresenter getDataPresenter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.dataPresenter;
    }

    public static LiveFinishView getFinishView(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.finishView;
    }

    public static ViewStub getFinishViewStub(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.finishViewStub;
    }

    public static ViewGroup getContentContainer(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.contentContainer;
    }
}
