package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.user2.LiveCache;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveSlideGuideManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R$id;
import com.dorvinia.cylavik.livebusiness.R$string;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import config.LiveExitTipConfig;

import app.dialog.DialogHolder;

import event.GuestGuideEvent;

import guide.LiveGuideConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.LivePresenter;

import scene.LiveStudioScene;

import app.session.SessionUserChecker;

import task.Cancelable;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView, LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public LiveMorePanelPopupWindow morePanelPopup;
    public ImageView coverImageView;
    public MiteViaChoiceView datingChoiceView;
    public LiveMainCommentContract.IView commentView;
    public LiveLizhiText.FireWorkListener fireWorkListener;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveChatContainerView chatContainerView;
    public FrameLayout frameLayout;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LivePresenter livePresenter;
    public DialogHolder countDownDialogWrapper;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveGiftShowPresenter giftShowPresenter;
    public int pendingCount;
    public long liveId;
    public CountDownTimer countDownTimer;
    public long lastActionTime;
    public LiveStudioScene liveScene;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public TextView titleView;
    public LiveIRoomTopFirstView topFirstView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomTopSecondView topSecondView;
    public View overlayView;
    public View bottomView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public View anchorView;
    public DialogHolder dialogHolder;
    public int screenTopOffset;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public boolean isStopped;
    public ViewGroup contentContainer;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    public final String fragmentTag;
    public long roomId;
    public Handler mainHandler;
    public String pendingText;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Back-press chain: each step below gets the press in turn, and the first one that consumes it
     * ends the method. Keep this order, because an open overlay must close before the room can be
     * left.
     */
    public void pressBack(BaseActivity activity) {
        // Every exit path calls MethodTracer.o with the same id as this i call. A new early return
        // needs its own o call or the trace stays open.
        MethodTracer.i(14657);
        // Stays 1 only when the user is on a call. It is cleared in the branch that uses the
        // configured exit tip.
        int onCallFlag = 1;
        if (closeWebView(true)) {
            MethodTracer.o(14657);
            return;
        }
        LiveEmojiMsgEditor editor = emojiMsgEditor;
        if (editor != null && editor.handleBackPressed()) {
            MethodTracer.o(14657);
            return;
        }
        // The double-hit layout is asked only when the field is already set.
        if (doubleHitLayout != null && ensureGiftDoubleHitLayout().handleBackPressed()) {
            MethodTracer.o(14657);
            return;
        }
        DialogHolder holder = dialogHolder;
        if (holder != null && holder.isShowing()) {
            dialogHolder.dismiss();
            MethodTracer.o(14657);
            return;
        }
        ILiveFunSeatContainerLayout seatContainer = funSeatContainer;
        if (seatContainer != null && seatContainer.pressBack()) {
            MethodTracer.o(14657);
            return;
        }
        // While the slide tip has not been shown and the guide manager wants it, the first back
        // press shows the tip instead of leaving.
        if (!LiveGuideConfig.isSlideTipShown() && LiveSlideGuideManager.getInstance().shouldShow()) {
            showSlideTip();
            MethodTracer.o(14657);
            return;
        }
        // Looked up by the live id held by RoomManager, not by this fragment's liveId field.
        Live live = LiveCache.getInstance().getLive(RoomManager.getInstance().getLiveId());
        // With no cached live there is nothing to confirm, so the activity finishes at once. If
        // activity is also null, nothing happens on this press.
        if (live == null && activity != null) {
            LiveRoomFrameworkLogUtil.Companion.getLogger().info("LiveStudioFragment", "pressBack", "activity finish - 1");
            activity.finish();
            MethodTracer.o(14657);
            return;
        }
        // Only LiveStudioActivity can report the network-error view. Any other activity counts as
        // not showing it.
        boolean isNetErrViewVisible = activity instanceof LiveStudioActivity
                ? ((LiveStudioActivity) activity).isLiveNetErrViewVisible()
                : false;
        int state;
        // The exit/minimize panel is offered only when the live state is 1 and no network-error
        // view covers the room. Otherwise the else branch finishes the activity.
        if (live != null && (state = live.state) == 1 && !isNetErrViewVisible) {
            // 1 when the user is on a call or on a seat, 0 otherwise.
            int onSeatFlag = state != 0 && !LiveRoomSeatManager.getInstance().isUserOnCall(liveId)
                    && !LiveRoomSeatManager.getInstance().isUserOnSeat(liveId) ? 0 : 1;
            String exitTip;
            // A user on a call gets the fixed "can't exit" text. Everyone else gets the tip from
            // LiveExitTipConfig.
            if (LiveRoomSeatManager.getInstance().isUserOnCall(liveId)) {
                exitTip = getString(R$string.live_call_cant_exit_fun_online);
            } else {
                exitTip = LiveExitTipConfig.getInstance().getExitTip();
                onCallFlag = 0;
            }
            Resources resources;
            int cancelTextId;
            // Cancel wording: "cancel" when on a call or a seat, "minimize" otherwise.
            if (onCallFlag != 0 || onSeatFlag != 0) {
                resources = getResources();
                cancelTextId = R$string.live_exit_cancel;
            } else {
                resources = getResources();
                cancelTextId = R$string.live_exit_minimize;
            }
            resources.getString(cancelTextId);
            // If the more panel is already open, back only closes it. The exit panel opens on a
            // later press.
            if (morePanelPopup.isShowing()) {
                dismissMorePanel();
            } else {
                showExitPanel(activity, exitTip);
            }
        } else if (activity != null) {
            // Notified before finish so the activity is told it is leaving the room.
            onActivityEnter(getBaseActivity(), false);
            LiveRoomFrameworkLogUtil.Companion.getLogger().info("LiveStudioFragment", "pressBack", "activity finish - 2");
            activity.finish();
        }
        MethodTracer.o(14657);
    }

    /**
     * Needs funSeatContainer to be set; there is no null check here.
     */
    public final void stopLogic() {
        MethodTracer.i(14641);
        funSeatContainer.onStopLogic();
        MethodTracer.o(14641);
    }

    /**
     * Adapter for a Kotlin callback: forwards with 2 as the last argument and returns null,
     * because the caller expects Unit.
     */
    public final Unit onBubbleRemindCallback(Long id, Integer index, String text) {
        MethodTracer.i(14910);
        showBubbleRemind(id, index, text, 2);
        MethodTracer.o(14910);
        return null;
    }

    /**
     * Stops every part without running stop logic. Requires mainHandler and funSeatContainer to be
     * non-null; the other parts are skipped when absent.
     */
    public final void stopWithoutLogic() {
        MethodTracer.i(14640);
        isStopped = true;
        // Passing null removes every pending callback and message. Posted work then cannot run
        // against parts that are stopped below.
        mainHandler.removeCallbacksAndMessages(null);
        funSeatContainer.onStop();
        LiveTrajectoryPresenter trajectory = trajectoryPresenter;
        if (trajectory != null) {
            trajectory.onStop();
        }
        LiveChatContainerView chatView = chatContainerView;
        if (chatView != null) {
            chatView.onStop();
        }
        // livePresenter gets onStop here and stopWithSource further down. The source string names
        // this method as the caller.
        LivePresenter presenter = livePresenter;
        if (presenter != null) {
            presenter.onStop();
        }
        IViewLifeCyclePresenter lifeCyclePresenter = commentPresenter;
        if (lifeCyclePresenter != null) {
            lifeCyclePresenter.onStop();
        }
        LivePresenter presenterToRelease = livePresenter;
        if (presenterToRelease != null) {
            presenterToRelease.stopWithSource("LiveStudioFragment#stopWithoutLogic");
        }
        // Cancelled and cleared, so the field no longer points at a cancelled scene.
        Cancelable scene = liveScene;
        if (scene != null) {
            scene.cancel();
            liveScene = null;
        }
        LiveIRoomTopFirstView topView = topFirstView;
        if (topView != null) {
            topView.onStop();
        }
        LiveRoomFloatScreenView floatView = floatScreenView;
        if (floatView != null) {
            floatView.onStop();
        }
        LiveGiftShowPresenter giftPresenter = giftShowPresenter;
        if (giftPresenter != null) {
            giftPresenter.stopShow();
        }
        MethodTracer.o(14640);
    }

    @Override
    public void showCountDownDialog(boolean show, LZLiveBusinessPtlbuf.ResponseFansNotifyState state) {
        MethodTracer.i(14653);
        // Builds a new dialog only when show is true and the fragment is attached. In every other
        // case any earlier dialog wrapper is shown again.
        if (show && getContext() != null && isAdded()) {
            Dialog dialog = CommonDialog.createMessageDialog(getContext(), state.getDisableAlert(),
                    getResources().getString(R$string.iknow), null, true);
            TextView messageView = (TextView) dialog.findViewById(R$id.dialog_message);
            // getCountDown() is in seconds and ticks come every second. For example, 90 gives a
            // 90000 ms timer that shows the time left once per second.
            countDownTimer = new CountDownTimer(state.getCountDown() * 1000, 1000L) {
                @Override
                public void onFinish() {
                    MethodTracer.i(14603);
                    // onFinish can arrive after the fragment is gone, so text is set only while it
                    // is added, since getResources needs an attached fragment.
                    if (messageView != null && LiveStudioFragment.this.isAdded()) {
                        messageView.setText(LiveStudioFragment.this.getResources().getString(R$string.live_time_format_str));
                    }
                    MethodTracer.o(14603);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    MethodTracer.i(14602);
                    messageView.setText(TimerUtil.formatCountDown((int) (millisUntilFinished / 1000L)));
                    MethodTracer.o(14602);
                }
            };
            // A zero countdown hides the message line and never starts the timer.
            if (state.getCountDown() == 0) {
                messageView.setVisibility(View.GONE);
            } else {
                countDownTimer.start();
            }
            (countDownDialogWrapper = new DialogHolder(getBaseActivity(), dialog)).show();
        } else {
            DialogHolder holder = countDownDialogWrapper;
            if (holder != null) {
                holder.show();
            }
        }
        MethodTracer.o(14653);
    }

    /**
     * EventBus delivers this on the main thread, because it touches views and the child fragment
     * manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuestGuide(GuestGuideEvent event) {
        MethodTracer.i(14719);
        if (isSeatInviteAllowed()) {
            funSeatContainer.showGuestGuideDialog(getChildFragmentManager());
        }
        // The pending guest id is used once. It is cleared before the seat lookup, so a repeated
        // event does not open the profile again.
        long guestUserId = CommonLiveDataCacheManager.getInstance().getPendingGuestUserId(liveId);
        if (guestUserId > 0L) {
            CommonLiveDataCacheManager.getInstance().clearPendingGuestUserId(liveId);
            LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(guestUserId);
            // A seat held anonymously gets no profile. A missing seat still falls through to
            // updateUserInfo.
            if (seat != null ? seat.isAnonymous() : false) {
                MethodTracer.o(14719);
                return;
            }
            updateUserInfo(guestUserId);
        }
        MethodTracer.o(14719);
    }

    @Override
    public void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState state) {
        MethodTracer.i(14654);
        CommonDialog.createConfirmDialog(getContext(), getResources().getString(R$string.warm_tips), state.getEnableAlert(),
                getResources().getString(R$string.live_now_notity), new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14604);
                // liveId is read when the user confirms, not when the dialog is built.
                LiveStudioFragment.getFansNotifyPresenter(LiveStudioFragment.this).requestSendFansNotify(LiveStudioFragment.this.liveId);
                MethodTracer.o(14604);
            }
        }, true).show(getChildFragmentManager(), SpiderDialogUtil.Companion.getDefaultTag());
        MethodTracer.o(14654);
    }

    /**
     * Sets the more panel's item listener. The activity and exitText passed here are captured for
     * every later click.
     */
    public final void setupMorePanel(final BaseActivity activity, final String exitText) {
        MethodTracer.i(14661);
        morePanelPopup.setItemClickListener(new LiveMorePanelPopupWindow.OnItemClickListener() {

            @Override
            public void onMinimizeClick(View v) {
                MethodTracer.i(14534);
                // Clicks that arrive while the fragment is detached are ignored. The other
                // handlers use the same guard.
                if (isDetached()) {
                    MethodTracer.o(14534);
                    return;
                }
                // Round-singing checks run in order: initiator, then active singer, then any team
                // member in an active round. Each one blocks minimizing with its own toast.
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R$string.live_room_seating_round_singing_initiator_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
                    SpiderToastManagerKt.toastShort(R$string.live_room_seating_round_singing_singer_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }
                //当前轮次为轮唱并在唱歌
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInfoActive() && LiveLanmeBexRoundSingingManager.Companion.get().isCurrentUserOnTeam()) {
                    SpiderToastManagerKt.toastShort(R$string.live_room_seating_round_singing_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }

                // While the current player is in a small game, minimizing goes through
                // forwardActivityDismiss instead of the normal minimize.
                if (getActivity() != null && HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    forwardActivityDismiss(LiveStudioFragment.this, activity);
                    MethodTracer.o(14534);
                    return;
                }
                forwardActivityFlag(LiveStudioFragment.this, activity, true);
                MethodTracer.o(14534);
            }

            @Override
            public void onExitClick(View v) {
                MethodTracer.i(14533);
                if (isDetached()) {
                    MethodTracer.o(14533);
                    return;
                }
                // Exit blocks only the initiator and the active singer. A team member who is
                // neither may still exit.
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R$string.live_room_seating_round_singing_initiator_exit_room_tips);
                    MethodTracer.o(14533);
                    return;
                }
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
                    SpiderToastManagerKt.toastShort(R$string.live_room_seating_round_singing_singer_exit_room_tips);
                    MethodTracer.o(14533);
                    return;
                }

                // While the current player is in a small game, exiting goes through
                // forwardActivityCheck instead of the exit text path.
                if (getActivity() != null && HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    forwardActivityCheck(LiveStudioFragment.this, activity);
                    MethodTracer.o(14533);
                    return;
                }
                forwardActivityAction(LiveStudioFragment.this, activity, exitText);
                MethodTracer.o(14533);
            }

            @Override
            public void onPlayingIntroduce(View v) {

            }

            @Override
            public void onLiveRoomLock(View v, boolean currentSelected) {
                MethodTracer.i(14536);
                if (isDetached()) {
                    MethodTracer.o(14536);
                    return;
                }

                // currentSelected is the lock state before the click. A locked room is unlocked
                // straight away; an unlocked one asks for a password first.
                if (currentSelected) {
                    getLiveDataPresenter(LiveStudioFragment.this).unlockRoom(LivePageSource.Companion.createFragmentSource(LiveStudioFragment.this), false, "");
                } else {
                    showPasswordInputAction(LiveStudioFragment.this);
                }

                // Runs on both branches, before the click is reported.
                refreshAfterResumeAction(LiveStudioFragment.this);
                // Reports the state as it was before the click.
                LiveLanvoTixServiceManager.getManager().getRoomInfoService().roomInfoLockButtonAppClick(currentSelected, liveId);
                MethodTracer.o(14536);
            }

            @Override
            public void onReportClick(View v) {
                MethodTracer.i(14535);
                if (isDetached()) {
                    MethodTracer.o(14535);
                    return;
                }

                resetSeatingAction(LiveStudioFragment.this);
                refreshAfterResumeAction(LiveStudioFragment.this);
                MethodTracer.o(14535);
            }

            @Override
            public void onRecommendCardItemClick(final int position, final LiveMediaCard mediaCard) {
                MethodTracer.i(14537);
                if (isDetached()) {
                    MethodTracer.o(14537);
                    return;
                }
                // The panel closes before any check, so it is dismissed even when entering another
                // room is refused.
                getMorePanelPopup(LiveStudioFragment.this).dismiss();

                // A user on a call in this room cannot switch to a recommended room. The alert is
                // shown only while an activity exists.
                if (LiveRoomSeatManager.getInstance().isUserOnCall(RoomManager.getInstance().getLiveId())) {
                    if (getActivity() != null) {
                        SpiderDialogAlertDialogBuilder spiderDialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
                        spiderDialogAlertDialogBuilder.setCancelable(false);
                        spiderDialogAlertDialogBuilder.setCanceledOnTouchOutside(false);
                        spiderDialogAlertDialogBuilder.setTitle(getString(R$string.warm_tips));
                        spiderDialogAlertDialogBuilder.setMessage(getString(R$string.live_call_cant_not_enter_others_fun_online));
                        spiderDialogAlertDialogBuilder.setNegativeText(getString(R$string.cancel));
                        spiderDialogAlertDialogBuilder.setPositiveText(getString(R$string.confirm_another));
                        spiderDialogAlertDialogBuilder.build()
                                .show(getActivity().getSupportFragmentManager(), SpiderDialogUtil.Companion.getDefaultTag());
                    }
                    MethodTracer.o(14537);
                    return;
                }

                // A card without a live cannot be entered and is silently ignored.
                if (getActivity() == null || mediaCard == null || mediaCard.live == null) {
                    MethodTracer.o(14537);
                    return;
                }
                // The locked-room check decides how entry continues. The callback adds exposure
                // and click tracking only when no password prompt is needed.
                CommonLockRoomPreEnterCheckManager.checkPreEnterLive(getActivity(), mediaCard.live.id, true,
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean showPassword) {
                                MethodTracer.i(14539);
                                if (!showPassword) {
                                    LiveHomeExposureUtil.resetSource("recommend_card",
                                            LiveHomeExposureSource.ComeServerSource.get(1));

                                    // The card position is sent as a string, so it matches the
                                    // card the user tapped.
                                    BasicBuriendPointUtils.postContentClickEvent(4,
                                            String.valueOf(mediaCard.live.id),
                                            null, mediaCard.live.name,
                                            mediaCard.live.type, String.valueOf(position));
                                }
                                MethodTracer.o(14539);
                                return null;
                            }
                        }
                );
                MethodTracer.o(14537);
            }

            @Override
            public void onRefreshRecommendData() {
                MethodTracer.i(14538);
                if (isDetached()) {
                    MethodTracer.o(14538);
                    return;
                }
                refreshStatus(LiveStudioFragment.this);
                MethodTracer.o(14538);
            }
        });
        MethodTracer.o(14661);
    }

}
