package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import live.anim.effect.LiveAnimEffectPresenter;
import app.common.AppContextHolder;
import com.zentezo.component.basetool.common.DateUtil;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.utils.NetworkUtils;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.callback.LiveLanmeBexCountDownToolStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.dialog.DialogHolder;
import follow.FollowUtil;
import live.guide.GuideManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import ioscheduler.IoSchedulers;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import jockey.JokeyHeadClickEvent;
import app.text.JsonUtils2;
import livechat.GuideMessageType;
import livechat.RefreshBubbleEffectEvent;
import liveinfo.LiveInfoEditEvent;
import livemessage.LiveMessageSubscribeEvent;
import liverole.LiveRoomRoleChecker;
import livesubscribe.SubscribeSuccessEvent;
import app.user.LoginGuard;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import reactive.RxObservable;
import relation.FollowEvent;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import uischeduler.SchedulerProvider;
import live.model.WalletRefreshEvent;

/**
 * Main fragment of a live studio room. It wires chat, seating, gifts, effects, countdown and top
 * bar views, and receives room events through EventBus.
 */
public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView, LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener, LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public final String fragmentTag;
    public long roomId;

    public ViewGroup contentContainer;
    public ViewGroup rootView;
    public View contentView;
    public Lock animLock;
    public AVLoadingIndicatorView loadingIndicator;

    public View anchorView;
    public TextView titleView;
    public long liveId;
    public LiveRecommendBean recommend;
    public LiveRocketFloatDragLayout rocketFloatLayout;
    public Handler mainHandler;

    public LiveChatContainerView chatContainerView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    /**
     * This holds the session value under key 60 as of the last wallet event or login load. It is
     * compared on each wallet refresh.
     */
    public int giftNumberBeforeAddWhitelist;

    /**
     * Volatile because it is read across threads.
     */
    public volatile boolean isLiveLogicStarted;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public DialogHolder countDownHelper;

    public boolean isActive;

    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveICallSeatMode callSeatMode;

    public LiveMainCommentContract.IPresenter commentPresenter;
    public Runnable delayedTask;
    public long lastRefreshTime;

    public boolean isBubbleRefreshing;

    public long lastActionTime;
    public LiveRoomTopSecondView topSecondView;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public FrameLayout frameLayout;
    public LiveIRoomTopFirstView topFirstView;
    /**
     * Volatile because it is read across threads. revealLoadingView resets it to false whenever it
     * attaches contentView.
     */
    public volatile boolean hidingMorePanel;

    public ViewStub emptyViewStub;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveAnimEffectPresenter effectPresenter;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveBanModePresenter banModePresenter;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public Disposable countdownDisposable;
    public SpiderDialog seatVerifyDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJokeyHeadClickEvent(JokeyHeadClickEvent jokeyHeadClickEvent) {
        // Every exit path closes the trace with MethodTracer.o using the same id passed to i. Any
        // new early return must do the same.
        MethodTracer.i(14812);
        // A true result from checkLoginContext ends the handler without showing user info.
        if (LoginGuard.instance.checkLoginContext(getActivity())) {
            MethodTracer.o(14812);
            return;
        }
        updateUserInfo(jokeyHeadClickEvent.userId);
        MethodTracer.o(14812);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveInfoEditEvent(LiveInfoEditEvent liveInfoEditEvent) {
        MethodTracer.i(14813);
        // Owners and managers open the room-info editor. Everyone else goes through the head-click
        // path, so the same login check applies to them.
        if (LiveRoomRoleChecker.isOwner() || LiveRoomRoleChecker.isManager()) {
            LiveComponentProvider.getInstance().getRoomInfoComponent().startEditRoomInfoActivity();
        } else {
            handleJokeyHeadClickEvent(new JokeyHeadClickEvent(liveInfoEditEvent.userId));
        }
        MethodTracer.o(14813);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeEvent(LiveMessageSubscribeEvent liveMessageSubscribeEvent) {
        MethodTracer.i(14807);
        pressSubscribeBtn();
        LiveLanvoTixReporter.reportSubscribeGuideClick(getContext(), this.liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14807);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeSuccessEvent(SubscribeSuccessEvent subscribeSuccessEvent) {
        MethodTracer.i(14809);
        // userId 0 skips the follow check. LiveSubscribeChangedEvent is posted only when the
        // callback reports true.
        if (subscribeSuccessEvent == null) {
            MethodTracer.o(14809);
            return;
        }
        if (SubscribeSuccessEvent.reportEnabled) {
            // A type of 1 is reported as a new subscription, and any other value as a
            // cancellation.
            LiveLanvoTixReporter.reportSpiderSourceEvent(getContext(), subscribeSuccessEvent.type == 1 ? "EVENT_LIVE_SUBSCRIBE_NEW" : "EVENT_LIVE_SUBSCRIBE_CANCEL", SubscribeSuccessEvent.source, LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getRoomId(), LivePlayerHelper.getInstance().getChannelId(), 1);
        }
        if (subscribeSuccessEvent.userId != 0) {
            checkFollowState(subscribeSuccessEvent.userId, new SimpleValueCallback() {
                public void onSubscribeResult(Boolean bool) {
                    MethodTracer.i(14584);
                    if (bool) {
                        EventBus.getDefault().post(new LiveSubscribeChangedEvent(0, subscribeSuccessEvent.userId));
                    }
                    MethodTracer.o(14584);
                }

                @Override
                public void onValue(Object obj) {
                    MethodTracer.i(14585);
                    onSubscribeResult((Boolean) obj);
                    MethodTracer.o(14585);
                }
            });
        }
        MethodTracer.o(14809);
    }

    /**
     * There is no threadMode here, so EventBus delivers on the posting thread, which may not be
     * the main thread, unlike the other handlers.
     */
    @Subscribe
    public void handleWalletChangeEvent(WalletRefreshEvent walletRefreshEvent) {
        MethodTracer.i(14806);
        // The session value under key 60 is compared with the snapshot taken last time. For
        // example, 10 followed by 7 can trigger the guide message, while 7 followed by 12 cannot.
        int intValue = ((Integer) SessionManager.getSessionHelper().getValueOrDefault(60, 0)).intValue();
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        if (intValue < this.giftNumberBeforeAddWhitelist && !FollowUtil.isFollowed(channelId) && !GuideManager.getInstance().isAfterPayMode() && !GuideManager.getInstance().isMyself(channelId)) {
            addGuideMessage(getResources().getString(R.string.live_follow_guide_thank_gift_text), GuideMessageType.THANK_GIFT);
            // Setting after-pay mode blocks further thank-gift messages, because the check above
            // requires it to be off.
            GuideManager.getInstance().setAfterPayMode(true);
        }
        // The snapshot is updated on every event, whether or not a message was added.
        this.giftNumberBeforeAddWhitelist = intValue;
        MethodTracer.o(14806);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFloatBubble(LiveFloatBubble liveFloatBubble) {
        MethodTracer.i(14757);
        // rocketFloatLayout is used without a null check, so it must be set before float-bubble
        // events arrive.
        this.rocketFloatLayout.setFloatBubble(liveFloatBubble);
        MethodTracer.o(14757);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFollowEvent(FollowEvent followEvent) {
        MethodTracer.i(14817);
        refreshFollowButton();
        MethodTracer.o(14817);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshBubbleEffectEvent(RefreshBubbleEffectEvent refreshBubbleEffectEvent) {
        MethodTracer.i(14755);
        loadBubbleEffects();
        MethodTracer.o(14755);
    }

    public final void onReportedClickBack(View view) {
        MethodTracer.i(14920);
        // startTrace must come before the action and reportSafely after it, so the click report
        // covers the action.
        CobraClickReport.startTrace(view);
        onCallDialClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14920);
    }

    public void updateLizhiRank(LZModelsPtlbuf.propRankIntro proprankintro) {
        MethodTracer.i(14747);
        // Either top view may be absent, and each present one gets the same rank data.
        if(topFirstView!=null){
            topFirstView.onUpdateLizhiRank(proprankintro);
        }
        if(topSecondView!=null){
            topSecondView.updateLizhiRank(proprankintro);
        }
        MethodTracer.o(14747);
    }

    public final void showSeatVerify(final int seatMode, final int seatIndex, final int layoutType, final SeatUserVerify seatUserVerify) {
        MethodTracer.i(14881);
        final String transactionId = seatUserVerify.getTransactionId();
        // getCountdown() is treated as an absolute deadline in epoch milliseconds, so this is the
        // time left. A deadline 30000 ms after now gives 30000 here, and a deadline already passed
        // gives a negative value, which the display string clamps to 0.
        final long countdown = seatUserVerify.getCountdown() - System.currentTimeMillis();
        String converLongTimeToStr = DateUtil.converLongTimeToStr(Math.max(0L, countdown));
        // Any earlier verify dialog is dismissed before the deadline check, so an expired request
        // still closes a dialog left over from an earlier call.
        SpiderDialog spiderDialog = this.seatVerifyDialog;
        if (null != spiderDialog) {
            spiderDialog.dismiss();
        }
        if (countdown <= 0) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip));
            disposePendingRequest();
            MethodTracer.o(14881);
            return;
        }
        // Only a repeat verification fills the remaining time into the "${}" placeholder. The
        // first one shows the server content unchanged.
        String content = seatUserVerify.isFirstVerify() ? seatUserVerify.getContent() : seatUserVerify.getContent().replace("${}", converLongTimeToStr);
        this.seatVerifyDialog = DialogExtKt.showDoubleButtonDialogWithDismiss((AppCompatActivity) getActivity(), getString(R.string.live_check_seat_verify_tips), content, getString(R.string.live_later_continue), getString(R.string.live_start_now),
                () -> startFaceVerify(transactionId, seatUserVerify, seatMode, seatIndex, layoutType),
                () -> notifyDeferred(),
                () -> dismissVerifyDialogUnit());
        // disposePendingRequest runs before a new countdown subscription is assigned to
        // countdownDisposable. The early-return path above also calls it.
        disposePendingRequest();
        Logz.tag("LiveSeatVerify").i("verifyResult = %s", JsonUtils2.toJson(seatUserVerify));
        Logz.tag("LiveSeatVerify").i("verifyResult.needVerify = %s", Integer.valueOf(seatUserVerify.getNeedVerify()));
        if (!seatUserVerify.isFirstVerify()) {
            Logz.tag("LiveSeatVerify").i(" start countdown ");
            // Only repeat verifications tick. The first emission comes one second after
            // subscribing, then one per second with tick values 0, 1, 2 and so on. The handler
            // runs on the main thread because of observeOn.
            this.countdownDisposable = RxObservable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread())
                    .subscribe((Consumer<Long>) tick -> updateVerifyCountdown(countdown, seatUserVerify, tick));
        }
        MethodTracer.o(14881);
    }

    public final void initBanModePresenter() {
        MethodTracer.i(14696);
        // Creation is lazy and idempotent, and the view is attached only once, when the presenter
        // is created.
        if (this.banModePresenter == null) {
            this.banModePresenter = new LiveBanModePresenter();
            this.banModePresenter.setView(this);
        }
        MethodTracer.o(14696);
    }

    public final void onCommentSent(int sendType, LiveComment liveComment) {
        MethodTracer.i(14919);
        // A null comment leaves the input text and panel untouched.
        if (liveComment != null) {
            emojiMsgEditor.setContentText("", true);
            emojiMsgEditor.hideInputPanel();
            // A sendType of 88 additionally reports the bullet-screen send result for this live.
            if (sendType == 88) {
                LiveLanvoTixServiceManager.getManager().getRoomChatService().sendBulletScreenResultBack(this.liveId);
            }
        }
        MethodTracer.o(14919);
    }

    public void setTrajectoryPaused(boolean enabled) {
        MethodTracer.i(14762);
        LiveTrajectoryPresenter liveTrajectoryPresenter = this.trajectoryPresenter;
        // The flag goes to setMiniDanmu. With no presenter yet, the call does nothing.
        if (liveTrajectoryPresenter != null) {
            liveTrajectoryPresenter.setMiniDanmu(enabled);
        }
        MethodTracer.o(14762);
    }

    public synchronized void revealLoadingView() {
        MethodTracer.i(14834);
        // Work happens only when contentView is not yet a child of contentContainer, so repeated
        // calls while it is shown do nothing. The method is synchronized on the fragment.
        if (contentContainer.indexOfChild(contentView) == -1) {
            // Held until the fade-in animation ends
            animLock.lock();
            hidingMorePanel = false;
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so contentView is detached from any previous parent first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            contentContainer.addView(contentView);
            setFontIconVisibility(0);
            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(View.VISIBLE);
            }
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f));
            // The fade takes only 10 ms, so the lock taken above is held briefly.
            animatorSet.setDuration(10L).start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    MethodTracer.i(14591);
                    super.onAnimationEnd(animator);
                    // Listeners are cleared before the lock is released, so this end callback
                    // cannot run a second time for the same animator and unlock twice.
                    animatorSet.removeAllListeners();
                    getRoomLock(LiveStudioFragment.this).unlock();
                    MethodTracer.o(14591);
                }
            });
        }
        MethodTracer.o(14834);
    }

    public final void initChatPlatformService() {
        MethodTracer.i(14689);
        // The current liveId is passed only when the service is created. A later change of liveId
        // is not forwarded by this method.
        if (chatPlatformService == null) {
            chatPlatformService = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.createFragmentContract(this);
            chatPlatformService.updateLiveId(liveId);
        }
        MethodTracer.o(14689);
    }

    /**
     * This always returns true. The keyboard is hidden only when the seat manager reports being in
     * the room.
     */
    public final boolean sendChatComment(CharSequence charSequence, final int sendType) {
        MethodTracer.i(14918);
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            hideKeyboard();
        }
        // onCommentSent runs when the container returns its callback result, which may be null.
        chatContainerView.onSendComment(charSequence.toString(), sendType, (LiveIDataCallback<LiveComment>) liveComment -> onCommentSent(sendType, liveComment));
        MethodTracer.o(14918);
        return true;
    }

    public void updateMusicClubInfo(String str) {
        MethodTracer.i(14743);
        if(topFirstView!=null){
            topFirstView.onUpdateMusicClubInfo(str);
        }
        MethodTracer.o(14743);
    }

    public final void loadGiftCount() {
        MethodTracer.i(14627);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn()) {
            // The snapshot is only set when logged in. Otherwise the previous value, initially 0,
            // stays and is what handleWalletChangeEvent compares against.
            this.giftNumberBeforeAddWhitelist = ((Integer) sessionHelper.getValueOrDefault(60, 0)).intValue();
        }
        MethodTracer.o(14627);
    }

    public final void onReportedClickRefresh(View view) {
        MethodTracer.i(14917);
        CobraClickReport.startTrace(view);
        reportLiveVisit();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14917);
    }

    public void updatePersonNum(boolean show, long personNum, long totalNum, long actionTime) {
        MethodTracer.i(14758);
        if (topFirstView != null) {
            topFirstView.onUpdatePersonNum(show, personNum, totalNum, actionTime);
            // lastActionTime follows the top view. If topFirstView is null, the time is not
            // recorded.
            lastActionTime = actionTime;
        }
        MethodTracer.o(14758);
    }

    public final void resumeLiveLogic() {
        MethodTracer.i(14636);
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            onResumeLogic();
            lastRefreshTime = System.currentTimeMillis();
            TaskExecutor.instance.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14599);
                    // A refresh is triggered only if at least 1500 ms have passed since the time
                    // read through getOwnerId. The same 1500 ms is used as the post delay.
                    if (System.currentTimeMillis() - LiveStudioFragment.getOwnerId(LiveStudioFragment.this) >= 1500) {
                        // Waits until the running requests have finished
                        while (LiveStudioFragment.getRequestCounter(LiveStudioFragment.this).get() != 0) {
                        }
                        LiveStudioFragment.triggerRefresh(LiveStudioFragment.this);
                    }
                    MethodTracer.o(14599);
                }
            }, 1500L);
        } else {
            // Without network, the individual parts are resumed directly instead of through
            // onResumeLogic. funSeatContainer is used unchecked, so it must already be set.
            this.isActive = false;
            this.funSeatContainer.onResume();
            this.funSeatContainer.onStartLogic();
            LiveTrajectoryPresenter liveTrajectoryPresenter = this.trajectoryPresenter;
            if (liveTrajectoryPresenter != null) {
                liveTrajectoryPresenter.onResume();
            }
            LiveChatContainerView liveChatContainerView = this.chatContainerView;
            if (liveChatContainerView != null) {
                liveChatContainerView.onResume();
                // delayedTask is posted only when the chat container exists, one second after it
                // resumes.
                this.chatContainerView.postDelayed(this.delayedTask, 1000L);
            }
            LiveAnimEffectPresenter liveAnimEffectPresenter = this.effectPresenter;
            if (liveAnimEffectPresenter != null) {
                liveAnimEffectPresenter.resumeActivity();
            }
            if (this.topFirstView != null) {
                this.topFirstView.onResume();
            }
            LiveEnterRoomNoticeView liveEnterRoomNoticeView = this.enterRoomNoticeView;
            if (liveEnterRoomNoticeView != null) {
                liveEnterRoomNoticeView.resume();
            }
            LiveRoomFloatScreenView liveRoomFloatScreenView = this.floatScreenView;
            if (liveRoomFloatScreenView != null) {
                liveRoomFloatScreenView.onResume();
            }
            // Effects are reloaded if either the bubble cache or the tail-lamp cache is empty, not
            // only when both are.
            if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
                loadBubbleEffects();
            }
            LiveConfigComponent.IPresenter iPresenter = this.configPresenter;
            if (iPresenter != null) {
                iPresenter.requestLiveConfig(this.liveId);
            }
            LiveRoomOperationMainFunPlayViewModel liveRoomOperationMainFunPlayViewModel = this.funPlayViewModel;
            if (liveRoomOperationMainFunPlayViewModel != null) {
                liveRoomOperationMainFunPlayViewModel.getFunPlayList(this.liveId);
            }
        }
        MethodTracer.o(14636);
    }


    public final void onReportedClickFunPlay(View view) {
        MethodTracer.i(14916);
        CobraClickReport.startTrace(view);
        onCallDialClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14916);
    }

    public void updateRecommendCardStatus(boolean show) {
        MethodTracer.i(14759);
        if (topFirstView != null) {
            topFirstView.onUpdateRecommendCardStatusView(show);
        }
        MethodTracer.o(14759);
    }

    public final void restartLiveLogic() {
        MethodTracer.i(14638);
        // restartLiveLogic records the refresh time before restarting. Like the offline branch of
        // resumeLiveLogic, it needs funSeatContainer to be non-null.
        lastRefreshTime = System.currentTimeMillis();
        this.funSeatContainer.onStartLogic();
        LiveMainCommentContract.IPresenter iPresenter = this.commentPresenter;
        if (iPresenter != null) {
            iPresenter.requestLatestComments();
        }
        if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
            loadBubbleEffects();
        }
        MethodTracer.o(14638);
    }

    public final void initCountDownTool(View view) {
        MethodTracer.i(14676);
        emptyViewStub = (ViewStub) view.findViewById(R.id.vsLiveLanmeBexCountDownToolFloatView);
        // A ViewStub can be inflated only once, so inflation happens only while the float view is
        // still null. The stub reference itself is looked up again on every call.
        if (this.countDownToolFloatView == null) {
            emptyViewStub.inflate();
            countDownToolFloatView = (LiveLanmeBexCountDownToolFloatView) findChildView(R.id.liveLanmeBexCountDownToolFloatView);
            countDownToolFloatView.setVisibility(View.GONE);
        }
        countDownToolMainView = (LiveLanmeBexCountDownToolMainView) view.findViewById(R.id.countDownToolView);
        // The trajectory container is switched on when the countdown tool starts and off when it
        // ends.
        countDownToolMainView.setOnLiveLanmeBexCountDownToolStateCallBack(new LiveLanmeBexCountDownToolStateCallBack() {
            @Override
            public void countDownToolEnd() {
                MethodTracer.i(14549);
                LiveStudioFragment.this.updateTrajectoryContainer(false);
                MethodTracer.o(14549);
            }

            @Override
            public void countDownToolStart() {
                MethodTracer.i(14548);
                LiveStudioFragment.this.updateTrajectoryContainer(true);
                MethodTracer.o(14548);
            }
        });
        MethodTracer.o(14676);
    }
}
