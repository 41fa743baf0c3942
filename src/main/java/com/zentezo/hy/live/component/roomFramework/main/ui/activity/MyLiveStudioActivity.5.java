package com.zentezo.hy.live.component.roomFramework.main.ui.activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LivePasswordInputDialog;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.CallSeatModeFactory;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;

import account.AccountProvider;

import analytics.CobubTracker;

import live.anim.effect.LiveAnimEffectPresenter;

import app.common.AppContextHolder;

import backgroundmusic.BackgroundMusicManager;

import syvano.CloseLiveScene;

import kotlin.Unit;

import app.user2.LiveCache;

import live.util.LivePrefs;

import navigation.MineNavigator;

import app.netbase.BaseReqResp;
import app.netbase.NetScene;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.request.NetSceneSync;

import app.protocol.zalnera.UserObreNor;

import ui.util.NetworkErrorUtils;
import ui.util.ScreenUtils;

/**
 * 直播页面
 *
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
        HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public Handler handler = new Handler();

    public LiveDataPresenter dataPresenter;
    public LiveLanmeBexVotePanelView votePanelView;    // 投票面板
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public LiveChatContainerView chatContainerView;    // 聊天框

    public String actionExtraData;
    public long enterTimestamp;
    public long giftGroupId = 0L;
    public boolean hasPendingSeatApply = false;

    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;    // 大转盘引导气泡
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;    // 互动游戏引导气泡

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;    // 盲盒效果
    public LiveTrajectoryContainer trajectoryContainer;    // 轨迹父布局
    public LiveTrajectoryPresenter trajectoryPresenter;    // 轨迹动效逻辑处理器
    public LiveLoachLayout loachLayout;

    public ConstraintLayout constraintLayout;
    public LiveAnimEffectPresenter chatMessageHolder;
    public LiveH5ContainerFrameLayout h5ContainerLayout;

    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public FrameLayout giftPanelContainer;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;    // 全局布局改变监听器

    public LiveFloatAnimLayout floatAnimLayout;

    public boolean autoRenderEnabled = true;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;

    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public HeadsetPlugReceiver headsetPlugReceiver;

    public LiveICallSeatMode callSeatMode;
    public View overlayView;
    public LiveIPlayPlatformService playPlatformService;
    public LiveILanmeBexPlatformService seatingPlatformService;

    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveRoomManagementDialog managementDialog;
    public long mLiveId;

    public final void layoutVotePanel() {
        MethodTracer.onMethodEnter(14311);
        // Only runs while a vote is in progress and the panel exists. The seat container must also
        // be a View, because the position is read after its next layout.
        if (LiveLanmeBexVoteDataManager.getInstance().isVoting() && votePanelView != null) {
            if (funSeatContainerLayout instanceof View) {
                ((View) funSeatContainerLayout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MethodTracer.onMethodEnter(14250);
                        ((View)funSeatContainerLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        float x = funSeatContainerLayout.getViewXPosition();
                        float y = funSeatContainerLayout.getViewHeight() + SpiderUiUtil.instance.dp2px(34);
                        // The offset is the judge seat view's measured height, capped at 72dp, or
                        // 0 when that view is absent. At density 3, a 150px judge view gives 150
                        // and a 300px one is capped at 216. The second argument is then the seat
                        // height plus 102px plus that value.
                        float maxY = Math.min(
                            getRoundSingingJudgeSeatView(MyLiveStudioActivity.this) != null ?
                                getRoundSingingJudgeSeatView(MyLiveStudioActivity.this).getMeasuredHeight() : 0.0F,
                            SpiderUiUtil.instance.dp2px(72)
                        );
                        getSeatingVotePanelView(MyLiveStudioActivity.this).updateLayoutPosition(x + SpiderUiUtil.instance.dp2px(12), y + maxY, x, y + maxY);
                        MethodTracer.onMethodExit(14250);
                    }
                });
            }
        }
        MethodTracer.onMethodExit(14311);
    }

    public final Unit refreshStudioPage() {
        MethodTracer.onMethodEnter(14498);
        openH5WebDialog();
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14498);
        return unit;
    }
    /**
     * 显示管理面板dialog
     */
    public final void showManagementDialog() {
        MethodTracer.onMethodEnter(14420);
        // The dialog is built once and reused on every later call.
        if (null == managementDialog) {
            managementDialog = new LiveRoomManagementDialog(this);
        }
        managementDialog.show();
        MethodTracer.onMethodExit(14420);
    }

    public void danmuContainerLayoutChange(boolean visible) {
        MethodTracer.onMethodEnter(14349);
        if (trajectoryContainer != null) {
            // Posted to the container's queue so the update runs after pending layout. If the
            // container does not exist yet, the visibility change is dropped.
            trajectoryContainer.post(() -> updateTrajectoryLayout(visible));
        }
        MethodTracer.onMethodExit(14349);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.onMethodEnter(14357);
        // On ACTION_DOWN only, a touch outside the editor's on-screen bounds (raw coordinates)
        // hides its input panel. The event is still passed to super, so the tap also reaches the
        // view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (emojiMsgEditor != null) {
                if (!ScreenUtils.isPointInView(emojiMsgEditor, (int) ev.getRawX(), (int) ev.getRawY())) {
                    emojiMsgEditor.hideInputPanel();
                }
            }
        }
        boolean superValue = super.dispatchTouchEvent(ev);
        MethodTracer.onMethodExit(14357);
        return superValue;
    }

    /**
     * 注册键盘布局改变监听器
     */
    public final void registerKeyboardListener() {
        MethodTracer.onMethodEnter(14355);
        // Registers only once, so repeated calls do not stack listeners. giftPanelContainer must
        // already be set, since the listener is attached to its tree while it measures the emoji
        // editor.
        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Starts at {-1, -1}, so the first callback only records the editor's position.
                // Detection starts from the second layout pass. A recorded Y of 0 also skips the
                // comparison.
                public int[] location = new int[]{-1, -1};

                @Override
                public void onGlobalLayout() {
                    MethodTracer.onMethodEnter(14242);
                    int lastY = location[1];
                    // getLocationOnScreen overwrites the array, so the previous Y has to be read
                    // before this call.
                    getEmojiMsgEditor(MyLiveStudioActivity.this).getLocationOnScreen(location);
                    // 记录上次Y轴的位置
                    if (lastY > 0) {
                        int differY = location[1] - lastY;     // 差值
                        // Small layout shifts are ignored; only a jump of at least
                        // getQuarterScreenWidth() counts. With a value of 270, a move from 1800 to
                        // 1100 (difference -700) counts as the keyboard opening. A 100px shift
                        // does nothing. Upward moves are negative, downward moves positive.
                        if (Math.abs(differY) >= getQuarterScreenWidth()) {
                            if (isLiveStarted(MyLiveStudioActivity.this)) {
                                if (differY < 0) {
                                    onKeyboardShown(MyLiveStudioActivity.this);   // 键盘弹开
                                } else {
                                    onKeyboardHidden(MyLiveStudioActivity.this);   // 键盘收起
                                }
                            }
                        }
                    }
                    MethodTracer.onMethodExit(14242);
                }
            };
            // Attached to the gift panel's view tree, but the listener measures the emoji editor's
            // screen position on every global layout.
            giftPanelContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        MethodTracer.onMethodExit(14355);
    }

    /**
     * 点击管理按钮
     */
    public final Unit onManagementButtonClick(View it) {
        MethodTracer.onMethodEnter(14497);
        showManagementDialog();
        LiveLanvoTixServiceManager.getManager().getRoomInfoService().roomManagementAppClick(mLiveId);
        MethodTracer.onMethodExit(14497);
        return null;
    }

    public final void showPasswordInputDialog() {
        MethodTracer.onMethodEnter(14338);
        // The editor is hidden before the password dialog opens.
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.GONE);
        }
        LivePasswordInputDialog.showDialog(this, getString(R.string.settings_password_title), this::sendCommentAndRefresh, this::refreshAfterResult);
        MethodTracer.onMethodExit(14338);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.onMethodEnter(14387);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity end errType=%s,errCode=%s,scene=%s", errType, errCode, scene);
        // Only these two scene ids are handled. Any other finished scene is logged and otherwise
        // ignored.
        switch (scene.getCmdId()) {
            case 128: {
                NetSceneSync sync = (NetSceneSync) scene;
                // A failed sync does nothing further here; no items are read.
                boolean isSuccess = MediaTypeChecker.INSTANCE.isValid(errType, errCode);
                if (isSuccess) {
                    BaseReqResp baseReqResp = sync.request;
                    if (baseReqResp != null) {
                        LZUserSyncPtlbuf.ResponseNetSceneSync mResponse = ((UserObreNor) (baseReqResp.createResponse())).response;
                        if (mResponse != null) {
                            if (mResponse.getSyncDataCount() > 0) {
                                // Visits indices 0 to count minus 1: the pre-increment makes the
                                // first pass use 0, and with a count of 3 it reads items 0, 1 and
                                // 2. The count is read again on every pass.
                                for (int i = -1; ++i < mResponse.getSyncDataCount();) {
                                    LZModelsPtlbuf.syncWrap syncWrap = mResponse.getSyncData(i);
                                    switch (syncWrap.getCmd()) {
                                        case 61466: {
                                            // Each item's payload is parsed on its own. A
                                            // malformed payload is logged, and the loop goes on
                                            // with the next item.
                                            byte[] data = syncWrap.hasRawData() ? syncWrap.getRawData().toByteArray() : null;
                                            try {
                                                LZUserSyncPtlbuf.pushLive info = LZUserSyncPtlbuf.pushLive.parseFrom(data);
                                                if (info != null) {
                                                    long liveId = 0L;
                                                    if (info.hasLiveId()) {
                                                        liveId = info.getLiveId();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive liveId=%s", liveId);
                                                    }
                                                    if (info.hasCallCount()) {
                                                        int count = info.getCallCount();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive callCount=%s", count);
                                                    }
                                                    if (info.hasNotice()) {
                                                        String notice = info.getNotice();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive notice=%s", notice);
                                                        // The notice is shown only for the current room. If
                                                        // the push carries no liveId, the value stays 0 and
                                                        // matches only when mLiveId is also 0.
                                                        if (liveId == mLiveId) {
                                                            showConfirmDialog(notice);
                                                        }
                                                    }
                                                    // 同步通话数量
                                                    if (info.hasCallInCount()) {
                                                        int callInCount = info.getCallInCount();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive.getCallInCount %s", callInCount);
                                                    }
                                                }
                                            } catch (InvalidProtocolBufferException e) {
                                                Logz.tag("MyLiveStudioActivity").d(e);
                                            }
                                            break;
                                        }
                                        case 61469: {
                                            byte[] data = syncWrap.hasRawData() ? syncWrap.getRawData().toByteArray() : null;
                                            try {
                                                LZUserSyncPtlbuf.pushLiveRoomPropInfo info = LZUserSyncPtlbuf.pushLiveRoomPropInfo.parseFrom(data);
                                                // The count is applied only when liveId, count and
                                                // type are all present.
                                                if (info != null && info.hasLiveId() && info.hasPropCount() && info.hasPropType()) {
                                                    long liveId = info.getLiveId();
                                                    int propCount = info.getPropCount();
                                                    int propType = info.getPropType();
                                                    // liveId > 0 keeps an unset room id of 0 from
                                                    // matching. Only type 2 updates the top bar number,
                                                    // and only when that view exists.
                                                    if (liveId > 0 && liveId == mLiveId && propType == 2) {
                                                        if (mLiveStudioTopBarView != null){
                                                            mLiveStudioTopBarView.renderPPNumber(propCount);
                                                        }
                                                    }
                                                }
                                            } catch (InvalidProtocolBufferException e) {
                                                Logz.tag("MyLiveStudioActivity").d(e);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 12617: {     // 关播
                // The progress dialog is dismissed whether closing succeeds or fails.
                dismissProgressDialog();
                boolean isSuccess = MediaTypeChecker.INSTANCE.isValid(errType, errCode);
                if (isSuccess) {
                    // The running flag is cleared as soon as the request succeeds, before rcode is
                    // checked. Teardown and finish happen only when rcode is 0.
                    LivePrefs.setLiveRunning(false); // 标注关播
                    ZalneRaBusiness.ResponsePPCloseLive responsePPCloseLive = ((CloseLiveScene) scene).request.getResponse().response;
                    if (responsePPCloseLive != null && responsePPCloseLive.getRcode() == 0) {
                        // Presenters and chat views are released before the engine, account and
                        // stored ids are reset. finish() runs last, after all shared state is
                        // cleared.
                        if (trajectoryPresenter != null) {
                            trajectoryPresenter.release();
                        }
                        if (chatContainerView != null) {
                            chatContainerView.onDestroy();
                        }
                        if (chatMessageHolder != null) {
                            chatMessageHolder.release();
                        }

                        LiveCache.getInstance().getLive(mLiveId);

                        // The seat level is tracked only when positive and is sent as a string
                        // label, for example "8".
                        int limitTime = LiveRoomSeatManager.getInstance().getLevel();
                        if (limitTime > 0) {
                            CobubTracker.trackEventWithLabel(MyLiveStudioActivity.this, "EVENT_ANCHOR_ENTERTAINMENT_GUESTNUM", "" + limitTime);
                        }

                        dataPresenter.onDestroy();
                        hideSoftKeyboard();
                        if (handler != null) {
                            // Removes the pending timer callback so it cannot run after the room
                            // is closed.
                            handler.removeCallbacks(timerRunnable);
                        }
                        BackgroundMusicManager.getLiveInstance().clearMusic();
                        LivePlayMusicCaller.clearPersistedMusic();
                        LiveLanmeBexVoiceInteractiveLogUtil.instance.getLogProvider().log("MyLiveStudioActivity", "end", "case ITLiveOp.REQUEST_PP_CLOSE_LIVE 关播，退出直播间");
                        LiveEngineManager.Companion.onExitLive();
                        AccountProvider.getInstance().clear();
                        LivePlayerHelper.getInstance().resetLiveData();
                        // Both stored ids are reset to 0 after the engine exits, so later reads
                        // see no running room.
                        LivePrefs.setPubLivingId(0L);
                        LivePrefs.setLiveId(0L);
                        SpiderToastManagerKt.toastShort(R.string.live_room_is_closed);
                        finish();
                    }
                } else {
                    // On failure the room stays open; only a toast is shown.
                    NetworkErrorUtils.showLongToastMessage(this, getString(R.string.live_call_end_failed));
                }
                break;
            }
        }
        MethodTracer.onMethodExit(14387);
    }

    public final void onNobleSeatClick(View it) {
        MethodTracer.onMethodEnter(14496);
        // The trace is started before the click is handled and reported after it, so the report
        // covers the navigation and tracking.
        CobraClickReport.startTrace(it);
        reportNobleSeatClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14496);
    }

    public final void postDelayedRefresh(long delay) {
        MethodTracer.onMethodEnter(14462);
        // Runs shareLive on the main thread after delay milliseconds.
        TaskExecutor.instance.postDelayedToMain(this::shareLive, delay);
        MethodTracer.onMethodExit(14462);
    }

    @Override
    public void finish() {
        MethodTracer.onMethodEnter(14331);
        super.finish();
        // Must come right after super.finish() to replace the default exit animation with the
        // top-to-bottom one.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.onMethodExit(14331);
    }

    public final void applySeat(int seatIndex) {
        MethodTracer.onMethodEnter(14296);
        // Created once, from the seat manager's sub-mode at the first apply. A later sub-mode
        // change does not rebuild it.
        if (callSeatMode == null) {
            callSeatMode = CallSeatModeFactory.INSTANCE.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
        }
        // The second callback refreshes the waiting list after the seat apply call.
        callSeatMode.fetchApplySeat(this, mLiveId, seatIndex, () -> getNullUnit(), () -> fetchWaitingUsers());
        MethodTracer.onMethodExit(14296);
    }

    public final void reportNobleSeatClick() {
        MethodTracer.onMethodEnter(14459);
        // Opens the list for the player helper's current live id, not mLiveId.
        MineNavigator.openLiveVipUserList(this, LivePlayerHelper.getInstance().getLiveId());
        try {
            JSONObject reportObj = new JSONObject();
            // The label's "count" field carries enterTimestamp.
            reportObj.put( "count", enterTimestamp);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_NOBLE_SEAT_CLICK", reportObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(14459);
    }

    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect webAnimEffect) {
        MethodTracer.onMethodEnter(14423);
        // The stub is inflated only on the first call. After inflation it leaves the hierarchy, so
        // looking it up again would return null; the null check on the web view prevents a second
        // lookup.
        if (animWebView == null) {
            ViewStub viewStub = findViewById(R.id.live_viewstub_web_anim);
            viewStub.inflate();
            animWebView = findViewById(R.id.live_web_anim);
            ViewExtKt.setFullScreen(animWebView, false);
        }
        // A null effect returns the view without playing anything.
        if (webAnimEffect != null) {
            animWebView.playEffect(webAnimEffect);
        }
        LiveAnimWebView webView = animWebView;
        MethodTracer.onMethodExit(14423);
        return webView;
    }

    @Override
    @NotNull
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView getEffectView() {
        MethodTracer.onMethodEnter(14425);
        // Same one-time stub inflation as the web view; later calls return the cached view.
        if (blindBoxEffectView == null) {
            ViewStub vwBlindBox = findViewById(R.id.liveViewStubLiveBlindBoxEffect);
            vwBlindBox.inflate();
            blindBoxEffectView = findViewById(R.id.liveRoomGiftSendGiftDecorationBlindBoxEffectView);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxEffectView effectView = blindBoxEffectView;
        MethodTracer.onMethodExit(14425);
        return effectView;
    }

    @Override
    @NonNull
    public LiveFloatAnimLayout getFloatAnimView(LiveWebAnimEffect webAnimEffect) {
        MethodTracer.onMethodEnter(14426);
        // Inflated on first use only. A null effect returns the layout without loading an
        // animation.
        if (floatAnimLayout == null) {
            ViewStub viewStub = findViewById(R.id.live_viewstub_float_anim);
            viewStub.inflate();
            floatAnimLayout = findViewById(R.id.live_float_anim);
        }
        if (webAnimEffect != null) {
            floatAnimLayout.loadAnim(webAnimEffect);
        }
        LiveFloatAnimLayout animLayout = floatAnimLayout;
        MethodTracer.onMethodExit(14426);
        return animLayout;
    }

    @Override
    public View getH5ContainerView() {
        return h5ContainerLayout;
    }
}
