package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.utils.CommonDialogExtKt;
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveUseParcelItemEvent;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.comment.KeyValuePair;

import app.disposable.DisposableGroup;

import app.event.LiveLabelChangeEvent;

import app.notification.NotificationCenter;

import live.anim.effect.LiveAnimEffectPresenter;

import app.account.AccountProvider;

/**
 * Most child views and presenters may be null, so callbacks check each one before use. The UI
 * timer runs only between onResume and onStop.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements
        NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract,
        LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener,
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
    /**
     * False between onStart and onStop, true once stopped. It gates the close prompt in
     * onUpdateShouldClose.
     */
    public boolean isSyncPending;
    public long elapsedMillis;
    public long enterTimestamp;
    // ********************* UI ********************
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public LiveRoomTopSecondView topSecondView;

    public LiveChatContainerView chatContainerView;
    public LiveAnimEffectPresenter chatMessageHolder;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveTrajectoryPresenter trajectoryPresenter;

    // ********************* 数据 ********************
    public long mLiveId;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveDataPresenter dataPresenter;

    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * for an activity, so the timer runs on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * True between onResume and onPause.
     */
    public boolean isLayoutFlagSet;
    public long currentUserId = 0;
    public final DisposableGroup chatStateHolder = new DisposableGroup();
    public boolean hasPendingSeatApply = false;

    // 送礼面板处理
    public long giftGroupId = 0;
    /**
     * Together with the live id and hasPendingSeatApply, this is written to the saved instance
     * state.
     */
    public long giftProductId = 0;

    public boolean hasPendingAnim = false;
    /**
     * -1 until a position is stored; used when mic permission is granted.
     */
    public int currentPosition = -1;

    @Override
    public void onPause() {
        MethodTracer.i(14321);
        super.onPause();
        isLayoutFlagSet = false;
        if (chatContainerView != null) {
            chatContainerView.onPause();
        }
        MethodTracer.o(14321);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPrettyBandClick(String badgeName, Long effectType) {
        MethodTracer.i(14438);
        // The value is divided by 1000 before formatting, and integer division drops the
        // remainder: 90500 becomes 90. A null effectType throws on unboxing.
        CommonDialogExtKt.showPrettyDialog(this, badgeName, TimerUtil.formatDateTime(effectType / 1000));
        MethodTracer.o(14438);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(14297);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 119 is handled, and only the first grant result is read. An empty
        // result array, as on a cancelled request, clears hasPendingAnim but leaves the mic
        // closed.
        if (requestCode == 119) {
            hasPendingAnim = false;
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // currentPosition is whatever was stored before the permission request; it
                    // starts at -1.
                    requestOpenMic(currentPosition);
                }
            }
        }
        MethodTracer.o(14297);
    }

    @Override
    public void onRestart() {
        MethodTracer.i(14319);
        super.onRestart();
        requestLiveConfig();
        MethodTracer.o(14319);
    }

    @Override
    public void onResume() {
        MethodTracer.i(14318);
        super.onResume();
        isLayoutFlagSet = true;
        // Removing the callback first keeps repeated resumes from stacking a second timer chain.
        // The first tick comes 1000 ms after resume, and onStop removes it again.
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 1000);
        if (trajectoryPresenter != null) {
            trajectoryPresenter.onResume();
        }
        if (chatContainerView != null) {
            chatContainerView.onResume();
        }
        if (chatMessageHolder != null) {
            chatMessageHolder.resumeActivity();
        }
        if (dataPresenter != null) {
            dataPresenter.onResume();
        }
        // This child is called without a null check, unlike the others, so it must be assigned
        // before the first resume. The same holds in onStop.
        funSeatContainerLayout.onResume();
        if (commentPresenter != null) {
            commentPresenter.onResume();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resumeNotice();
        }
        if (floatScreenView != null) {
            floatScreenView.onResume();
        }
        if (emojiMsgEditor != null) {
            emojiMsgEditor.observeUnreadCount();
        }
        requestLiveConfig();


        CommonWebViewAudioPlayingStateManager.getSharedInstance().recoverAudioIfNeeded();
        MethodTracer.o(14318);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(14332);
        // A failure in super.onSaveInstanceState is only logged, so the four values below are
        // still written to outState.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }

        outState.putLong("key_program_id", this.mLiveId);
        outState.putLong("KEY_GIFT_GROUP_ID", giftGroupId);
        outState.putLong("KEY_GIFT_PRODUCT_ID", giftProductId);
        outState.putBoolean("IS_REBOOT_LIVE", hasPendingSeatApply);
        MethodTracer.o(14332);
    }

    // 处理直接使用H5礼物包裹触发的礼物接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendParcelForH5Event(LiveUseParcelItemEvent event) {
        MethodTracer.i(14362);
        // Without a parcel product or with a receiver id of 0 or less, the event is ignored and
        // nothing is sent. The parcel count is passed in two positions.
        if (event.getParcelProduct() != null && event.getReceiverId() > 0) {
            LiveRoomGiftSendGiftEntryManager.Companion.get().sendMultiCountGift(mLiveId,
                    event.getReceiverId(),
                    new ArrayList<>(),
                    0,
                    event.getParcelProduct().itemId,
                    event.getParcelProduct().value,
                    event.getParcelProduct().count,
                    event.getCountString(),
                    event.getParcelProduct().count,
                    false,
                    0,
                    true,
                    null,
                    null);
        }
        MethodTracer.o(14362);
    }

    @Override
    public void onShareClick() {
        MethodTracer.i(14398);
        // The keyboard is hidden before the refresh is posted, and emojiMsgEditor must already be
        // set.
        KeyboardUtils2.hideKeyboard(emojiMsgEditor.getEditText(), true);
        postDelayedRefresh(0);
        MethodTracer.o(14398);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveGiftPanelEvent(KeyValuePair event) {
        MethodTracer.i(14351);
        showLiveGiftPanel(event.key, event.value);
        MethodTracer.o(14351);
    }

    @Override
    public void onSingCountChanged(int songNum) {
    }

    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData pollingData) {
        MethodTracer.i(14440);
        // Loop polling always resets the light effect to the non-chorus look, while a stage change
        // passes its chorus flag on.
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14440);
    }

    @Override
    public void onSingStageStatusChanged(@Nullable MelnoRixRecord stage, boolean isChorusStage) {
        MethodTracer.i(14441);
        roomLightEffectView.refreshEffect(isChorusStage);
        MethodTracer.o(14441);
    }

    @Override
    public void onFenvaNiaStatusChanged(@NotNull String fullUrl) {
        MethodTracer.i(14445);
        // 小游戏运行中时刷新小游戏商城
        HYFenvaNiaManager.Companion gameManager = HYFenvaNiaManager.Companion;
        // fullUrl is not used. The mall is refreshed only while a game is loading or playing;
        // other status changes do nothing.
        if (gameManager.get().isGameLoading() || gameManager.get().isGamePlaying()) {
            refreshFenvaNiaMall();
        }
        MethodTracer.o(14445);
    }

    @Override
    public void onStart() {
        MethodTracer.i(14322);
        super.onStart();
        isSyncPending = false;
        LiveComponentProvider.getInstance().getPendantComponent().setActivityState(this, isSyncPending);
        MethodTracer.o(14322);
    }

    @Override
    public void onStop() {
        MethodTracer.i(14323);
        // A failure in super.onStop is only logged, so the flag, the timer removal and the
        // teardown of every child below still run.
        try {
            super.onStop();
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }
        // The flag is true from onStop until the next onStart, and the pendant component is told
        // on each change. onUpdateShouldClose reads the same flag.
        isSyncPending = true;
        LiveComponentProvider.getInstance().getPendantComponent().setActivityState(this, isSyncPending);
        handler.removeCallbacks(timerRunnable);
        funSeatContainerLayout.onStop();
        if (trajectoryPresenter != null) {
            trajectoryPresenter.onStop();
        }
        if (chatContainerView != null) {
            chatContainerView.onStop();
        }
        if (chatMessageHolder != null) {
            chatMessageHolder.pauseActivity();
        }
        if (dataPresenter != null) {
            dataPresenter.onStop();
        }
        if (commentPresenter != null) {
            commentPresenter.onStop();
        }
        if (floatScreenView != null) {
            floatScreenView.onStop();
        }

        MethodTracer.o(14323);
    }

    @Override
    public void onUpdateBanMode(boolean isBanMode) {

    }

    @Override
    public void onUpdateContentType() {
        MethodTracer.i(14369);
        funSeatContainerLayout.updateSeat(0, 7);
        MethodTracer.o(14369);
    }

    @Override
    public void onUpdateFirstFunMode(boolean enable) {

    }

    @Override
    public void onUpdateFirstRecommend(LiveRecommendBean liveRecommendBean) {

    }

    @Override
    public void onUpdateLive(Live myLive) {
        MethodTracer.i(14406);
        mLiveStudioTopBarView.onUpdateLive(myLive);
        MethodTracer.o(14406);
    }

    @Override
    public void onUpdateLiveRoomInfo(LiveFetchRoomInfoBean liveFetchRoomInfoBean) {
        MethodTracer.i(14374);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateLiveRoomInfo(liveFetchRoomInfoBean);
        }
        MethodTracer.o(14374);
    }

    @Override
    public void onUpdateLizhiRank(LZModelsPtlbuf.propRankIntro propRankIntro) {
        MethodTracer.i(14409);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateLizhiRank(propRankIntro);
        }
        if (topSecondView != null) {
            topSecondView.updateLizhiRank(propRankIntro);
        }
        MethodTracer.o(14409);
    }

    @Override
    public void onUpdateLockStatusError() {
        MethodTracer.i(14457);
        SpiderToastManagerKt.toastShort(com.dorvinia.cylavik.livebusiness.R.string.network_fail);
        MethodTracer.o(14457);
    }

    @Override
    public void onUpdateMiniDanmu(boolean isMiniDanmu) {
        MethodTracer.i(14415);
        if (trajectoryPresenter != null) {
            trajectoryPresenter.setMiniDanmu(isMiniDanmu);
        }
        MethodTracer.o(14415);
    }

    @Override
    public void onUpdateMusicClubInfo(String musicClubInfo) {
        MethodTracer.i(14375);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateMusicClubInfo(musicClubInfo);
        }
        MethodTracer.o(14375);
    }

    @Override
    public void onUpdateMyLive(MyLiveBean myLiveBean) {
        MethodTracer.i(14405);
        commentPresenter.startPoll();
        mLiveStudioTopBarView.onUpdateLive(myLiveBean);
        MethodTracer.o(14405);
    }

    @Override
    public void onUpdatePersonNum(long listener, long audience, long visitor) {
        MethodTracer.i(14410);
        this.enterTimestamp = visitor;
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.updatePersonNumView(listener, audience, visitor);
        }
        if (topSecondView != null) {
            // The second bar receives only the visitor figure; the first bar gets all three
            // counts.
            topSecondView.updatePersonNum(visitor);
        }
        MethodTracer.o(14410);
    }

    @Override
    public void onUpdateRecommendCardStatus(boolean isSend) {
        MethodTracer.i(14411);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateRecommendCardStatusView(isSend);
        }
        MethodTracer.o(14411);
    }

    @Override
    public void onUpdateRoomLabel(String label) {
        MethodTracer.i(14412);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateRoomLabel(label);
        }
        MethodTracer.o(14412);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomLabelEvent(LiveLabelChangeEvent liveLabelChange) {
        MethodTracer.i(14413);
        // A null event is ignored. Otherwise the label takes the same path as the direct callback,
        // including its null check on the top bar.
        if (liveLabelChange != null) {
            onUpdateRoomLabel(liveLabelChange.getLabel());
        }
        MethodTracer.o(14413);
    }

    /**
     * A close prompt is shown only while isSyncPending is false, that is between onStart and
     * onStop. A shouldClose push that arrives while the activity is stopped is logged and dropped.
     */
    @Override
    public void onUpdateShouldClose(boolean shouldClose, final LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(14414);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity shouldClose = %s", shouldClose);
        // A null prompt is passed through as is; handling it is left to PromptUtil.
        if (shouldClose && !isSyncPending) {
            PromptUtil.getInstance().showPromptWithContextAndCallback(prompt, this, new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14247);
                    // The activity is marked via setSyncPending first, then the push is stopped,
                    // and finish() runs last, once the user has answered the prompt.
                    setSyncPending(MyLiveStudioActivity.this, true);
                    LiveLanmeBexVoiceInteractiveLogUtil.Companion.getInstance()
                            .log("MyLiveStudioActivity", "onUpdateShouldClose", "主轮训推送 shouldClose 字段，关闭直播间关闭推流");
                    stopLivePush(MyLiveStudioActivity.this);
                    finish();
                    MethodTracer.o(14247);
                }
            });
        }
        MethodTracer.o(14414);
    }

    @Override
    public void onUpdateStatus(int status) {
        MethodTracer.i(14408);
        // Only status -2 is acted on. The state notification is posted at once, not when the
        // dialog is confirmed; the activity finishes only on confirm.
        if (status == -2) {
            DialogExtKt.showConfirmDialog(this, getResources().getString(com.dorvinia.cylavik.livebusiness.R.string.tips),
                    getResources().getString(com.dorvinia.cylavik.livebusiness.R.string.read_or_write_live_info_dialog_disabled),
                    getString(com.dorvinia.cylavik.livebusiness.R.string.iknow),
                    () -> finishActivity());
            NotificationCenter.getInstance().post("update_my_live_state", Boolean.FALSE);
        }
        MethodTracer.o(14408);
    }

    @Override
    public void onUpdateSubscribeBtn() {

    }

    @Override
    public void onUpdateTime(long liveDuration, int timerType) {
        MethodTracer.i(14407);
        updateTimeDisplay(liveDuration, timerType);
        MethodTracer.o(14407);
    }

    @Override
    public void onUpdateUserPlus(UserPlus userPlus) {
        MethodTracer.i(14404);
        // userPlus must be non-null. Its radio id becomes the current user id and is also pushed
        // to AccountProvider, so the two stay equal.
        currentUserId = userPlus.radioId;
        AccountProvider.getInstance().setRadioId(currentUserId);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateUserPlus(userPlus, null);
        }
        MethodTracer.o(14404);
    }

    @Override
    public void onUpdateUserStatus(UserStatus status) {

    }

    @Override
    public void onUserIconClick(LiveComment liveComment) {
        MethodTracer.i(14390);
        if (liveComment != null && liveComment.user != null) {
            // An anonymous comment shows the anonymous avatar and nickname, but the real user id
            // still goes to the card. If anonymousUserInfo is null, the real portrait and name are
            // used while the status stays ANONYMOUS.
            LiveRoomFrameworkAnonymousUserAnonymousStatus anonymousStatus = liveComment.isAnonymous() ? LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS : LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS;
            long userId = liveComment.user.id;
            String avatar = liveComment.user.portrait;
            String nickname = liveComment.user.name;
            if (liveComment.isAnonymous() && liveComment.anonymousUserInfo != null) {
                avatar = liveComment.anonymousUserInfo.getAvatarURL();
                nickname = liveComment.anonymousUserInfo.getNickname();
            }
            startUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(anonymousStatus, userId, avatar, nickname));
        }
        MethodTracer.o(14390);
    }

    @Override
    public void onUserIconLongCLick(LiveComment liveComment) {
        MethodTracer.i(14389);
        // liveComment.user is passed even when it is null; only a null comment is skipped.
        if (liveComment != null) {
            onAtClick(liveComment.user, liveComment.isAnonymous(), liveComment.anonymousUserInfo);
        }
        MethodTracer.o(14389);
    }
}
