package com.zentezo.hy.live.component.roomFramework.main.ui.activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppContextHolder;
import common.MainThread;
import app.common.StringUtils;
import app.user.LoginGuard;
import navigation.LoginNavigator;
import role.LiveRoomRoleChecker;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.PermissionUtil;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.session2.SessionHolder;

import gift.LiveGiftEffectEvent;

import live.anim.effect.LiveAnimEffectPresenter;

import syvano.CloseLiveScene;

import netcore.NetSceneQueue;

import ui.util.NetworkErrorUtils;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间界面
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd,
        LiveIRoomPendantDimenInfoContract,
        LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener,
        ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface,
        LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView,
        LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView,
        WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public FrameLayout giftPanelContainer;
    public long mLiveId;
    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static long currentLiveId;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;   //键盘状态监听器（全局布局监听器）
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public LiveRoomTopSecondView topSecondView;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;   //切换小游戏布局
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;   //小游戏商城入口控件
    public CloseLiveScene liveSceneTask;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public Handler handler = new Handler();
    public String actionExtraData;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    //小游戏帮助类
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;

    public LiveAnimEffectPresenter webAnimEffect;
    public boolean autoRenderEnabled = true;
    public boolean hasPendingSeatApply = false;
    public boolean hasPendingAnim = false;
    public int currentPosition = -1;

    public LiveConfigComponent.IPresenter configPresenter;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveChatContainerView chatContainerView;

    /**
     * 娱乐模式下轮询待上麦用户列表
     */
    public final Unit fetchWaitingUsers() {
        MethodTracer.i(14508);
        seatingPlatformService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(14508);
        return null;
    }

    public final Unit refreshChatBubble() {
        MethodTracer.i(14510);
        if (chatContainerView != null) {
            chatContainerView.refreshLiveGaldaRio();
        }
        MethodTracer.o(14510);
        return null;
    }

    public final void setViewTopMargin(boolean isTopMaxMargin, View view, int margin) {
        MethodTracer.i(14467);
        if (view != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The margin is applied only when isTopMaxMargin is true, otherwise 0. Layout params
            // are written back only on a change, which avoids a needless relayout.
            int topMargin = isTopMaxMargin ? margin : 0;
            if (topMargin != lp.topMargin) {
                lp.topMargin = topMargin;
                view.setLayoutParams(lp);
            }
        }
        MethodTracer.o(14467);

    }

    public final void updateTrajectoryLayout(boolean isSmall) {
        MethodTracer.i(14486);
        // Requires trajectoryContainer to be non-null and laid out in a ConstraintLayout. With
        // isSmall, funSeatContainerLayout must also be non-null and a View.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
        // -1 clears a constraint. Each branch clears the opposite anchor, so top and bottom
        // constraints never both apply. When small, the container sits on the seat container's
        // bottom edge; otherwise it sits below the seat bottom line.
        if (isSmall) {
            layoutParams.topToBottom = -1;
            layoutParams.bottomToBottom = ((View) funSeatContainerLayout).getId();
        } else {
            layoutParams.topToBottom = R.id.liveSeatContainerBottomLine;
            layoutParams.bottomToBottom = -1;
        }
        trajectoryContainer.setLayoutParams(layoutParams);
        MethodTracer.o(14486);
    }

    public final void showEmojiMsgEditor() {
        MethodTracer.i(14501);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(14501);
    }

    public final boolean onKeyboardStateChanged(boolean isOpen) {
        MethodTracer.i(14488);
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setKeyBordOpenState(isOpen);
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.setKeyBordOpenState(isOpen);
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.setKeyBordOpenState(isOpen);
        }
        // The input top mask is removed only when the keyboard closes, never when it opens.
        if (!isOpen) {
            if (inputFieldTopMaskUseCase != null) {
                inputFieldTopMaskUseCase.removeMask();
            }
        }
        if (quickSendGiftLayout != null) {
            quickSendGiftLayout.setKeyBordOpenState(isOpen);
        }
        MethodTracer.o(14488);
        // Always returns false, whatever the keyboard state.
        return false;
    }

    public final void onQuickActionClick(View v) {
        MethodTracer.i(14489);
        // startTrace and reportSafely bracket each click. Every return path in these handlers
        // calls reportSafely.
        CobraClickReport.startTrace(v);
        runQuickAction();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14489);
    }

    public final void onCallDialClick(View v) {
        MethodTracer.i(14490);
        CobraClickReport.startTrace(v);
        boolean applyTipVisible = false;
        // Visibility is read before hideApplyTip, because hiding would change it. The value read
        // decides below whether the seat settings page opens.
        if (emojiMsgEditor != null) {
            applyTipVisible = emojiMsgEditor.isApplyTipVisible();
            emojiMsgEditor.hideApplyTip();
        }
        LiveLanvoTixReporter.reportEvent(AppContextHolder.getContext(), "EVENT_LIVE_CALL_DIAL", RoomManager.getInstance().getLiveId());
        // Without a session, this opens login with request code 4098 and stops before the fun-mode
        // handling. The tip is already hidden and the dial event already reported at this point.
        if (!SessionHolder.getSessionHelper().hasSession()) {
            LoginNavigator.openLoginForResult(asBaseActivity(), 4098);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14490);
            return;
        }
        if (funSeatContainerLayout.isFunMode()) {
            LiveRotationLanvoTix.trackEntranceClick(mLiveId);
            // In fun mode the entrance click is always tracked. The settings page opens only if
            // the apply tip had been showing, or the user is anchor or manager.
            if (applyTipVisible || LiveRoomRoleChecker.isAnchor() || LiveRoomRoleChecker.isManager()) {
                //娱乐模式点击打call,弹出设置麦位弹窗
                LiveEventLanvoTix.trackEntertainmentEntrance(getContext(), mLiveId, "join_now");
                LiveComponentProvider.getInstance().getSeatingComponent().startLiveFunSeatSettingPage(getContext(),
                                                                                                      mLiveId,
                                                                                                      "callList");
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14490);
    }

    public final void onGiftButtonClick(View v) {
        MethodTracer.i(14491);
        CobraClickReport.startTrace(v);
        showLiveGiftPanel("", "");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14491);
    }

    public final boolean sendComment(CharSequence comment, int type) {
        MethodTracer.i(14492);
        // In entertainment mode the keyboard is hidden before sending.
        if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
            hideSoftKeyboard();
        }
        // comment must be non-null, and chatContainerView must already exist here.
        String msg = comment.toString();
        LiveIDataCallback<LiveComment> requestCallback = data -> onCommentSent(type, data);
        chatContainerView.onSendComment(msg, type, requestCallback);
        MethodTracer.o(14492);
        return true;
    }

    /**
     * 弹幕或者聊天消息，回调数据处理
     * @param type 发送消息类型
     * @param data 发送消息返回的结果
     */
    public final void onCommentSent(int type, LiveComment data) {
        MethodTracer.i(14493);
        // A null result means the send did not go through. The typed text and input panel are then
        // left as they were.
        if (data != null) {
            emojiMsgEditor.setEditText("", true);
            emojiMsgEditor.hideInputPanel();
            // Type 88 is the bullet-screen send. Only that type reports a send result.
            if (type == 88) {
                //发送弹幕事件上报
                LiveLanvoTixServiceManager.getManager().getRoomChatService().sendBulletScreenResultBack(mLiveId);
            }
        }
        MethodTracer.o(14493);
    }

    public final void onTopicClick() {
        MethodTracer.i(14335);
        // When the login check returns true, neither the topic popup nor the panel dismissal
        // happens.
        if (LoginGuard.INSTANCE.checkLoginActivity(asBaseActivity())) {
            MethodTracer.o(14335);
            return;
        }
        showTopicPopup(mLiveId);
        dismissMorePanel();
        MethodTracer.o(14335);
    }

    public final void showMorePanel() {
        MethodTracer.i(14341);
        // The data reload is posted 500 ms after the popup is shown, not before it.
        MainThread.mainHandler.postDelayed(() -> reloadLiveData(), 500L);
        morePanelPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        MethodTracer.o(14341);
    }

    @Override
    public boolean closeWebView(boolean usePresenter) {
        MethodTracer.i(14327);
        boolean closed = true;
        // When a web anim effect exists, its result is returned and the superclass is never asked
        // to close.
        if (webAnimEffect != null) {
            closed = webAnimEffect.finishAnimWebView(usePresenter);
            MethodTracer.o(14327);
            return closed;
        } else {
            closed = super.closeWebView(usePresenter);
        }
        MethodTracer.o(14327);
        return closed;
    }

    public final void requestOpenMic(int position) {
        MethodTracer.i(14295);
        // Only two layouts can open the mic from here: mode six at position 0, or mode ten at any
        // position. Every other mode or position returns without any toast or permission request.
        boolean isFiveOrSixMode = LiveRoomSeatManager.getInstance().isModeSix() && position == 0;
        boolean isTenMode = LiveRoomSeatManager.getInstance().isModeTen();
        if (!isFiveOrSixMode && !isTenMode) {
            MethodTracer.o(14295);
            return;
        }
        //被麦克风权限被拒绝，再次开麦需要提示
        if (hasPendingAnim) {
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
            MethodTracer.o(14295);
            return;
        }
        // The position is recorded and the seat applied only when the record permission is already
        // granted. Otherwise the flag is set so later taps take the early return above.
        boolean hasWindowPermission = PermissionUtil.requestPermissionIfNeeded(this, 119, PermissionUtil.PermissionEnum.RECORD);
        if (hasWindowPermission) {
            // Stays -1 until a seat application goes through with permission granted.
            currentPosition = position;
            applySeat(position);
        } else {
            hasPendingAnim = true;
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
        }
        MethodTracer.o(14295);
    }

    public final void onQuitCancel() {
        MethodTracer.i(14499);
        LiveLanvoTixReporter.reportLiveEvent(getContext(), "EVENT_LIVE_QUIT_CANCEL", mLiveId);
        dismissMorePanel();
        MethodTracer.o(14499);
    }

    public final void requestLiveConfig() {
        MethodTracer.i(14320);
        if (configPresenter != null) {
            configPresenter.requestLiveConfig(mLiveId);
        }
        MethodTracer.o(14320);
    }

    public final void showFenvaNiaPanel(int type) {
        MethodTracer.i(14325);
        // 停止小游戏区域轮询
        LiveRoomOperationFenvaNiaPollManager.getInstance().stopPolling();
        //显示小游戏布局
        if (fenvaNiaHelper != null) {
            fenvaNiaHelper.showFenvaNia(getSupportFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), type);
        }
        MethodTracer.o(14325);
    }

    public final int renderLiveStatus(int live) {
        MethodTracer.i(14383);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity renderLiveStatus=%s", live);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.renderLiveStatusText(live);
        }

        handleLiveStatus(live);
        MethodTracer.o(14383);
        // Returns the same status it was given, after the top bar and timer are updated.
        return live;
    }

    public final Unit updateEditorState(Boolean hide) {
        MethodTracer.i(14478);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.updateHideState(hide);
        }
        MethodTracer.o(14478);
        return Unit.INSTANCE;
    }

    public final void handleLiveStatus(int liveStatus) {
        MethodTracer.i(14384);
        //处理计时器
        switch (liveStatus){
            case -2:
            case -1:
                handler.removeCallbacks(timerRunnable);
                break;
            case 1:
                handler.removeCallbacks(timerRunnable);
                handler.post(timerRunnable);
                break;
            default:
                break;
        }
        MethodTracer.o(14384);
    }

    public final void showConfirmDialog(String content) {
        MethodTracer.i(14385);
        String title = getResources().getString(R.string.jacket_tip_title);
        String cancel = getResources().getString(R.string.iknow);
        DialogExtKt.showConfirmDialog(this, title, content, cancel, null);
        MethodTracer.o(14385);
    }

    public final void registerSceneTask() {
        MethodTracer.i(14386);
        // Any previous close scene is cancelled first, so only the newest one for this live id
        // stays queued.
        if (liveSceneTask != null) {
            liveSceneTask.cancelCurrent();
        }
        liveSceneTask = new CloseLiveScene(mLiveId);
        NetSceneQueue.getInstance().send(liveSceneTask);
        MethodTracer.o(14386);
    }

    /**
     * 移除全局布局监听（用于监听键盘变化）
     */
    public final void removeGlobalLayoutListener() {
        MethodTracer.i(14356);
        // Removal needs both the listener and the container. Nulling the listener afterwards makes
        // a second call do nothing.
        if (globalLayoutListener != null && giftPanelContainer != null) {
            giftPanelContainer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        MethodTracer.o(14356);
    }

    public final void dispatchPendingGift() {
        MethodTracer.i(14276);
        if (!StringUtils.isEmpty(actionExtraData)) {
            try {
                ArrayList<LZModelsPtlbuf.liveGiftEffect> datalist = new ArrayList<>();
                JSONObject jobj = new JSONObject(actionExtraData);
                // This overwrites any liveId already in the extra data with the static
                // currentLiveId, not mLiveId.
                jobj.put("liveId", currentLiveId);
                LZModelsPtlbuf.liveGiftEffect giftEffect = LiveGiftEffect.fromPbEffect(jobj);
                datalist.add(giftEffect);
                EventBus.getDefault().post(new LiveGiftEffectEvent(datalist));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                actionExtraData = null;
            }
        }
        MethodTracer.o(14276);
    }

    /**
     * 显示直播推荐打分弹窗
     */
    public final void showRecommendScores(LiveRecommendScoreViewModel.LiveRecommendScoreBean liveScoreBean) {
        MethodTracer.i(14512);
        // A null bean, a null list or an empty list all show the empty view. morePanelPopupWindow
        // must already exist.
        if (liveScoreBean == null || liveScoreBean.getList() == null || liveScoreBean.getList().isEmpty()) {
            morePanelPopupWindow.showEmptyView();
        } else {
            morePanelPopupWindow.setData(liveScoreBean.getList());
        }
        MethodTracer.o(14512);
    }

    public final void showLiveGiftPanel(String tabId, String productId) {
        MethodTracer.i(14353);
        String liveMode = "other";
        //打点:直播-送礼物
        if (AppContextHolder.getContext() != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("liveId", mLiveId);
                if (LiveRoomSeatManager.getInstance().isGameMode()) {
                    liveMode = "game_mode";
                } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
                    liveMode = "entertainment_mode";
                }
                jsonObject.put("liveMode", liveMode);
                SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_GIFT_CLICK", jsonObject, false);
            } catch (Exception e) {
                Logz.logError(e);
            }
        }
        // 首次调用presenter初始化
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        // The presenter takes its live id from RoomManager, while the panel data below uses
        // mLiveId.
        giftShowPresenter.setLiveId(RoomManager.getInstance().getLiveId());
        //获取需要赠送礼物的主播id
        long receiverUserId = RoomManager.getInstance().getChannelId();
        giftShowPresenter.setReceiverUserId(receiverUserId);

        int source = LiveRoomSeatManager.getInstance().isEntertainmentMode() ? 7 : 0;

        // Either id being non-empty marks the panel as opened toward a specific tab or product
        // (3). Both arguments must be non-null, because isEmpty is called on them directly.
        int openSource = 0;
        if (!tabId.isEmpty() || !productId.isEmpty()) {
            openSource = 3;
        }

        long groupIdLoc = 0L;
        long productIdLoc = 0L;
        // Both ids start at 0 and a parse failure only logs. If tabId parses and productId does
        // not, the group id keeps its parsed value. For example, tabId "12" and productId "" give
        // group 12 and product 0. The gift button passes "" twice, so both stay 0.
        try {
            groupIdLoc = Long.parseLong(tabId);
            productIdLoc = Long.parseLong(productId);
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().error("MyLiveStudioActivity", "showLiveGiftPanel", "parse error tabId = %s, productId = %s", tabId, productId);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                .setLiveId(mLiveId)
                .setGroupSource(0)
                .setOpenSource(openSource)
                .setSource(source)
                .setGroupId(groupIdLoc)
                .setReceiverUserId(receiverUserId)
                .setProductId(productIdLoc)
                .build());
        MethodTracer.o(14353);
    }

    public final void bindFunModeEditor() {
        MethodTracer.i(14460);
        // 聊天框监听麦位状态
        LiveRoomFrameworkFunModeManager.Companion.get().addObserver(emojiMsgEditor);
        MethodTracer.o(14460);

    }
}
