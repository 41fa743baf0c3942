package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubMessageEvent;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveOnSeatDurationRunnable;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.event.LiveRoomOperationFenvaNiaCloseEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.event.LiveRoomPendantServiceOrderChangeEvent;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.CallSeatModeFactory;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import dating.LiveDatingTranslationEffectFinishEvent;
import app.mitevia.TimedLabel;
import ui.util.ScreenUtils;
import live.floatsvga.ExitRoomEvent;
import in.EffectEventPoster;
import app.comment.Comment;
import app.comment.MessageResult;
import app.user.LoginGuard;
import live.event.LiveRoomManagementEvent;
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent;
import user.login.LoginStateEvent;
import app.common.ResourceStrings;
import longvalue.LongHolder;
import live.seating.IntValueHolder;
import live.seating.IntWrapper;
import live.seating.IntegerWrapper;
import live.seating.LiveFunDefault;
import live.seating.LiveFunState;
import live.seating.LiveFunWaitingUsersWrapper;
import seatevent.LiveGuestGuideRequestSeatUpEvent;
import live.seating.SpeakerStateList;
import seatoperation.LiveFunGuestApplyEvent;
import seatoperation.LiveFunSeatItemClickEvent;
import app.live.event.FenvaNiaPollEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live room screen fragment. Its EventBus subscribers all run on the main thread, and most of them
 * forward the event to one of the public view fields or to a seat or small game manager.
 */
