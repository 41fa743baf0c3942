package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import analytics.CobubTracker;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import event.DataEvent;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import live.util.LiveUtils;
import navigation.LoginNavigator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.common.ResourceStrings;
import ui.util.NetworkErrorUtils;

/**
 * Screen for a live room, opened by the route path below; it is the single listener for the chat,
 * gift-effect, seat, small-game, config and more-panel callbacks it implements.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd,
        LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener,
        ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface,
        LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect,
        LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /*语音房麦位层*/
    public ILiveFunSeatContainerLayout iLiveFunSeatContainerLayout;

    public FrameLayout mGiftPanelContainer;
    public LiveH5ContainerFrameLayout mH5Container;
    public ScreenTopMessageView mScreenTopMessageView;
    public LiveRoomTopSecondView mTopSecondView;

    public LiveEnterRoomNoticeView mEnterRoomNoticeView;
    public LiveChatContainerView mChatContainerView;
    public LiveRoomChatMainStealthEnterRoomNoticeView mStealthEnterRoomNoticeView;
    public TextView mTextView;
    public LiveRoomOperationMainFunPlayViewModel mFunPlayViewModel;
    public LiveLanmeBexRoundSingingPanelView mLiveLanmeBexRoundSingingPanelView;
    public LiveLanmeBexRoundSingingJudgeSeatView mLiveLanmeBexRoundSingingJudgeSeatView;
    public LiveIPlayPlatformService mLiveIPlayPlatformService;
    public LiveLanmeBexVotePanelView mLiveLanmeBexVotePanelView;
    public LiveLanmeBexCountDownToolFloatView mLiveLanmeBexCountDownToolFloatView;
    public LiveRoomPendantActivitySceneStageView mLiveRoomPendantActivitySceneStageView;
    /**
     * Null until getFireWorkView first inflates its stub; read it through that method.
     */
    public LiveFireWorkView mLiveFireWorkView;
    public LiveRoomPendantServiceOrderPanelView mLiveRoomPendantServiceOrderPanelView;
    public MiteViaEffectView mMiteViaEffectView;
    public LiveRecommendScoreViewModel mRecommendScoreViewModel;

    public View mView;
    public LiveLoachLayout mLoachLayout;
    public LiveEmojiMsgEditor mEmojiMsgEditor;
    public LiveGiftShowPresenter mLiveGiftShowPresenter;
    public LiveRoomGiftSendGiftDoubleHitLayout mDoubleHitLayout;

    public LiveRoomOperationFenvaNiaSwitchToolView mFenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaMallEntranceView mFenvaNiaMallEntranceView;

    public LiveMorePanelPopupWindow mMorePanelPopupWindow;

    public long mLiveId;
    public MediaPlayer mMediaPlayer;
    public long mGiftGroupId = 0L;
    public boolean mHasBeenCalledStartEndAnimLayout = false;
    public HeadsetPlugReceiver mHeadsetPlugReceiver;
    /**
     * Changed only by updateElapsedMillis, which only ever raises it.
     */
    public long mElapsedMillis;
    public boolean mHasToShowLiveEndRankLayout;
    public LiveRoomManagementDialog mManagementDialog;
    public LiveICallSeatMode iLiveICallSeatMode;

    /**
     * 展示投票面板
     *
     * @param model 投票推送信息
     */
    public final void showVotePanel(LiveLanmeBexVotePushInfoBizModel model) {
        mLiveLanmeBexVotePanelView.setVisibility(View.VISIBLE);
        mLiveLanmeBexVotePanelView.setLiveGiftShowPresenter(mLiveGiftShowPresenter);
        // The vote panel is placed just below the seat layer: x follows the seat container, and y
        // starts at its height plus a fixed 34 dp gap.
        float left = iLiveFunSeatContainerLayout.getViewXPosition();
        int bottom = iLiveFunSeatContainerLayout.getViewHeight();
        float top = bottom + SpiderUiUtil.instance.dpToPx(34);
        // The round-singing judge seat adds at most 72 dp, and 0 when absent. Its measured height
        // is 0 before layout, so an unmeasured judge seat adds nothing. For example, at density 3
        // with a 600 px seat layer and a 300 px judge seat, top = 600 + 102 + min(300, 216) = 918
        // px.
        float otherFunctionHeight = Math.min(mLiveLanmeBexRoundSingingJudgeSeatView == null ? 0f : mLiveLanmeBexRoundSingingJudgeSeatView.getMeasuredHeight(),
                SpiderUiUtil.instance.dpToPx(72));
        top = top + otherFunctionHeight;
        // The first x is shifted 12 dp right of the second; both pairs share the same top.
        mLiveLanmeBexVotePanelView.initPanelPosition(
                left + SpiderUiUtil.instance.dpToPx(12),
                top,
                left,
                top);
        // Parameters are applied after the position is set.
        mLiveLanmeBexVotePanelView.initVoteParams(model);
    }

    /**
     * 控制mic
     */
    public final void toggleMic() {
        LiveEngineManager liveEngineManager = LiveEngineManager.instance;
        // Every read of isPublishing below comes after the toggle, so it reflects the new mic
        // state.
        liveEngineManager.openOrCloseMic();
        // Status label is 0 when the mic is now open and 1 when it is now closed.
        CobubTracker.trackEventWithLabel(getContext(), "EVENT_LIVE_STATION_VIEW_MUTE", String.format(Locale.CHINA,
                "{\"status\":\"%d\"}",
                liveEngineManager.isPublishing() ? 0 : 1));
        //  设置麦克风状态
        mEmojiMsgEditor.setMyLiveMicStatus(liveEngineManager.isPublishing());

        // The player is flagged as stopped while the mic is publishing, and unstopped once it
        // closes.
        LivePlayerHelper.getInstance().setStopped(liveEngineManager.isPublishing());

        Logz.tag("MyLiveStudioActivity").d("toggleMic-isOpenMic=" + liveEngineManager.isPublishing());

        NetworkErrorUtils.showShortToastMessage(this,
                getString(liveEngineManager.isPublishing() ? R.string.live_open_mic_tip : R.string.live_close_mic_tip));
    }


    /**
     * 拉取推荐分数据
     */
    public final void refreshRecommendScore() {
        // The room id is sent as its decimal string.
        mRecommendScoreViewModel.fetchRecommendScoreData(String.valueOf(mLiveId));
    }


    @Override
    public void loadGlobalRankListInfo(LiveRoomGlobalReceRankBean liveRoomGlobalReceRankBean) {
        // Rank data can arrive before the second top bar exists, so it is dropped in that case.
        if (mTopSecondView != null) {
            mTopSecondView.setGlobalRankInfo(liveRoomGlobalReceRankBean);
        }
    }

    @Override
    public void loadHotRankListInfo(List<LiveRoomInfoRankScrollInfoContent> list) {
        if (mTopSecondView != null) {
            mTopSecondView.setHotRankInfo(list);
        }
    }

    public final Unit onClearCharmCallback() {
        onClearCharmSuccess();
        return null;
    }

    public final Unit requestClearCharm() {
        // The platform service gets onClearCharmCallback as its completion callback, which runs
        // onClearCharmSuccess.
        mLiveIPlayPlatformService.fetchLiveFunModeClearCharm(getLiveId(), () -> onClearCharmCallback());
        return Unit.INSTANCE;
    }

    /**
     * 获取烟花动画 view，没有就加载它
     */
    public final LiveFireWorkView getFireWorkView() {
        // A ViewStub can be inflated only once and is replaced in the hierarchy by its layout. A
        // second inflate would fail, so the first result is cached and returned from then on.
        if (mLiveFireWorkView != null) {
            return mLiveFireWorkView;
        }
        ViewStub viewStub = mGiftPanelContainer.findViewById(R.id.live_viewstub_fire_work);
        viewStub.inflate();
        // After inflation the stub is gone; the view is looked up by the inflated layout's id, not
        // the stub id.
        mLiveFireWorkView = mGiftPanelContainer.findViewById(R.id.live_fire_work);
        return mLiveFireWorkView;
    }

    public void onAtClick(LiveUser user, boolean isAnonymousAll, LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfoBizModel) {
        // A null user ends the call with no effect.
        if(user==null){
            return;
        }
        // Nothing happens at all when checkUserFlag is true for this room.
        if (!LiveUtils.checkUserFlag(mLiveId)) {
            // A logged-out user is sent to login with request code 4098 and no mention is
            // inserted. This branch needs a non-null base activity.
            if (!SessionDBHelper.getSessionHelper().isLogin() && null != asBaseActivity()) {
                LoginNavigator.openLoginForResult(asBaseActivity(), 4098);
                return;
            }
            String atName = user.name;
            // In an anonymous comment the anonymous nickname replaces the real name, but only when
            // it is non-null; otherwise the user's name is used.
            if (isAnonymousAll && anonymousUserInfoBizModel != null) {
                if (anonymousUserInfoBizModel.getNickname() != null) {
                    atName = anonymousUserInfoBizModel.getNickname();
                }
            }
            mEmojiMsgEditor.insertAtMention(atName);

            mEmojiMsgEditor.focusInput();
            mChatContainerView.addAtUser(user);
            // The keyboard is requested 128 ms later on the editor's own queue, after focus and
            // the @ user have been set.
            mEmojiMsgEditor.postDelayed(() -> {
                showEditorKeyboard();
            }, 128);
        }
    }

    /**
     * 显示键盘
     */
    public final void showEditorKeyboard() {
        if (mEmojiMsgEditor != null) {
            KeyboardUtils2.showSoftInput(mEmojiMsgEditor.getEditText());
        }
    }

    /**
     * 类型为 1 时记录更大的时长，再按类型刷新
     */
    public final void updateElapsedMillis(long millis, int type) {
        // Only type 1 can raise the stored time, and only with a larger value, so it never
        // decreases. With 5000 stored, 3000 leaves it at 5000 and 8000 sets 8000. Any other type
        // just refreshes the status.
        if (type == 1 && millis > mElapsedMillis) {
            mElapsedMillis = Math.abs(millis);
        }
        // Runs for every type, whether or not the time changed.
        applyLiveStatusType(type);
    }

    /**
     * EventBus，点击评论中的用户进行 @
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtClickEvent(DataEvent event) {
        // Every DataEvent on the bus lands here, and its data is cast to LiveComment. Events
        // carrying another data type would throw here; null data is skipped.
        LiveComment comment = (LiveComment) event.data;
        if (comment != null) {
            onAtClick(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
    }

    @Override
    public void onAudienceSideLiveLock(boolean isLock) {
    }

    @Override
    public void onBackPressed() {
        // An open double-hit layout takes the back press first and nothing else happens.
        if (mDoubleHitLayout != null && getDoubleHitLayout().dismissIfShowing()) {
            return;
        }
        // The listener is set again on every back press. Its handlers check isDestroyed and
        // isFinishing themselves before acting.
        mMorePanelPopupWindow.setItemClickListener(new LiveMorePanelPopupWindow.OnItemClickListener() {

            @Override
            public void onMinimizeClick(View v) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                //语音房轮唱中的发起者无法退房和最小化
                if (LiveLanmeBexRoundSingingManager.instance.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_mini_room_tips);
                    return;
                }
                //如果是小游戏中
                if (HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    DialogExtKt.showDoubleButtonDialog(MyLiveStudioActivity.this,
                            ResourceStrings.getString(R.string.common_str_tips_title),
                            ResourceStrings.getString(R.string.live_room_operation_small_game_my_live_mini_tip),
                            ResourceStrings.getString(R.string.cancel),
                            ResourceStrings.getString(R.string.confirm),
                            () -> exitRoomWithGame(),
                            () -> minimizeRoomPanel()
                    );
                } else {
                    callMinimizeLive(MyLiveStudioActivity.this);
                }
            }

            public final Unit exitRoomWithGame() {
                // The mic is closed, if open, before the game is reset and the room minimized.
                if (LiveEngineManager.instance.isPublishing()) {
                    callToggleMic(MyLiveStudioActivity.this);
                }
                HYFenvaNiaManager.Companion.get().resetGame();
                callMinimizeAfterGameReset(MyLiveStudioActivity.this);
                return Unit.INSTANCE;
            }

            public final Unit minimizeRoomPanel() {
                callDismissMorePanel(MyLiveStudioActivity.this);
                return Unit.INSTANCE;
            }

            @Override
            public void onExitClick(View v) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                //语音房轮唱中的发起者无法退房和最小化
                if (LiveLanmeBexRoundSingingManager.instance.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_exit_room_tips);
                    return;
                }

                // When type 3 is active, the dialog shows the small-game text. Confirming then
                // only dismisses the panel without closing the live.
                boolean isPlayGameMusic = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
                String exitMessage = isPlayGameMusic ?
                        ResourceStrings.getString(R.string.live_room_operation_small_game_my_live_close_tip) :
                        ResourceStrings.getString(R.string.live_operation_room_msg);

                DialogExtKt.showDoubleButtonDialog(MyLiveStudioActivity.this,
                        ResourceStrings.getString(R.string.live_operation_room),
                        exitMessage,
                        ResourceStrings.getString(R.string.cancel),
                        ResourceStrings.getString(R.string.confirm),
                        () -> onExitConfirmed(isPlayGameMusic),
                        () -> closeRoomPanel()
                );
            }

            public final Unit onExitConfirmed(boolean isPlayGameMusic) {
                // The live is closed only when no game music is playing; the panel is dismissed in
                // both cases.
                if (!isPlayGameMusic) {
                    callCloseLive(MyLiveStudioActivity.this);
                }
                callDismissMorePanel(MyLiveStudioActivity.this);
                return Unit.INSTANCE;
            }

            public final Unit closeRoomPanel() {
                callDismissMorePanel(MyLiveStudioActivity.this);
                return Unit.INSTANCE;
            }

            @Override
            public void onReportClick(View v) {
            }

            @Override
            public void onLiveRoomLock(View view, boolean isLock) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                if (isLock) {
                    // Locking goes through the data presenter with false and an empty string;
                    // unlocking uses a separate call.
                    getDataPresenter(MyLiveStudioActivity.this).requestRoomLock(
                            LivePageSource.Companion.createActivitySource(MyLiveStudioActivity.this),
                            false, "");
                } else {
                    callUnlockLiveRoom(MyLiveStudioActivity.this);
                }

                // The panel is dismissed and the click reported for both lock and unlock.
                callDismissMorePanel(MyLiveStudioActivity.this);
                LiveLanvoTixServiceManager.getManager().getRoomInfoService().roomInfoLockButtonAppClick(isLock, mLiveId);
            }

            @Override
            public void onRecommendCardItemClick(int position, LiveMediaCard liveMediaCard) {
                if (!MyLiveStudioActivity.this.isDestroyed() && !MyLiveStudioActivity.this.isFinishing()) {
                    String dialogContent;
                    dialogContent = getString(R.string.living_not_support_enter_live_opt);
                    SpiderDialogAlertDialogBuilder dialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
                    // The dialog cannot be dismissed by back or an outside touch; only its buttons
                    // close it.
                    dialogAlertDialogBuilder.setCancelable(false);
                    dialogAlertDialogBuilder.setCanceledOnTouchOutside(false);
                    dialogAlertDialogBuilder.setTitle(MyLiveStudioActivity.this.getString(R.string.warm_tips));
                    dialogAlertDialogBuilder.setMessage(dialogContent);
                    dialogAlertDialogBuilder.setNegativeText(MyLiveStudioActivity.this.getString(R.string.cancel));
                    dialogAlertDialogBuilder.setPositiveText(MyLiveStudioActivity.this.getString(R.string.confirm_another));
                    dialogAlertDialogBuilder.setOnContentSelected(item -> onRecommendCardConfirmed(liveMediaCard, position, item));
                    // The fragment tag comes from formatNow, so each show gets its own tag.
                    dialogAlertDialogBuilder.build().show(MyLiveStudioActivity.this.getSupportFragmentManager(), SpiderDialogUtil.instance.formatNow());
                }
            }

            @Override
            public void onRefreshRecommendData() {
                if (!MyLiveStudioActivity.this.isDestroyed() && !MyLiveStudioActivity.this.isFinishing()) {
                    callRefreshRecommendData(MyLiveStudioActivity.this);
                }
            }

            @Override
            public void onPlayingIntroduce(View view) {
            }

            public final Unit onRecommendCardConfirmed(LiveMediaCard liveMediaCard, int position, String item) {
                //大数据埋点
                LiveHomeExposureUtil.resetSource("recommend_card", LiveHomeExposureSource.ComeServerSource.get(1));
                //cobub
                BasicBuriendPointUtils.postContentClickEvent(4, String.valueOf(liveMediaCard.live.id), null, liveMediaCard.live.name, liveMediaCard.live.type, String.valueOf(position));

                long liveId = LivePlayerHelper.getInstance().getLiveId();
                startNormal(MyLiveStudioActivity.this, liveId);
                callDismissMorePanel(MyLiveStudioActivity.this);
                return Unit.INSTANCE;
            }

        });

        // Back never finishes the activity here; it only toggles the more panel. Closing an open
        // panel is reported as a quit cancel, and opening it reports the end-toast exposure.
        if (mMorePanelPopupWindow.isShowing()) {
            //  退出房间取消点击事件
            LiveLanvoTixReporter.reportLiveQuietEvent(getContext(), "EVENT_LIVE_QUIT_CANCEL", mLiveId);
            dismissMorePanel();
        } else {
            LiveLanvoTixReporter.reportLiveEndToastExposure();
            showMorePanel();
        }
    }
}
