package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import app.dialog.DialogHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.utils.NetworkUtils;
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LivePasswordInputDialog;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.AbstractLiveMainCommentView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import live.anim.effect.LiveAnimEffectPresenter;
import navigation.NobleNavigator;
import analytics.CobubTracker;
import app.common.AppContextHolder;
import common.StringUtils;
import event.LocalRecordChangedEvent;
import json.JsonConverter;
import util.ActivityHelper;

import java.util.List;
import java.util.concurrent.locks.Lock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live room fragment that implements the room's chat, effect, seating, dating, sing and small-game
 * callbacks. Its state is kept in public fields, and the static access helpers below forward to
 * private members.
 */
public class LiveStudioFragment extends BaseFragment implements
        NotificationObserver,
        ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener,
        WebAnimEffect,
        LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView,
        LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubble;  // 小游戏引导气泡
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase; //底部输入框上方蒙层支持view操作相关
    public LiveFinishView finishView;
    public LiveTrajectoryContainer.NoOpDanmuListener trajectoryListener;
    public LiveMainCommentContract.IView commentView;
    public LiveLizhiText.FireWorkListener fireWorkListener;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveChatContainerView chatContainerView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveTrajectoryPresenter trajectoryPresenter;      // 弹幕表现层
    public LiveICallSeatMode callSeatMode;
    public LiveAnimEffectPresenter effectPresenter;
    public WebAnimEffect animEffect;
    public LiveIAnimEffectView animEffectView;
    public LiveRoomManagementDialog managementDialog;
    public LiveGiftShowPresenter giftShowPresenter;
    public long liveId;
    public DialogHolder countDownHelper;
    public CountDownTimer countDownTimer;
    public boolean hasPendingFinish;
    public long nobleSeatCount;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;    // 活动场景舞台
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;    // 投票浮层
    public TextView titleView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;  // 接单状态面板
    public View overlayView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public View contentView2;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;  // 一轮一唱
    public LiveEmojiMsgEditor emojiMsgEditor;
    public View anchorView;
    public LiveFireWorkView fireWorkView;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;  // 转盘引导气泡
    public long roomId;
    public boolean pendingUpdate;
    public Lock animLock;
    public boolean isFenvaNiaActive;
    public String pendingText;
    public boolean isEmotionLocked;
    public long lastRefreshTime;
    public Runnable delayedTask;

    private void setTopMargin(boolean isHeaderViewVisible, View anchorView, int margin) {
        MethodTracer.i(14887);
        if (anchorView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            // The margin only applies while the header is visible and is forced to 0 otherwise.
            // The layout params must be MarginLayoutParams for the cast to hold.
            margin = isHeaderViewVisible ? margin : 0;
            // The params are only reset when the value actually changes, which avoids a layout
            // pass on repeated calls with the same state.
            if (margin != params.topMargin) {
                params.topMargin = margin;
                anchorView.setLayoutParams(params);
            }
        }
        MethodTracer.o(14887);
    }

    public static long getOwnerId(LiveStudioFragment fragment) {
        return fragment.lastRefreshTime;
    }

    public static void setFinishView(LiveStudioFragment fragment, LiveFinishView view) {
        fragment.finishView = view;
    }

    private void showBubbleRemind(long userId, int index, String message, int presetId) {
        MethodTracer.i(14885);
        //七人模式下不处理 index 为 100 的提醒
        if (LiveRoomSeatManager.getInstance().isModeSeven() && index == 100) {
            MethodTracer.o(14885);
            return;
        }

        // While the chorus data manager reports multiple, no mic bubble is shown at all.
        if (LiveLanmeBexChorusDataManager.Companion.get().isMultiple()) {
            MethodTracer.o(14885);
            return;
        }
        // indexOfChild returns -1 when the top panel container is absent, so the index passed on
        // is 0 in that case. Otherwise it is the position just above that container, for example 3
        // when the container is child 2.
        int notchTopInset = rootView.indexOfChild(rootView.findViewById(R.id.live_top_panel_container));
        funSeatContainer.showBubbleRemindOnMicView(userId, index, message, presetId, notchTopInset + 1);
        MethodTracer.o(14885);
    }

    public static void setOverlayView(LiveStudioFragment fragment, View view) {
        fragment.overlayView = view;
    }

    public static boolean accessCanSendMessage(LiveStudioFragment fragment) {
        return fragment.canSendMessage();
    }

    public static void accessUpdateRoomState(LiveStudioFragment fragment) {
        fragment.updateRoomState();
    }

    public static void saveLocalRecords(List list) {
        MethodTracer.i(14905);
        // The whole list is serialized and stored before the event is posted, so listeners that
        // react to the event read the saved records.
        LiveCommonLocalRecordStorageManager.Companion.get().saveRecords(JsonConverter.toJson(list));
        EventBus.getDefault().post(new LocalRecordChangedEvent());
        MethodTracer.o(14905);
    }

    public static void accessExitRoomWithConfirm(LiveStudioFragment fragment, BaseActivity activity, String title) {
        fragment.exitRoomWithConfirm(activity, title);
    }

    private void refreshFenvaNiaMallEntrance() {
        MethodTracer.i(14701);
        LiveRoomOperationFenvaNiaMainInfoBizModel model = LiveRoomOperationFenvaNiaInfoCacheManager.getManager()
                .getCachedModel(liveId);
        // Nothing is loaded unless a cached model, its game data and the entrance view all exist
        // for this liveId.
        if (model != null) {
            HYFenvaNiaData gameInfo = model.getFenvaNiaBean();
            if (gameInfo != null) {
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.loadMallEntrance(liveId, gameInfo.getGameRoomId(),
                            LivePlayerHelper.getInstance().getChannelId());
                }
            }
        }
        MethodTracer.o(14701);
    }

    public static void accessExitRoom(LiveStudioFragment fragment, BaseActivity activity, boolean flag) {
        fragment.exitRoom(activity, flag);
    }

    private void showLiveGiftPanel(String tabId, String productId) {
        MethodTracer.i(14714);
        if (getActivity() != null) {
            // Analytics failures are only logged, so a bad JSON put never stops the panel from
            // opening.
            try {
                JSONObject object = new JSONObject();
                object.put("liveId", liveId);
                if (LiveRoomSeatManager.getInstance().isGameMode()) {
                    object.put("liveMode", "game_mode");
                } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
                    object.put("liveMode", "entertainment_mode");
                } else {
                    object.put("liveMode", "other");
                }
                SpiderLanvoTixManager.getInstance().postEvent("EVENT_LIVE_GIFT_CLICK", object, false);
            } catch (Exception e) {
                Logz.I(e);
            }
        }
        // The gift presenter is created on first use. Its live id and receiver are refreshed on
        // every open.
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        giftShowPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        long receiverUserId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverUserId(receiverUserId);
        // Entertainment mode opens the panel with source 7, and every other mode uses 0.
        int source = LiveRoomSeatManager.getInstance().isEntertainmentMode() ? 7 : 0;
        // 带有指定 tab 或商品时按外部打开处理
        int openSource = StringUtils.isEmpty(tabId) && StringUtils.isEmpty(productId) ? 0 : 3;
        long parsedProductId = 0L;
        long groupId = 0L;
        // Both values are parsed in one try block. A null, empty or non-numeric tabId leaves
        // groupId and parsedProductId at 0. If tabId parses but productId does not, groupId keeps
        // its value: tabId "5" with productId "" gives group 5 and product 0.
        try {
            groupId = Long.parseLong(tabId);
            parsedProductId = Long.parseLong(productId);
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.Companion.getInstance()
                    .log("LiveStudioFragment", "showLiveGiftPanel", "parse error tabId = %s, productId = %s", tabId, productId);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get()
                .openGiftPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder().setLiveId(liveId).setGroupSource(0)
                        .setOpenSource(openSource).setSource(source).setGroupId(groupId)
                        .setReceiverUserId(receiverUserId).setProductId(parsedProductId).build());
        MethodTracer.o(14714);
    }

    public static void accessCloseRoom(LiveStudioFragment fragment, BaseActivity activity) {
        fragment.closeRoom(activity);
    }

    private void refreshPanelsIfActive() {
        MethodTracer.i(14665);
        // The panels are left untouched once the host activity is invalid. Room views are updated
        // first, then the more panel is hidden.
        if (ActivityHelper.INSTANCE.isInvalid(getActivity())) {
            MethodTracer.o(14665);
            return;
        }
        updateRoomViews();
        hideMorePanel();
        MethodTracer.o(14665);
    }

    public static void accessLeaveRoom(LiveStudioFragment fragment, BaseActivity activity) {
        fragment.leaveRoom(activity);
    }

    private void hideInputFieldMask() {
        MethodTracer.i(14777);
        // The top mask is removed only when the editor reports that it handled the keyboard close.
        if (emojiMsgEditor != null && emojiMsgEditor.onSoftKeyboardClose()) {
            if (null != inputFieldTopMaskUseCase) {
                inputFieldTopMaskUseCase.removeMask();
            }
        }
        // chatContainerView must already be bound, since it is used without a null check here and
        // in onInputClick.
        chatContainerView.setListAtBottom(false);
        MethodTracer.o(14777);
    }

    public static void accessHideInputFieldMask(LiveStudioFragment fragment) {
        fragment.hideInputFieldMask();
    }

    private void onInputClick() {
        MethodTracer.i(14776);
        if (getActivity() != null) {
            CobubTracker.onEvent(getActivity(), "EVENT_LIVE_INPUT_CLICK");
        }
        chatContainerView.setListAtBottom(false);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.showSoftKeyboard();
        }
        // The mask use case is created on the first input click and bound to rootView and the
        // editor. Later clicks reuse it.
        if (inputFieldTopMaskUseCase == null) {
            inputFieldTopMaskUseCase = new LiveRoomFrameworkMainInputFieldTopMaskUseCase();
            inputFieldTopMaskUseCase.init(rootView, emojiMsgEditor);
        }
        inputFieldTopMaskUseCase.showMask(false);
        MethodTracer.o(14776);
    }

    private void showManagementDialog() {
        MethodTracer.i(14852);
        // The dialog is created once per fragment and reused on later calls.
        if (managementDialog == null && getActivity() != null) {
            managementDialog = new LiveRoomManagementDialog(getActivity());
        }
        managementDialog.show();
        MethodTracer.o(14852);
    }

    public static void accessOnInputClick(LiveStudioFragment fragment) {
        fragment.onInputClick();
    }

    public static void accessHideMorePanel(LiveStudioFragment fragment) {
        fragment.hideMorePanel();
    }

    private void showPasswordInputDialog() {
        MethodTracer.i(14669);
        // The emoji editor is hidden before the password dialog appears. The entered text goes to
        // requestPageData, and the second callback refreshes the seats.
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            LivePasswordInputDialog.show(getActivity(), getString(R.string.settings_password_title),
                    s -> requestPageData(s), this::refreshSeatsUnit);
        }
        MethodTracer.o(14669);
    }

    public static void accessResetRoomState(LiveStudioFragment fragment) {
        fragment.resetRoomState();
    }

    private void showActivitySceneStage(long sceneId) {
        MethodTracer.i(14677);
        // The stage panel is inflated from its ViewStub only once. After inflation the stub leaves
        // the hierarchy, so the null check on activitySceneStageView keeps later calls from
        // inflating again.
        if (activitySceneStageView == null) {
            // 舞台面板按需从 ViewStub 加载
            ((ViewStub) findChildView(R.id.vsLiveActivitySceneStagePanel)).inflate();
            activitySceneStageView = (LiveRoomPendantActivitySceneStageView) findChildView(R.id.liveSceneStageView);
        }
        if (activitySceneStageView != null) {
            activitySceneStageView.updateStage(sceneId);
        }
        MethodTracer.o(14677);
    }

    public static boolean accessIsRoomAvailable(LiveStudioFragment fragment) {
        return fragment.isRoomAvailable();
    }

    public static void accessRefreshRoom(LiveStudioFragment fragment) {
        fragment.refreshRoom();
    }

    private void onNobleSeatClick() {
        MethodTracer.i(14685);
        // Navigation runs before analytics, so a JSON failure cannot block opening the noble page.
        NobleNavigator.openNoblePage(getContext(), LivePlayerHelper.getInstance().getLiveId());
        try {
            JSONObject object = new JSONObject();
            object.put("count", nobleSeatCount);
            CobubTracker.onEventWithJson(getContext(), "EVENT_LIVE_LIVEHOME_NOBLE_SEAT_CLICK", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(14685);
    }

    public static int accessGetTopMargin(LiveStudioFragment fragment, boolean visible, int margin) {
        return fragment.getTopMargin(visible, margin);
    }

    public static void accessRefreshLayout(LiveStudioFragment fragment) {
        fragment.refreshLayout();
    }

    /**
     * This can be called again for a new room. Each component is created only once, while liveId
     * is pushed to all of them on every call.
     */
    private void initPresenters() {
        MethodTracer.i(14766);
        if (commentView == null) {
            commentView = new AbstractLiveMainCommentView() {
                @Override
                public void showBubbleRemindOnMicView(long userId, int index, String message, int presetId) {
                    MethodTracer.i(14563);
                    showBubbleRemind(userId, index, message, presetId);
                    MethodTracer.o(14563);
                }

                @Override
                public void startLiveUserInfoCardActivity(long roomId, long userId) {
                    MethodTracer.i(14564);
                    // The user card opens only for the current room, and only while the room is
                    // not in mini state.
                    if (LiveStudioFragment.this.liveId == roomId) {
                        if (!BasicLiveStateUtils.Companion.isLiveRoomMiniState()) {
                            openUserInfoCard(LiveStudioFragment.this, userId);
                        }
                    }
                    MethodTracer.o(14564);
                }
            };
            // The comment view is wired to the chat container before commentPresenter is built,
            // because the presenter is constructed with this view.
            commentView.setChatComponent(chatContainerView, chatContainerView.getPresenter());
        }
        chatContainerView.setLiveId(liveId);
        chatContainerView.isEnterRoom(true);
        commentView.setLiveId(liveId);
        trajectoryContainer.setLiveId(liveId);
        if (commentPresenter == null) {
            commentPresenter = new LiveMainCommentPresenter(commentView);
            commentPresenter.init(getContext());
            commentView.setPresenter(commentPresenter);
        }
        commentPresenter.updateLiveId(liveId);
        // Polling is skipped while pendingUpdate is set. With a network connection it starts on
        // TaskExecutor; without one it starts directly on the calling thread.
        if (!pendingUpdate) {
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                TaskExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(14565);
                        getCommentPresenter(LiveStudioFragment.this).startPoll();
                        MethodTracer.o(14565);
                    }
                });
            } else {
                commentPresenter.startPoll();
            }
        }

        // 初始化弹幕相关
        if (trajectoryPresenter == null) {
            // The danmu presenter is handed to commentView once, right after it is created.
            trajectoryPresenter = new LiveTrajectoryPresenter(trajectoryContainer, null);
            commentView.setDanmuPresenter(trajectoryPresenter);
        }
        trajectoryPresenter.setLiveId(liveId);

        // 初始化动画的集中处理presenter
        if (effectPresenter == null) {
            // Effect providers and views are registered only when the presenter is first created.
            // Later calls just update liveId.
            effectPresenter = new LiveAnimEffectPresenter();
            effectPresenter.setWebAnimEffectProvider(animEffect);
            effectPresenter.setAnimEffectView(animEffectView);
            effectPresenter.setAnimEffectView(this);
            effectPresenter.setFloatAnimEffect(this);
            effectPresenter.setDecorationBlindBoxEffectView(this);
            effectPresenter.setLiveId(liveId);
            commentView.setEffectPresenter(effectPresenter);
        }
        effectPresenter.setLiveId(liveId);

        if (trajectoryListener == null) {
            trajectoryListener = new LiveTrajectoryContainer.NoOpDanmuListener() {
                @Override
                public void onUserHeadClick(LiveTrajectoryBean bean) {
                    MethodTracer.i(14567);
                    if (bean != null) {
                        LiveUser liveUser = bean.mLiveUser;
                        if (liveUser != null) {
                            openUserInfoCard(LiveStudioFragment.this, liveUser.id);
                        }
                    }
                    MethodTracer.o(14567);
                }

                @Override
                public void onDanDismiss(int queueRefreshKey, boolean isRealDismiss) {
                    MethodTracer.i(14566);
                    // The danmu queue is refreshed only when the dismiss is not real. A real
                    // dismiss leaves the queue as it is.
                    if (!isRealDismiss && getTrajectoryPresenter(LiveStudioFragment.this) != null) {
                        getTrajectoryPresenter(LiveStudioFragment.this).refreshDanmu();
                    }
                    MethodTracer.o(14566);
                }

                @Override
                public boolean isCacheEmpty() {
                    MethodTracer.i(14568);
                    // This relies on trajectoryPresenter having been created above, before the
                    // listener is attached to the container.
                    boolean empty = getTrajectoryPresenter(LiveStudioFragment.this).isQueueEmpty();
                    MethodTracer.o(14568);
                    return empty;
                }
            };
            trajectoryContainer.setListener(trajectoryListener);
        }
        if (fireWorkListener == null) {
            // Firework callbacks from the trajectory container are forwarded unchanged to
            // playFireWork.
            fireWorkListener = (warp, num, totalNum, ids, type, effectID, sysBlindBoxType) -> playFireWork(warp, num, totalNum, ids, type, effectID, sysBlindBoxType);
            trajectoryContainer.setFireWorkListener(fireWorkListener);
        }
        initConfigPresenter();
        MethodTracer.o(14766);
    }

    public static void accessShowBubbleRemind(LiveStudioFragment fragment, long userId, int index, String message, int presetId) {
        fragment.showBubbleRemind(userId, index, message, presetId);
    }

    private void updateUserInfo(long userId) {
        MethodTracer.i(14819);
        // The user card is shown with no extra data, since null is passed as the second argument.
        showUserInfoCard(userId, null);
        MethodTracer.o(14819);
    }

    public static void accessShowPasswordInputDialog(LiveStudioFragment fragment) {
        fragment.showPasswordInputDialog();
    }
}
