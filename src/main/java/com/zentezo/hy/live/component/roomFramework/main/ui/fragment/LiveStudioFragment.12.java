package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveOnSeatDurationRunnable;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import call.LiveCallFreshEvent;
import live.comment.LiveCommentItem;
import common.MainThreadHandler;
import common.StringUtils;
import app.dialog.DialogHolder;
import app.disposable.DisposableGroup;
import live.engine.join.LiveEngineJoinHelper;
import follow.FollowUserEvent;
import giftstate.LiveRoomGiftStateManager;
import guard.ActivityGuard;
import live.guide.GuideManager;
import app.navhome.CloseLiveEvent;
import navigation.MineNavigator;
import platform.LivePlatformService;
import state.LiveStateHolder;
import live.seating.LiveFunMarker;
import live.userinfo.platform.UserInfoPlatformServiceProvider;
import app.comment.CodeHolder;

/**
 * Live room screen that listens to dating, sing, small game and ban mode updates and subscribes to
 * room events on the main thread.
 */
public class LiveStudioFragment extends BaseFragment
        implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener,
        WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView, LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public final String fragmentTag;
    public View fragmentView;

    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveIUserInfoPlatformService userInfoService;

    //---------------------------------------数据--------------------------------------------
    public long liveId;
    public long lastActionTime;
    public String cachedText;

    public LiveRecommendBean recommendBean2;
    public boolean datingActive;


    public LivePopupListener popupListener;
    public WebAnimEffect animEffect;
    public LiveIAnimEffectView animEffectView;

    //---------------------------------------视图--------------------------------------------
    public ViewStub emptyViewStub;
    public ViewStub finishViewStub;
    public View overlayView;
    public View extraView;
    public ViewGroup rootView;

    public ViewGroup contentContainer;

    public LiveIRoomTopFirstView topFirstView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubble;
    //---------------------------------------Manager--------------------------------------------
    public LiveRoomGiftSendGiftEntryManager giftSendEntryManager;

    public LiveRoomManagementDialog managementDialog;

    public LiveGiftShowPresenter giftShowPresenter;

    public final DisposableGroup disposableGroup;

    public DialogHolder datingTimer;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public Runnable delayedTask;
    public Bundle savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds platform services and registers manager listeners before the layout is inflated.
        MethodTracer.i(14615);
        //绑定PlatformService
        seatingPlatformService = (LiveILanmeBexPlatformService) LivePlatformService.instance.bind(this);
        userInfoService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.instance.bind(this);
        MiteViaManager.Companion.get().addListener(this);
        MelnoRixManager.Companion.get().addListener(this);

        fragmentView = inflater.inflate(R.layout.live_fragment_studio, container, false);

        // The join flag is cleared for every new view, so the engine join state starts fresh for
        // this room.
        LiveEngineJoinHelper.instance.setHadInitLive(false);
        finishViewStub = fragmentView.findViewById(R.id.vsLiveFinish);
        overlayView = fragmentView.findViewById(R.id.viewToolMask);

        // Started here and stopped in onDestroyView, so each created view gets one start and one
        // stop.
        LiveRoomGiftStateManager.getInstance().start();

        // Kept in a field so later setup calls can read the saved state.
        savedState = savedInstanceState;
        findViews();

        // Arguments must be set before the view is created; a missing bundle throws, an absent key
        // yields null, and a value of another type fails the cast.
        recommendBean2 = (LiveRecommendBean) getArguments().getSerializable(
                "key_recommendLive");
        initFragmentContainer();
        initOperationViews();
        findRoomLightEffectView();
        LiveStateHolder.getInstance().setEnabled(false);
        LiveEngineManager.muteAllRemoteAudio(false);

        observeSeatVerify();
        // Must run after findViews and container setup so rootView is set; onDestroy detaches with
        // the same rootView.
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().attachPanel(rootView,
                giftShowPresenter);
        MethodTracer.o(14615);
        return fragmentView;
    }

    public final void onToolViewClick(View view) {
        MethodTracer.i(14915);
        CobraClickReport.startTrace(view);
        // Skip the click when the guard blocks the current activity
        if (ActivityGuard.instance.isBlocked(getActivity())) {
            // Every exit after startTrace must call reportSafely so each traced click is closed.
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14915);
            return;
        }
        openToolPanel(false, false, true);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14915);
    }

    public void attachLiveView(View view) {
        MethodTracer.i(14864);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // This removes every child of the old parent, not just this view; the view must be
                // detached before addView, which throws when a view still has a parent.
                parent.removeAllViews();
            }
            contentContainer.addView(view);
        }
        // Runs even when the view is null, so the exit guide is marked as triggered either way.
        GuideManager.getInstance().setExitGuideTriggered(true);
        MethodTracer.o(14864);
    }

    public void updateRoomStatus(int showStatus, long startTime, long endTime) {
        MethodTracer.i(14746);
        if (topFirstView != null) {
            topFirstView.onUpdateStatus(showStatus, startTime, endTime);
        }
        MethodTracer.o(14746);
    }

    public void updateRoomLabel(String content) {
        MethodTracer.i(14760);
        if (topFirstView != null) {
            topFirstView.onUpdateRoomLabel(content);
        }
        MethodTracer.o(14760);
    }

    public final Unit onRoomManagementClick(View view) {
        MethodTracer.i(14914);
        showManagementDialog();
        // The click is reported with the current liveId after the dialog is shown.
        LiveLanvoTixServiceManager.getManager().getRoomInfoService().roomManagementAppClick(liveId);
        MethodTracer.o(14914);
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodTracer.i(14628);
        super.onActivityCreated(savedInstanceState);
        showPrepareLoading();
        MethodTracer.o(14628);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(14650);
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes not listed here are ignored.
        switch (requestCode) {
            case 10: {
                SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
                boolean isLoggedIn = sessionDBHelper.isLoggedIn();
                // When logged out these defaults make the check below fail, so nothing is shown.
                String phone = "";
                int authState = 0;
                if (isLoggedIn) {
                    phone = (String) sessionDBHelper.getValue(48);
                    authState = (int) sessionDBHelper.getValueOrDefault(65, 0);
                }
                // The prompt needs a non-empty phone that does not start with "86" and an auth
                // state other than 2; state 1 shows a wait dialog, any other state opens account
                // security.
                if (!StringUtils.isEmpty(phone) && !phone.startsWith("86") && authState != 2) {
                    if (authState == 1) {
                        // The host context must be a BaseActivity or this cast throws.
                        DialogExtKt.showConfirmDialog((BaseActivity) this.getContext(), this.getContext().getString(R.string.tips), this.getContext().getString(R.string.account_identity_dialog_title_autherizing_please_wait));
                    } else {
                        MineNavigator.openAccountSecurity(this.getContext());
                    }
                }
                break;
            }
            case 4099: {
                // The subscribe action only runs if the user is logged in on return.
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                }
                break;
            }
            case 4100: {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                    // After subscribing, this code also leaves the room.
                    onActivityEnter(getActivity(), false);
                }
                break;
            }
            case 4101: {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                    // After subscribing, this code also minimizes the room.
                    minimizeLiveRoom(getActivity());
                }
                break;
            }
            case 4102: {
                SessionManager.getSessionHelper().isLoggedIn();
                break;
            }
        }
        MethodTracer.o(14650);
    }

    @Override
    public void onBanModeUpdate(boolean banMode, String banModeText) {
        MethodTracer.i(14821);
        // The editor has no null check, so it must be found before any ban mode update arrives; on
        // ban the keyboard is hidden before input is disabled.
        if (banMode) {
            hideKeyboard();
            emojiMsgEditor.getEditText().setText(null);
            emojiMsgEditor.getEditText().setHint(R.string.live_input_hint_ban_mode);
            emojiMsgEditor.getEditText().setEnabled(false);
        } else {
            // Leaving ban mode restores the passed text into the input.
            emojiMsgEditor.getEditText().setText(banModeText);
            emojiMsgEditor.getEditText().setHint(R.string.live_input_hint_normal);
            emojiMsgEditor.getEditText().setEnabled(true);
        }
        MethodTracer.o(14821);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpStateChange(FollowUserEvent event) {
        MethodTracer.i(14811);
        // Only type 1 is reported, but the follow state is checked for every event.
        if (event.type == 1) {
            LiveLanvoTixReporter.reportLiveUserStatus(getContext(),
                    "EVENT_LIVE_END_POPUP_SUBSCRIBE",
                    LivePlayerHelper.getInstance().getLiveId(),
                    LivePlayerHelper.getInstance().getChannelId(),
                    1);

        }
        checkFollowState(LivePlayerHelper.getInstance().getChannelId(), new SimpleValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean followed) {
                MethodTracer.i(14587);
                onBooleanValue(followed);
                MethodTracer.o(14587);
            }

            public void onBooleanValue(Boolean followed) {
                MethodTracer.i(14586);
                // Unboxing a null Boolean throws here, so the callback must always pass a non-null
                // value.
                if (followed) {
                    EventBus.getDefault().post(new LiveSubscribeChangedEvent(0, LivePlayerHelper.getInstance().getChannelId()));
                }
                MethodTracer.o(14586);
            }
        });
        MethodTracer.o(14811);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtClickEvent(LiveCommentItem item) {
        MethodTracer.i(14794);
        // The cast throws if the item holds another comment type; a null comment is ignored.
        LiveComment comment = (LiveComment) item.comment;
        if (comment != null) {
            addAtUserToComment(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
        MethodTracer.o(14794);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveRoomVipUserNumUpdate(CodeHolder holder) {
        lastActionTime = holder.code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGuideUpMic(LiveFunMarker mark) {
        MethodTracer.i(14709);
        onCallDialClick();
        MethodTracer.o(14709);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseLiveEvent(CloseLiveEvent event) {
        MethodTracer.i(14697);

        exitLiveRoom(4);
        MethodTracer.o(14697);
    }

    @Override
    public void onDestroy() {
        // Releases the room managers, listeners and caches that this fragment set up or used.
        MethodTracer.i(14648);
        super.onDestroy();
        releasePresenters();
        releaseComponents();
        releaseResources();
        removeListener();
        // No null check, so the entry manager must have been assigned before the fragment is
        // destroyed.
        giftSendEntryManager.destroy();
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().detachPanel(rootView);
        GuideManager.getInstance().setAutoMode(false);
        MainThreadHandler.mainHandler.removeCallbacks(delayedTask);
        LiveRoomFrameworkFunModeManager.Companion.get().reset();
        MiteViaManager.Companion.get().reset();
        // Removes the listener added in onCreateView.
        MiteViaManager.Companion.get().removeListener(this);
        MiteViaInfoCacheManager.Companion.get().clearAll();

        // Removes the listener added in onCreateView.
        MelnoRixManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().clearPollingData();

        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().enable();
        LiveRoomOperationFenvaNiaPollManager.getInstance().stopPolling();
        LiveLanmeBexVoteDataManager.getInstance().clear();
        LiveOnSeatDurationRunnable.cancel();
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();
        NineDrawableTool.clearCache();
        // Uses liveId, so the field must still hold this room's id when the fragment is destroyed.
        LiveRoomOperationCrossRoomPKPollingManager.getInstance().stopPollingTask(liveId);
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();
        LiveRoomGiftGiftSendLimitTimerManager.obtainInstance().clearAllListeners();

        MethodTracer.o(14648);
    }

    @Override
    public void onDestroyView() {
        // Releases view-bound state; the room managers are released in onDestroy.
        MethodTracer.i(14647);
        super.onDestroyView();
        // Unregisters only when registered, so a view destroyed before registration does not reach
        // unregister; after this the event handlers receive nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        removeLayoutListeners();
        releaseViews();
        LiveRoomGiftStateManager.getInstance().stop();
        LiveRoomGiftGiftPanelLanvoTixService.getInstance().clearFillingGiftCache();
        // Closes the dialog so it does not outlive its view.
        if (managementDialog != null) {
            managementDialog.dismiss();
        }

        if (disposableGroup != null) {
            disposableGroup.clearAll();
        }
        LiveLanvoTixServiceManager.getManager().getRoomChatService().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.getManager().getRoomInfoService().resetReportRecord();
        MethodTracer.o(14647);
    }

    @Override
    public void onCurrentPlayerUserIn() {
        MethodTracer.i(14726);
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14726);
    }

    @Override
    public void onCurrentPlayerPlaying() {
        MethodTracer.i(14729);
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14729);
    }

    @Override
    public void onCurrentPlayerReady() {
        MethodTracer.i(14728);
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14728);
    }

    @Override
    public void onCurrentPlayerStatusChanged(String newStatus) {
        MethodTracer.i(14741);
        // Only this exact status counts as idle; any other value, null included, hides the tool
        // view and stops the bubble animation.
        boolean isPlayerIdle = "SEAL_PLAYER_STATUS_IDLE".equals(newStatus);
        if (!isPlayerIdle) {
            if (fenvaNiaSwitchBubble != null) {
                fenvaNiaSwitchBubble.stopAnimation();
            }
            if (fenvaNiaSwitchToolView != null) {
                fenvaNiaSwitchToolView.updateVisibility(false);
            }
        } else {
            if (fenvaNiaSwitchToolView != null) {
                // Even when idle, the tool view stays hidden while a game is running.
                fenvaNiaSwitchToolView.updateVisibility(!HYFenvaNiaManager.Companion.get().isInGame());
            }
        }

        MethodTracer.o(14741);
    }


    @Override
    public void onCurrentPlayerUserOut() {
        MethodTracer.i(14727);
        LiveRoomStateManager.getInstance().setActive(true);
        MethodTracer.o(14727);
    }

    @Override
    public void onCurrentPlayerEscape() {
        MethodTracer.i(14732);
        String mCurrentGameName = "";
        // The game name stays empty when there is no current game data.
        if (HYFenvaNiaManager.Companion.get().getCurrentGameData() != null) {
            mCurrentGameName = HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.getInstance().reportFenvaNiaRunAwayResultBack(mCurrentGameName, liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14732);
    }

    @Override
    public void onDatingStatusChanged(int oldStatus, int newStatus) {
        MethodTracer.i(14773);
        // Any status change closes an open dating timer dialog.
        if (datingTimer != null && datingTimer.isDialogShowing()) {
            datingTimer.dismissDialog();
        }
        // Only the change from status 2 to status 1 clears this flag; every other pair sets it,
        // e.g. (2,1) gives false while (1,2) and (2,2) give true.
        datingActive = !(oldStatus == 2 && newStatus == 1);
        MethodTracer.o(14773);
    }

    @Override //MiteViaManager.MiteViaListener
    public void onDatingLoopNotify(MiteViaData miteViaData) {
        MethodTracer.i(14772);
        showMiteViaChoice();
        MethodTracer.o(14772);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        MethodTracer.i(14816);
        // The start and end notices bracket the room exit so the event can track when handling is
        // done.
        event.notifyEventStart();
        onActivityEnter(getActivity(), false);
        event.notifyEventEnd();
        MethodTracer.o(14816);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodTracer.i(14613);
        super.onAttach(activity);
        // Each field is set only when the activity implements that interface; otherwise it keeps
        // its previous value.
        try {
            if (activity instanceof LivePopupListener)
                popupListener = (LivePopupListener) activity;
            if (activity instanceof WebAnimEffect)
                animEffect = (WebAnimEffect) activity;
            if (activity instanceof LiveIAnimEffectView)
                animEffectView = (LiveIAnimEffectView) activity;
        } catch (ClassCastException e) {
            popupListener = null;
        }
        MethodTracer.o(14613);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonLiveCallFreshEvent(LiveCallFreshEvent event) {
        MethodTracer.i(14828);
        LiveLanmeBexVoiceInteractiveLogUtil.instance.getLogProvider().log("LiveStudioFragment", "onCommonLiveCallFreshEvent", "退出其他通话，开始重新加入直播间");
        LiveEngineJoinHelper joinHelper = LiveEngineJoinHelper.instance;
        // The join flag is cleared and the channel left before rejoining, so the join for the same
        // liveId runs from a clean state.
        joinHelper.setHadInitLive(false);
        LiveEngineManager.instance.leaveChannel();
        joinHelper.joinLiveChannel(liveId, LiveRoomSeatManager.getInstance().getLiveData(liveId));
        MethodTracer.o(14828);
    }

    @Override
    public void onEnterNoticeUserClicked(long userId) {
        MethodTracer.i(14872);
        // A user id of 0 is ignored.
        if (userId == 0) {
            MethodTracer.o(14872);
            return;
        }
        // The card opens as a non-anonymous user with no anonymous details.
        showUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(
                LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS,
                0L, null, null));
        MethodTracer.o(14872);
    }
}
