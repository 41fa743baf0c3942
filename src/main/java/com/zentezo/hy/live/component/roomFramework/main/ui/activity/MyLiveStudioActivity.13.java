package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.more.ui.dialog.LiveRoomInfoMoreLockRoomTipDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.AbstractLiveMainCommentView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import live.anim.effect.LiveAnimEffectPresenter;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.NetworkUtils;
import ui.util.ScreenUtils;
import app.disposable.DisposableGroup;
import app.notification.NotificationCenter;
import reactiveandroid.SchedulerProvider;
import reactivecore.RxObservable;
import reactiveschedulers.IoSchedulers;

import kotlin.Unit;
import org.json.JSONObject;

/**
 * Description 我的直播间
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver,
        ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener,
        LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage,
        SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView,
        SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView,
        LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /**
     * Set by either intentFor only when the jockey id is positive, so a call with 0 or less leaves
     * the previous value in place.
     */
    public static long currentLiveId;


    /**
     * Computed once when the class loads, with integer division: a 2400 px tall screen gives 600.
     * It does not follow later changes to screen height.
     */
    public static final int quarterScreenHeight = ScreenUtils.getScreenHeight(
            AppContextHolder.getAppContext()) / 4;


    /**
     * All live extras, including both gift ids, are written only when jockeyId is positive. The
     * JSON extra is added whenever it is non-null, even without a live id. commonGiftId goes under
     * KEY_GIFT_PRODUCT_ID and giftGroupId under KEY_GIFT_GROUP_ID, in the opposite order to the
     * parameters.
     */
    public static Intent intentFor(Context context, long jockeyId, boolean isShowShareView,
                                   boolean isFromRecord, long giftGroupId, long commonGiftId, JSONObject jSONObject) {
        IntentBuilder builder = new IntentBuilder(context, MyLiveStudioActivity.class);
        if (jockeyId > 0) {
            currentLiveId = jockeyId;
            builder.putLong("key_live_id", jockeyId);
            builder.putBoolean("key_shown_share_view", isShowShareView);
            builder.putBoolean("key_is_save_record", isFromRecord);
            builder.putLong("KEY_GIFT_PRODUCT_ID", commonGiftId);
            builder.putLong("KEY_GIFT_GROUP_ID", giftGroupId);
        }
        if (jSONObject != null) {
            builder.putString("key_action_extra_data", jSONObject.toString());
        }
        return builder.getIntent();
    }

    /**
     * Same positive-id rule as the other overload. isFromResumeLiveFailed is stored under
     * key_is_from_crash.
     */
    public static Intent intentFor(Context context, long jockeyId, boolean isShowShareView,
                                   boolean isFromRecord, boolean isFromResumeLiveFailed) {
        IntentBuilder builder = new IntentBuilder(context, MyLiveStudioActivity.class);
        if (jockeyId > 0) {
            currentLiveId = jockeyId;
            builder.putLong("key_live_id", jockeyId);
            builder.putBoolean("key_shown_share_view", isShowShareView);
            builder.putBoolean("key_is_save_record", isFromRecord);
            builder.putBoolean("key_is_from_crash", isFromResumeLiveFailed);
        }
        return builder.getIntent();
    }


    public LiveMainCommentContract.IView commentView;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveChatContainerView chatContainerView;
    public LiveAnimEffectPresenter chatMessageHolder;
    public LiveTrajectoryPresenter trajectoryPresenter;

    /**
     * chatContainerView must already be set, because it is dereferenced here. mLiveId should hold
     * the room id before this runs, since both presenter and view copy it now.
     */
    public final void initMainCommentComponents() {

        commentView = new AbstractLiveMainCommentView() {
        };
        // The presenter is built around the view before the view is told about the presenter, so
        // both sides hold each other once this method returns.
        commentPresenter = new LiveMainCommentPresenter(commentView);

        commentPresenter.init(this);
        commentPresenter.updateLiveId(mLiveId);

        commentView.setLiveId(mLiveId);
        commentView.setPresenter(commentPresenter);
        commentView.setChatComponent(chatContainerView, chatContainerView.getChatPresenter());
        commentView.setEffectPresenter(chatMessageHolder);

        commentView.setDanmuPresenter(trajectoryPresenter);
    }

    /**
     * Runs initSeatContainer first, then the comment components. Keep this order when adding
     * steps, since the rest rely on state set by the earlier ones.
     */
    public final void initAllComponents() {


        initSeatContainer();
        initMainCommentComponents();
        initLiveState();
        initGiftPresenter();
        initLiveBubbleEffect();
        adjustH5ContainerWidth();
        initConfigPresenter();
        initRecommendScoreViewModel();
        initFunPlayViewModel();
    }

    public final void reloadLiveData() {
        fetchLiveData();
    }


    public ViewStub activitiesViewStub;
    public LiveH5ContainerFrameLayout h5ContainerLayout;

    /**
     * Does nothing until h5ContainerLayout exists. The listener hands that layout out as the
     * container for the H5 activities.
     */
    public final void initH5Activities() {
        if (h5ContainerLayout != null) {
            LiveComponentProvider.getInstance().getPendantComponent().initH5ActivitiesView(this, 1, new LiveActivitiesView.LiveActivitiesListener() {
                @Override
                public void onActivitiesHide() {
                }

                @Override
                public void onActivitiesShow() {
                }

                @Override
                public ViewGroup getViewContainer() {
                    return h5ContainerLayout;
                }
            });
            // The live id is passed before sendSceneIfNeeded so the scene is sent for this room.
            LiveComponentProvider.getInstance().getPendantComponent().setLiveId(mLiveId);
            LiveComponentProvider.getInstance().getPendantComponent().sendSceneIfNeeded();
        }
    }

    public final void showActivitySceneStage(long sceneId) {
        if (activitySceneStageView == null) {
            // A ViewStub leaves the hierarchy once inflated, so this lookup must only happen on
            // the first call. The null check on activitySceneStageView enforces that.
            ViewStub viewStub = findViewById(R.id.vsLiveActivitySceneStagePanel);
            viewStub.inflate();
            activitySceneStageView = findViewById(R.id.liveSceneStageView);
        }
        if (activitySceneStageView != null) {
            // Kept invisible while the scene info for sceneId loads.
            activitySceneStageView.setVisibility(View.INVISIBLE);
            activitySceneStageView.loadActivitySceneInfo(sceneId);
        }
    }

    public class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without the "state" extra the broadcast is ignored. 0 reports the mic as unplugged,
            // 1 as plugged, and any other value changes nothing.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    LiveEngineManager.instance.onMicStateChange(false);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    LiveEngineManager.instance.onMicStateChange(true);
                }
            }
        }
    }


    public final DisposableGroup chatStateHolder = new DisposableGroup();

    /**
     * Only runs for a sceneId of 0 or less. The bitmap is emitted on an IO thread and handled on
     * the main thread. The subscription is tracked in chatStateHolder.
     */
    public final void processAndSaveBitmap(final long sceneId, final Bitmap bitmap) {

        if (sceneId <= 0) {
            RxObservable.create(emitter -> emitBitmapData(bitmap, emitter)).subscribeOn(IoSchedulers
                    .io()).observeOn(SchedulerProvider.mainThread())
                    .subscribe(new

                        BitmapSaveObserver(this, chatStateHolder, bitmap));
        }
    }

    public LiveIRoomTopFirstView mLiveStudioTopBarView;

    public LiveRoomPendantActivitySceneStageView activitySceneStageView;

    public long mLiveId;

    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;

    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveICallSeatMode callSeatMode;

    @Override
    public void updateLiveTopCommentRootThumbView(LiveRoomChatTopCommentUiState uiState) {
        if (topCommentThumbView != null) {
            topCommentThumbView.renderData(uiState);
        }
    }

    @Override
    public void updateLockStatus(Boolean isLock, Boolean needShowDialog) {
        morePanelPopupWindow.setLocked(isLock);
        mLiveStudioTopBarView.onUpdateLiveLockStatus(isLock);
        if (isLock && needShowDialog) {
            LiveRoomInfoMoreLockRoomTipDialog.showDialog(this);
            LiveLanvoTixServiceManager.getManager().getRoomInfoService().
                    roomInfoLockStatusResultBack(isLock, mLiveId);
        }
    }

    public final void dismissMorePanel() {
        morePanelPopupWindow.dismiss();
    }

    /**
     * Refreshes the live status before leaving the room. Returns Unit so Kotlin callers can use it
     * as a function value.
     */
    public final Unit refreshAfterUpdate() {
        refreshLiveStatus();
        exitRoom();
        return Unit.INSTANCE;
    }

    public class LiveNetworkChangeListener extends NetWorkChangeListener {
        @Override
        public void onNetworkUnavailable() {
            super.onNetworkUnavailable();
            // Posts TRUE to "update_my_live_state" observers each time the network is lost.
            NotificationCenter.getInstance().post("update_my_live_state", Boolean.TRUE);
            Logz.tag("MyLiveStudioActivity").d("isRemindJockeyLiveMobileNetwork=%s", NetWorkChangeListener.registered);
            NetworkUtils.isMobileNetwork(AppContextHolder.getAppContext());
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        return getLiveDataPresenter();
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // Calls the overload taking LiveDataComponent.ILiveDataPresenter, not this method again.
        // Any other presenter type throws ClassCastException.
        setPresenter((LiveDataComponent.ILiveDataPresenter) presenter);
    }

    public class LivePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Each known call state is handed to a static handler with this activity. Unknown
            // states are ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    MyLiveStudioActivity.handleCallIdle(MyLiveStudioActivity.this);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    MyLiveStudioActivity.handleCallOffHook(MyLiveStudioActivity.this);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    MyLiveStudioActivity.handleCallRinging(MyLiveStudioActivity.this);
                    break;
                default:
                    break;
            }
        }
    }


}
