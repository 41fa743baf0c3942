package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.anim.effect.LiveAnimEffectPresenter;
import app.user2.LiveCache;
import app.common.AppContextHolder;
import common.StringUtils;
import app.dialog.DialogHolder;
import live.guide.GuideManager;
import app.netbase.NetScene;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.utils.NetworkUtils;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import role.LiveRoomRoleChecker;
import ui.util.ScreenUtils;
import live.util.LiveUtils;

public class LiveStudioFragment extends BaseFragment
        implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener, WebAnimEffect,
        LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView,
        LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public final String fragmentTag;
    public LiveICallSeatMode callSeatMode;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public long liveId;
    public int pendingCount;
    public boolean isActive;
    public long roomId;
    public Handler mainHandler;
    public String hostName;
    public boolean flag;
    public AtomicInteger requestCounter;
    public View anchorView;
    // keyed by live id, so the top bar callback runs the entry of its own live id
    public LruCache lruCache;

    public ViewGroup rootView;

    public LiveConfigComponent.IPresenter configPresenter;

    public LiveSvgaAnimEffectLayout svgaAnimLayout;
    public FrameLayout frameLayout;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveFloatAnimLayout floatAnimLayout;
    public NetScene lifecycleHandle;
    public LiveChatContainerView chatContainerView;
    public LiveBulletScreenView bulletScreen;
    public LiveEnterRoomNoticeView enterRoomNoticeView;

    // topbar
    public LiveIRoomTopFirstView topFirstView;
    public LiveRoomTopSecondView topSecondView;

    public LiveRoomPendantActivitySceneStageView activitySceneStageView;

    public LiveRoomFloatScreenView floatScreenView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LivePasswordFloatDragLayout passwordFloatLayout;

    public LiveRecommendScoreViewModel recommendScoreViewModel;

    public LiveRecommendBean recommendBean2;

    public LiveAnimEffectPresenter effectPresenter;

    public LiveRoomGiftSendGiftEntryManager giftSendEntryManager;

    public DialogHolder countDownDialogWrapper;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubble;
    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubble;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;

    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;

    public LiveGiftShowPresenter giftShowPresenter;

    /**
     * 用户点击事件
     */
    @Override
    public void onUserIconClick(LiveComment comment) {
        MethodTracer.i(14791);
        // Clicks on a comment without a user are ignored.
        if (comment != null && comment.user != null) {

            LiveRoomFrameworkAnonymousUserAnonymousStatus anonymousStatus = LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS;
            LiveUser liveUser = comment.user;

            long userId;
            String userPortrait;
            String userName;

            if (comment.isAnonymous()) {
                anonymousStatus = LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS;
            }

            userId = liveUser.id;

            userPortrait = liveUser.portrait;
            userName = liveUser.name;

            // An anonymous comment without anonymousUserInfo keeps the real portrait and name but
            // is still flagged ANONYMOUS. The user id is always the real one.
            if (comment.isAnonymous() && comment.anonymousUserInfo != null) {
                userPortrait = comment.anonymousUserInfo.getAvatarURL();
                userName = comment.anonymousUserInfo.getNickname();
            }
            showUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(anonymousStatus, userId, userPortrait, userName));
        }
        MethodTracer.o(14791);
    }

    @Override
    public void onUserIconLongCLick(LiveComment comment) {
        MethodTracer.i(14790);
        // A long press adds an @mention only when checkUserFlag is false for this live. The user
        // and anonymous info are passed on unchecked.
        if (!LiveUtils.checkUserFlag(liveId) && comment != null) {
            addAtUserToComment(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
        MethodTracer.o(14790);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(14616);
        super.onViewCreated(view, savedInstanceState);
        // The double-hit layout is supplied lazily, so it is created only when the entry manager
        // asks for it.
        giftSendEntryManager.initialize(getActivity(), () -> ensureGiftDoubleHitLayout());
        MethodTracer.o(14616);
    }

    public final void refreshLiveId() {
        MethodTracer.i(14694);
        // The id comes from the player helper, not from this fragment's liveId field.
        enterRoomNoticeView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(14694);
    }

    public final Unit onHeaderClicked(View view) {
        MethodTracer.i(14913);
        handleBackPress(getBaseActivity2());
        MethodTracer.o(14913);
        // The Unit return type lets this be used where a Kotlin function is expected; the value
        // returned is null.
        return null;
    }

    public void updateUserPlus(UserPlus userPlus) {
        MethodTracer.i(14725);
        if (topFirstView != null && userPlus != null) {

            RoomCheckCallback roomCheckCallback = new RoomCheckCallback(this, liveId);

            if (lruCache == null) {
                lruCache = new LruCache(5);
            }
            // The cache holds at most five entries keyed by live id, so the oldest live id is
            // evicted once a sixth arrives. A later update for the same live id replaces its
            // earlier callback, so only the newest RoomCheckCallback for each live id is run.
            lruCache.put(liveId, roomCheckCallback);

            LiveRoomTopFirstView.TopFirstCallback topFirstCallback = new LiveRoomTopFirstView.TopFirstCallback(liveId) {
                @Override
                public void onRefresh() {
                    MethodTracer.i(14558);
                    ((View) getTopFirstView(LiveStudioFragment.this)).postDelayed(() -> {
                        refreshFromCache();
                    }, 0);
                    MethodTracer.o(14558);
                }

                public final void refreshFromCache() {
                    MethodTracer.i(14559);
                    // The cache is created only when an update arrives with both a view and a
                    // user, so a refresh can come before it exists.
                    if (getLruCache(LiveStudioFragment.this) == null) {
                        MethodTracer.o(14559);
                        return;
                    }
                    // The lookup uses the id this callback was built with, not the fragment's
                    // current liveId, so a refresh always runs the entry stored for its own live
                    // id. If that id has been evicted, get returns null and nothing runs.
                    WeakRunnable runnable = (RoomCheckCallback) getLruCache(LiveStudioFragment.this).get(getLiveId());
                    if (runnable == null) {
                        MethodTracer.o(14559);
                        return;
                    }

                    runnable.run();

                    MethodTracer.o(14559);
                }
            };
            topFirstView.onUpdateUserPlus(userPlus, topFirstCallback);
            initAvatarWidget(userPlus.user.userId);

            Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
            // Exposure is reported only when the cached live exists, has a non-empty name and the
            // seat manager's live mode is not -1. The cache lookup uses the player's live id,
            // while the report carries this fragment's liveId.
            if (live != null && !StringUtils.isEmpty(live.name) && LiveRoomSeatManager.getInstance().getLiveMode() != -1) {
                LiveHomeExposureUtil.reportExposure(liveId,
                        userPlus.user.userId,
                        live.name
                );
            }
        }

        // This runs even when topFirstView is null. A null user, missing user or blank name falls
        // back to the host string resource, so hostName is never left unset here.
        if (userPlus != null && userPlus.user != null && !StringUtils.isBlank(userPlus.user.name)) {
            hostName = userPlus.user.name;
        } else {
            hostName = getResources().getString(R.string.head_pop_radio_jockey);
        }
        if (giftShowPresenter != null) {
            giftShowPresenter.updateHostName(hostName);
        }

        MethodTracer.o(14725);

    }

    public final void onResumeLogic() {
        MethodTracer.i(14637);
        // Here isActive is cleared on resume and set only in the offline branch of pauseLive, so a
        // true value marks the stopped state.
        isActive = false;
        funSeatContainer.onResume();

        if (trajectoryPresenter != null) {
            trajectoryPresenter.onResume();
        }
        if (chatContainerView != null) {
            chatContainerView.onResume();
        }
        if (effectPresenter != null) {
            effectPresenter.resumeActivity();
        }

        if (commentPresenter != null) {
            commentPresenter.onResume();
        }
        if (topFirstView != null) {
            topFirstView.onResume();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resume();
        }
        if (floatScreenView != null) {
            floatScreenView.onResume();
        }

        if (configPresenter != null) {
            // The live config is requested again on every resume for this fragment's liveId.
            configPresenter.requestLiveConfig(liveId);
        }
        MethodTracer.o(14637);
    }

    @Override
    public void playAnim4HyEffectViewFenvaNia(String fenvaNiaIcon) {
        MethodTracer.i(14738);
        emojiMsgEditor.updateFenvaNiaIcon(fenvaNiaIcon);
        MethodTracer.o(14738);
    }

    @Override
    public void processGameSwitchGuideBubble(String color, String msg) {
        MethodTracer.i(14737);
        // Any running animation is stopped before the checks below, so an empty message or a
        // visible send button still clears the old bubble.
        if (fenvaNiaSwitchBubble != null) {
            fenvaNiaSwitchBubble.stopAnimation();
        }

        if (StringUtils.isEmpty(msg)) {
            MethodTracer.o(14737);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14737);
            return;
        }

        // The bubble is shown only when not in a game, while the switch tool is visible and no
        // refresh is pending. In every other case the method returns without showing it.
        if (!HYFenvaNiaManager.Companion.get().isInGame() && ViewExtKt.isVisible(fenvaNiaSwitchToolView)) {
            if (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isRefreshPending()) {
                MethodTracer.o(14737);
                return;
            }

            if (fenvaNiaSwitchBubble == null) {
                ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubSmallModeSwitchGuideBubble);
                // A ViewStub can only be inflated once and then leaves the hierarchy. The bubble
                // field being non-null is what stops a second lookup of the stub.
                viewStub.inflate();
                fenvaNiaSwitchBubble = (LiveRoomOperationFenvaNiaSwitchBubbleView) findChildView(R.id.viewFenvaNiaSwitchBubble);
            }

            if (fenvaNiaSwitchBubble != null) {
                fenvaNiaSwitchBubble.setColor(color);
                fenvaNiaSwitchBubble.showBubble(msg);
                // This is counted only when the bubble view exists after inflation.
                funPlayViewModel.reportBubbleTrigger(liveId, 3);
            }
            MethodTracer.o(14737);
            return;
        }
        MethodTracer.o(14737);
    }

    /**
     * @param msg 小游戏引导气泡的文案
     */
    @Override
    public void processFenvaNiaGuideBubble(String msg) {
        MethodTracer.i(14739);
        if (fenvaNiaGuideBubble != null) {
            fenvaNiaGuideBubble.stopAnimation();
        }

        if (StringUtils.isEmpty(msg)) {
            MethodTracer.o(14739);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14739);
            return;
        }

        if (fenvaNiaGuideBubble == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubSmallGuideGuideBubble);
            viewStub.inflate();
            fenvaNiaGuideBubble = (LiveRoomOperationFenvaNiaGuideBubbleView) findChildView(R.id.viewFenvaNiaGuideBubble);
        }
        if (fenvaNiaGuideBubble != null) {
            if (emojiMsgEditor != null) {
                // The position is set in a post on the editor, so it is computed after the
                // editor's pending layout pass.
                emojiMsgEditor.post(() -> initBubblePosition());
            }
            fenvaNiaGuideBubble.showBubble(msg);
            // The message is marked shown as soon as showBubble is called, whatever the position
            // step later does.
            LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager.Companion.get().markShown();
        }
        MethodTracer.o(14739);
    }

    @Override
    public void processTurntableGuideBubble(String msg) {
        MethodTracer.i(14736);
        if (turntableGuideBubbleView != null) {
            turntableGuideBubbleView.stopAnimation();
        }

        // A visible small-game switch bubble takes precedence, so the turntable bubble is not
        // shown over it.
        if (StringUtils.isEmpty(msg) || ViewExtKt.isVisible(fenvaNiaSwitchBubble)) {
            MethodTracer.o(14736);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14736);
            return;
        }

        if (turntableGuideBubbleView == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubTurntableGuideBubble);
            viewStub.inflate();
            turntableGuideBubbleView = (LiveRoomOperationTurntableGuideBubbleView) findChildView(R.id.viewTurntableGuideBubble);
        }

        boolean administer = LiveRoomRoleChecker.isAdmin() || LiveRoomRoleChecker.isHost();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) turntableGuideBubbleView.getLayoutParams();
        // The start margin is 72dp for an admin or the host and 6dp for everyone else.
        layoutParams.setMarginStart(administer ? SpiderUiUtil.instance.dpToPxInt(72) : SpiderUiUtil.instance.dpToPxInt(6));
        turntableGuideBubbleView.setLayoutParams(layoutParams);

        turntableGuideBubbleView.showBubble(msg);
        LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().markShown();
        MethodTracer.o(14736);
    }

    public final void initH5Container(View view) {
        MethodTracer.i(14686);
        frameLayout = view.findViewById(R.id.h5Container);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Integer division, so a 1080 px wide screen gives a 270 px container and any remainder is
        // dropped.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 4;
        frameLayout.setLayoutParams(layoutParams);
        MethodTracer.o(14686);
    }

    public final Unit resetSeatState() {
        MethodTracer.i(14912);
        openWebDialog();
        MethodTracer.o(14912);
        return null;
    }

    public void showOnlineWaitingText() {
        MethodTracer.i(14656);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.o(14656);
    }

    public final void pauseLive() {
        MethodTracer.i(14639);
        if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            stopAllPresenters();
            TaskExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14601);
                    // The counter reads 1 only while triggerReload runs on the executor thread and
                    // goes back to 0 once it returns. The online path stops presenters but leaves
                    // views and the handler running.
                    getRequestCounter(LiveStudioFragment.this).set(1);
                    triggerReload(LiveStudioFragment.this);
                    getRequestCounter(LiveStudioFragment.this).set(0);
                    MethodTracer.o(14601);
                }
            });
        } else {
            isActive = true;
            // Passing null clears every pending callback and message on mainHandler, not just
            // those of one token.
            mainHandler.removeCallbacksAndMessages(null);
            funSeatContainer.onStop();
            funSeatContainer.onStopLogic();

            if (trajectoryPresenter != null) {
                trajectoryPresenter.onStop();
            }
            if (chatContainerView != null) {
                chatContainerView.onStop();
            }

            if (effectPresenter != null) {
                effectPresenter.pauseActivity();
            }

            if (commentPresenter != null) {
                commentPresenter.onStop();
            }

            // The effect presenter is first paused and then reset, in that order, so nothing
            // paused is left queued.
            if (effectPresenter != null) {
                effectPresenter.reset("LiveStudioFragment#stopLogic");
            }

            // The field is nulled after cancelling, so a second offline pause skips the cancel.
            if (lifecycleHandle != null) {
                lifecycleHandle.cancelCurrent();
                lifecycleHandle = null;
            }

            if (topFirstView != null) {
                topFirstView.onStop();
            }

            if (floatScreenView != null) {
                floatScreenView.onStop();
            }

            if (giftShowPresenter != null) {
                giftShowPresenter.pause();
            }
        }
        MethodTracer.o(14639);
    }

    public final void saveLastActiveTime() {
        MethodTracer.i(14625);
        // The leave time is stored as wall-clock milliseconds since the epoch.
        GuideManager.getInstance().setLeaveTime(System.currentTimeMillis());
        MethodTracer.o(14625);
    }

    public final void onCobraClick(View view) {
        MethodTracer.i(14911);
        // The trace is opened before the share action and reported after it, so the report covers
        // the action.
        CobraClickReport.startTrace(view);
        doShareAction();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14911);
    }
}