public class LiveStudioFragment extends BaseFragment
        implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener,
        WebAnimEffect, LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView, LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public FrameLayout llLiveContainer;
    public LiveChatContainerView liveChatContainerView;
    public LiveRoomFrameworkMainRoomLightEffectView liveRoomFrameworkMainRoomLightEffectView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public ILiveFunSeatContainerLayout seatingFunSeateView;
    public LiveIRoomTopFirstView liveRoomTopFirstView;
    public LiveRoomPendantServiceOrderPanelView liveRoomPendantServiceOrderPanelView;

    public LivePasswordFloatDragLayout livePasswordFloatDragLayout;
    public LiveHeartBeatFloatDragLayout liveHeartBeatFloatDragLayout;

    public MiteViaChoiceView miteViaChoiceView;

    public LiveRoomOperationFenvaNiaSwitchBubbleView liveRoomOperationFenvaNiaSwitchBubbleView;

    public LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView;
    public LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaHelper liveRoomOperationFenvaNiaHelper;
    public View fenvaNiaRootView;

    public LiveRoomOperationTurntableGuideBubbleView loLiveRoomOperationTurntableGuideBubbleView;

    public LiveICallSeatMode callSeatMode;
    /**
     * Room id that incoming events are compared against; events carrying a different live id are
     * ignored by the handlers that check it.
     */
    public long liveId;
    public LiveLanmeBexVoteFloatContainer liveLanmeBexVoteFloatContainer;
    public LiveCommentFloatView liveCommentFloatView;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public String extraText;
    // Set when the small game is closed, cleared when the next poll shows a game again
    public boolean fenvaNiaClosed;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Set true by the translation effect finish event, just before the dating choice is shown.
     */
    public boolean datingTranslationEffectFinished;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunGuestOpreationApply(LiveFunGuestApplyEvent liveFunGuestApplyEvent) {
        MethodTracer.i(14710);
        // Does nothing when the editor is null.
        LiveEmojiMsgEditor liveEmojiMsgEditor = this.emojiMsgEditor;
        if (liveEmojiMsgEditor != null) {
            // This default applies to every status other than 3, 4 and 5.
            int iconTextRes = liveFunGuestApplyEvent.waiting ? R.string.ic_seat_online_wating : R.string.ic_seat_slim;
            int status = liveFunGuestApplyEvent.status;
            // Status 3 returns without touching the icon, so the current icon stays. Status 4 and
            // status 5 override the waiting/slim choice made above.
            if (status == 4) {
                iconTextRes = R.string.ic_live_control_silence;
            } else if (status == 5) {
                iconTextRes = R.string.ic_mic;
            } else if (status == 3) {
                MethodTracer.o(14710);
                return;
            }
            liveEmojiMsgEditor.setLineIconText(iconTextRes);
        }
        MethodTracer.o(14710);
    }

    @Override
    public void onGameComment(String str) {
        MethodTracer.i(14730);
        this.liveChatContainerView.addLocalSystemMessage(str);
        MethodTracer.o(14730);
    }

    @Override
    public void onGameSettled() {
        MethodTracer.i(14731);
        // Falls back to an empty game name when no current game info exists.
        String str = "";
        if (HYFenvaNiaManager.Companion.get().getCurrentGameInfo() != null) {
            str = HYFenvaNiaManager.Companion.get().getCurrentGameInfo().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.getInstance().reportFenvaNiaSettlementDialogViewScreen(str, this.liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14731);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestGuideRequestSeatUpEvent(LiveGuestGuideRequestSeatUpEvent liveGuestGuideRequestSeatUpEvent) {
        MethodTracer.i(14875);
        // Asks for a seat with -1, unlike onLiveFunApplySeatEvent, which passes the value carried
        // by its event.
        requestSeatMic(-1);
        MethodTracer.o(14875);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleExitRoomEvent(ExitRoomEvent exitRoomEvent) {
        MethodTracer.i(14810);
        SpiderToastManagerKt.toastShort(R.string.live_room_toast_kicked_tip);
        onActivityEnter(getActivity(), false);
        MethodTracer.o(14810);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartBeatMatchInviteEvent(LiveHeartBeatMatchInviteEvent liveHeartBeatMatchInviteEvent) {
        MethodTracer.i(14866);
        if (this.liveId == liveHeartBeatMatchInviteEvent.getLiveId()) {
            this.heartBeatMatchInviteEvent = liveHeartBeatMatchInviteEvent;
            this.liveHeartBeatFloatDragLayout.setData(liveHeartBeatMatchInviteEvent);
            // The x anchor is the screen width minus the container width plus 6dp. For example, a
            // 1080px screen, a 1080px container and 6dp at density 3 give 0 + 18 = 18px. The y
            // anchor is the password float layout's current height.
            this.liveHeartBeatFloatDragLayout.setAnchor(ScreenUtils.getScreenWidth(getContext()) - this.llLiveContainer.getWidth() + ScreenUtils.dpToPx(6.0f), this.livePasswordFloatDragLayout.getHeight());
            // The invite action runs only when no live id is pending, the target user currently
            // holds a seat, and the fragment still has a context.
            if (LiveDataManager.getInstance().pendingLiveId == 0
                    && LiveRoomSeatManager.getInstance().getSeatByUserId(liveHeartBeatMatchInviteEvent.getTargetUserId()) != null
                    && getContext() != null) {
                StringExtKt.goAction(liveHeartBeatMatchInviteEvent.getAction(), getContext());
            }
        }
        // Cleared on every invite event, even one for another room, so a pending id only ever
        // applies to the next invite that arrives.
        LiveDataManager.getInstance().pendingLiveId = 0;
        MethodTracer.o(14866);
    }

    @Override
    public void onSyvaNoClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaSelectedUserLeaveSeatEvent(TimedLabel timedLabel) {
        MethodTracer.i(14771);
        // Continues only when no dating choice is recorded (0) or the event's value equals the
        // recorded choice; any other value returns without touching the choice view or showing a
        // dialog.
        if (!(MiteViaHelper.Companion.get().getMyChoiceUserId2() == 0 || timedLabel.getTimeMillis() == MiteViaHelper.Companion.get().getMyChoiceUserId2())) {
            MethodTracer.o(14771);
            return;
        }
        if (this.miteViaChoiceView != null) {
            // The choice view is refreshed from cached seats even when no dialog follows.
            this.miteViaChoiceView.updateSeats(MiteViaInfoCacheManager.Companion.get().getSeatList());
        }
        if (MiteViaHelper.Companion.get().isDatingChoice()) {
            SpiderDialogAlertDialogBuilder spiderDialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
            spiderDialogAlertDialogBuilder.setTitle(ResourceStrings.getString(R.string.common_str_tips_title));
            spiderDialogAlertDialogBuilder.setContent(ResourceStrings.getString(R.string.live_dating_heart_user_down_mic));
            spiderDialogAlertDialogBuilder.setConfirmText(ResourceStrings.getString(R.string.live_dating_confirm));
            // 17 equals Android's Gravity.CENTER.
            spiderDialogAlertDialogBuilder.setContentGravity(17);
            // The tip dialog is not cancelable, so it closes only through its confirm button.
            spiderDialogAlertDialogBuilder.setCancelable(false);
            spiderDialogAlertDialogBuilder.build().show(getChildFragmentManager(), SpiderDialogUtil.DialogTags.getTag());
        }
        MethodTracer.o(14771);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaTranslationEffectPlayingFinishEvent(LiveDatingTranslationEffectFinishEvent miteViaTranslationEffectFinishEvent) {
        MethodTracer.i(14793);
        // Set before the call so the flag is already true while showMiteViaChoice runs.
        this.datingTranslationEffectFinished = true;
        showMiteViaChoice();
        MethodTracer.o(14793);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFreshSpeakersEvent(SpeakerStateList speakerStateList) {
        MethodTracer.i(14751);
        this.seatingFunSeateView.setSpeakerStatus(speakerStateList.getSpeakers());
        MethodTracer.o(14751);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunApplySeatEvent(IntValueHolder intValueHolder) {
        MethodTracer.i(14749);
        requestSeatMic(intValueHolder.getValue());
        MethodTracer.o(14749);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatChangeEvent(IntegerWrapper integerWrapper) {
        MethodTracer.i(14748);
        // The call seat mode is created lazily from the current sub mode and reused until a mic
        // mode change event clears it.
        if (this.callSeatMode == null) {
            this.callSeatMode = CallSeatModeFactory.instance.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
        }
        // Passes this user's own seat index and the target value from the event. The final
        // argument is null.
        this.callSeatMode.fetchSeatChange(this.liveId, LiveRoomSeatManager.getInstance().getSelfSeatIndex(), integerWrapper.value, null);
        MethodTracer.o(14748);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatItemClickEvent(LiveFunSeatItemClickEvent liveFunSeatItemClickEvent) {
        MethodTracer.i(14814);
        // When the login check returns true, the click is dropped.
        if (LoginGuard.instance.checkLoginContext(getActivity())) {
            MethodTracer.o(14814);
            return;
        }
        // Only positive user ids open user info; zero and negative ids are ignored.
        if (liveFunSeatItemClickEvent.userId.longValue() > 0) {
            updateUserInfo(liveFunSeatItemClickEvent.userId.longValue());
        }
        MethodTracer.o(14814);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(LiveFunState liveFunState) {
        MethodTracer.i(14750);
        // Only positive values are handled, and only events whose timestamp equals the session
        // user id change tracking. The second argument to the seat state event is "1" when enabled
        // and "2" otherwise.
        if (liveFunState.timestamp > 0) {
            if (liveFunState.enabled) {
                if (liveFunState.timestamp == SessionManager.getSessionHelper().getUserId()) {
                    LiveEventLanvoTix.trackEntertainmentGuest(getContext(), this.liveId);
                    LiveLanvoTixServiceManager.getManager().getLanmeBexService().seatStateChangeCustomEvent(String.valueOf(liveFunState.status), "1", "1");
                    LiveOnSeatDurationRunnable.start(String.valueOf(liveFunState.status));
                    if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                        LiveRoomSeatManager.getInstance().recordStartTime();
                    }
                }
            } else if (liveFunState.timestamp == SessionManager.getSessionHelper().getUserId()) {
                // On leaving, the on-seat duration timer is stopped before the seat state event is
                // reported. Team war end time is recorded only while team war is active.
                LiveOnSeatDurationRunnable.stop();
                LiveLanvoTixServiceManager.getManager().getLanmeBexService().seatStateChangeCustomEvent(String.valueOf(liveFunState.status), "2", "1");
                if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                    LiveRoomSeatManager.getInstance().recordEndTime();
                }
                // Pending seat state is reset on leaving only in mode four.
                if (LiveRoomSeatManager.getInstance().isModeFour()) {
                    LiveRoomSeatManager.getInstance().resetSeatPending();
                }
            }
        }
        MethodTracer.o(14750);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatStyleChangeEvent(IntWrapper intWrapper) {
        MethodTracer.i(14702);
        // The singing layout callback is reported only in mode seven, but the seat layout is
        // refreshed for every style change.
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            LiveLanvoTixServiceManager.getManager().getRoomSingingService().onSingSeatLayoutStyleChangedResultBack(this.liveId, intWrapper.count);
        }
        refreshSeatLayout();
        MethodTracer.o(14702);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunUpMicModeChangeEvent(LiveFunDefault liveFunDefault) {
        // Dropping the cached mode makes the next seat change event build a new one from the sub
        // mode in force at that time.
        this.callSeatMode = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunWaitingUsersEvent(LiveFunWaitingUsersWrapper liveFunWaitingUsersWrapper) {
        MethodTracer.i(14707);
        // The wrapper's data is cast to LiveFunWaitingUsersBean before the seat manager stores it.
        LiveRoomSeatManager.getInstance().updateWaitingUsers((LiveFunWaitingUsersBean) liveFunWaitingUsersWrapper.data);
        // This only ever sets the waiting icon; it is never cleared here when the user is missing
        // from the list.
        if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(this.liveId)) {
            this.emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.o(14707);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInfoEditEvent(MessageResult messageResult) {
        MethodTracer.i(14708);
        // The message value is cast to String for the title.
        this.liveRoomTopFirstView.updateLiveTitle((String) messageResult.value);
        MethodTracer.o(14708);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMiniGamePollEvent(FenvaNiaPollEvent fenvaNiaPollEvent) {
        // Starts at true and is turned off unless the current game is active and of the small-game
        // type.
        boolean showReportEntrance = true;
        MethodTracer.i(14700);
        // Polls for another room are ignored entirely, including the view refresh.
        if (fenvaNiaPollEvent.getLiveId() != this.liveId) {
            MethodTracer.o(14700);
            return;
        }
        // When the poll has no live id, nothing is rendered; only the small game views are
        // refreshed below.
        if (fenvaNiaPollEvent.getHasLiveId()) {
            if (this.liveRoomOperationFenvaNiaHelper == null) {
                this.liveRoomOperationFenvaNiaHelper = new LiveRoomOperationFenvaNiaHelper();
            }
            // After a close event, the first poll that reports a live id shows the switch tool
            // again and clears the closed flag.
            if (this.fenvaNiaClosed) {
                this.fenvaNiaClosed = false;
                LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView = this.liveRoomOperationFenvaNiaSwitchToolView;
                if (liveRoomOperationFenvaNiaSwitchToolView != null) {
                    liveRoomOperationFenvaNiaSwitchToolView.updateVisibility(true);
                }
            }
            this.liveRoomOperationFenvaNiaHelper.renderFenvaNia(getChildFragmentManager(), this.liveId, R.id.live_small_game_container, this.fenvaNiaRootView, fenvaNiaPollEvent, this, this);
            // Any status other than 1 resets the switch tool and mall entrance views after
            // rendering.
            if (1 != fenvaNiaPollEvent.getFenvaNiaStatus()) {
                LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView2 = this.liveRoomOperationFenvaNiaSwitchToolView;
                if (liveRoomOperationFenvaNiaSwitchToolView2 != null) {
                    liveRoomOperationFenvaNiaSwitchToolView2.reset();
                }
                LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView = this.liveRoomOperationFenvaNiaMallEntranceView;
                if (liveRoomOperationFenvaNiaMallEntranceView != null) {
                    liveRoomOperationFenvaNiaMallEntranceView.reset();
                }
            }
            if (!HYFenvaNiaManager.Companion.get().isGameActive() || !HYFenvaNiaManager.Companion.get().isFenvaNiaType()) {
                showReportEntrance = false;
            }
            this.liveRoomTopFirstView.showReportEntrance(showReportEntrance);
        }
        // Runs for every poll that matches this room, whether or not it carried a live id.
        refreshFenvaNiaViews();
        MethodTracer.o(14700);
    }

    @Override
    public void onLiveNoticeClick(View view) {
        MethodTracer.i(14723);
        showLiveNotice();
        MethodTracer.o(14723);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyFanEvent(EffectEventPoster effectEventPoster) {
        MethodTracer.i(14753);
        refreshFansNotify();
        MethodTracer.o(14753);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePasswordSendEvent(Comment comment) {
        MethodTracer.i(14876);
        this.liveChatContainerView.onSendComment(comment.getComment(), 0, null);
        MethodTracer.o(14876);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlaySettingEvent(LoginStateEvent loginStateEvent) {
        MethodTracer.i(14754);
        LiveComponentProvider.getInstance().getSeatingComponent().startLiveFunSeatSettingPage(getContext(), this.liveId, "play");
        MethodTracer.o(14754);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatMusicClubMessageEvent(LiveRoomChatMusicClubMessageEvent liveRoomChatMusicClubMessageEvent) {
        MethodTracer.i(14818);
        if (liveRoomChatMusicClubMessageEvent.getMessageInfo() != null) {
            this.liveChatContainerView.addLocalJoinMusicClubMessage(liveRoomChatMusicClubMessageEvent.getMessageInfo());
        }
        MethodTracer.o(14818);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomInfoActivitySceneStageChangedPushEvent(LongHolder longHolder) {
        MethodTracer.i(14706);
        // Pushes for another room are ignored.
        if (this.liveId != longHolder.getValue()) {
            MethodTracer.o(14706);
        } else {
            showActivitySceneStage(longHolder.getValue());
            MethodTracer.o(14706);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomManagementEvent(LiveRoomManagementEvent liveRoomManagementEvent) {
        MethodTracer.i(14851);
        showManagementDialog();
        MethodTracer.o(14851);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomOperationFenvaNiaCloseEvent(LiveRoomOperationFenvaNiaCloseEvent liveRoomOperationFenvaNiaCloseEvent) {
        MethodTracer.i(14698);
        // The bubble animation stops and both small game views are reset before the state is set
        // to 3.
        SpiderGuideBubbleMainView switchBubbleView = this.liveRoomOperationFenvaNiaSwitchBubbleView;
        if (switchBubbleView != null) {
            switchBubbleView.stopAnimation();
        }
        LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView = this.liveRoomOperationFenvaNiaSwitchToolView;
        if (liveRoomOperationFenvaNiaSwitchToolView != null) {
            liveRoomOperationFenvaNiaSwitchToolView.reset();
        }
        LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView = this.liveRoomOperationFenvaNiaMallEntranceView;
        if (liveRoomOperationFenvaNiaMallEntranceView != null) {
            liveRoomOperationFenvaNiaMallEntranceView.reset();
        }
        // Makes the next poll that carries a live id show the switch tool again.
        this.fenvaNiaClosed = true;
        updateFenvaNiaState(3);
        MethodTracer.o(14698);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomPendantServiceOrderChangeEvent(LiveRoomPendantServiceOrderChangeEvent liveRoomPendantServiceOrderChangeEvent) {
        MethodTracer.i(14867);
        // Changes for another room are ignored. Binding or resetting runs first, and the order
        // info refresh happens afterwards only when the order was updated.
        if (liveRoomPendantServiceOrderChangeEvent.getLiveId() == this.liveId) {
            if (liveRoomPendantServiceOrderChangeEvent.getHasLiveId()) {
                this.liveRoomPendantServiceOrderPanelView.bindLiveRoom(this.liveId);
            } else {
                this.liveRoomPendantServiceOrderPanelView.resetPanel();
            }
            if (liveRoomPendantServiceOrderChangeEvent.getOrderUpdated()) {
                this.liveRoomPendantServiceOrderPanelView.refreshServiceOrderInfo();
            }
        }
        MethodTracer.o(14867);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalSingEvent(LiveLanmeBexMusicPersonalSingEvent liveLanmeBexMusicPersonalSingEvent) {
        MethodTracer.i(14756);
        this.liveRoomFrameworkMainRoomLightEffectView.refreshEffect(false);
        MethodTracer.o(14756);
    }

}
