package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.PartyDurationTask;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import account.AccountProvider;
import analytics.CobubTracker;
import backgroundmusic.BackgroundMusicManager;
import comment.BubbleRefreshEvent;
import jokey.JokeyHeadClickEvent;
import liveinfo.LiveInfoEditEvent;
import app.common.AppContextHolder;
import app.common.NetworkUtils;
import live.util.LivePrefs;
import live.seating.LiveFunSeatListWrapper;
import app.user2.StatusManager;
import ui.util.NetworkErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity
        implements NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener,
        LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage,
        SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView,
        SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView,
        LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public ConstraintLayout constraintLayout;
    public int retryCount;
    public long mLiveId;
    public LiveRoomManagementDialog managementDialog;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LivePasswordFloatDragLayout passwordFloatDragLayout;
    public LiveSvgaLayout svgaLayout;
    public LiveLoachLayout loachLayout;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveGiftShowPresenter giftShowPresenter;
    public MiteViaEffectView datingEffectView;
    public LiveSvgaAnimEffectLayout nobleEnterSvgaLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public Handler handler = new Handler();
    public long currentUserId = 0;
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    public boolean finishing = false;
    public LiveRoomTopSecondView topSecondView;
    public long giftGroupId = 0;
    public long giftProductId = 0;
    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;

    @Override
    @Nullable
    public LiveAnimEffectRes getLiveAnimEffectRes(String effectName) {
        MethodTracer.i(14328);
        // Returns null until the animation web view exists; otherwise the lookup is delegated to
        // it.
        if (animWebView != null) {
            LiveAnimEffectRes effectRes = animWebView.getEffectRes(effectName);
            MethodTracer.o(14328);
            return effectRes;
        }
        MethodTracer.o(14328);
        return null;
    }

    public final void scheduleRefresh() {
        MethodTracer.i(14339);
        if (emojiMsgEditor == null) {
            MethodTracer.o(14339);
            return;
        }
        // The editor is shown 200 ms later via the editor view's own queue. Nothing is scheduled
        // when no editor is bound.
        emojiMsgEditor.postDelayed(
                () -> {
                    showEmojiEditor();
                },
                200
        );
        MethodTracer.o(14339);
    }

    public final void showFireworkTrajectory(int startX, int startY, int endY,
            boolean getHeight_delta, int groupCount, int[] angles, int[] starCounts) {
        MethodTracer.i(14494);
        LiveFireWorkView view = fireWorkView();
        // screen top of the container, measured once and used to offset startY
        if (retryCount <= 0) {
            int[] location = new int[2];
            constraintLayout.getLocationOnScreen(location);
            retryCount = location[1];
        }
        if (trajectoryPresenter != null && trajectoryPresenter.isMiniDanmu()) {
            view.setEndValue(1);
        } else {
            view.setEndValue(2);
        }
        view.play(startX, startY - retryCount, endY,
                getHeight_delta, groupCount, angles, starCounts);
        MethodTracer.o(14494);
    }

    @Override
    public int getLiveRoomType() {
        MethodTracer.i(14317);
        int type = 0;
        // This getter also changes seat-manager state: the carousel is turned off when room data
        // exists and on when it is missing. Result: 0 when not in a seat room; otherwise 1 by
        // default. It is 2 for funModeType 1 and 6, 7 or 8 for modes six to eight. Mode five, any
        // other non-zero mode, missing data and a missing switch all stay 1.
        boolean isFunMode = LiveRoomSeatManager.getInstance().isInRoom();
        Logz.tag("MyLiveStudioActivity").d("kmr getHeight, getLiveRoomType isFunMode = %b", isFunMode);
        if (isFunMode) {
            type = 1;
            LiveFunData funData = LiveRoomSeatManager.getInstance().getLiveData(getLiveId());
            if (funData != null) {
                LiveRoomSeatManager.getInstance().setCarouselOn(false);
                LiveFunSwitch funSwitch = funData.funSwitch;
                if (funSwitch != null) {
                    int modeType = funSwitch.funModeType;
                    if (modeType != 0) {
                        if (modeType == 1) {
                            type = 2;
                        } else if (!LiveRoomSeatManager.getInstance().isModeFive()) {
                            if (LiveRoomSeatManager.getInstance().isModeSix()) {
                                type = 6;
                            } else if (LiveRoomSeatManager.getInstance().isModeSeven()) {
                                type = 7;
                            } else if (LiveRoomSeatManager.getInstance().isModeEight()) {
                                type = 8;
                            }
                        }
                    } else {
                        type = 1;
                    }
                }
            } else {
                LiveRoomSeatManager.getInstance().setCarouselOn(true);
            }
        }
        MethodTracer.o(14317);
        return type;
    }

    @Override
    @Nullable
    public LiveSvgaLayout getSvgaView(final LiveWebAnimEffect effect) {
        MethodTracer.i(14424);
        if (svgaLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_svga_anim)).inflate();
            svgaLayout = findViewById(R.id.live_svga_anim);
            ViewExtKt.setFullScreen(svgaLayout, false);
        }
        if (effect != null) {
            svgaLayout.loadAnim(effect);
        }
        LiveSvgaLayout liveSvgaLayout = svgaLayout;
        MethodTracer.o(14424);
        return liveSvgaLayout;
    }

    @Override
    @Nullable
    public LiveLoachLayout getLoachView(final LiveWebAnimEffect effect) {
        MethodTracer.i(14427);
        if (loachLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_loach_anim)).inflate();
            loachLayout = findViewById(R.id.live_loach_anim);
            ViewExtKt.setFullScreen(loachLayout, false);
        }
        // The same inflate-once rule applies. The extra null check means a failed lookup skips
        // loading and returns null.
        if (effect != null && loachLayout != null) {
            loachLayout.loadAnim(effect);
        }
        LiveLoachLayout liveLoachLayout = loachLayout;
        MethodTracer.o(14427);
        return liveLoachLayout;
    }

    @Override
    @Nullable
    public LiveSvgaAnimEffectLayout getUserRelationSvgaView() {
        MethodTracer.i(14428);
        if (svgaAnimEffectLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_user_relation_anim)).inflate();
            svgaAnimEffectLayout = findViewById(R.id.svga_user_relation);
        }
        LiveSvgaAnimEffectLayout liveSvgaAnimEffectLayout = svgaAnimEffectLayout;
        MethodTracer.o(14428);
        return liveSvgaAnimEffectLayout;
    }

    @Override
    @Nullable
    public MiteViaEffectView getMiteViaEffectView() {
        MethodTracer.i(14429);
        if (datingEffectView == null) {
            ((ViewStub) findViewById(R.id.liveViewStubMiteViaEffect)).inflate();
            datingEffectView = findViewById(R.id.miteViaEffectView);
        }
        MiteViaEffectView miteViaEffectView = datingEffectView;
        MethodTracer.o(14429);
        return miteViaEffectView;
    }

    @Override
    @Nullable
    public LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView() {
        MethodTracer.i(14430);
        if (nobleEnterSvgaLayout == null) {
            ((ViewStub) findViewById(R.id.liveUserNobleEnterRoomEffectViewStub)).inflate();
            nobleEnterSvgaLayout = findViewById(R.id.liveUserNobleEnterRoomEffectView);
        }
        LiveSvgaAnimEffectLayout liveSvgaAnimEffectLayout = nobleEnterSvgaLayout;
        MethodTracer.o(14430);
        return liveSvgaAnimEffectLayout;
    }

    @Override
    @Nullable
    public LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView() {
        MethodTracer.i(14431);
        if (stealthEnterNoticeView == null) {
            ((ViewStub) findViewById(R.id.liveRoomChatMainStealthEnterRoom)).inflate();
            stealthEnterNoticeView =
                    findViewById(R.id.liveRoomChatMainStealthEnterRoomNoticeView);
        }
        LiveRoomChatMainStealthEnterRoomNoticeView liveRoomChatMainStealthEnterRoomNoticeView = stealthEnterNoticeView;
        MethodTracer.o(14431);
        return liveRoomChatMainStealthEnterRoomNoticeView;
    }

    @Override
    public int getRoomSeatViewHeight() {
        MethodTracer.i(14403);
        // A missing seat container counts as height 0.
        if (funSeatContainerLayout != null) {
            int viewHeight = funSeatContainerLayout.getViewHeight();
            MethodTracer.o(14403);
            return viewHeight;
        }
        MethodTracer.o(14403);
        return 0;
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    /**
     * Always returns null here, so callers must handle a missing presenter.
     */
    public LiveDataComponent.ILiveDataPresenter getLiveDataPresenter() {
        return null;
    }

    public final void showUserInfoCard(long userId) {
        MethodTracer.i(14450);
        startUserInfoCard(userId, null);
        MethodTracer.o(14450);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJokeyHeadClickEvent(JokeyHeadClickEvent event) {
        MethodTracer.i(14417);
        // Only a positive user id opens the card; event.data is expected to hold a Long.
        if (event != null && (Long) event.data > 0L) {
            showUserInfoCard((Long) event.data);
            MethodTracer.o(14417);
            return;
        }
        MethodTracer.o(14417);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveInfoEditEvent(LiveInfoEditEvent event) {
        MethodTracer.i(14418);
        LiveComponentProvider.getInstance().getRoomInfoComponent().startEditRoomInfoActivity();
        MethodTracer.o(14418);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshBubbleEffectEvent(BubbleRefreshEvent bubbleRefreshEvent) {
        MethodTracer.i(14421);
        Logz.tag("MyLiveStudioActivity").d("%s", "get event handlerRefreshBubbleEffectEvent");
        initGaldaRioEffect();
        MethodTracer.o(14421);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFloatBubble(LiveFloatBubble floatBubble) {
        MethodTracer.i(14380);
        // Requires rocketFloatDragLayout to be assigned before any LiveFloatBubble event arrives
        // on the main thread.
        rocketFloatDragLayout.setFloatBubble(floatBubble);
        MethodTracer.o(14380);
    }

    public final void startUserInfoCard(long userId, LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfoBizModel) {
        MethodTracer.i(14451);
        // Hiding the keyboard is guarded so that a failure is only logged and the gift panel and
        // info card still open.
        try {
            if (emojiMsgEditor != null) {
                KeyboardUtils2.hideKeyboard(emojiMsgEditor.getEditText(), true);
            }
        } catch (Exception reason) {
            LiveRoomFrameworkLogUtil.instance.getLogProvider().e("MyLiveStudioActivity", "startUserInfoCardActivity",
                    "发生异常 reason = " + reason.getMessage());
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().hidePanel();
        // The gift panel is hidden first so the card does not open over it. The viewer's own id
        // and the current live id are passed along with the target user.
        LiveComponentProvider.getInstance().getMemberComponent().startUserInfoCardActivity(this, userId, mLiveId, currentUserId, 0,
                anonymousUserInfoBizModel);
        CobubTracker.trackEvent(getContext(), "EVENT_LIVE_AVATAR_CLICK");
        MethodTracer.o(14451);
    }

    @Override
    @Nullable
    public HYEffectView getNewUserWelfareView() {
        MethodTracer.i(14443);
        // Looked up on every call without caching, so it is null when the layout has no such view.
        HYEffectView hYEffectView = findViewById(R.id.effectViewNewUserWelfare);
        MethodTracer.o(14443);
        return hYEffectView;
    }

    @Override
    @Nullable
    public LiveGiftShowPresenter getLiveGiftShowPresenter() {
        MethodTracer.i(14442);
        // The presenter is created lazily on first request; the field is returned as it stands
        // after initGiftPresenter runs.
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        LiveGiftShowPresenter liveGiftShowPresenter = giftShowPresenter;
        MethodTracer.o(14442);
        return liveGiftShowPresenter;
    }

    @Override
    public Function1<Boolean, Unit> getNewUserWelfareCallBack() {
        MethodTracer.i(14444);
        MyLiveStudioActivity myLiveStudioActivity = this;
        MethodTracer.o(14444);
        // The returned callback is bound to this activity and forwards each Boolean to
        // updateEditorState.
        return myLiveStudioActivity :: updateEditorState;
    }

    public long getLiveId() {
        return mLiveId;
    }

    @Override
    public void handleGiftPanelShowStatus() {
        MethodTracer.i(14376);
        refreshGiftPanelStatus();
        MethodTracer.o(14376);
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }

    public final boolean isTalkBlocked() {
        MethodTracer.i(14360);
        // Checks run in a fixed order, and the first failure decides the result. A talk ban shows
        // a long toast, and no network shows a short toast. An insufficient user level returns
        // true without any message. True means the user may not send.
        if (!StatusManager.getInstance().getLiveStatus().canTalk(LivePlayerHelper.getInstance().getRoomId())) {
            NetworkErrorUtils.showLongToastMessage(this, getString(R.string.live_permission_u_r_banned_talk_now));
            MethodTracer.o(14360);
            return true;
        } else if (!NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
            NetworkErrorUtils.showShortToastMessage(this, getString(R.string.check_network));
            MethodTracer.o(14360);
            return true;
        } else {
            int lvl = AppConfig.getInstance().getAuthLevel();
            // An auth level of 1 lets every user through. Any other level needs the host service
            // to report the user above that level.
            if (lvl == 1 || ModuleServiceUtil.HostService.service.isUserLevelAboveAuthLevel(this, lvl)) {
                MethodTracer.o(14360);
                return false;
            }
            MethodTracer.o(14360);
            return true;
        }
    }

    public final void endLiveCall() {
        MethodTracer.i(14342);
        // The party-duration task is finished first, then the scene task is registered and the
        // progress dialog shown. Seats, mic-apply state and the singing round are cleared after
        // that.
        PartyDurationTask.instance.finish("1");
        registerSceneTask();
        showProgressDialog(getString(R.string.live_call_ending), false, null);
        LiveNewUserApplyMicHelper.instance.onExitLive();
        LiveSeatManager.instance.clearSeats();
        LiveLanvoTixReporter.reportLiveEndToastClick(true);
        LiveLanmeBexRoundSingingManager.instanceLazy.get().endRound();
        MethodTracer.o(14342);
    }

    public final void releaseResources() {
        MethodTracer.i(14343);
        // The pending timer callback is removed before live state is reset, so it cannot run
        // against cleared data.
        hideSoftKeyboard();
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        BackgroundMusicManager.getLiveInstance().clearMusic();
        LivePlayMusicCaller.clearPersistedMusic();
        LiveEngineManager.instance.onExitLive();
        AccountProvider.getInstance().clear();
        LivePlayerHelper.getInstance().resetLiveData();
        // Both stored live ids are reset to 0 after the engine, account and player data are
        // cleared.
        LivePrefs.setPubLivingId(0);
        LivePrefs.setLiveId(0);
        MethodTracer.o(14343);
    }

    public final void refreshFenvaNiaState() {
        MethodTracer.i(14470);
        if (fenvaNiaSwitchBubbleView != null) {
            fenvaNiaSwitchBubbleView.dismiss();
        }
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().markRefreshPending();
        ViewExtKt.setGone(passwordFloatDragLayout);
        // isEnabled is read before toggleEnabled, so this branch handles the state being switched
        // off and the else branch the state being switched on.
        if (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled()) {
            if (fenvaNiaMallEntranceView != null) {
                fenvaNiaMallEntranceView.fadeOut();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().toggleEnabled();
            showFenvaNiaPanel(7);
            refreshFenvaNiaVisibility();
            // topSecondView must be assigned before this path runs; it is dereferenced without a
            // check.
            topSecondView.refresh();
            LiveFunData liveData = LiveRoomSeatManager.getInstance().getLiveData(mLiveId);
            if (liveData != null) {
                // Reposts the current seat list so seat subscribers redraw after the small-game
                // state is switched off. Nothing is posted when the seat manager has no data for
                // this room.
                EventBus.getDefault().post(new LiveFunSeatListWrapper(liveData.seats, mLiveId));
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearIfRoom(mLiveId);
        } else {
            if (fenvaNiaMallEntranceView != null) {
                fenvaNiaMallEntranceView.showWithFadeIn();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().toggleEnabled();
            // Polling starts only on the switch-on path; the switch-off path clears the room's
            // cached game info instead.
            LiveRoomOperationFenvaNiaPollManager.getInstance().startPolling();
        }
        // The password pendant is hidden at the start of this method and repositioned 300 ms
        // later, after the entrance and panel changes have applied. This requires
        // passwordFloatDragLayout to be non-null, as the earlier setGone call also does.
        passwordFloatDragLayout.postDelayed(() -> updatePasswordFloatPosition(), 300);
        MethodTracer.o(14470);
    }

    public final void showAnonymousUserInfoCard(long userId) {
        MethodTracer.i(14495);
        // A user id of 0 is ignored. Any other id opens the card with a non-anonymous model and
        // empty anonymous fields.
        if (userId == 0) {
            MethodTracer.o(14495);
            return;
        }
        startUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(
                LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS, 0, null, null));
        MethodTracer.o(14495);
    }
}
