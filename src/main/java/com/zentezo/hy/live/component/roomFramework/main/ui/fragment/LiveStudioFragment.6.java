package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.contract.LiveRoomChatSendCommentCallBack;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import ui.util.ScreenUtils;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import live.dialog.LiveDialogHelper;
import live.emoji.DynamicEmojiEvent;
import live.emotion.LiveEmotionManager;
import live.engine.join.LiveEngineJoinHelper;
import live.guide.GuideManager;
import live.role.LiveRoomRoleChecker;
import live.seat.SeatEmotionEvent;
import navigation.LoginNavigator;
import app.user.LoginGuard;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver,
        ITNetSceneEnd, LiveChatListItem.OnUserIconListener,
        WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView,
        LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public final String fragmentTag;
    public View fragmentView;
    public ViewGroup rootView;
    public View contentView;
    public IconFontTextView backButton;
    public TextView titleView;
    public AVLoadingIndicatorView loadingView;

    public View anchorView;

    public LiveTrajectoryContainer trajectoryContainer;
    // 头部
    public LiveIRoomTopFirstView topFirstView;
    public LiveRoomTopSecondView topSecondView;
    public View bottomView;
    public View overlayView2;
    // 弹幕列表
    public LiveBulletScreenView bulletScreen;
    // 消息列表
    public LiveChatContainerView chatContainerView;
    // 输入框
    public LiveEmojiMsgEditor emojiMsgEditor;
    //==============顶部悬浮挂件==============
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    // 口令红包
    public LivePasswordFloatDragLayout passwordFloatLayout;
    // 福袋
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    // 进房通知
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    // 快速送礼
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    // 火箭
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveRoomFloatScreenView floatScreenView;
    //下单悬浮挂件
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveFinishView finishView;

    // 群聊入口
    public LiveRoomGroupChatEntranceView groupChatEntranceView;

    //小游戏-模式切换按钮
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    //小游戏-商城入口
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    // 评论置顶悬浮窗口
    public LiveCommentFloatView commentFloatView;

    /**
     * 置顶评论缩略图容器
     */
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;

    // 麦位容器
    public ILiveFunSeatContainerLayout funSeatContainer;
    // 投票浮层容器
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;

    // 轮唱评委席
    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;
    // 轮唱面板
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public LiveICallSeatMode callSeatMode;

    public LiveRoomGiftSendGiftEntryManager giftSendEntryManager;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;

    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;

    public long liveId;

    public long lastRefreshTime;

    public Disposable countdownDisposable;

    public boolean hasPendingFinish;
    public boolean isInitialized;
    public FrameLayout frameLayout;

    public View overlayView;

    public View.OnClickListener funPlayClickListener;

    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveMorePanelPopupWindow morePanelPopup;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    // 更新口令红包浮层显示位置
    public final void updatePasswordFloatPosition() {
        // Every MethodTracer.i call is paired with MethodTracer.o using the same id on each exit
        // path, including early returns. Keep that pairing when adding a return.
        MethodTracer.i(14890);
        // getContext() is used below to read the screen width, so stop while the fragment is not
        // attached.
        if (!isAdded()) {
            MethodTracer.o(14890);
            return;
        }
        final LivePasswordFloatDragLayout floatDragLayout = passwordFloatLayout;
        // These views are only set by bindViews. The method does nothing if it runs before that or
        // after they are cleared.
        if (floatDragLayout == null || frameLayout == null || topSecondView == null) {
            MethodTracer.o(14890);
            return;
        }
        // 口令红包浮层放出来
        ViewExtKt.setVisible(floatDragLayout);
        // Pins the panel's right edge to the screen edge. Vertically it sits below or above its
        // own height by the second top bar's height, depending on whether the small game is
        // enabled. Example: screen 1080, frameLayout 300, panel height 200, bar height 120 gives x
        // = 780, and y = 320 when enabled or 80 when not.
        floatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(),
                floatDragLayout.getHeight() + (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled() ? topSecondView.getHeight() : -topSecondView.getHeight()));
        MethodTracer.o(14890);
    }

    public final void hideHeartBeatAndLuckyBag() {
        MethodTracer.i(14844);
        // Neither field is null-checked here, so bindViews must have run first.
        heartBeatFloatLayout.setVisibility(View.GONE);
        luckyBagDragLayout.hide();
        MethodTracer.o(14844);
    }

    /**
     * Returns false, so the key event is never consumed here. Subclasses may override this.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public final void bindViews(View v) {
        MethodTracer.i(14675);
        ViewExtKt.setFullScreen(v.findViewById(R.id.viewFullScreen), true);

        groupChatEntranceView = v.findViewById(R.id.liveRoomGroupChatEntrance);
        funSeatContainer = v.findViewById(R.id.live_top_panel_container);

        roundSingingJudgeSeatView = v.findViewById(R.id.roundSingingJudgeSeatView);

        anchorView = v.findViewById(R.id.liveSeatContainerBottomLine);
        titleView = v.findViewById(R.id.live_share);

        trajectoryContainer = v.findViewById(R.id.live_danmu_container);
        topFirstView = v.findViewById(R.id.live_lizhi_studio_head);
        topSecondView = v.findViewById(R.id.giftDanMuView);
        bottomView = v.findViewById(R.id.liveTalkTopicButton);
        overlayView2 = v.findViewById(R.id.liveVipEntrance);

        // Both views are dereferenced right after lookup, so the layout must contain these ids.
        bottomView.setOnClickListener(v1 -> onLiveInfoClick(v1));
        overlayView2.setOnClickListener(v1 -> onClickWithTrace(v1));

        // Must be looked up before the chat container is wired, because it is passed to
        // setLiveBulletScreenView below.
        bulletScreen = (LiveBulletScreenView) findChildView(R.id.liveBulletScreenView);

        initCountDownTool(v);
        // chat
        chatContainerView = v.findViewById(R.id.live_studio_main_chat_container);
        chatContainerView.setOnUserIconListener(this);
        chatContainerView.setOnEnterNoticeMessageClickListener(this);
        chatContainerView.setOnHideEmojiViewListner(() -> resetInputField());
        // Passes the bullet screen view to the chat container. If this ran before the lookup
        // above, null would be handed over.
        chatContainerView.setLiveBulletScreenView(bulletScreen);

        initH5Container(v);

        enterRoomNoticeView = v.findViewById(R.id.view_enter_room);
        floatScreenView = v.findViewById(R.id.view_luck_msg_bag);
        emojiMsgEditor = v.findViewById(R.id.live_chat_toolbar);
        // The order matters: setFocusableInTouchMode(true) makes the view focusable again. The end
        // state is focusable in touch mode, so the field takes focus on touch.
        emojiMsgEditor.getEditText().setFocusable(false);
        emojiMsgEditor.getEditText().setFocusableInTouchMode(true);
        emojiMsgEditor.setShowLeftWordsWhenLessThanZero(false);

        morePanelPopup = new LiveMorePanelPopupWindow(getContext());

        chatContainerView.setSendCommentCallBack(new LiveRoomChatSendCommentCallBack() {
            @Override
            public void updateImage(LiveComment liveComment) {

            }

            @Override
            public void onReceiveRedPacket(String txt, LZModelsPtlbuf.imageDialog imageDialog) {
                MethodTracer.i(14540);
                // The image dialog is shown, delayed via the main handler, only when
                // isInForeground reports false. Otherwise the red packet callback does nothing.
                if (!LiveStudioFragment.isInForeground(LiveStudioFragment.this)) {
                    LiveDialogHelper.showImageDialogDelayed(getContext(),
                            LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).getEditText(),
                            LivePlayerHelper.getInstance().getLiveId(),
                            txt, LiveStudioFragment.getMainHandler(LiveStudioFragment.this), imageDialog);
                }
                MethodTracer.o(14540);
            }
        });

        // Registered right after the editor lookup, so a non-null editor is added as an observer.
        LiveRoomFrameworkFunModeManager.Companion.get().addObserver(this.emojiMsgEditor);

        emojiMsgEditor.setLivePresenterListener(new LiveEmojiMsgEditor.LiveInputListener() {

            @Override
            public void onGetLiveUserInfor() {
                MethodTracer.i(14541);
                // The service is fetched twice. The null check only guards the first result.
                if (LiveStudioFragment.getUserInfoService(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getUserInfoService(LiveStudioFragment.this).fetchMyLiveUserInfoSaveCache(liveId);
                }
                MethodTracer.o(14541);
            }

            @Override
            public void dismissTurnTableGuideBubble() {
                MethodTracer.i(14544);
                if (LiveStudioFragment.getTurntableGuideBubble(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getTurntableGuideBubble(LiveStudioFragment.this).dismiss();
                }
                MethodTracer.o(14544);
            }

            @Override
            public void dismissFenvaNiaGuideBubble() {
                MethodTracer.i(14545);
                if (LiveStudioFragment.getFenvaNiaGuideBubble(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getFenvaNiaGuideBubble(LiveStudioFragment.this).dismiss();
                }
                MethodTracer.o(14545);
            }

            @Override
            public void onEmotionClick(LiveEmotion emotionInfo) {
                MethodTracer.i(14542);
                // Emotion clicks are dropped entirely while a guide bubble is showing.
                if (LiveStudioFragment.isGuideBubbleShowing(LiveStudioFragment.this)) {
                    MethodTracer.o(14542);
                    return;
                }

                LiveStudioFragment.getChatContainerView(LiveStudioFragment.this).addLocalEmotionComment(emotionInfo,
                        liveComment -> {
                            MethodTracer.i(14547);
                            // The callback may deliver null. The seat event is posted only for a
                            // real comment, keyed by the sender's user id.
                            if (liveComment != null) {
                                EventBus.getDefault().post(new SeatEmotionEvent(liveComment.user.id, liveComment.emotionMsg));
                            }
                            MethodTracer.o(14547);
                        });
                MethodTracer.o(14542);
            }

            @Override
            public void onDynamicEmojiClick(DynamicEmojiInfo dynamicEmojiInfo) {
                MethodTracer.i(14543);
                LiveStudioFragment.getChatContainerView(LiveStudioFragment.this).sendDynamicEmoji(dynamicEmojiInfo,
                        liveComment -> {
                            MethodTracer.i(14546);
                            // Same rule as emotions: a null comment posts no event.
                            if (liveComment != null) {
                                EventBus.getDefault().post(new DynamicEmojiEvent(liveComment.user.id, dynamicEmojiInfo));
                            }
                            MethodTracer.o(14546);
                        });
                MethodTracer.o(14543);
            }

        });
        emojiMsgEditor.setOnKeyboardStateChange((show) -> onKeyboardVisibilityChanged(show));
        emojiMsgEditor.setMyLiveMicClickListener(v2 -> onReportedClickBack(v2));
        EmojiMsgEditor.OnSendListener sendListener = (text, type) -> sendChatComment(text, type);
        View.OnClickListener funListener = v1 -> onReportedClickRefresh(v1);
        // Stored in a field so the same instance is handed both to the helper and to the editor
        // below.
        funPlayClickListener = v1 -> onReportedClickFunPlay(v1);
        // Only a weak reference is given to the helper. The lambda captures this fragment, and a
        // strong reference would keep the fragment reachable from the helper.
        LiveNewUserApplyMicHelper.Companion.setDialogRef(new WeakReference<>(funPlayClickListener));
        emojiMsgEditor.bindEmojiListeners(sendListener, funListener, funPlayClickListener);

        topFirstView.setOnSubscribeClickListener(v1 -> onExitClick2(v1));
        topFirstView.initSettingBtn(v1 -> onRoomManagementClick(v1), false);
        topFirstView.setOnLiveExitClickListener(v1 -> onHeaderClicked(v1));
        topFirstView.setOnLiveGameReportClickListener(() -> resetSeatState());
        View.OnClickListener cobraListener = v1 -> onCobraClick(v1);
        titleView.setOnClickListener(cobraListener);
        LiveEmotionManager.getInstance().loadEmotionsFromDb();

        rocketFloatDragLayout = (LiveRocketFloatDragLayout) findChildView(R.id.floatDragLayout);
        passwordFloatLayout = (LivePasswordFloatDragLayout) findChildView(R.id.floatPasswordDragLayout);
        commentFloatView = (LiveCommentFloatView) findChildView(R.id.liveCommentFloatView);
        topCommentThumbView = (LiveRoomChatTopCommentRootThumbView) findChildView(R.id.liveTopCommentThumbView);
        heartBeatFloatLayout = (LiveHeartBeatFloatDragLayout) findChildView(R.id.floatHeartBeatDragLayout);
        // Dereferenced immediately after lookup, so the layout must contain this id.
        heartBeatFloatLayout.setShowSeatBubbleListener((userId, seatIndex, userFrom) -> handleSeatCallback(userId, seatIndex, userFrom));
        luckyBagDragLayout = (LiveRoomPendantLuckyBagDragLayout) findChildView(R.id.floatLuckyBagDragLayout);

        // Same view id as topFirstView, looked up again as the concrete class to reach its layout
        // params.
        LiveRoomTopFirstView liveRoomTopFirstView = (LiveRoomTopFirstView) findChildView(R.id.live_lizhi_studio_head);
        // Only ConstraintLayout params are adjusted. The top margin equals the status bar height,
        // so the header sits below the status bar. This matters because the container above is set
        // to full screen.
        if (liveRoomTopFirstView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveRoomTopFirstView.getLayoutParams();
            Context context = getContext();
            // Without a context the margin is left as it was, but the params are still reassigned.
            if (context != null) {
                layoutParams.topMargin = StatusBarUtils.getSystemStatusBarHeight(context);
            }
            liveRoomTopFirstView.setLayoutParams(layoutParams);
        }
        // A ViewStub can be inflated only once, because inflate removes the stub from its parent.
        // The null check on the field keeps a second bindViews from inflating again.
        if (serviceOrderPanelView == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.vsLiveRoomPendantServiceOrderPanel);
            viewStub.inflate();
            // After inflation the stub id no longer resolves. The panel is found by the id of the
            // inflated layout instead.
            serviceOrderPanelView = (LiveRoomPendantServiceOrderPanelView) findChildView(R.id.liveRoomPendantServiceOrderPanel);
        }

        fenvaNiaSwitchToolView = (LiveRoomOperationFenvaNiaSwitchToolView) findChildView(R.id.stvSwitchGameMode);
        fenvaNiaSwitchToolView.setOnGameModeSwitchClickListener(() -> resetFenvaNiaState());
        fenvaNiaMallEntranceView = (LiveRoomOperationFenvaNiaMallEntranceView) findChildView(R.id.mevMallEntrance);
        quickSendGiftLayout = (LiveRoomPendantQuickSendGiftLayout) findChildView(R.id.btnRoundSingingQuickGift);
        MethodTracer.o(14675);
    }

    // 清理直播间已有数据
    public final void clearLiveRoomState(long liveId) {
        MethodTracer.i(14855);
        LiveRoomSeatManager.getInstance().resetState();
        LiveDataManager.getInstance().sendOfflineMainRequest(liveId);
        // Clears the engine join flag along with the seat state and pending guide, so the next
        // room starts from an uninitialised state.
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        // 引导部分
        GuideManager.getInstance().cancel();
        MethodTracer.o(14855);
    }

    public final void releaseDatingState() {
        MethodTracer.i(14845);
        MiteViaManager.Companion.get().clearCurrentData();
        MiteViaInfoCacheManager.Companion.get().clearAll();
        MethodTracer.o(14845);
    }

    public final void disposePendingRequest() {
        MethodTracer.i(14882);
        // The field is not cleared afterwards. A later call disposes the same Disposable again,
        // which RxJava treats as a no-op.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        MethodTracer.o(14882);
    }

    public final void onCallDialClick() {
        MethodTracer.i(14681);
        // Returns early when checkLoginContext returns true.
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            MethodTracer.o(14681);
            return;
        }

        boolean isEmojiOrTip = false;
        // Tip visibility is read before hideSeatTip runs. Reading it afterwards would always see
        // the tip hidden and change the branch taken below.
        if (emojiMsgEditor != null) {
            isEmojiOrTip = emojiMsgEditor.isApplyTipVisible();
            emojiMsgEditor.hideSeatTip();
        }

        // Reported before the session and mode checks, so the click is counted even when those
        // checks stop the flow.
        LiveLanvoTixReporter.reportLiveOnlyEvent(getContext(), "EVENT_LIVE_CALL_DIAL", LivePlayerHelper.getInstance().getLiveId());

        // With an invalid session and a null activity, the login screen is not opened and the flow
        // continues.
        if (!SessionManager.getSessionHelper().isSessionValid() && getActivity() != null) {
            LoginNavigator.openLoginForResult(getActivity(), 4098);
            MethodTracer.o(14681);
            return;
        }

        // Not null-checked, so bindViews must have run. Outside fun mode the click ends here,
        // after the report above.
        if (!funSeatContainer.isFunMode()) {
            MethodTracer.o(14681);
            return;
        }

        LiveRotationLanvoTix.trackEntranceClick(liveId);

        // A direct join happens only for a plain viewer with no tip showing. Admins, guests, or
        // anyone whose tip was visible go to the settings page instead.
        if (!isEmojiOrTip && !LiveRoomRoleChecker.isAdminRole() && !LiveRoomRoleChecker.isGuestRole()) {
            joinSeatOrSetting("join_now");
        } else {
            String settingsUserEnterroom = "join_now";
            LiveEventLanvoTix.trackEntertainmentEntrance(getContext(), liveId, settingsUserEnterroom);
            // An admin already on a seat lands on the mic settings tab. Everyone else on that
            // branch lands on the call list.
            String selectType = LiveRoomRoleChecker.isAdminRole() && LiveRoomSeatManager.getInstance().isSelfOnSeat(liveId)
                    ? "micSetting" : "callList";
            LiveComponentProvider.getInstance().getSeatingComponent().startLiveFunSeatSettingPage(getContext(), liveId, selectType);
        }
        MethodTracer.o(14681);
    }

    public final void stopRoundSinging() {
        MethodTracer.i(14842);
        // The panel view is optional, but the manager is told the round closed in every case,
        // using the liveId field.
        if (roundSingingPanelView != null) {
            roundSingingPanelView.exitRoundSinging();
        }
        LiveLanmeBexRoundSingingManager.Companion.get().onRoundClosed(liveId);
        MethodTracer.o(14842);
    }

    public void onActivityEnter(Activity activity, boolean isHosterCloseRoom) {
        MethodTracer.i(14801);
        // Delegates to exitLiveRoom and always passes true as the third argument.
        exitLiveRoom(activity, isHosterCloseRoom, true);
        MethodTracer.o(14801);
    }

    /**
     * 是否需要阻断本地行为
     */
    public final boolean shouldBlockLiveAction() {
        MethodTracer.i(14804);
        // A null finish view counts as not visible. Actions are blocked while the finish view
        // shows or once either the end or the exit guide has been triggered.
        boolean result = (finishView != null && finishView.getVisibility() == View.VISIBLE)
                || GuideManager.getInstance().isEndGuideTriggered()
                || GuideManager.getInstance().isExitGuideTriggered();
        MethodTracer.o(14804);
        return result;
    }
}
