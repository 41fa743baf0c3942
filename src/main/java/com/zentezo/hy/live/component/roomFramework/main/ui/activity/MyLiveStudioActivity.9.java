package com.zentezo.hy.live.component.roomFramework.main.ui.activity;
import android.os.CountDownTimer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.StoragePermissionHelper;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.common.push.topic.LiveCommonInnerPushSubscribeTopic;
import com.zentezo.hy.common.push.topic.LiveCommonPushSubscribeTopic;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveMusicDialogActivity;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import account.AccountProvider;
import app.mitevia.FlagHolder;
import live.anim.effect.LiveAnimEffectPresenter;
import live.emotion.LiveEmotionManager;
import live.engine.join.LiveEngineJoinHelper;
import app.comment.MessageResult;
import io.reactivex.disposables.Disposable;
import lock.ShowLockButtonEvent;
import music.LiveRoomCloseEvent;
import live.seating.IntValueHolder;
import live.seating.IntWrapper;
import live.seating.LiveFunNoData;
import live.seating.SpeakerStateList;
import app.live.event.FenvaNiaPollEvent;
import state.ChatStateHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd,
        LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener,
        ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface,
        LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect,
        LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public LiveChatContainerView chatContainerView;
    public long enterRoomTime;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveRoomFloatScreenView floatScreenView;
    public FrameLayout giftPanelContainer;
    public Disposable disposable;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveFireWorkView fireWorkView;
    public MiteViaEffectView datingEffectView;
    public LiveAnimEffectPresenter chatMessageHolder;
    public ConstraintLayout rootLayout;
    public NetWorkChangeListener networkChangeListener;
    public TelephonyManager telephonyManager;
    public CallStateListener phoneStateListener;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public View contentView;
    /**
     * 商城入口
     */
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView decorationBlindBoxEffectView;
    public LiveDataPresenter dataPresenter;
    public HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * This is the current room's id. Poll events are filtered by it, and push topics, seat data
     * and PK polling are keyed on it.
     */
    public long mLiveId;
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public LiveRoomManagementDialog managementDialog;
    public CountDownTimer countDownTimer;
    public LiveSvgaLayout svgaLayout;
    public LiveLoachLayout loachLayout;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveSvgaAnimEffectLayout nobleEnterSvgaLayout;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public LiveConfigComponent.IPresenter configPresenter;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveLanmeBexRoundSingingJudgeSeatView judgeSeatView;
    public View seatAreaView;
    public String gameReportUrl = "";
    /**
     * This is final and created with the activity, so it is non-null in onDestroy.
     */
    public final ChatStateHolder chatStateHolder = new ChatStateHolder();
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    /**
     * This starts true and is cleared by the first small-game poll event for this room.
     */
    public boolean autoRenderEnabled = true;
    /**
     * This is read in onDestroy to choose between leaving the channel with a full reset and
     * calling onMiniLive.
     */
    public boolean finishing = false;
    public long lastClickTime = 0L;

    /**
     * Tears the room down. EventBus is unregistered before emojiMsgEditor is nulled, so
     * subscribers that use emojiMsgEditor without a null check can no longer be called once it is
     * cleared.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(14324);
        super.onDestroy();
        unregisterRoomListeners();
        releaseRoomViews();
        if (chatContainerView != null) {
            chatContainerView.onDestroy();
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.release();
        }
        if (sendGiftEntryManager != null) {
            sendGiftEntryManager.release();
        }
        if (chatMessageHolder != null) {
            // The view and effect references are cleared before release, so the holder keeps
            // nothing from this activity after it is destroyed.
            chatMessageHolder.setAnimEffectView(null);
            chatMessageHolder.setWebAnimEffectProvider(null);
            chatMessageHolder.setFloatAnimEffect(null);
            chatMessageHolder.setDecorationBlindBoxEffectView(null);
            chatMessageHolder.release();
        }
        // The inner topic is rebuilt from mLiveId. mLiveId must still be this room's id at this
        // point, or the wrong room's topic is targeted.
        LtInStationPushManager.getShared().unsubscribeTopic(new LiveCommonInnerPushSubscribeTopic(mLiveId));
        LtInStationPushManager.getShared().unsubscribeTopic(new LiveCommonPushSubscribeTopic());
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().detachPanel(giftPanelContainer);

        MelnoRixManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().clearPollingData();

        LiveLanmeBexChorusDataManager.Companion.get().clearData();
        LiveRoomChatMusicClubManager.Companion.get().release();
        LiveGiftEffectConfigManager.getInstance().setEnabled(false);
        //释放活动
        LiveComponentProvider.getInstance().getPendantComponent().releaseH5ActivitiesManager(this);

        //耳机拨入拔出状态
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
        }
        if (networkChangeListener != null) {
            ModuleServiceUtil.HostService.instance.removeNetworkEventListener(networkChangeListener);
        }

        //电话监听
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        // finishing decides how the engine is left. When false, the seat state, this room's seat
        // data, the mute flag, the emotion cache and the account uid are reset and the channel is
        // left. When true, none of these are reset and onMiniLive is called instead.
        if (!finishing) {
            LiveRoomSeatManager.getInstance().resetState();
            LiveRoomSeatManager.getInstance().removeLiveData(mLiveId);
            LiveRoomSeatManager.getInstance().setMuted(false);
            LiveEmotionManager.getInstance().clearCache();
            AccountProvider.getInstance().setUid(0L);
            LiveEngineManager.INSTANCE.leaveChannel();
        } else {
            LiveEngineManager.INSTANCE.onMiniLive();
        }

        if (dataPresenter != null) {
            //销毁直播间请求
            dataPresenter.requestLiveMainDataWithFlag(0);
            dataPresenter.onDestroy();
        }

        // The unregister call only runs when this activity is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //主页面其它Presenter的销毁
        destroyPresenters();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        //礼物动画
        if (giftShowPresenter != null) {
            giftShowPresenter.release();
        }

        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLivePresenterListener(null);
            emojiMsgEditor.releaseResources();
            emojiMsgEditor = null;
        }

        //释放投票
        LiveLanmeBexVoteDataManager.getInstance().clear();

        //释放约会房
        MiteViaManager.Companion.get().reset();
        MiteViaInfoCacheManager.Companion.get().clearAll();
        MiteViaManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().removeListener(this);
        showFenvaNiaPanel(4);
        if (managementDialog != null) {
            managementDialog.dismiss();
        }
        //清除房间中所有效果
        LiveMiddlewareEffectMemoryCacheManager.Companion.get().clearEffects();

        //释放所有的座驾效果
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();

        // Disposal is skipped when the subscription is already disposed. Setting the field to null
        // means a later pass does nothing.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }

        BasicShortTimeMultiRequestOpManager.getInstance().getLiveAvatarWidgetResourceProcessor().clear();

        NineDrawableTool.clearCache();

        //销毁约会轮询
        MiteViaPollingManager.destroy();

        if (chatStateHolder != null) {
            chatStateHolder.clearAll();
        }

        LiveHomeExposureUtil.setExposureEnabled(false);

        if (floatScreenView != null) {
            floatScreenView.resetView();
            floatScreenView.onDestroy();
        }

        //清除上一次跨房PK的pk轮询
        LiveRoomOperationCrossRoomPKPollingManager.getInstance().stopPollingTask(this.mLiveId);

        LiveLanvoTixServiceManager.getManager().getRoomChatService().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.getManager().getRoomInfoService().resetReportRecord();

        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }

        if (configPresenter != null) {
            configPresenter.onDestroy();
        }

        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().enable();
        //清除掉全部
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();

        LiveRoomGiftGiftSendLimitTimerManager.obtainInstance().clearAllListeners();

        //停止展示和相关计时器
        EnterNoticeFloatMessageManager.obtainInstance().onDestroy();

        LiveFloatMessageManager.getInstance().onDestroy();
        MethodTracer.o(14324);
    }

    //退出直播时调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        MethodTracer.i(14352);
        // endLiveCall is bracketed by start and end notifications on the event, so the sender can
        // see when handling began and finished.
        event.notifyEventStart();
        endLiveCall();
        event.notifyEventEnd();
        MethodTracer.o(14352);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMusicClickEvent(LiveRoomCloseEvent liveRoomCloseEvent) {
        MethodTracer.i(14432);

        // The music dialog opens only when the check returns true. When it returns false, nothing
        // is shown for this click.
        if (StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(this)) {
            LiveMusicDialogActivity.Companion.show(this);
        }
        MethodTracer.o(14432);

    }

    @Override
    public void onGameComment(@NonNull String object) {
        MethodTracer.i(14465);
        // chatContainerView must be set before game comments arrive. The text is added as a local
        // system message.
        chatContainerView.addLocalSystemMessage(object);
        MethodTracer.o(14465);
    }


    @Override
    public void onGameSettled() {
        MethodTracer.i(14468);
        // gameName stays empty when no current game data exists, so the settlement report is still
        // sent.
        String gameName = "";
        if (HYFenvaNiaManager.Companion.get().getCurrentGameData() != null) {
            gameName = HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.getInstance().reportFenvaNiaSettlementDialogViewScreen(gameName, mLiveId,
                LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14468);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTracer.i(14333);
        Logz.V("MyLiveStudioActivity").d("onKeyDown");
        // This only logs. Key handling is left entirely to the superclass, and its result is
        // returned unchanged.
        boolean result = super.onKeyDown(keyCode, event);
        MethodTracer.o(14333);
        return result;
    }


    @Override
    public void onSyvaNoClick() {
        MethodTracer.i(14397);
        // Closing goes through back handling, so the close button and the back key take the same
        // exit path.
        onBackPressed();
        MethodTracer.o(14397);
    }

    //约会房主播身份变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaHostRoleChangedEvent(FlagHolder flag) {
        MethodTracer.i(14306);
        // No null check. This relies on the event arriving only while the activity is registered,
        // before onDestroy nulls emojiMsgEditor.
        emojiMsgEditor.updateMyLiveMicVisibility(flag.getEnabled());
        MethodTracer.o(14306);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatCommentEvent(LiveFloatCommentWidgetInfo liveFloatCommentWidgetInfo) {
        MethodTracer.i(14378);
        updateLiveFloatCommentWidget(liveFloatCommentWidgetInfo);
        MethodTracer.o(14378);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatWidgetEvent(LiveRoomFloatWidgetInfo liveRoomFloatWidgetInfo) {
        MethodTracer.i(14377);
        updateLiveRoomFloatWidget(liveRoomFloatWidgetInfo, true);
        MethodTracer.o(14377);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFreshSpeakersEvent(SpeakerStateList speakerStateList) {
        MethodTracer.i(14392);
        // funSeatContainerLayout must already exist when speaker states arrive.
        funSeatContainerLayout.setSpeakerStatus(speakerStateList.getSpeakers());
        MethodTracer.o(14392);
    }

    //申请上麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunApplySeatEvent(IntValueHolder intValueHolder) {
        MethodTracer.i(14308);
        requestOpenMic(intValueHolder.getValue());
        MethodTracer.o(14308);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunConsoleEvent(LiveFunNoData data) {
        MethodTracer.i(14314);
        // The charm is not cleared directly. clearCharm runs only from the dialog's action
        // callback, and the other callback is null.
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.base_alert), getString(R.string.my_live_fun_clear_charm_tip),
                getString(R.string.live_fun_no)
                , getString(R.string.live_fun_yes),
                () -> clearCharm(), null);
        MethodTracer.o(14314);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatStyleChangeEvent(IntWrapper intWrapper) {
        MethodTracer.i(14310);
        // The layout-style report is sent only in mode seven, with the count carried by the event.
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            //统计
            LiveLanvoTixServiceManager.getManager().getRoomSingingService().onSingSeatLayoutStyleChangedResultBack(mLiveId, intWrapper.count);
        }
        // When the manager reports mode zero, the init flag is cleared before joining, and the
        // channel is joined with this room's seat data.
        if (LiveRoomSeatManager.getInstance().isModeZero()) {
            LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
            LiveEngineJoinHelper.INSTANCE.joinMyLiveChannel(mLiveId, LiveRoomSeatManager.getInstance().getLiveData(mLiveId));
            if (emojiMsgEditor != null) {
                // After the rejoin, the mic button follows the engine's current publishing state.
                emojiMsgEditor.setMyLiveMicStatus(LiveEngineManager.INSTANCE.isPublishing());
            }
        }
        // The vote panel is laid out again for every style change, whatever the mode.
        layoutVotePanel();
        MethodTracer.o(14310);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInfoEditEvent(MessageResult messageResult) {
        MethodTracer.i(14416);
        if (morePanelPopupWindow != null) {
            // messageResult.data must be a String here, or the cast throws. The title is updated
            // only when morePanelPopupWindow exists.
            mLiveStudioTopBarView.updateLiveTitle((String) messageResult.data);
        }
        MethodTracer.o(14416);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLockRoomEnterVisibleEvent(ShowLockButtonEvent showLockButtonEvent) {
        MethodTracer.i(14307);
        // morePanelPopupWindow must be non-null whenever this event arrives.
        if (showLockButtonEvent.isVisible()) {
            morePanelPopupWindow.showLockOnly();
        } else {
            morePanelPopupWindow.hideLockButtons();
        }
        MethodTracer.o(14307);
    }


    /**
     * Poll events for any other live id are dropped before anything is touched, including the
     * visibility refresh at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMiniGamePollEvent(FenvaNiaPollEvent event) {
        MethodTracer.i(14301);
        if (event.getLiveId() != mLiveId) {
            MethodTracer.o(14301);
            return;
        }

        if (event.isFenvaNia()) {
            //如果没有说明没有渲染过小游戏，需要自动渲染一次避免用户没有手动点击
            if (fenvaNiaHelper == null) {
                fenvaNiaHelper = new LiveRoomOperationFenvaNiaHelper();
            }

            // This is one-shot. Only the first small-game event for this activity forces the
            // switch tool visible. Later events leave its visibility as the user set it.
            if (autoRenderEnabled) {
                autoRenderEnabled = false;
                fenvaNiaSwitchToolView.updateVisibility(true);
            }

            fenvaNiaHelper.renderFenvaNia(getSupportFragmentManager(), mLiveId, R.id.live_small_game_container, contentView, event, this, this);

            //结束游戏重置按钮
            if (1 != event.getFenvaNiaStatus()) {
                fenvaNiaSwitchToolView.reset();
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.reset();
                }
            }

            //逻辑上讲，只有在小游戏类型才透出
            boolean shouldShow = HYFenvaNiaManager.Companion.get().isGameActive()
                    && HYFenvaNiaManager.Companion.get().isFenvaNiaType();
            mLiveStudioTopBarView.showReportEntrance(shouldShow);
        }
        // This runs for every event of this room, whether or not it is a small-game event.
        refreshFenvaNiaVisibility();
        MethodTracer.o(14301);
    }
}
