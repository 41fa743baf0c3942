package com.zentezo.hy.live.component.roomFramework.main.ui.activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppContextHolder;
import app.dialog.DialogHolder;
import app.disposable.DisposableGroup;
import live.anim.effect.LiveAnimEffectPresenter;
import app.notification.NotificationCenter;
import app.session2.SessionHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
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
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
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
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import ui.util.ScreenUtils;

import guide.GuideDismissEvent;

import io.reactivex.disposables.Disposable;
import java.util.List;

import kotlin.Unit;

import syvano.CloseLiveScene;

import org.greenrobot.eventbus.EventBus;

import live.roomoperation.RoomOperationFragmentUtils;

import live.util.LiveUtils;

/**
 * The live studio screen, reached through the router path below. It registers itself as the
 * observer, net-scene listener and view for the many room components it implements, so every
 * registration it makes must be undone before it is destroyed.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /** 商品组id **/
    public static final String KEY_GIFT_GROUP_ID = "KEY_GIFT_GROUP_ID";

    /** 商品ID **/
    public static final String KEY_GIFT_PRODUCT_ID = "KEY_GIFT_PRODUCT_ID";

    public static final String KEY_SHOWN_SHARE_VIEW = "key_shown_share_view";
    public static final String KEY_LIVE_ID = "key_live_id";
    public static final String KEY_IS_FROM_CHANNEL = "key_is_from_channel";
    public static final String KEY_IS_FROM_CRASH = "key_is_from_crash";
    public static final String KEY_IS_SAVE_RECORD = "key_is_save_record";

    /**
     * Static, so one value is shared by every instance of this activity in the process.
     */
    public static long currentLiveId;

    /**
     * This is computed once, when the class is initialised, from the application context's screen
     * width. Integer division applies, so 1080 px gives 270. The value does not change afterwards
     * for the life of the process.
     */
    public static final int quarterScreenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext()) / 4;

    public LiveChatContainerView chatContainerView;
    public long lastEnterTime;
    public LiveBulletScreenView bulletScreenView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveRoomFloatScreenView floatScreenView;
    public boolean isLayoutFlagSet;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveH5ContainerFrameLayout h5ContainerLayout;
    public String sourceInfo;
    public FrameLayout frameContainer;
    public Disposable disposable;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public LiveCommentFloatView commentFloatView;
    public ScreenTopMessageView screenTopMessageView;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public TextView textView;
    public LiveRoomTopSecondView topSecondView;
    public LiveRoomFrameworkDelegateView delegateView;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveFireWorkView fireWorkView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public MiteViaEffectView datingEffectView;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveAnimEffectPresenter animEffectPresenter;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public ConstraintLayout rootLayout;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public NetWorkChangeListener netWorkChangeListener;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public boolean isLiveStarted;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public long elapsedMillis;
    public ViewStub viewStub;
    public TelephonyManager telephonyManager;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public PhoneCallStateListener phoneStateListener;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public int callState;
    public View overlayView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public CloseLiveScene closeLiveScene;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public boolean isRequesting;
    public LiveMainCommentContract.IView mainCommentView;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public LiveMainCommentContract.IPresenter mainCommentPresenter;
    public LiveDataPresenter liveDataPresenter;
    public HeadsetPlugReceiver headsetPlugReceiver;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveICallSeatMode callSeatMode;
    public long mLiveId;
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public DialogHolder dialogHolder;
    public LiveRoomManagementDialog roomManagementDialog;
    public CountDownTimer countDownTimer;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public boolean isManagementDialogShown;
    public LiveSvgaLayout svgaLayout;
    public LivePasswordFloatDragLayout passwordFloatDragLayout;
    public LiveLoachLayout loachLayout;
    public LiveIRoomChatPlatformService roomChatPlatformService;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveSvgaAnimEffectLayout secondSvgaAnimEffectLayout;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterRoomNoticeView;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveILanmeBexPlatformService lanmeBexPlatformService;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public LiveLanmeBexRoundSingingJudgeSeatView judgeSeatView;
    public LiveIPlayPlatformService playPlatformService;
    public View liveRootView;
    public MediaPlayer mediaPlayer;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Activities are
     * constructed on the main thread, so the timer and anything else posted here run on the main
     * thread.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public String lastMessage = "";
    /**
     * This one group holds subscriptions for the activity's lifetime. It is final, so it is never
     * replaced.
     */
    public final DisposableGroup disposableGroup = new DisposableGroup();
    /**
     * This is taken from the shared Companion instance once, when the activity is constructed.
     */
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    public boolean isFirstShow = true;
    /**
     * Each run adds a fixed 1000 ms and posts itself again, so the counter counts ticks, not
     * wall-clock time. Any delay in the main looper makes the shown duration fall behind real
     * time. Posting this runnable a second time without removing the pending one starts a second
     * chain, and elapsedMillis then grows by 2000 per second.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(14233);
            elapsedMillis += 1000L;
            // Integer division drops any partial second. For example, 3000 ms after three ticks
            // renders as 3, and a value set to 2500 ms renders as 3 after the next tick (3500 /
            // 1000).
            long totalSeconds = elapsedMillis / 1000L;
            // When the top bar is absent, the time still advances and the timer keeps re-posting.
            // Only the rendering is skipped.
            if (mLiveStudioTopBarView != null) {
                mLiveStudioTopBarView.renderLiveStatusTimer(totalSeconds);
            }
            // Re-post every second to keep the live timer ticking
            MyLiveStudioActivity.getHandler(MyLiveStudioActivity.this)
                    .postDelayed(MyLiveStudioActivity.getTimerRunnable(MyLiveStudioActivity.this), 1000L);
            MethodTracer.o(14233);
        }
    };
    public boolean hasPendingAnim = false;
    public boolean hasPendingSeatApply = false;
    /**
     * 0 here and in giftProductId means no gift-panel event is pending; see
     * scheduleGiftPanelEvent.
     */
    public long giftGroupId = 0L;
    public long giftProductId = 0L;
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack seatContainerCallBack = new LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack() {
        @Override
        public void onSeatItemLongClickListener(View view, LiveFunSeat liveFunSeat) {
            MethodTracer.i(14248);
            // A long press on a seat mentions that seat's user only when checkUserFlag is false
            // for the current live id. The seat's anonymous flag and anonymous info are passed
            // through so the mention can respect them.
            if (!LiveUtils.checkUserFlag(mLiveId)) {
                onAtClick(liveFunSeat.liveUser, liveFunSeat.isAnonymous(), liveFunSeat.anonymousUserInfo);
            }
            MethodTracer.o(14248);
        }

        @Override
        public void onUpdateLiveBgListener() {
        }

        @Override
        public void updateLiveRoomToolsStatusMicIcon(int micStatus) {
        }

        @Override
        public void updateMyLiveMicStatus(boolean isPublishing) {
            MethodTracer.i(14249);
            // The editor may not be present yet. In that case the mic status is silently not
            // pushed.
            if (MyLiveStudioActivity.getEmojiMsgEditor(MyLiveStudioActivity.this) != null) {
                // The status shown comes from LiveEngineManager at the moment of the call, not
                // from the isPublishing argument.
                MyLiveStudioActivity.getEmojiMsgEditor(MyLiveStudioActivity.this).setMyLiveMicStatus(LiveEngineManager.instance.isPublishing());
            }
            MethodTracer.o(14249);
        }

        @Override
        public void updateUserWaitingStatus() {
        }
    };
    public boolean isFenvaNiaGuideShown = false;
    public int currentPosition = -1;
    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;

    // Static accessors used by inner classes and lambdas
    public static long getElapsedMillis(MyLiveStudioActivity activity) {
        return activity.elapsedMillis;
    }

    public static Runnable getTimerRunnable(MyLiveStudioActivity activity) {
        return activity.timerRunnable;
    }

    public static LiveRoomOperationTurntableGuideBubbleView getTurntableGuideBubbleView(MyLiveStudioActivity activity) {
        return activity.turntableGuideBubbleView;
    }

    public static LiveLanmeBexVoteFloatContainer getVoteFloatContainer(MyLiveStudioActivity activity) {
        return activity.voteFloatContainer;
    }

    public static LiveLanmeBexVotePanelView getVotePanelView(MyLiveStudioActivity activity) {
        return activity.votePanelView;
    }

    public static LiveLanmeBexRoundSingingJudgeSeatView getJudgeSeatView(MyLiveStudioActivity activity) {
        return activity.judgeSeatView;
    }

    public static LiveTrajectoryContainer getTrajectoryContainer(MyLiveStudioActivity activity) {
        return activity.trajectoryContainer;
    }

    public static LiveTrajectoryPresenter getTrajectoryPresenter(MyLiveStudioActivity activity) {
        return activity.trajectoryPresenter;
    }

    public static LiveIUserInfoPlatformService getUserInfoPlatformService(MyLiveStudioActivity activity) {
        return activity.userInfoPlatformService;
    }

    /**
     * This gives inner classes and lambdas write access to the in-flight request flag.
     */
    public static void setRequesting(MyLiveStudioActivity activity, boolean value) {
        activity.isRequesting = value;
    }

    /**
     * The next tick continues from this value. Setting 60000 makes the next render show 61
     * seconds.
     */
    public static void setElapsedMillis(MyLiveStudioActivity activity, long value) {
        activity.elapsedMillis = value;
    }

    /**
     * Forwards to the private checkLiveValid so that callers outside the activity body can use it.
     */
    public static boolean accessCheckLiveValid(MyLiveStudioActivity activity) {
        return activity.checkLiveValid();
    }

    private void playSound(String path) {
        MethodTracer.i(14291);
        try {
            // A single MediaPlayer is created lazily and reused for every sound. A new call stops
            // whatever the previous one was playing.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset() puts the reused player back in the Idle state. setDataSource is only legal
            // in that state, so a second sound would throw without this call.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnCompletionListener(player -> onSoundCompletion(player));
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous, so the calling thread blocks until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logz.V("MyLiveStudioActivity").e(e);
        }
        MethodTracer.o(14291);
    }

    public static void accessRefreshTopBar(MyLiveStudioActivity activity) {
        activity.refreshTopBar();
    }

    public static void accessRefreshSeatViews(MyLiveStudioActivity activity) {
        activity.refreshSeatViews();
    }

    public static void accessRefreshGiftPanel(MyLiveStudioActivity activity) {
        activity.refreshGiftPanel();
    }

    /**
     * This returns null, not Unit.INSTANCE, so a caller must not dereference the result.
     */
    public static Unit getNullUnit() {
        return null;
    }

    public static void accessRefreshPendantViews(MyLiveStudioActivity activity) {
        activity.refreshPendantViews();
    }

    private void unregisterLiveStateObservers() {
        MethodTracer.i(14330);
        // This removes this activity from every notification key at once, including the three
        // added in registerLiveStateObservers.
        NotificationCenter.getInstance().removeObservers(this);
        // These scene ids must match the ones added in registerLiveStateObservers. An id added
        // there but missing here would leave this activity registered as a listener.
        SessionHolder.getSessionManager().removeNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().removeNetSceneEndListener(12617, this);
        SessionHolder.getSessionManager().removeNetSceneEndListener(159, this);
        SessionHolder.getSessionManager().removeNetSceneEndListener(379, this);
        // This is the teardown counterpart of registerKeyboardListener in
        // registerLiveStateObservers.
        removeGlobalLayoutListener();
        MethodTracer.o(14330);
    }

    public static void accessRefreshChatViews(MyLiveStudioActivity activity) {
        activity.refreshChatViews();
    }

    public static void accessRefreshRoomInfo(MyLiveStudioActivity activity) {
        activity.refreshRoomInfo();
    }

    public static void accessRefreshOperationViews(MyLiveStudioActivity activity) {
        activity.refreshOperationViews();
    }

    public static void accessShowRoundSingingPanel(MyLiveStudioActivity activity) {
        activity.showRoundSingingPanel();
    }

    public static void accessShowVotePanel(MyLiveStudioActivity activity) {
        activity.showVotePanel();
    }

    public static void accessShowCountDownTool(MyLiveStudioActivity activity) {
        activity.showCountDownTool();
    }

    public static void accessShowFenvaNiaEntrance(MyLiveStudioActivity activity) {
        activity.showFenvaNiaEntrance();
    }

    public static void accessUpdateInputFieldMask(MyLiveStudioActivity activity) {
        activity.updateInputFieldMask();
    }

    public static void accessUpdateLiveDuration(MyLiveStudioActivity activity, long value) {
        activity.updateLiveDuration(value);
    }

    public static void accessStopLiveTimer(MyLiveStudioActivity activity) {
        activity.stopLiveTimer();
    }

    private void scheduleGiftPanelEvent() {
        MethodTracer.i(14361);
        // The ids are copied into locals before the fields are cleared. The delayed lambda then
        // still posts the original values, not 0.
        final long groupId = giftGroupId;
        final long productId = giftProductId;
        // Both ids must be positive, so 0 in either field means nothing is pending. The fields are
        // cleared only when an event is actually scheduled, which makes each pending pair fire at
        // most once.
        if (groupId > 0 && productId > 0) {
            // The event reaches the main thread about one second later, not immediately.
            TaskExecutor.instance.postDelayedToMain(() -> postGiftPanelEvent(groupId, productId), 1000L);
            giftGroupId = 0;
            giftProductId = 0;
        }
        MethodTracer.o(14361);
    }

    public static int getQuarterScreenWidth() {
        return quarterScreenWidth;
    }

    /**
     * Takes a raw List. It stores whether the list contains a playing method as the cross-room PK
     * flag, then always posts a GuideDismissEvent, even when the flag is false.
     */
    public static void saveRecordList(List list) {
        MethodTracer.i(14511);
        LiveCommonLocalRecordStorageManager localRecordStorageManager = LiveCommonLocalRecordStorageManager.Companion.get();
        localRecordStorageManager.setCrossRoomPkFunPlay(RoomOperationFragmentUtils.containsPlayingMethod(list));
        EventBus.getDefault().post(new GuideDismissEvent());
        MethodTracer.o(14511);
    }

    /**
     * Registers this activity for three notification keys and four net-scene ids, and attaches the
     * keyboard listener. Each registration here has a matching removal in
     * unregisterLiveStateObservers, and the two lists must stay in step.
     */
    private void registerLiveStateObservers() {
        MethodTracer.i(14329);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("update_my_live_state", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        SessionHolder.getSessionManager().addNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().addNetSceneEndListener(12617, this);
        SessionHolder.getSessionManager().addNetSceneEndListener(159, this);
        SessionHolder.getSessionManager().addNetSceneEndListener(379, this);
        registerKeyboardListener();
        MethodTracer.o(14329);
    }

    /**
     * An empty static method with no effect. It is kept callable as a placeholder target.
     */
    public static void noOp() {
    }

    /**
     * Returns the activity itself as the Context.
     */
    private Context getContext() {
        return this;
    }

    /**
     * An empty static method with no effect. It is kept callable as a placeholder target.
     */
    public static void noOpCallback() {
    }
}
