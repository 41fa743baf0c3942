package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.common.utils.CommonDialogExtKt;
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveUseParcelItemEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingDialogEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.event.LiveReceiveInviteUpMicEvent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.seating.DatingStateEvent;
import app.seating.SeatingVotePushHolder;
import app.comment.KeyValuePair;
import app.user2.LiveCache;
import room.LiveLabelChangeEvent;
import room.LiveRoomShareEvent;
import live.floatsvga.LiveStudioMinRoomEvent;
import live.mini.MiniStateHolder;
import live.room.message.PlainMessage;
import live.room.message.RoleMessage;
import live.seating.LiveFunLongIntWrapper;
import live.seating.LongValueHolder;
import permission.LiveRoomRoleChecker;
import ui.util.ScreenUtils;
import danmu.DanmuTopContainerChangeEvent;
import relation.LiveQueryRelationshipSuccessEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间
 */
public class LiveStudioFragment extends BaseFragment implements NotificationObserver,
        ITNetSceneEnd, LiveChatListItem.OnUserIconListener,
        WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView, LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    /**
     * Bundle keys under which onSaveInstanceState stores the live id and room id.
     */
    private final static String KEY_PROGRAM_ID = "key_program_id";
    private final static String KEY_RADIO_ID = "key_radio_id";

    /**
     * Request code matched in onRequestPermissionsResult to resume a pending mic request.
     */
    private static final int REQUEST_BUBBLE_LIST = 119;


    public long liveId;
    public long roomId;
    public boolean isEmotionLocked;
    public LiveCommentFloatView commentFloatView;


    public LiveEmojiMsgEditor emojiMsgEditor;


    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;

    public LiveLanmeBexVotePanelView votePanelView;

    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;

    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;

    public View anchorView;

    public ViewGroup rootView;

    public ILiveFunSeatContainerLayout funSeatContainerLayout;

    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;

    public LiveChatContainerView chatContainerView;

    public LiveTrajectoryContainer trajectoryContainer;

    public LiveICallSeatMode callSeatMode;

    public int pendingRequestCode;

    public boolean isBubbleRefreshing;
    public LiveGiftShowPresenter giftShowPresenter;

    public String pendingText;

    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;

    /**
     * 状态回调（轮唱中，停止轮唱）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingChangeEvent(LiveLanmeBexRoundSingingStateChangeEvent event) {
        MethodTracer.i(14699);
        int currentRoundStage = event.getNewState();
        // Only stage 1 counts as started; every other stage value takes the stopped path.
        boolean isGameStart = currentRoundStage == 1;
        if (event.isStateChanged()) {
            addSeatingVoteLayoutListener();
        }
        // A ViewStub can be inflated only once, so inflation happens only while the panel field is
        // still null. It also happens only on the first stage-1 event. Later events reuse the same
        // panel.
        if (roundSingingPanelView == null && isGameStart) {
            ((ViewStub) findChildView(R.id.vsLiveRoundSinging)).inflate();
            roundSingingPanelView = (LiveLanmeBexRoundSingingPanelView) findChildView(R.id.roundSingingPanel);
            roundSingingPanelView.bindView(funSeatContainerLayout, rootView);
        }
        if (anchorView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) anchorView.getLayoutParams();
            // Re-anchors the view under the judge seat while round singing is at stage 1, and
            // under the seat container otherwise. roundSingingJudgeSeatView must therefore be set
            // before a stage-1 event arrives. The 5dp top margin applies only in the stage-1
            // layout.
            layoutParams.topToBottom = (isGameStart ? roundSingingJudgeSeatView : (View) funSeatContainerLayout).getId();
            layoutParams.topMargin = isGameStart ? SpiderUiUtil.instance.dpToPxInt(5) : 0;
            anchorView.setLayoutParams(layoutParams);
        }
        // Round state is cleared on every non-start event, whether or not event.isStateChanged()
        // reported a change.
        if (!isGameStart) {
            LiveLanmeBexRoundSingingManager.instanceLazy.get().clearRoundWithoutConfig();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(isGameStart);
        }
        // The panel is synced on stop as well as start, once it has been inflated.
        if (roundSingingPanelView != null) {
            roundSingingPanelView.syncRoundSingingState(liveId, event.getNewState());
        }
        MethodTracer.o(14699);
    }

    /**
     * 关闭相关dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingDialogEvent(LiveLanmeBexRoundSingingDialogEvent event) {
        // Hides the input panel and removes its top mask, each only when it exists.
        MethodTracer.i(14792);
        if (emojiMsgEditor != null) {
            //隐藏输入框
            emojiMsgEditor.hideInputPanel();
        }
        if (inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        MethodTracer.o(14792);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteDatingHostStatusChangedEvent(DatingStateEvent event) {
        MethodTracer.i(14704);
        if (votePanelView != null) {
            votePanelView.onDatingToolbarChanged(event.getStatus());
        }
        MethodTracer.o(14704);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteStateChangedPushEvent(SeatingVotePushHolder event) {
        MethodTracer.i(14705);
        initVotePanel(event.getVotePushInfo());
        MethodTracer.o(14705);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomShare(LiveRoomShareEvent event) {
        MethodTracer.i(14770);
        doShareAction();
        MethodTracer.o(14770);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSingingGiftEvent(MelnoRixRoomSendGiftEvent event) {
        MethodTracer.i(14717);
        LiveRoomGiftSendGiftEntryManager.Companion.get().sendSongGift(liveId, event.getSingingGift(), null);
        MethodTracer.o(14717);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStudioMinRoomEvent(LiveStudioMinRoomEvent event) {
        MethodTracer.i(14711);
        // Minimizes only while an activity exists and is not finishing.
        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            minimizeLiveRoom(getBaseActivity());
        }
        MethodTracer.o(14711);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSubscribeChanged(LiveSubscribeChangedEvent event) {
        MethodTracer.i(14815);
        // Only type 0 refreshes the follow button. Type 1 and any other value do nothing.
        switch (event.subscribeType) {
            case 1:
                break;
            case 0:
                refreshFollowButton();
                break;
        }
        MethodTracer.o(14815);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTopContainerChangEvent(DanmuTopContainerChangeEvent topContainerChangeEvent) {
        MethodTracer.i(14795);
        int marginTop = 0;
        // When the event value is false, the margin comes from the dimension resource, with 32dp
        // used if that lookup throws. When the value is true, the margin stays 0.
        if (!(Boolean) topContainerChangeEvent.value) {
            try {
                marginTop = (int) (getContext().getResources().getDimension(R.dimen.live_danmu_margin_top));
            } catch (Exception e) {
                marginTop = ScreenUtils.dpToPx(32.0F);
            }
        }
        if (trajectoryContainer != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
            layoutParams.setMargins(0, marginTop, 0, 0);
            trajectoryContainer.setLayoutParams(layoutParams);
        }
        MethodTracer.o(14795);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleFirstUpdateEvent(PlainMessage event) {
        MethodTracer.i(14848);
        Logz.logDebug("--拉取用户权限--isManager=" + LiveRoomRoleChecker.isManager());
        updateFollowButtonVisibility();
        MethodTracer.o(14848);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage event) {
        MethodTracer.i(14849);
        Logz.logDebug("--用户权限变更--isManager=" + LiveRoomRoleChecker.isManager());
        updateFollowButtonVisibility();
        MethodTracer.o(14849);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMySeatUpdate(LiveFunLongIntWrapper event) {
        MethodTracer.i(14827);
        // Ignores the event when the user is not in a seat room, or when the event's long value
        // differs from this fragment's liveId. MethodTracer.o must run before every early return
        // so each i/o pair with the same id stays matched.
        if (!LiveRoomSeatManager.getInstance().isInRoom() || (event != null && event.longValue != liveId)) {
            MethodTracer.o(14827);
            return;
        }
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            // In mode eight, the line icon is hidden only for value 1 and shown for every other
            // value. The icon text below is still set either way.
            if (LiveRoomSeatManager.getInstance().isModeEight()) {
                if ((Integer) event.value != 1) {
                    emojiMsgEditor.showLineIcon();
                } else {
                    emojiMsgEditor.hideLineIcon();
                }
            }
            // Only values 0 to 4 change the icon text; any other value leaves the current text in
            // place.
            switch ((Integer) event.value) {
                case 0: {
                    emojiMsgEditor.setLineIconText(R.string.ic_live_talk_chat_icon);
                    break;
                }
                case 1: {
                    // Value 1 shows the waiting icon only when this user is in the waiting list
                    // and the sub mode is not 2. Otherwise it shows the same icon as value 2.
                    if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(liveId) && LiveRoomSeatManager.getInstance().getSubMode() != 2) {
                        emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
                    } else {
                        emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
                    }
                    break;
                }
                case 2: {
                    emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
                    break;
                }
                case 3: {
                    emojiMsgEditor.setLineIconText(R.string.ic_mic);
                    break;
                }
                case 4: {
                    emojiMsgEditor.setLineIconText(R.string.ic_live_control_silence);
                    break;
                }
            }
        }
        MethodTracer.o(14827);
    }

    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.i(14789);
        if ("live_state".equals(key)) {
            // The local liveId shadows the field, and obj must be a boxed Long for this cast to
            // succeed.
            long liveId = (long) obj;
            if (liveId == this.liveId) {
                Live live = LiveCache.getInstance().getLive(liveId);
                if (live != null) {
                    // States -1 and -2 both record the time and open the finish dialog.
                    // updateSeatState still runs afterwards for every state, with true passed only
                    // for state 1.
                    if (live.state == -1
                            || live.state == -2) {
                        markActivityTime();
                        showLiveFinishDialog();
                    }
                    updateSeatState(live.state == 1, live.state);
                }
            }
        } else if ("updateMessageState".equals(key)) {
            // The unread count is refreshed for every updateMessageState notification. The early
            // return for value 8 ends the method the same way as falling through.
            emojiMsgEditor.observeUnreadCount();
            if (obj instanceof Integer) {
                if ((int) obj == 8) {
                    MethodTracer.o(14789);
                    return;
                }
            }
        }
        MethodTracer.o(14789);
    }

    /**
     * 发送包裹
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendParcelForH5(LiveUseParcelItemEvent event) {
        MethodTracer.i(14716);
        // Nothing is sent without a parcel product or with a receiver id of 0 or below.
        if (event.getParcelProduct() == null || event.getReceiverId() <= 0) {
            MethodTracer.o(14716);
            return;
        }
        // 发送包裹礼物
        LiveRoomGiftSendGiftEntryManager.Companion.get()
                .sendMultiCountGift(liveId,
                        event.getReceiverId(),
                        new ArrayList<>(),
                        0L,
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
        MethodTracer.o(14716);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnJoinChannelSuccessEvent(LongValueHolder event) {
        MethodTracer.i(14752);
        if (rootView != null) {
            // Posting defers updateRoomStatus to a later pass of the main loop. The start and ping
            // times are read when the runnable runs, not when the event arrives. No update happens
            // while rootView is null.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14561);
                    updateRoomStatus(1, RoomManager.getInstance().getStartTime(),
                            RoomManager.getInstance().getPingTime());
                    MethodTracer.o(14561);
                }
            });
        }
        MethodTracer.o(14752);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLiveGiftPanelEvent(LiveOpenLiveGiftPanelEvent event) {
        MethodTracer.i(14718);
        // The presenter is created on first use, before the receiver id is set on it.
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        // The gift receiver is always the channel id from RoomManager, and it is set on the
        // presenter before the panel opens.
        long receiverId = RoomManager.getInstance().getChannelId();
        giftShowPresenter.setReceiverId(receiverId);
        int source = 0;
        // The source becomes 7 inside a seat room and stays 0 otherwise.
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            source = 7;
        }
        long groupId = 0L;
        long productId = 0L;
        // Both ids are parsed in one try block. If groupId parses but productId throws, groupId
        // keeps its parsed value and productId stays 0. If groupId fails first, both stay 0. A
        // null or non-numeric string is logged, and the panel still opens with those values.
        try {
            groupId = Long.parseLong(event.getGiftGroupId());
            productId = Long.parseLong(event.getProductId());
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().log(
                    "LiveStudioFragment",
                    "onOpenLiveGiftPanelEvent",
                    "parse error groupId = %s, productId = %s",
                    event.getGiftGroupId(),
                    event.getProductId()
                    );
        }
        // 打开礼物面板
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(
                new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                        .setLiveId(liveId)
                        .setGroupSource(event.getGiftSource())
                        .setSource(source)
                        .setOpenSource(event.getOpenSource())
                        .setGroupId(groupId)
                        .setReceiverUserId(receiverId)
                        .setProductId(productId)
                        .build()
        );
        MethodTracer.o(14718);
    }

    @Override
    public void onPause() {
        MethodTracer.i(14630);
        super.onPause();
        // isEmotionLocked is false while paused and set back to true in onResume.
        isEmotionLocked = false;
        if (chatContainerView != null) {
            chatContainerView.onPause();
        }
        MethodTracer.o(14630);
    }

    @Override
    public void onPrettyBandClick(String content, Long endTime) {
        MethodTracer.i(14724);
        // endTime is in milliseconds and is passed on in seconds, e.g. 1700000000000 becomes
        // 1700000000. A null endTime throws on unboxing.
        String endDateStr = TimerUtil.formatDateTime(endTime / 1000L);
        CommonDialogExtKt.showPrettyDialog(getBaseActivity(), content, endDateStr);
        MethodTracer.o(14724);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRelationShipSuccessEvent(LiveQueryRelationshipSuccessEvent event) {
        MethodTracer.i(14769);
        // A follow event is posted only when the check reports true. Its type 0 makes
        // onLiveSubscribeChanged refresh the follow button through EventBus. A null result would
        // fail on unboxing.
        checkFollowState(RoomManager.getInstance().getChannelId(), new SimpleValueCallback<Boolean>() {
            public void onResult(Boolean isFollow) {
                MethodTracer.i(14569);
                if (isFollow) {
                    EventBus.getDefault().post(new LiveSubscribeChangedEvent(0,
                            RoomManager.getInstance().getChannelId()));
                }
                MethodTracer.o(14569);
            }

            @Override
            public void onValue(Boolean value) {
                MethodTracer.i(14570);
                onResult(value);
                MethodTracer.o(14570);
            }
        });
        MethodTracer.o(14769);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveInviteUpMicEvent(LiveReceiveInviteUpMicEvent event) {
        MethodTracer.i(14713);
        checkSeatUserVerify();
        MethodTracer.o(14713);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodTracer.i(14878);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_BUBBLE_LIST: {
                // The refreshing flag is cleared whatever the result. The mic request is retried
                // with the saved pendingRequestCode only when the first permission is granted. An
                // empty result array, as on a cancelled request, counts as denied.
                isBubbleRefreshing = false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestSeatMic(pendingRequestCode);
                }
                break;
            }
        }
        MethodTracer.o(14878);
    }

    @Override
    public void onResume() {
        MethodTracer.i(14629);
        super.onResume();
        // emojiMsgEditor must be set before the first resume, since it is used without a null
        // check.
        emojiMsgEditor.observeUnreadCount();
        isEmotionLocked = true;
        CommonWebViewAudioPlayingStateManager.getSharedInstance().recoverAudioIfNeeded();
        MethodTracer.o(14629);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(14651);
        super.onSaveInstanceState(outState);
        // Stores the ids held by RoomManager, not this fragment's liveId and roomId fields.
        outState.putLong(KEY_PROGRAM_ID, RoomManager.getInstance().getLiveId());
        outState.putLong(KEY_RADIO_ID, RoomManager.getInstance().getRoomId());
        MethodTracer.o(14651);
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onSingCountChanged(int singCount) {

    }

    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData singPollingData) {
        MethodTracer.i(14733);
        // A polling tick always refreshes with false, while a stage change passes its own finish
        // flag.
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14733);
    }

    @Override
    public void onSingStageStatusChanged(MelnoRixRecord singRecord, boolean isFinish) {
        MethodTracer.i(14734);
        roomLightEffectView.refreshEffect(isFinish);
        MethodTracer.o(14734);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveGiftPanelEvent(KeyValuePair event) {
        MethodTracer.i(14712);
        showLiveGiftPanel(event.key, event.value);
        MethodTracer.o(14712);
    }

    @Override
    public void onFenvaNiaStatusChanged(String newStatus) {
        MethodTracer.i(14740);
        // The mall entrance is refreshed only while the game is visible or active.
        if (HYFenvaNiaManager.Companion.get().isGameVisible() || HYFenvaNiaManager.Companion.get().isGameActive()) {
            refreshFenvaNiaMallEntrance();
        }
        MethodTracer.o(14740);
    }

    @Override
    public void onStart() {
        MethodTracer.i(14620);
        super.onStart();
        MethodTracer.o(14620);
    }

    @Override
    public void onStop() {
        MethodTracer.i(14632);
        super.onStop();
        // While the room is minimized, stopping skips pauseLive so the live keeps running.
        if (MiniStateHolder.getInstance().isMinimized()) {
            MethodTracer.o(14632);
            return;
        }
        pauseLive();
        MethodTracer.o(14632);
    }

    /**
     * 更新房间标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomLabelEvent(LiveLabelChangeEvent event) {
        MethodTracer.i(14808);
        if (event != null) {
            updateRoomLabel(event.getLabel());
        }
        MethodTracer.o(14808);
    }
}
