package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import app.common.AppContextHolder;
import common.MainThread;
import app.common.ResourceStrings;
import dynamicemoji.DynamicEmojiEvent;
import emotion.SeatEmotionEvent;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import app.manager.ActivityStack;
import app.notification.NotificationCenter;
import analytics.EventTracker;
import backgroundmusic.LiveMusicController;
import ui.util.ScreenUtils;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveConfigPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveMusicDialogActivity;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for the user's own live room. It implements the room's listener and view contracts
 * itself, and many of its views stay null until their stub is inflated or their init method runs.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements
        NotificationObserver,
        ITNetSceneEnd,
        LiveIRoomPendantDimenInfoContract,
        LiveChatListItem.OnUserIconListener,
        LiveTopBarItemViewClickListener,
        ScreenTopMessageView.OnScreenTopMessage,
        SetAppDisplayInfoFunction.JSFunctionLiveInterface,
        LiveDataComponent.ILiveDataView,
        SoundFunctionInterface,
        LiveIAnimEffectView,
        LiveIFloatAnimEffect,
        LiveFansNotifyComponent.IView,
        LiveIClearCharmContract.IView,
        WidgetFunctionInterface,
        LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /**
     * This is computed once when the class loads, from the application context, and is not updated
     * on rotation or resize. For example, a height of 2400 gives 600.
     */
    public static final int quarterScreenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getAppContext()) / 4;
    public LiveChatContainerView chatContainerView;
    public FrameLayout giftPanelContainer;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LivePasswordFloatDragLayout passwordFloatDragLayout;
    public LiveSvgaAnimEffectLayout nobleEnterSvgaLayout;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveBulletScreenView bulletScreenView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public TextView textView;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveH5ContainerFrameLayout h5ContainerLayout;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveCommentFloatView commentFloatView;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LiveRoomTopSecondView topSecondView;
    public LiveTrajectoryContainer trajectoryContainer;
    public HeadsetPlugReceiver headsetPlugReceiver;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public LiveLoachLayout loachLayout;
    public LiveGiftShowPresenter giftShowPresenter;
    public boolean isLayoutFlagSet;
    public long mLiveId;
    // true while an audio call is in progress
    public boolean hasPendingRefresh;

    public String gameReportUrl = "";

    public long giftGroupId = 0L;

    public View contentView;

    public View overlayView;

    public LiveIRoomChatPlatformService chatPlatformService;

    public LiveRoomOperationFenvaNiaRoomToolGuideView fenvaNiaToolGuideView = null;

    public final void updatePasswordFloatPosition() {
        // This may run after the activity starts closing, when the views below should no longer be
        // moved.
        if (isDestroyed() || isFinishing()) {
            return;
        } else {
            ViewExtKt.setVisible(passwordFloatDragLayout);
            // x places the float at the left edge of the H5 container. For example, a screen 1080
            // wide with a 270 wide container gives 810. getWidth is 0 before layout, which would
            // push it to the screen edge. y adds the top second view's height while small games
            // are enabled and subtracts it otherwise.
            passwordFloatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - h5ContainerLayout.getWidth(), passwordFloatDragLayout.getHeight() + (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled() ? topSecondView.getHeight() : -topSecondView.getHeight()));
        }
    }

    public final void pauseMusicForCall() {
        // The flag is set before anything else so that finishCallSession accepts the matching end
        // callback. stopLiveAndNotify itself runs one second later on the main thread.
        hasPendingRefresh = true;
        MainThread.handler.postDelayed(() -> stopLiveAndNotify(), 1000L);
        // If the music dialog is in front, it is told through a notification rather than the
        // controller being touched here. Otherwise the current song is replayed with false only
        // while music is playing and a song exists.
        if (ActivityStack.getInstance().getActiveActivity() instanceof LiveMusicDialogActivity) {
            NotificationCenter.getInstance().post("audio_calling_now", Boolean.FALSE);
        } else if (LiveMusicController.getInstance().isPlaying()) {
            SongInfo t = LiveMusicController.getInstance().getCurrentSong();
            if (t != null) {
                LiveMusicController.getInstance().playSong(t, false);
            }
        }
    }

    public final void onEnterCallState() {
        hasPendingRefresh = true;
        NotificationCenter.getInstance().post("update_my_live_state", Boolean.FALSE);
        ModuleServiceUtil.LiveService.liveModule.destroyLivePlayer();
    }

    public final void finishCallSession() {
        // Only an end-of-call callback that follows pauseMusicForCall or onEnterCallState is acted
        // on. A stray or duplicate one is logged and ignored.
        if (!hasPendingRefresh) {
            Logz.logInfo("没有通话中，抛弃这一个回调");
            return;
        }
        // The flag is cleared before the delayed post, so a repeated end callback for the same
        // call is dropped by the guard above instead of scheduling notifyLiveStateOn twice.
        hasPendingRefresh = false;
        MainThread.handler.postDelayed(() -> notifyLiveStateOn(), 1000L);
    }

    public final void initGiftPresenter() {
        // giftPanelContainer must already be bound. The entrance manager receives the same
        // container and presenter so both refer to one panel.
        this.giftShowPresenter = new LiveGiftShowPresenter(this, this.giftPanelContainer, R.id.live_content_layout);
        // The lambda defers the lookup, so the double-hit layout is resolved when the presenter
        // asks for it rather than now.
        this.giftShowPresenter.setDoubleHitLayoutProvider(() -> this.getDoubleHitLayout());
        this.giftShowPresenter.setLiveId(mLiveId);
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().updatePresenter(this.giftPanelContainer, this.giftShowPresenter);
    }

    public final void initChatToolbar() {
        this.emojiMsgEditor = findViewById(R.id.live_chat_toolbar);
        this.emojiMsgEditor.setPresentationEntranceViewStyle(true);
        this.emojiMsgEditor.hideLineIcon();
        // Order matters here. setFocusable(false) also clears focusable-in-touch-mode, and
        // setFocusableInTouchMode(true) makes the view focusable again, so the field ends up
        // focusable only in touch mode. Swapping the two calls would leave it unfocusable.
        this.emojiMsgEditor.getEditText().setFocusable(false);
        this.emojiMsgEditor.getEditText().setFocusableInTouchMode(true);
        this.emojiMsgEditor.setShowLeftWordsWhenLessThanZero(false);
        this.emojiMsgEditor.setLivePresenterListener(new LiveEmojiMsgEditor.LiveInputListener() {
            @Override
            public void onGetLiveUserInfor() {
                if (getUserInfoPlatformService(MyLiveStudioActivity.this) != null) {
                    getUserInfoPlatformService(MyLiveStudioActivity.this).fetchMyLiveUserInfoSaveCache(mLiveId);
                }
            }

            @Override
            public void onDynamicEmojiClick(DynamicEmojiInfo info) {
                // The dynamic-emoji event is posted only after the chat container hands back the
                // comment it created.
                chatContainerView.sendDynamicEmoji(info, (LiveIDataCallback<LiveComment>) t -> postDynamicEmoji(info, t));
            }

            @Override
            public void onEmotionClick(LiveEmotion liveEmotion) {
                // In seating mode an emotion click does nothing: no local comment is added and no
                // seat event is posted.
                if (isInSeatingMode(MyLiveStudioActivity.this)) {
                    return;
                }
                chatContainerView.addLocalEmotionComment(liveEmotion, (LiveIDataCallback<LiveComment>) t -> postEmotion(t));
            }

            private void postDynamicEmoji(DynamicEmojiInfo info, LiveComment t) {
                // A null comment from the send callback means nothing was added, so no event is
                // posted.
                if (t != null) {
                    EventBus.getDefault().post(new DynamicEmojiEvent(t.user.id, info));
                }
            }

            private void postEmotion(LiveComment t) {
                if (t != null) {
                    EventBus.getDefault().post(new SeatEmotionEvent(t.user.id, t.emotionMsg));
                }
            }

            @Override
            public void dismissFenvaNiaGuideBubble() {

            }

            @Override
            public void dismissTurnTableGuideBubble() {
                if (MyLiveStudioActivity.getTurntableGuideBubbleView(MyLiveStudioActivity.this) != null) {
                    MyLiveStudioActivity.getTurntableGuideBubbleView(MyLiveStudioActivity.this).dismiss();
                }
            }
        });
        this.emojiMsgEditor.setMyLiveMicClickListener(this::onQuickActionClick);
        this.emojiMsgEditor.bindEmojiListeners(this::sendComment, this::onGiftButtonClick, this::onCallDialClick);
        // The mic icon reflects the publishing state at setup time only.
        this.emojiMsgEditor.setMyLiveMicStatus(LiveEngineManager.instance.isPublishing());
        this.emojiMsgEditor.setOnKeyboardStateChange(this::onKeyboardStateChanged);
    }

    public final void reportLivePushAndRequestFans() {
        EventTracker.trackEvent(AppContextHolder.getAppContext(), "EVENT_ANCHOR_LIVE_PUSH");
        // fansNotifyPresenter must be assigned before this is called.
        fansNotifyPresenter.requestFansNotifyState();
    }

    public final void refreshFenvaNiaVisibility() {
        // Each optional view below may not have been created yet, so each is null-checked. All of
        // them follow the same small-game flag, including the service order panel through its
        // fun-mode setter.
        boolean activated = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
        LiveComponentProvider.getInstance().getPendantComponent().refreshActivityPendantViewVisible();
        if (commentFloatView != null)
            commentFloatView.setVisibleFromFenvaNiaState(activated);
        if (rocketFloatDragLayout != null)
            rocketFloatDragLayout.setVisibleFromFenvaNiaState(activated);
        if (serviceOrderPanelView != null)
            serviceOrderPanelView.setVisibleFromFunModeState(activated);
        if (activitySceneStageView != null) {
            activitySceneStageView.setVisibleFromFenvaNiaState(activated);
        }
        if (topCommentThumbView != null)
            topCommentThumbView.setVisibleFromFenvaNiaState(activated);
        if (trajectoryContainer != null) {
            // While a small game is active, the trajectory container is raised by 16dp. The
            // comparison avoids setting an unchanged translation.
            int targetTranslationY = activated ? -SpiderViewCoreExtKt.getDp(16) : 0;
            if (trajectoryContainer.getTranslationY() != (float) targetTranslationY) {
                trajectoryContainer.setTranslationY(targetTranslationY);
            }
        }
        setViewTopMargin(activated, bulletScreenView, SpiderViewCoreExtKt.getDp(74));
        setViewTopMargin(activated, nobleEnterSvgaLayout, SpiderViewCoreExtKt.getDp(24));
    }

    public final void initLiveBubbleEffect() {
        Logz.tag("MyLiveStudioActivity").d("%s", "initLiveBubbleEffectComponent");
        chatPlatformService = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getActivityContract(this);
        // Comment bubble effects are loaded when either the bubble cache or the tail lamp cache is
        // empty.
        if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
            initGaldaRioEffect();
        }
    }

    public final void initConfigPresenter() {
        if (configPresenter == null) {
            configPresenter = new LiveConfigPresenter(this);
        }
    }

    public final void initFunPlayViewModel() {
        // The view model is scoped to this activity. Each call still adds another lifecycle-bound
        // observer, which is removed when the activity is destroyed.
        if (funPlayViewModel == null) {
            funPlayViewModel = ViewModelProviders.of(this).get(LiveRoomOperationMainFunPlayViewModel.class);
        }
        funPlayViewModel.getMFunPlayModelListLiveData().observe(this, t -> saveRecordList(t));
    }

    public final void initRecommendScoreViewModel() {
        // Same pattern as initFunPlayViewModel: a lazy lookup, then an observer tied to this
        // activity's lifecycle.
        if (recommendScoreViewModel == null) {
            recommendScoreViewModel = ViewModelProviders.of(this).get(LiveRecommendScoreViewModel.class);
        }
        recommendScoreViewModel.getRecommendScoreLiveData().observe(this, t -> showRecommendScores(t));
    }

    public final void initFloatScreenLiveId() {
        // Requires floatScreenView to be bound and mLiveId to be set.
        floatScreenView.setLiveId(mLiveId);
    }

    public final void initSeatContainer() {
        // mLiveId must be set first. Config data and the callback are installed before
        // manualFunMode so that the mode switch can use them.
        funSeatContainerLayout.initConfigData(mLiveId);
        funSeatContainerLayout.setLiveFunSeatContainerCallBack(seatContainerCallBack);
        funSeatContainerLayout.manualFunMode(mLiveId);
    }

    public final void checkMicBeforeMinimize() {
        // The confirmation dialog is shown only while the mic is publishing. Otherwise the room is
        // exited directly.
        if (LiveEngineManager.instance.isPublishing()) {
            DialogExtKt.showDoubleButtonDialog(this, ResourceStrings.getString(R.string.common_str_tips_title),
                    ResourceStrings.getString(R.string.live_mic_mini_tips), ResourceStrings.getString(R.string.common_live_no),
                    ResourceStrings.getString(R.string.common_live_yes),
                    () -> refreshAfterUpdate(), () -> exitRoomAndReturn());
        } else {
            exitRoom();
        }
    }

    public final void destroyPresenters() {
        // funSeatContainerLayout must be non-null here. The comment presenter may never have been
        // created, so it is checked.
        funSeatContainerLayout.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.onDestroy();
        }
    }

    public final void openH5WebDialog() {
        getContext().startActivity(H5DialogWebViewActivity.intentFor(getContext(), gameReportUrl, 1.0, 0.10000000149011612, 7, 1));
    }

    public final void initVotePanel(LiveLanmeBexVotePushInfoBizModel lanmeBexInfoPushBizModel) {
        LiveLanmeBexVoteLogUtil.INSTANCE.getLogProvider().info("MyLiveStudioActivity", "initVotePanel", "init vote panel");
        // Without the seat container there is nothing to vote on, so the panel stays uninflated
        // and no callback is installed.
        if (funSeatContainerLayout == null) {
            return;
        }
        if (votePanelView == null) {
            ViewStub vs = findViewById(R.id.vsLiveLanmeBexVotePanel);
            // A ViewStub can be inflated only once, so the null check on the found view keeps a
            // second vote push from inflating it again. The same applies to the float container
            // stub below.
            vs.inflate();
            votePanelView = findViewById(R.id.pvVotePanel);
        }
        // Panel info is applied one second later, posted on the panel view, so it runs on the main
        // thread after the freshly inflated panel has been attached.
        votePanelView.postDelayed(() -> setupVotePanelInfo(lanmeBexInfoPushBizModel), 1000L);
        if (voteFloatContainer == null) {
            ViewStub vs = findViewById(R.id.vsLiveLanmeBexVoteFloatPanel);
            vs.inflate();
            voteFloatContainer = findViewById(R.id.liveLanmeBexVoteContainer);
        }
        votePanelView.setLiveLanmeBexVoteStateCallBack(new LiveLanmeBexVoteStateCallBack() {
            @Override
            public void voteStart() {
                // Vote start shows the float container, moves the panel's float view into it when
                // one exists, and shifts the danmu layout. voteEnd reverses all three.
                getSeatingVoteFloatContainer(MyLiveStudioActivity.this).setVisibility(View.VISIBLE);
                if (getSeatingVotePanelView(MyLiveStudioActivity.this).getVoteFloatPanel() != null) {
                    getSeatingVoteFloatContainer(MyLiveStudioActivity.this).addFloatPanel(getSeatingVotePanelView(MyLiveStudioActivity.this).getVoteFloatPanel());
                }
                danmuContainerLayoutChange(true);
            }

            @Override
            public void voteEnd() {
                getSeatingVoteFloatContainer(MyLiveStudioActivity.this).setVisibility(View.GONE);
                getSeatingVoteFloatContainer(MyLiveStudioActivity.this).clearFloatPanels();
                danmuContainerLayoutChange(false);
            }
        });
    }

    public final void adjustH5ContainerWidth() {
        ViewGroup.LayoutParams p = h5ContainerLayout.getLayoutParams();
        // One quarter of the screen width, for example 1080 gives 270. updatePasswordFloatPosition
        // reads this width back.
        p.width = ScreenUtils.getScreenWidth(this) / 4;
        h5ContainerLayout.setLayoutParams(p);
    }

    public final void bindFunModeEditor() {
        LiveRoomFrameworkFunModeManager.Companion.get().bindEmojiMsgEditor(emojiMsgEditor);
    }

    public final void shareLive() {
        LiveComponentProvider.getInstance().getRoomInfoComponent().shareAction(this, null);
    }
}
