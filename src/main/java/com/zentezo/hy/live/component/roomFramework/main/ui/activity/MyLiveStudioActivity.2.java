package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.roomChat.contract.LiveRoomChatSendCommentCallBack;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainOperationUnderTakeView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.callback.LiveLanmeBexCountDownToolStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyPresenter;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import org.json.JSONObject;

import account.LoginUserManager;
import live.anim.effect.LiveAnimEffectPresenter;
import app.ui.ColorUtil;
import live.dialog.LiveDialogHelper;
import app.notification.NotificationCenter;

/**
 * Main screen for the user's own live room. It implements many view and listener contracts, so
 * most presenters and widgets set up in initView receive the activity itself as their callback
 * target.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity
        implements NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract,
        LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage,
        SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView,
        SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView,
        WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public FrameLayout giftPanelContainer;
    public LiveCommentFloatView commentFloatView;
    public LiveChatContainerView chatContainerView;

    public ScreenTopMessageView screenTopMessageView;

    public LiveTrajectoryContainer trajectoryContainer;
    public LiveBulletScreenView bulletScreenView;

    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveIPlayPlatformService playPlatformService;
    public LiveIUserInfoPlatformService userInfoPlatformService;

    public ConstraintLayout constraintLayout;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public TextView textView;

    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveLanmeBexRoundSingingJudgeSeatView judgeSeatView;

    public View overlayView;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public LiveLoachLayout loachLayout;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so posted work runs on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Read through isLiveStarted, which returns this flag unchanged.
     */
    public boolean isLayoutFlagSet;
    public LiveH5ContainerFrameLayout h5ContainerLayout;
    public LivePasswordFloatDragLayout passwordFloatDragLayout;
    public MediaPlayer mediaPlayer;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public long mLiveId;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveFireWorkView fireWorkView;

    /**
     * Both ids start at 0 and the position starts at -1 until they are assigned.
     */
    public long giftGroupId = 0L;
    public long giftProductId = 0L;
    public boolean hasPendingAnim = false;
    public int currentPosition = -1;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveRoomTopSecondView topSecondView;
    public MiteViaEffectView datingEffectView;
    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;
    public ViewStub activitiesViewStub;
    public View contentView;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomFrameworkDelegateView delegateView;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LiveAnimEffectPresenter chatMessageHolder;

    public LiveDataPresenter dataPresenter;
    public LiveICallSeatMode callSeatMode;

    /**
     * Delegates to the longer overload, passing 0L for both extra long arguments.
     */
    public static Intent intentFor(Context context, long liveId, boolean isSeat, boolean isOpen,
                                   JSONObject extData) {
        // Each method opens with MethodTracer.i and closes with MethodTracer.o using the same id,
        // so any early return added must call o first.
        MethodTracer.i(14272);
        Intent intent = intentFor(context, liveId, isSeat, isOpen, 0L, 0L, extData);
        MethodTracer.o(14272);
        return intent;
    }

    /**
     * Opens the room with isSeat and isOpen both false and no extra data.
     */
    public static void startNormal(Context context, long liveId) {
        MethodTracer.i(14271);
        context.startActivity(intentFor(context, liveId, false, false, null));
        MethodTracer.o(14271);
    }


    /**
     * Finds and wires every main widget. mLiveId must already be assigned, because the trajectory
     * container, trajectory presenter, anim effect presenter, chat container and count-down tool
     * each take its current value here. bulletScreenView must be looked up before it is handed to
     * chatContainerView below.
     */
    private void initView() {
        MethodTracer.i(14344);
        ViewExtKt.setFullScreen(findViewById(R.id.viewFullScreen), false);
        groupChatEntranceView = findViewById(R.id.liveRoomGroupChatEntrance);
        screenTopMessageView = findViewById(R.id.screen_top_message_view);
        screenTopMessageView.setOnScreenTopMessage(this);
        giftPanelContainer = findViewById(R.id.my_activity_live_studio_container);
        mLiveStudioTopBarView = (LiveIRoomTopFirstView) findViewById(R.id.live_lizhi_studio_head);
        funSeatContainerLayout = (ILiveFunSeatContainerLayout) findViewById(R.id.live_top_panel_container);
        judgeSeatView = findViewById(R.id.roundSingingJudgeSeatView);
        overlayView = findViewById(R.id.liveSeatContainerBottomLine);
        chatContainerView = findViewById(R.id.live_studio_main_chat_container);
        bulletScreenView = findViewById(R.id.liveBulletScreenView);
        enterRoomNoticeView = findViewById(R.id.view_enter_room);
        floatScreenView = findViewById(R.id.view_luck_msg_bag);
        roomLightEffectView = findViewById(R.id.roomLightEffectView);
        h5ContainerLayout = findViewById(R.id.live_h5_container);
        // Dismissing the more panel counts as cancelling a quit, so onQuitCancel runs on every
        // dismiss.
        morePanelPopupWindow = new LiveMorePanelPopupWindow(getContext());
        morePanelPopupWindow.setOnDismissListener(() -> onQuitCancel());
        rocketFloatDragLayout = findViewById(R.id.floatDragLayout);
        passwordFloatDragLayout = findViewById(R.id.floatPasswordDragLayout);
        mLiveStudioTopBarView.setOnItemViewClickListener(this);
        mLiveStudioTopBarView.btnFollowVisible(false);
        mLiveStudioTopBarView.setOnLiveGameReportClickListener(() -> refreshStudioPage());
        mLiveStudioTopBarView.initSettingBtn(v -> {
            return onManagementButtonClick(v);
        }, true);

        topSecondView = findViewById(R.id.liveGiftDanMuLayout);
        // The entrance is found inside topSecondView, not the activity root, and starts hidden.
        textView = topSecondView.findViewById(R.id.liveVipEntrance);
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(v -> onNobleSeatClick(v));

        trajectoryContainer = findViewById(R.id.live_danmu_container);
        trajectoryContainer.setLiveId(mLiveId);
        // The container and its presenter each need the live id, so both setters are called.
        trajectoryPresenter = new LiveTrajectoryPresenter(trajectoryContainer, () -> noOp());
        trajectoryPresenter.setLiveId(mLiveId);


        // One presenter takes the activity in four roles: web anim provider, anim view, float anim
        // and blind box effect view.
        chatMessageHolder = new LiveAnimEffectPresenter();
        chatMessageHolder.setWebAnimEffectProvider(this);
        chatMessageHolder.setAnimEffectView(this);
        chatMessageHolder.setFloatAnimEffect(this);
        chatMessageHolder.setDecorationBlindBoxEffectView(this);
        chatMessageHolder.setLiveId(mLiveId);

        constraintLayout = findViewById(R.id.live_content_layout);
        initCountDownTool();
        chatContainerView.setLiveId(mLiveId);
        chatContainerView.setOnUserIconListener(this);
        chatContainerView.setOnHideEmojiViewListner(() -> {
            onHideEmojiView();
        });
        chatContainerView.setLiveBulletScreenView(bulletScreenView);
        chatContainerView.setSendCommentCallBack(new LiveRoomChatSendCommentCallBack() {
            @Override
            public void onReceiveRedPacket(String sender, LZModelsPtlbuf.imageDialog dialogData) {
                MethodTracer.i(14261);
                // The dialog uses the live id held by RoomManager, not mLiveId.
                LiveDialogHelper.showImageDialog(MyLiveStudioActivity.this, RoomManager.getInstance().getLiveId(), sender,
                        dialogData);
                MethodTracer.o(14261);
            }

            @Override
            public void updateImage(LiveComment liveComment) {
                MethodTracer.i(14262);
                // A null comment or a released chat container makes this a no-op.
                if (chatContainerView != null && liveComment != null) {
                    chatContainerView.upLoadImgId(liveComment);
                    chatContainerView.getChatPresenter().setLiveComment(liveComment);
                }
                MethodTracer.o(14262);
            }
        });
        chatContainerView.setOnEnterNoticeMessageClickListener(enterNoticeUserId -> {
            showAnonymousUserInfoCard(enterNoticeUserId);
        });
        initChatToolbar();

        trajectoryContainer.setListener(new LiveTrajectoryContainer.Listener() {
            @Override
            public void onDanStart(int type) {
            }

            @Override
            public void onDanShow(int type, int index) {
            }

            @Override
            public void onDanDismiss(int type, boolean isCancelled) {
                MethodTracer.i(14263);
                // A cancelled danmu does not pull the next one; only a dismissal that was not
                // cancelled refreshes the queue.
                if (!isCancelled && getTrajectoryPresenter(MyLiveStudioActivity.this) != null) {
                    getTrajectoryPresenter(MyLiveStudioActivity.this).refreshDanmu();
                }
                MethodTracer.o(14263);
            }

            @Override
            public void onUserHeadClick(LiveTrajectoryBean data) {
                MethodTracer.i(14264);
                // Clicks with no user attached are ignored.
                if (data != null && data.mLiveUser != null) {
                    onTrajectoryUserHeadClick(MyLiveStudioActivity.this, data.mLiveUser.id);
                }
                MethodTracer.o(14264);
            }

            @Override
            public boolean isCacheEmpty() {
                MethodTracer.i(14265);
                // The container treats the presenter's queue as its cache.
                boolean isQueueEmpty = getTrajectoryPresenter(MyLiveStudioActivity.this).isQueueEmpty();
                MethodTracer.o(14265);
                return isQueueEmpty;
            }
        });
        // Firework trajectory parameters are passed through unchanged.
        trajectoryContainer.setFireWorkListener((count, process, degree, isRandom, duration, xs, ys) ->
                showFireworkTrajectory(count, process, degree, isRandom, duration, xs, ys));

        fansNotifyPresenter = new LiveFansNotifyPresenter(this);


        commentFloatView = findViewById(R.id.liveCommentFloatView);
        topCommentThumbView = findViewById(R.id.liveTopCommentThumbView);
        delegateView = findViewById(R.id.roomFrameworkBgView);
        fenvaNiaSwitchToolView = findViewById(R.id.stvSwitchGameMode);
        fenvaNiaSwitchToolView.setOnGameModeSwitchClickListener(() -> refreshFenvaNiaState());
        contentView = findViewById(R.id.viewToolMask);
        fenvaNiaMallEntranceView = findViewById(R.id.mevMallEntrance);
        LiveRoomFrameworkMainOperationUnderTakeView operationUnderTakeView =
                findViewById(R.id.viewOperationUnderTake);

        operationUnderTakeView.setOperationUnderTakeContractContract(this);

        // A ViewStub leaves the hierarchy once inflated and cannot be inflated twice, so the panel
        // reference guards against a second inflate when initView runs again.
        if (serviceOrderPanelView == null) {
            ViewStub vsServiceOrderPopupContent = findViewById(R.id.vsLiveRoomPendantServiceOrderPanel);
            vsServiceOrderPopupContent.inflate();
            serviceOrderPanelView =
                    findViewById(R.id.liveRoomPendantServiceOrderPanel);


        }
        MethodTracer.o(14344);
    }


    private BaseActivity asBaseActivity() {
        return this;
    }

    public static Unit discardIntResult(Integer value) {
        return null;
    }

    private BaseActivity getBaseActivity() {
        return this;
    }


    /**
     * With no chat platform service, no bubble list is requested and no bubble refresh happens.
     */
    private void initGaldaRioEffect() {
        MethodTracer.i(14289);
        if (chatPlatformService != null) {
            chatPlatformService.getLiveGaldaRioEffectList(() -> refreshChatBubble());
        }
        MethodTracer.o(14289);
    }


    /**
     * Posts true on "update_my_live_state" so observers mark the user's live state as on.
     */
    public static void notifyLiveStateOn() {
        MethodTracer.i(14477);
        NotificationCenter.getInstance().post("update_my_live_state", true); //update user live state
        MethodTracer.o(14477);
    }

    /**
     * Destroys the live player before posting false on the same key, so observers react after the
     * player is gone.
     */
    public static void stopLiveAndNotify() {
        MethodTracer.i(14476);
        ModuleServiceUtil.LiveService.service.destroyLivePlayer();
        NotificationCenter.getInstance().post("update_my_live_state", false); //update user live state
        MethodTracer.o(14476);
    }




    /**
     * Releases the activity's own player field and clears it, so a second call does nothing.
     */
    private void releaseMediaPlayer(MediaPlayer mp) {
        MethodTracer.i(14509);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MethodTracer.o(14509);
    }

    public static boolean isLiveStarted(MyLiveStudioActivity activity) {
        return activity.isLayoutFlagSet;
    }


    /**
     * Emits exactly one value, the average colour of the bitmap, then completes the stream.
     */
    public static void emitBitmapData(Bitmap bitmap, ObservableEmitter emitter) {
        MethodTracer.i(14482);
        emitter.onNext(ColorUtil.averageImageColor(bitmap));
        emitter.onComplete();
        MethodTracer.o(14482);
    }

    public static Handler getHandler(MyLiveStudioActivity activity) {
        return activity.handler;
    }


    public static LiveEmojiMsgEditor getEmojiMsgEditor(MyLiveStudioActivity activity) {
        return activity.emojiMsgEditor;
    }


    /**
     * Both ids are sent to the event as strings.
     */
    public static void postGiftPanelEvent(long productId, long giftId) {
        MethodTracer.i(14485);
        LiveOpenLiveGiftPanelEvent.Companion.post(String.valueOf(productId), String.valueOf(giftId), 3, 1);
        MethodTracer.o(14485);
    }

    public static LiveDataPresenter getDataPresenter(MyLiveStudioActivity activity) {
        return activity.dataPresenter;
    }

    /**
     * Once inflated, the stub id no longer resolves, so activitiesViewStub is null on later calls.
     * The countDownToolFloatView check keeps inflate from running again.
     */
    public final void initCountDownTool() {
        MethodTracer.i(14345);
        activitiesViewStub = findViewById(R.id.vsLiveLanmeBexCountDownToolFloatView);
        if (countDownToolFloatView == null) {
            activitiesViewStub.inflate();
            countDownToolFloatView = findViewById(R.id.liveLanmeBexCountDownToolFloatView);
            // The float view stays hidden after inflation until something shows it.
            countDownToolFloatView.setVisibility(View.GONE);
        }
        countDownToolMainView = findViewById(R.id.countDownToolView);

        countDownToolMainView.bindLiveId(mLiveId);
        // Count-down start and end switch the danmu container layout on and off.
        countDownToolMainView.setOnLiveLanmeBexCountDownToolStateCallBack(new LiveLanmeBexCountDownToolStateCallBack() {
            @Override
            public void countDownToolStart() {
                MethodTracer.i(14266);
                danmuContainerLayoutChange(true);
                MethodTracer.o(14266);
            }

            @Override
            public void countDownToolEnd() {
                MethodTracer.i(14267);
                danmuContainerLayoutChange(false);
                MethodTracer.o(14267);
            }
        });
        quickSendGiftLayout = findViewById(R.id.btnRoundSingingQuickGift);


        MethodTracer.o(14345);
    }

    /**
     * Passes content to editRoomLockStatus with the flag set to true, then schedules a refresh. It
     * returns Unit.INSTANCE so it can stand in for a Kotlin function result.
     */
    public final Unit sendCommentAndRefresh(String content) {
        MethodTracer.i(14503);
        dataPresenter.editRoomLockStatus(LivePageSource.Companion.createActivitySource(this), true, content);
        scheduleRefresh();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14503);
        return unit;
    }

    /**
     * The start time is taken at construction. The live type is fixed at 1 and the operator is the
     * logged-in user.
     */
    public final void initDataPresenter() {
        MethodTracer.i(14293);
        long startTime = System.currentTimeMillis();
        long opUserId = LoginUserManager.getInstance().getUserId();
        int liveType = 1;
        dataPresenter =
                new LiveDataPresenter(startTime, mLiveId, opUserId, liveType, this);
        // init must run before polling starts, because the presenter is bound to this view here.
        dataPresenter.init(this);
        dataPresenter.startMainDataPolling();
        MethodTracer.o(14293);

    }

    /**
     * Pushes mLiveId to the enter-room notice and the float screen; call it after mLiveId is
     * assigned.
     */
    public final void initLiveState() {
        MethodTracer.i(14284);
        updateEnterNoticeLiveId();
        initFloatScreenLiveId();
        MethodTracer.o(14284);
    }

    public final void updateEnterNoticeLiveId() {
        MethodTracer.i(14285);
        enterRoomNoticeView.setLiveId(mLiveId);
        MethodTracer.o(14285);
    }

    /**
     * The request uses the activity's current mLiveId.
     */
    public final void requestFansNotify() {
        MethodTracer.i(14484);
        fansNotifyPresenter.requestSendFansNotify(mLiveId);
        MethodTracer.o(14484);
    }

    /**
     * Schedules a refresh and returns Unit.INSTANCE so it can stand in for a Kotlin callback
     * result.
     */
    public final Unit refreshAfterResult() {
        MethodTracer.i(14502);
        scheduleRefresh();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14502);
        return unit;
    }

}
