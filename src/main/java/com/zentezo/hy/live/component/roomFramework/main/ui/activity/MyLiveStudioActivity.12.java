package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.DialogHolder;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.roomOperation.event.LiveRoomToolInfoEvent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.event.LiveStyleNotifyEvent;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import ui.util.ScreenUtils;

import analytics.CobubTracker;
import app.common.AppContextHolder;
import app.common.NetworkUtils;
import common.StringUtils;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver,
        ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener,
        ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView,
        SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect,
        LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    /**
     * This is static, so it is shared by every instance of this activity. setLiveRoomStyle ignores
     * styles for any other id.
     */
    public static long currentLiveId;

    /**
     * This is computed once, when the class loads, from the app context with integer division. For
     * example, 2400 / 4 = 600. It is not recomputed when the screen size changes.
     */
    public static final int quarterScreenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getAppContext()) / 4;

    public LiveRoomTopSecondView topSecondView;

    public LiveH5ContainerFrameLayout h5ContainerLayout;

    public LiveCommentFloatView commentFloatView;

    public LivePasswordFloatDragLayout passwordFloatDragLayout;

    public LiveRocketFloatDragLayout rocketFloatDragLayout;

    public LiveChatContainerView chatContainerView;
    public LiveEmojiMsgEditor emojiMsgEditor;

    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;

    public LiveFloatAnimLayout floatAnimLayout;

    public LiveTrajectoryContainer trajectoryContainer;

    public LiveRoomFrameworkDelegateView delegateView;

    public LiveRoomGroupChatEntranceView groupChatEntranceView;

    public LiveDataPresenter dataPresenter;

    public CountDownTimer countDownTimer;

    public ILiveFunSeatContainerLayout funSeatContainerLayout;

    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;

    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;

    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;

    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;

    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;

    public long mLiveId;

    /**
     * This starts as an empty string rather than null, and updateGameReportUrl replaces it.
     */
    public String gameReportUrl = "";

    public ConstraintLayout constraintLayout;

    public View overlayView;

    public DialogHolder countDownDialogWrapper;

    public boolean hasPendingRefresh = false;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;

    public LiveICallSeatMode callSeatMode;

    public boolean isPasteEditText;

    public boolean finishing = false;
    public long giftGroupId = 0L;

    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;

    // 收到信令展示引导气泡
    public final void showRoomToolGuide(LiveRoomToolInfoEvent event) {
        View vsRoomToolGuide = findViewById(R.id.vsRoomToolGuide);
        ((ViewStub) vsRoomToolGuide).inflate();
        roomToolGuideView = findViewById(R.id.liveRoomToolGuideView);

        // 计算控制区图标坐标
        View controlMoreView = emojiMsgEditor.findViewById(R.id.live_control_more);
        int[] location = new int[2];
        controlMoreView.getLocationOnScreen(location);

        // This is the horizontal centre of the "more" icon in screen coordinates. For example, an
        // icon at x = 900 that is 96px wide gives 900 + 48 = 948.
        float farX = (float) location[0] + controlMoreView.getWidth() / 2.f;
        roomToolGuideView.showGuide(farX, event.showTime);
    }

    @Override
    public void updateGameReportUrl(String url) {
        gameReportUrl = url;
    }


    @Override
    public void updateLiveFunMode(int screenMode) {

    }


    @Override
    public void updateLiveRoomFloatWidget(LiveRoomFloatWidgetInfo liveRoomFloatWidgetInfo, boolean isHideRocket) {
        // && binds tighter than ||, so this block runs when the info is a rocket type or whenever
        // isHideRocket is false; in the second case setData can receive a null info.
        if (liveRoomFloatWidgetInfo != null && liveRoomFloatWidgetInfo.isRocketType()
                || !isHideRocket) {
            int marginBottom = 0;
            if (rocketFloatDragLayout.getMeasuredHeight() > 0) {
                // Before the first measure pass the measured height is 0 and the margin stays 0.
                // Otherwise it is the height minus 200dp. For example, 900px at density 3 gives
                // 900 - 600 = 300. It goes negative when the layout is shorter than 200dp.
                marginBottom = rocketFloatDragLayout.getMeasuredHeight() - ScreenUtils.dpToPx(200f);
            }

            // The widget is placed at the screen width minus the H5 container width. For example,
            // 1080 - 360 = 720.
            rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext())
                    - h5ContainerLayout.getWidth(), marginBottom);
            rocketFloatDragLayout.setData(liveRoomFloatWidgetInfo);
        }

        if (liveRoomFloatWidgetInfo != null && liveRoomFloatWidgetInfo.isPasswordType()
                || !isHideRocket) {

            passwordFloatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext())
                    - h5ContainerLayout.getWidth(), passwordFloatDragLayout.getHeight());
            passwordFloatDragLayout.setData(liveRoomFloatWidgetInfo);
        }
    }


    @Override
    public void updateActivitySceneInfo(LiveRoomInfoActivitySceneInfoBean activityBean) {
        if (topSecondView != null) {
            topSecondView.setActivitySceneInfo(activityBean);
        }
    }

    @Override
    public void playSound(String src) {
        Logz.tag("MyLiveStudioActivity").d("[live effect] play src %s", src);
        if (fireWorkView != null) {
            String webPath = fireWorkView.getUrl();
            if (!TextUtils.isEmpty(webPath)) {
                Logz.tag("MyLiveStudioActivity").d("[live effect] play web path %s", webPath);
                int indexHTML = webPath.indexOf("index.html");
                if (indexHTML != -1 && indexHTML <= webPath.length()) {
                    String basePath = webPath.substring(0, indexHTML);
                    // Every "./" in src is swapped for the folder holding index.html. For example,
                    // ".../fx/index.html" with "./boom.mp3" gives ".../fx/boom.mp3". Only the URI
                    // path part, without scheme, host or query, is passed to playAudio.
                    String pathString = src.replace("./", basePath);
                    Uri uri = Uri.parse(pathString);
                    String audioPath = uri.getPath();

                    Logz.tag("MyLiveStudioActivity").d("[live effect] play audioPath path %s", audioPath);
                    playAudio(audioPath);
                }
            }
        }
    }

    @Override
    public void processTurntableGuideBubble(String sceneId) {
        // The view is inflated from its stub only on the first call. The empty-sceneId,
        // visible-switch-bubble and send-button checks guard only that first inflation; once the
        // view exists, every later call shows it with whatever sceneId it gets.
        if (turntableGuideBubbleView == null) {
            if (StringUtils.isEmpty(sceneId)
                    || ViewExtKt.isVisible(fenvaNiaSwitchBubbleView)) {
                return;
            }

            if(emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()){
                return;
            }

            ViewStub vsTurntableGuideBubble = findViewById(R.id.viewStubTurntableGuideBubble);

            vsTurntableGuideBubble.inflate();
            turntableGuideBubbleView = findViewById(R.id.viewTurntableGuideBubble);
        }

        turntableGuideBubbleView.show(sceneId);
        // The delay manager is told after every show, not only after the first inflation.
        LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().onGuideBubbleShown();
    }

    /**
     * 聊天室点单游戏开关引导气泡
     * @param color 背景色
     * @param message 描述语
     */
    @Override
    public void processGameSwitchGuideBubble(String color, String message) {
        if (fenvaNiaSwitchBubbleView != null) {
            // Any running bubble animation is stopped first, even when this call returns early
            // below.
            fenvaNiaSwitchBubbleView.stopAnimation();
        }

        if (StringUtils.isEmpty(message)) {
            return;
        }

        if(emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()){
            return;
        }

        // The bubble is shown only outside a game, only while the switch tool is visible, and only
        // when no cache refresh is pending.
        if (!HYFenvaNiaManager.Companion.get().isInGame() && ViewExtKt.isVisible(fenvaNiaSwitchToolView)) {  // 小游戏开关工具显示时才展示
            if(LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isRefreshPending()){
                return;
            }

            if (fenvaNiaSwitchBubbleView == null) {
                ViewStub vsSwitchBubbleView = findViewById(R.id.viewStubSmallModeSwitchGuideBubble);
                vsSwitchBubbleView.inflate();
                fenvaNiaSwitchBubbleView = findViewById(R.id.viewFenvaNiaSwitchBubble);
            }

            if (fenvaNiaSwitchBubbleView != null) {
                fenvaNiaSwitchBubbleView.setColor(color);
                fenvaNiaSwitchBubbleView.show(message);

                // 业务上报
                funPlayViewModel.reportBubbleTrigger(mLiveId, 3);
            }
        }
    }

    @Override
    public void processFenvaNiaGuideBubble(String message) {

    }

    @Override
    public void setLiveRoomStyle(String liveId, long bgColor, String bgImg, int style) {
        if (!StringUtils.isEmpty(liveId)) {
            // An empty or null liveId is filtered out above, but a non-numeric one makes
            // Long.parseLong throw. Style changes apply only when the id matches the static
            // currentLiveId.
            if (Long.parseLong(liveId) == currentLiveId) {
                EventBus.getDefault().post(new LiveStyleNotifyEvent(style));

                if (null != trajectoryContainer) {
                    // bgColor is a long holding ARGB bits, so an opaque colour stays positive. For
                    // example 0xFF8858FFL is 4287125759, and the int cast gives back the same ARGB
                    // value. The fallback colour is used only when bgColor is 0 or negative.
                    trajectoryContainer.setDanmuLayoutBackgroundColor(bgColor > 0 ? (int) bgColor : Color.parseColor("#8858FF"));
                }

                if (null != delegateView) {
                    // The loading callback is installed before setRoomBackground so it is already
                    // in place when the background image arrives. Only style 1 passes true.
                    delegateView.setImageLoadingContract(roomDecorationBitmap -> processAndSaveBitmap(bgColor, roomDecorationBitmap));
                    delegateView.setRoomBackground(style == 1, bgImg);
                }
            }
        }
    }

    public final LiveRoomGiftSendGiftDoubleHitLayout getDoubleHitLayout() {
        if (doubleHitLayout != null) {
            return doubleHitLayout;
        }

        // Inflation failures are logged and swallowed, so callers must handle a null return.
        try {
            ViewStub vsDoubleHit = findViewById(R.id.live_viewstub_live_hit_layout);
            vsDoubleHit.inflate();
            doubleHitLayout = findViewById(R.id.live_hit_layout);
            ViewExtKt.setFullScreen(doubleHitLayout, false);
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }

        return doubleHitLayout;
    }


    @Override
    public void showCountDownDialog(final boolean isEnableSend, LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        if (isEnableSend) {
            Dialog confirmDialog = CommonDialog.createCountdownDialogSimple(this,
                    responseFansNotifyState.getDisableAlert(),
                    getResources().getString(R.string.iknow),
                    null,
                    true);
            final TextView tvCountDownTips = confirmDialog.findViewById(R.id.dialog_message);
            // getCountDown is in seconds and is converted to milliseconds with a one-second tick.
            // For example, 90 gives 90000 ms, and the first tick shows about 90 seconds.
            countDownTimer = new CountDownTimer(responseFansNotifyState.getCountDown() * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDownTips.setText(TimerUtil.formatHourMinuteSecond((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    tvCountDownTips.setText(getResources().getString(R.string.live_time_format_str));
                }
            };

            // A zero countdown hides the message line and never starts the timer.
            if (responseFansNotifyState.getCountDown() == 0) {
                tvCountDownTips.setVisibility(View.GONE);
            } else {
                countDownTimer.start();
            }
            countDownDialogWrapper = new DialogHolder(this, confirmDialog);
            countDownDialogWrapper.showDialog();
        } else {
            // When sending is disabled, only the dialog built by an earlier call is shown again.
            // Nothing appears if none was built.
            if (null != countDownDialogWrapper) {
                countDownDialogWrapper.showDialog();
            }
        }
    }

    @Override
    public void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        CommonDialog.createConfirmFragment(this,
                getResources().getString(R.string.warm_tips),
                responseFansNotifyState.getEnableAlert(),
                getResources().getString(R.string.live_now_notity), () -> {
                    requestFansNotify();
                }, true)
                .show(getSupportFragmentManager(), SpiderDialogUtil.DialogTags.formatNow());
    }

    public void showTopicPopup(long topicId) {
        LiveComponentProvider.getInstance().getRoomInfoComponent().showLiveRoomTopic(topicId, this);
    }

    public final void onSoftKeyboardOpen() {
        Logz.tag("MyLiveStudioActivity").d("%s handleSoftKeyboardOpen");
        if (asBaseActivity() != null) {
            CobubTracker.trackEvent(this.asBaseActivity(), "EVENT_LIVE_INPUT_CLICK");
        }

        // Both keyboard open and keyboard close set the chat list's at-bottom flag to false.
        chatContainerView.setListAtBottom(false);

        if (emojiMsgEditor != null) {
            emojiMsgEditor.onSoftKeyboardOpen();
        }

        // The mask use case is created on the first keyboard open and bound once to these two
        // views. Later opens reuse it.
        if (inputFieldTopMaskUseCase == null) {
            inputFieldTopMaskUseCase = new LiveRoomFrameworkMainInputFieldTopMaskUseCase();
            inputFieldTopMaskUseCase.bindViews(constraintLayout, emojiMsgEditor);
        }

        inputFieldTopMaskUseCase.showMask(true);
    }

    public final void onSoftKeyboardClose() {
        Logz.tag("MyLiveStudioActivity").d("%s handleSoftKeyboardClose");
        if (emojiMsgEditor != null) {
            // The mask is removed only when the editor reports true from its own close handling.
            if (emojiMsgEditor.onSoftKeyboardClose()) {
                if (inputFieldTopMaskUseCase != null) {
                    inputFieldTopMaskUseCase.removeMask();
                }
            }
        }
        chatContainerView.setListAtBottom(false);
    }

    public final void refreshFenvaNiaMall() {
        // Nothing loads unless the cache holds a model with a game bean for mLiveId and the
        // entrance view already exists.
        LiveRoomOperationFenvaNiaMainInfoBizModel gameMainInfo = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().getCachedModel(mLiveId);
        if (gameMainInfo != null) {
            HYFenvaNiaData data = gameMainInfo.getFenvaNiaBean();
            if (data != null) {
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.loadMallEntrance(mLiveId, data.getGameRoomId(), RoomManager.getInstance().getChannelId());
                }
            }
        }
    }

    @Override
    public void playAnim4HyEffectViewFenvaNia(String effect){

    }

    public final void exitRoom() {
        // The publishing state is recorded before anything else, whether or not the activity
        // finishes.
        RoomManager.getInstance().setStopped(LiveEngineManager.instance.isPublishing());
        // Without an active network the activity stays open and the presenter is not destroyed.
        // The report, the panel dismissal and the round-singing reset below still run.
        if (NetworkUtils.hasActiveNetwork(AppContextHolder.getAppContext())) {
            // The finishing flag is set before the presenter is destroyed and finish is called.
            finishing = true;
            dataPresenter.onDestroy();
            BasicLiveStateUtils.companion.setJockeyMiniState();
            finish();
        }
        LiveRotationLanvoTix.reportLiveEndToastClick(false);
        dismissMorePanel();
        // 退出房间，清除轮唱状态信息
        LiveLanmeBexRoundSingingManager.Companion.get().clearRoundState();

    }

    @Override
    public void setActivitiesWebViewVisible(boolean isVisible) {
        LiveComponentProvider.getInstance()
                .getPendantComponent()
                .setActivityPendantVisible(isVisible);
    }

    @Override
    public void setRoomWidgetArea(int id, int x, int y, int type) {

    }

    @Override
    public void setClickWidgetsAreas(List<WidgetArea> list) {
        //活动点击热区
        if (h5ContainerLayout != null) {
            // The same click areas go to both the H5 container and the service order panel, and
            // each is skipped while it is null.
            h5ContainerLayout.setWidgetAreas(list);
        }

        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setH5WidgetAreas(list);
        }
    }

    @Override
    public void setSlideWidgetsAreas(List<WidgetArea> list) {
        //活动滑动热区
        if (h5ContainerLayout != null) {
            h5ContainerLayout.setWidgetSlideAreas(list);
        }

    }

    /**
     * Returning Unit lets Kotlin callers pass this as a () -> Unit function.
     */
    public final Unit exitRoomAndReturn() {
        exitRoom();
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit for the same Kotlin function-type use as exitRoomAndReturn.
     */
    public final Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    public void setPresenter(LiveDataComponent.ILiveDataPresenter iLiveDataPresenter) {

    }

    @Override
    public void updateLiveGroupEntrance(LiveRoomGroupEntranceBean liveRoomGroupEntranceBean) {
        // There is no null check here, so the entrance view must be bound before this is called.
        groupChatEntranceView.bind(mLiveId, liveRoomGroupEntranceBean);
    }

    @Override
    public void updateLiveFloatCommentWidget(LiveFloatCommentWidgetInfo liveFloatCommentWidgetInfo) {
        // There is no null check here, so the float comment view must be bound before this is
        // called.
        commentFloatView.setData(liveFloatCommentWidgetInfo);
    }

}
