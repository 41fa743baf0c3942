package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.live.component.common.bean.LivePushAction;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubJoinSuccessEvent;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.event.LiveRoomOperationFenvaNiaCloseEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.event.LiveRoomPendantServiceOrderChangeEvent;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingDialogEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.event.LiveRoomToolInfoEvent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import longvalue.LongHolder;
import app.user2.LiveCache;
import app.comment.Comment;
import danmu.DanmuTopContainerChangeEvent;
import in.EffectEventPoster;
import live.event.LiveRoomManagementEvent;
import live.floatsvga.LiveStudioMinRoomEvent;
import user.login.LoginStateEvent;
import roomtool.LiveRoomToolHideEvent;
import app.seating.DatingStateEvent;
import app.seating.SeatingVotePushHolder;
import share.LiveRoomShareEvent;
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent;
import app.common.MainThread2;
import ui.util.NetworkErrorUtils;
import ui.util.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host-side live room screen. Most event handlers below first check that the event's live id
 * matches mLiveId, so pushes for other rooms are ignored.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd,
        LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveDataPresenter dataPresenter;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    // 评论列表
    public LiveChatContainerView chatContainerView;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    // 裁判位
    public LiveLanmeBexRoundSingingJudgeSeatView judgeSeatView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public ConstraintLayout constraintLayout;
    public View overlayView;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public ScreenTopMessageView screenTopMessageView;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;

    /**
     * Set back to true whenever the small game is closed.
     */
    public boolean autoRenderEnabled = true;

    /**
     * Set to true when the room is minimised, just before the presenter is destroyed and the
     * activity finishes.
     */
    public boolean finishing = false;

    /**
     * Starts at -1, which no valid list index can have.
     */
    public int currentPosition = -1;

    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;

    /**
     * Id of the room this screen hosts. Compared against incoming events to drop pushes for other
     * rooms.
     */
    public long mLiveId;

    @Override
    public void onLiveNoticeClick(@Nullable View view) {
        MethodTracer.i(14439);
        // A click on the live notice is handled the same way as a topic click.
        onTopicClick();
        MethodTracer.o(14439);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyFanEvent(EffectEventPoster livePoster) {
        MethodTracer.i(14364);
        reportLivePushAndRequestFans();
        MethodTracer.o(14364);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveOpenLiveGiftPanelEvent(LiveOpenLiveGiftPanelEvent livePoster) {
        MethodTracer.i(14363);
        // The presenter is created lazily, so it must exist before setReceiverId is called on it.
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverId(channelId);
        // Source is 7 while the user is in a seat room and 0 otherwise.
        int source = LiveRoomSeatManager.getInstance().isInRoom() ? 7 : 0;
        long groupId = 0;
        long productId = 0;
        // If either id fails to parse, including a null id (Long.parseLong throws on null), the
        // error is logged and the panel still opens. An id that was not parsed stays 0. If the
        // group id parses but the product id does not, the group id keeps its parsed value.
        try {
            groupId = Long.parseLong(livePoster.getGiftGroupId());
            productId = Long.parseLong(livePoster.getProductId());
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().error("MyLiveStudioActivity", "onLiveOpenLiveGiftPanelEvent", "parse error groupId = %s, productId = %s", livePoster.getGiftGroupId(), livePoster.getProductId());
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                .setLiveId(mLiveId)
                .setGroupSource(0)
                .setSource(source)
                .setOpenSource(livePoster.getOpenSource())
                .setGroupId(groupId)
                .setReceiverUserId(channelId)
                .setProductId(productId)
                .build());
        MethodTracer.o(14363);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePasswordSendEvent(Comment comment) {
        MethodTracer.i(14381);
        chatContainerView.onSendComment(comment.getComment(), 0, null);
        MethodTracer.o(14381);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlaySettingEvent(LoginStateEvent event) {
        MethodTracer.i(14365);
        LiveComponentProvider.getInstance().getSeatingComponent().startLiveFunSeatSettingPage(getContext(), mLiveId, "play");
        MethodTracer.o(14365);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePushActionEvent(LivePushAction livePushAction) {
        MethodTracer.i(14379);
        // Actions pushed for another live id are dropped. Only the room currently held by the
        // player runs its action.
        if (livePushAction.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) {
            StringExtKt.goAction(livePushAction.getAction(), this);
        }
        MethodTracer.o(14379);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatMusicClubJoinSuccessEvent(LiveRoomChatMusicClubJoinSuccessEvent event) {
        MethodTracer.i(14299);
        SpiderToastManagerKt.toastLong(getString(R.string.live_room_chat_music_club_join_success_tips));
        // After a successful club join, assist tasks are refreshed without blocking the UI thread.
        dataPresenter.runAssistTaskAsync();
        MethodTracer.o(14299);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomInfoActivitySceneStageChangedPushEvent(LongHolder liveHolder) {
        MethodTracer.i(14305);
        // Stage changes for other rooms are ignored.
        if (mLiveId != liveHolder.getValue()) {
            MethodTracer.o(14305);
            return;
        }
        showActivitySceneStage(liveHolder.getValue());
        MethodTracer.o(14305);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomManagementEvent(LiveRoomManagementEvent liveRoomManagementEvent) {
        MethodTracer.i(14419);
        showManagementDialog();
        MethodTracer.o(14419);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomOperationFenvaNiaCloseEvent(LiveRoomOperationFenvaNiaCloseEvent liveRoomOperationFenvaNiaCloseEvent) {
        MethodTracer.i(14298);
        // 隐藏提示气泡
        SpiderGuideBubbleMainView fenvaNiaSwitchBubbleView = this.fenvaNiaSwitchBubbleView;
        if (fenvaNiaSwitchBubbleView != null) {
            fenvaNiaSwitchBubbleView.stopAnimation();
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.reset();
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.reset();
        }
        autoRenderEnabled = true;
        // Polling stops together with the game UI, so no new game state arrives after the close.
        LiveRoomOperationFenvaNiaPollManager.getInstance().stopPolling();
        if (fenvaNiaHelper != null) {
            // Hides the current game through the fragment manager, passing 3 as given.
            fenvaNiaHelper.hideFenvaNia(getSupportFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), 3);
        }
        MethodTracer.o(14298);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomPendantServiceOrderChangeEvent(LiveRoomPendantServiceOrderChangeEvent event) {
        MethodTracer.i(14434);
        // Only events for this room touch the panel. The order refresh is independent of the
        // bind/reset branch, so a reset panel can still be refreshed.
        if (event.getLiveId() == mLiveId) {
            if (event.getHasLiveId()) {
                // 绑定直播间ID，并刷新服务订单信息
                serviceOrderPanelView.bindLiveRoom(mLiveId);
            } else {
                // 清除绑定的直播间ID，并重置面板
                serviceOrderPanelView.resetPanel();
            }

            // 如果订单信息状态变动，则刷新服务订单信息
            if (event.getOrderUpdated()) {
                serviceOrderPanelView.refreshServiceOrderInfo();
            }
        }
        MethodTracer.o(14434);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalSingEvent(LiveLanmeBexMusicPersonalSingEvent event) {
        MethodTracer.i(14422);
        // Called with false on every personal-sing event.
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14422);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingChangeEvent(LiveLanmeBexRoundSingingStateChangeEvent event) {
        MethodTracer.i(14300);
        // The play panel counts as showing only when the new state is exactly 1.
        boolean playShowing = event.getNewState() == 1;
        if (event.isStateChanged()) {
            // The vote panel is re-laid out only when the state actually changed.
            layoutVotePanel();
        }
        // 初始化UI,初始化后不会刷新
        if (roundSingingPanelView == null) {
            // ViewStub.inflate may run only once. The null check on roundSingingPanelView ensures
            // that. If the first event is not state 1, nothing is inflated until a later event
            // carries state 1.
            if (playShowing) {
                ViewStub roundSingingPanel = findViewById(R.id.vsLiveRoundSinging);
                roundSingingPanel.inflate();
                roundSingingPanelView = findViewById(R.id.roundSingingPanel);
                roundSingingPanelView.bindView(funSeatContainerLayout, constraintLayout);
            }
        }
        // While playing, the overlay sits under the judge seat with a 5 dp gap. Otherwise it sits
        // directly under the seat container with no gap.
        if (overlayView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) overlayView.getLayoutParams();
            layoutParams.topToBottom = (playShowing ? judgeSeatView : (View) funSeatContainerLayout).getId();
            layoutParams.topMargin = playShowing ? SpiderUiUtil.Companion.dpToPxInt(5) : 0;
            overlayView.setLayoutParams(layoutParams);
        }
        // Leaving the playing state clears round data but keeps its configuration.
        if (!playShowing) {
            LiveLanmeBexRoundSingingManager.Companion.get().clearRoundWithoutConfig();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(playShowing);
        }
        // Sync happens only once the panel has been inflated. Before that there is nothing to
        // update.
        if (roundSingingPanelView != null) {
            roundSingingPanelView.syncRoundSingingState(mLiveId, event.getNewState());
        }
        MethodTracer.o(14300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingDialogEvent(LiveLanmeBexRoundSingingDialogEvent event) {
        MethodTracer.i(14350);
        // 裁判位的弹窗触发时，需关闭当前的输入框
        if (emojiMsgEditor != null) {
            emojiMsgEditor.hideInputPanel();
        }
        // 移除输入框上方的蒙层View
        if (inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        MethodTracer.o(14350);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteDatingHostStatusChangedEvent(DatingStateEvent event) {
        MethodTracer.i(14303);
        if (votePanelView != null) {
            votePanelView.onDatingToolbarChanged(event.getState());
        }
        MethodTracer.o(14303);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteStateChangedPushEvent(SeatingVotePushHolder livePushHolder) {
        MethodTracer.i(14304);
        // The panel is initialised from each vote push, with the info it carries.
        initVotePanel(livePushHolder.getVotePushInfo());
        MethodTracer.o(14304);
    }

    /**
     * {@link LiveRoomShareEvent} 监听房间分享事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomShare(LiveRoomShareEvent livePoster) {
        MethodTracer.i(14309);
        onShareClick();
        MethodTracer.o(14309);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomToolHideEvent(LiveRoomToolHideEvent event) {
        MethodTracer.i(14435);
        if (roomToolGuideView != null) {
            roomToolGuideView.setVisibility(View.GONE);
        }
        MethodTracer.o(14435);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomToolInfoEvent(LiveRoomToolInfoEvent event) {
        MethodTracer.i(14433);
        // The guide is scheduled only if it has not been created yet and the input editor exists.
        // delayTime is in seconds; for example, 3 becomes a 3000 ms delay on the main handler.
        if (roomToolGuideView == null && emojiMsgEditor != null) {
            MainThread2.mainHandler.postDelayed(() -> {
                showRoomToolGuide(event);
            }, event.delayTime * 1000L);
        }
        MethodTracer.o(14433);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSingingGiftEvent(MelnoRixRoomSendGiftEvent livePoster) {
        MethodTracer.i(14315);
        LiveRoomGiftSendGiftEntryManager.Companion.get().sendSongGift(mLiveId, livePoster.getSingingGift(), null);
        MethodTracer.o(14315);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStudioMinRoomEvent(LiveStudioMinRoomEvent event) {
        MethodTracer.i(14313);

        // An activity that is missing or already finishing is not torn down a second time.
        if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
            MethodTracer.o(14313);
            return;
        }
        // The flag is set before the presenter is destroyed, so later code can tell the activity
        // is closing on purpose.
        finishing = true;
        dataPresenter.onDestroy();

        // The mini state is recorded before finish(), so the room continues in its minimised form.
        BasicLiveStateUtils.Companion.setJockeyMiniState();
        finish();

        MethodTracer.o(14313);
    }

    /**
     * {@link DanmuTopContainerChangeEvent} 监听顶部运营位高度变化，用以动态设置弹幕top marginTop
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTopContainerChangEvent(DanmuTopContainerChangeEvent event) {
        MethodTracer.i(14394);
        Logz.tag("MyLiveStudioActivity").i("DANMU - 房主端 event.data = %s", event.data);
        // data 为 true 时距离顶部为 0，否则使用默认的弹幕上边距
        int dp240;
        // event.data must be a Boolean here. True means no top offset; otherwise the danmu margin
        // resource is used, with 32 dp as a fallback if reading it throws.
        if ((Boolean) event.data) {
            dp240 = 0;
        } else {
            try {
                dp240 = (int) getResources().getDimension(R.dimen.live_danmu_margin_top);
            } catch (Exception e) {
                // 资源读取失败时兜底给个默认值
                dp240 = ScreenUtils.dpToPx(32f);
            }
        }
        // The trajectory container may not exist yet. In that case the computed margin is not
        // applied.
        if (null != trajectoryContainer) {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
            // Only the top margin is set; left, right and bottom are forced to 0.
            param.setMargins(0, dp240, 0, 0);
            trajectoryContainer.setLayoutParams(param);
        }
        MethodTracer.o(14394);
    }

    @Override
    public void onMessageBeenHidden() {
        MethodTracer.i(14400);
        // The status bar goes back to transparent once the top message has been hidden.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        MethodTracer.o(14400);
    }

    @Override
    public void onMessageBeenShown() {

    }

    @Override
    public void onMessageButtonClick() {
        MethodTracer.i(14402);
        // The click is forwarded to the message view, which owns the button behaviour.
        screenTopMessageView.onButtonClick();
        MethodTracer.o(14402);
    }

    @Override
    public void onMessageWillBeHidden() {

    }

    @Override
    public void onMessageWillBeShown() {
        MethodTracer.i(14401);
        // The status bar is tinted to match the top message before it appears.
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_10bfaf));
        MethodTracer.o(14401);
    }

    @Override
    public void onMyEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice enterRoomNotice) {

    }

    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.i(14388);
        Logz.tag("MyLiveStudioActivity").d("onNotify key=%s,obj=%s", key, obj);
        // For this key obj must be a boolean, and for "live_state" a long. Any other type throws
        // on the cast.
        if (key.equals("update_my_live_state")) {
            boolean isDisconnect = (boolean) obj;
            if (mLiveStudioTopBarView != null) {
                // The connecting state is cleared before the disconnect state is rendered, so the
                // two are never shown together.
                mLiveStudioTopBarView.renderConnecting(false);
                mLiveStudioTopBarView.renderDisconnect(isDisconnect);
            }
        } else if (key.equals("live_state")) {
            long liveId = (long) obj;
            // State -2 for this room means it has been banned. The user is told, the event is
            // logged, resources are released and the screen closes, in that order.
            if (liveId == mLiveId && LiveCache.getInstance().getLive(liveId).state == -2) {
                NetworkErrorUtils.showShortToast(getApplicationContext(), R.string.read_or_write_live_info_dialog_disabled);
                LiveLanmeBexVoiceInteractiveLogUtil.instance.getLogProvider().info("MyLiveStudioActivity", "onNotify", "违反直播规定，直播间被封禁");
                releaseResources();
                finish();
            }
        } else if ("updateMessageState".equals(key)) {
            if (emojiMsgEditor != null) {
                // A change in message state makes the editor observe the unread count again.
                emojiMsgEditor.observeUnreadCount();
            }
        }
        MethodTracer.o(14388);
    }

}
