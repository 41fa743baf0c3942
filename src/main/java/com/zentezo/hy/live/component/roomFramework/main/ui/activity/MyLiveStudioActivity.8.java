package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.push.topic.LiveCommonInnerPushSubscribeTopic;
import com.zentezo.hy.common.push.topic.LiveCommonPushSubscribeTopic;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.PartyDurationTask;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import account.AccountProvider;
import liveevent.LiveCallFreshEvent;
import app.livecomment.LiveCommentCache;
import live.engine.join.LiveEngineJoinHelper;
import platform.LivePlatformService;
import app.notification.NotificationHelper;
import app.common.AppContextHolder;
import app.common.NetworkUtils;
import live.util.LivePrefs;
import app.upload.UploadManager2;
import app.user2.LiveUserCache;
import live.userinfo.platform.UserInfoPlatformServiceProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Room activity reached through the router path below. In onCreate it registers itself with the
 * dating and sing managers, EventBus, the network service, telephony and a headset receiver, and
 * it switches the shared room managers over to this room.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract
        , LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public LivePhoneStateListener phoneStateListener;
    public TelephonyManager telephonyManager;
    public NetWorkChangeListener networkChangeListener;
    public long elapsedMillis;
    public boolean isNetworkChanged;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveLoachLayout loachLayout;
    public LiveSvgaLayout svgaLayout;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveSvgaAnimEffectLayout nobleEnterSvgaLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public long mLiveId;
    public FrameLayout giftPanelContainer;
    public LiveRoomFloatScreenView floatScreenView;
    public String actionExtraData;
    public HeadsetPlugReceiver headsetPlugReceiver;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public LiveIPlayPlatformService playPlatformService;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    /**
     * Static and shared by every instance, so the most recently created room overwrites it.
     * onCreate leaves it equal to the resolved mLiveId, which can be 0.
     */
    public static long currentLiveId = 0;
    public boolean autoRenderEnabled = true;

    /**
     * Set only when the activity is recreated with IS_REBOOT_LIVE saved. When true, onCreate skips
     * the delayed refresh.
     */
    public boolean hasPendingSeatApply = false;
    public boolean hasPendingRefresh;
    public boolean stateFlag = false;

    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public View overlayView;

    // 小游戏切换工具条
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    // 气泡
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;

    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;

    /**
     * Taken from the intent in onCreate and left at 0 when the extra is absent.
     */
    public long giftGroupId = 0;

    public long giftProductId = 0;

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;

    @Override
    public void onClearCharmSuccess() {
        MethodTracer.i(14316);
        funSeatContainerLayout.onStartLogic();
        MethodTracer.o(14316);
    }

    /**
     * Delivered on the main thread. The had-init flag is cleared before leaving and rejoining, so
     * joinMyLiveChannel treats the rejoin as a fresh join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonLiveCallFreshEvent(LiveCallFreshEvent freshEvent) {
        MethodTracer.i(14312);
        LiveEngineJoinHelper liveEngineJoinHelper = LiveEngineJoinHelper.INSTANCE;
        liveEngineJoinHelper.setHadInitLive(false);
        LiveEngineManager.INSTANCE.leaveChannel();
        liveEngineJoinHelper.joinMyLiveChannel(mLiveId, LiveRoomSeatManager.getInstance().getLiveData(mLiveId));
        MethodTracer.o(14312);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(14275);
        // These flags and the transition are set before super.onCreate, so they apply from the
        // first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor and setNavigationBarColor only take effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);

        // A null bundle means a fresh launch, so hasPendingSeatApply stays false.
        if (savedInstanceState != null) {
            hasPendingSeatApply = savedInstanceState.getBoolean("IS_REBOOT_LIVE", false);
        }
        MiteViaManager.Companion.get().addListener(this);
        MelnoRixManager.Companion.get().addListener(this);
        seatingPlatformService = (LiveILanmeBexPlatformService) LivePlatformService.instance.getActivityContract(this);
        userInfoPlatformService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.instance.getActivityContract(this);
        playPlatformService = (LiveIPlayPlatformService) LivePlatformService.instance.getActivityContract(this);
        setContentViewWithLayoutId(R.layout.live_activity_my_live, true);
        // Passed as a method reference, so getDoubleHitLayout runs when the manager calls it, not
        // at this point.
        sendGiftEntryManager.initialize(asBaseActivity(), this::getDoubleHitLayout);
        // Missing extras read as 0. Only a positive id updates currentLiveId before the fallback
        // below.
        mLiveId = getIntent().getLongExtra("key_live_id", 0);
        giftGroupId = getIntent().getLongExtra("KEY_GIFT_GROUP_ID", 0);
        giftProductId = getIntent().getLongExtra("KEY_GIFT_PRODUCT_ID", 0);

        if (mLiveId > 0) {
            currentLiveId = mLiveId;
        }
        actionExtraData = getIntent().getStringExtra("key_action_extra_data");

        // The saved-state id is used only when the intent gave no valid id. If that key is also
        // missing, the last id saved in LivePrefs is used.
        if (mLiveId <= 0 && savedInstanceState != null) {
            mLiveId = savedInstanceState.getLong("key_live_id", LivePrefs.getSavedLiveId());
        }

        // Cleared so the engine join runs again for this room instead of treating it as already
        // initialised.
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        // The id persisted here is the one the fallback above reads on a later recreation.
        LivePrefs.saveLiveId(mLiveId);

        LivePrefs.recordLiveId(mLiveId);
        if (SessionManager.getInstance().isLoggedIn()) {
            AccountProvider.getInstance().setUid(SessionManager.getInstance().getUserId());
        }
        LiveEngineManager.muteAllRemoteAudio(false);
        LivePlayerHelper.getInstance().setLiveId(mLiveId);
        AccountProvider.getInstance().setLiveId(mLiveId);
        LiveRoomSeatManager.getInstance().setLiveId(mLiveId);
        LiveRoomSeatManager.getInstance().clearWaitingUsers();
        currentLiveId = mLiveId;
        // This check must run before setNoMiniState below, or an exit would never be reported for
        // the minimised room.
        if (BasicLiveStateUtils.Companion.isListenMiniState()) {
            LiveStudioActivity.reportOnExit(this, false, false, "3");
        }
        BasicLiveStateUtils.Companion.setNoMiniState();
        //进入新房间，重置数据
        LiveRoomSeatManager.getInstance().clearAllData();
        LiveUserCache.getInstance().clearCache();
        LiveRoomSeatManager.getInstance().setLevel(0);
        LiveSpeakerStateManager.getInstance().clear();
        LiveDataManager.getInstance().stopMiniPolling();

        HYGrayManagerProtocol.Companion.get().updateGrayData();
        // The room topic is built from mLiveId, so it is subscribed only after the id has been
        // resolved.
        LtInStationPushManager.getShared().subscribeTopic(new LiveCommonInnerPushSubscribeTopic(mLiveId));
        LtInStationPushManager.getShared().subscribeTopic(new LiveCommonPushSubscribeTopic());

        // This extra alone decides the delayed refresh further down.
        isNetworkChanged = getIntent().getBooleanExtra("key_shown_share_view", false);

        initView();
        
        UploadManager2.getInstance().stop();
        LiveCommentCache.getInstance().clearAll();
        NotificationHelper.cancelAll2();
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intent = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // The receiver stays registered until unregisterReceiver is called with this same
        // instance.
        registerReceiver(headsetPlugReceiver, intent);

        networkChangeListener = new LiveNetworkChangeListener();
        ModuleServiceUtil.HostService.module.addNetworkEventListener(networkChangeListener);
        // The current state is pushed once right away instead of waiting for the first change. A
        // RemoteException is only logged and does not abort onCreate.
        try {
            if (networkChangeListener != null) {
                // 5: network available, 0: no network
                networkChangeListener.fireState(NetworkUtils.hasActiveNetwork(AppContextHolder.getContext()) ? 5 : 0);
            }
        } catch (RemoteException e) {
            Logz.tag("MyLiveStudioActivity").d(e);
        }

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // An existing listener is reused, so telephony never holds two listeners from this
        // activity.
        if (phoneStateListener == null) {
            phoneStateListener = new LivePhoneStateListener();
        }
        // Call-state callbacks continue until listen is called again with this instance and
        // LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Refresh 1000 ms later only when the share flag is set and this is not a restored seat
        // apply.
        if (!hasPendingSeatApply && isNetworkChanged) {
            postDelayedRefresh(1000L);
        }

        registerLiveStateObservers();

        initAllComponents();

        initH5Activities();

        initDataPresenter();
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().attachPanel(giftPanelContainer, giftShowPresenter);
        setScreenShotRespond(false);
        LivePlayerHelper.getInstance().setPlaying(true);
        bindFunModeEditor2();
        // Party duration is tracked only when the room is not in the minimised listening state.
        if (!BasicLiveStateUtils.Companion.isLiveRoomMiniState()) {
            PartyDurationTask.INSTANCE.start();
        }

        LiveHomeExposureUtil.setExposureEnabled(true);
        morePanelPopupWindow.showLockOnly();
        dispatchPendingGift();
        ModuleServiceUtil.UserService.module.getUserNobelPrivilege(MyLiveStudioActivity::nullCallback);

        // The view model can still be null here, and then the fun-play list is not requested.
        if (funPlayViewModel != null){
            funPlayViewModel.getFunPlayList(mLiveId);
        }

        HYFenvaNiaManager.Companion.get().init(this);

        MethodTracer.o(14275);
    }

    @Override
    public void onCurrentPlayerReady() {

    }

    @Override
    public void onCurrentPlayerUserIn() {

    }

    @Override
    public void onCurrentPlayerUserOut() {

    }

    @Override
    public void onCurrentPlayerEscape() {
        MethodTracer.i(14469);
        // getCurrentGameData is read twice. A null result reports an empty game name.
        String gameName = HYFenvaNiaManager.Companion.get().getCurrentGameData() != null ?
                HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName() : "";
        LiveRoomOperationFenvaNiaLanvoTixService.getInstance().reportFenvaNiaRunAwayResultBack(gameName, mLiveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14469);
    }

    @Override
    public void onCurrentPlayerPlaying() {

    }

    @Override
    public void onCurrentPlayerStatusChanged(@NonNull String playerStatus) {
        MethodTracer.i(14446);

        // The switch tool is shown only when the player is idle and not in a game. Every other
        // status stops the bubble animation and hides the tool.
        if ("SEAL_PLAYER_STATUS_IDLE".equals(playerStatus)) {
            // 显示切换工具
            fenvaNiaSwitchToolView.updateVisibility(!HYFenvaNiaManager.Companion.get().isInGame());
        } else {
            if (fenvaNiaSwitchBubbleView != null) {
                fenvaNiaSwitchBubbleView.stopAnimation();
            }
            fenvaNiaSwitchToolView.updateVisibility(false);
        }
        MethodTracer.o(14446);
    }

    @Override
    public void onDatingLoopNotify(@NonNull MiteViaData datingData) {

    }

    @Override
    public void onDatingStatusChanged(int oldStatus, int newStatus) {

    }

}
