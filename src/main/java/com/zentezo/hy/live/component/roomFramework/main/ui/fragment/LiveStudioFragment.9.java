package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveSimilarLiveCard;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveSlideTipView;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveDoFunActivity;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatVerify;
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.ResourceStrings;
import app.disposable.DisposableGroup;
import app.livecard.SimilarLiveCardResponseBody;
import app.livecard.SimilarLiveCardTask;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import app.manager.ActivityStack;
import app.navhome.CloseLiveEvent;
import app.netbase.NetScene;
import app.session2.SessionHolder;
import app.storage2.UserStorage;
import app.user2.LiveCache;
import analytics.CobubTracker;
import follow.FollowUtil;
import live.anim.effect.LiveAnimEffectPresenter;
import live.guide.GuideManager;
import live.util.LivePrefs;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

/**
 * Main fragment of a live room. It switches rooms in place through switchLive, shows the finish
 * view when a live ends, and handles back, mini and close dialogs and share results.
 */
public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView, LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public View coverView;
    public ViewStub finishViewStub;
    public LiveFinishView finishView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveLoadingBlurPictureProvider blurPictureProvider;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveAnimEffectPresenter effectPresenter;
    public volatile boolean isLiveStarted;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public long liveId;
    public LiveRecommendBean recommendBean;
    public LiveRecommendBean recommendBean2;
    public CountDownTimer countDownTimer;
    public boolean isHandled;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveDataPresenter dataPresenter;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public TextView textView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveIRoomTopFirstView topFirstView;
    public View contentView2;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomTopSecondView topSecondView;
    public View anchorView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveConfigComponent.IPresenter configPresenter;
    public MiteViaEffectView datingEffectView;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public StudioEventHandler studioEventHandler;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LivePopupListener popupListener;
    public LiveRoomFrameworkDelegateView delegateView;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public ViewGroup contentContainer;
    public long enterTime;
    public final DisposableGroup disposables;
    public boolean hasEnteredLive;
    public final ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener;

    public void showApplyMicTips() {
        MethodTracer.onMethodEnter(14655);
        // Anonymous users get their own wording, but the editor icon switches to the waiting state
        // in both cases.
        if (LiveRoomFrameworkAnonymousDataManager.getInstance().isAnonymous()) {
            SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_room_operation_apply_anonymous_mic_tips));
        } else {
            SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_room_operation_apply_mic_tips));
        }
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.onMethodExit(14655);
    }

    /**
     * Ends the current live on this client and, unless blocked, shows the finish view once the
     * similar-live reply arrives.
     */
    public final void showLiveFinishDialog() {
        MethodTracer.onMethodEnter(14803);
        LiveRoomSeatManager.getInstance().resetSeats();
        LiveRoomOperationCrossRoomPKPollingManager.getInstance().stopPollingTask(liveId);
        LiveLanmeBexRoundSingingManager.instanceLazy.get().getDialogContract().clearAllData();
        // Seats, cross-room PK polling for this liveId and round-singing data are cleared even
        // when the action is blocked. Only the finish UI and the similar-live request depend on
        // the check.
        if (!shouldBlockLiveAction()) {
            LiveRoomSeatManager.getInstance().setSeatActive(false);
            for (Activity activity : ActivityStack.getInstance().getActivities(LiveDoFunActivity.class)) {
                LiveRoomFrameworkLogUtil.instance.getLogProvider().log("LiveStudioFragment", "showLiveFinishDialog", "activity finish - 5");
                activity.finish();
            }
            SessionHolder.getSessionManager().addSceneEndListener(4608, new ITNetSceneEnd() {
                public final Unit onFinishViewBack(View v) {
                    MethodTracer.onMethodEnter(14583);
                    // Back from the finish view enters the current activity again with false. The
                    // null return is the Kotlin Unit result.
                    LiveStudioFragment.this.onActivityEnter(LiveStudioFragment.this.getActivity(), false);
                    MethodTracer.onMethodExit(14583);
                    return null;
                }

                @Override
                public void end(int errType, int errCode, String errMsg, NetScene scene) {
                    MethodTracer.onMethodEnter(14582);
                    // The listener removes itself first, on every outcome including errors, so it
                    // runs at most once per finish and does not pile up when the live finishes
                    // again.
                    SessionHolder.getSessionManager().removeSceneEndListener(4608, this);
                    if (!LiveStudioFragment.isInputFieldShowingAction(LiveStudioFragment.this)) {
                        if (scene.getCmdId() == 4608) {
                            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                                final SimilarLiveCardResponseBody body =
                                        (SimilarLiveCardResponseBody) ((SimilarLiveCardTask) scene).request.getResponse();
                                final LZLiveBusinessPtlbuf.ResponseSimilarLiveCard response = body.response;
                                final List<LiveSimilarLiveCard> cards = new ArrayList<>();
                                for (int i = 0; i < response.getLivesList().size(); i++) {
                                    final LZModelsPtlbuf.similarLiveCard card = response.getLivesList().get(i);
                                    cards.add(new LiveSimilarLiveCard(card));
                                }
                                final Live live = LiveCache.getInstance().getLive(liveId);
                                // anchor stays null when the live is not cached, and the finish
                                // view is then bound with a null user.
                                final User anchor = live != null
                                        ? UserStorage.getInstance().getUser(live.jockey)
                                        : null;
                                GuideManager.getInstance().canShowEndGuide();
                                // Only show the finish view while the activity is still alive.
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && !LiveStudioFragment.isInputFieldShowingAction(LiveStudioFragment.this)) {
                                    GuideManager.getInstance().setEndGuideTriggered(true);
                                    // A ViewStub can be inflated only once, so the finish view is
                                    // inflated on the first finish and reused afterwards. The
                                    // anchor and the back listener are bound only at that first
                                    // inflate, and later finishes keep that binding.
                                    if (LiveStudioFragment.getFinishView(LiveStudioFragment.this) == null) {
                                        LiveStudioFragment.setFinishView(LiveStudioFragment.this,
                                                (LiveFinishView) LiveStudioFragment.getFinishViewStub(LiveStudioFragment.this).inflate());
                                        LiveStudioFragment.getFinishView(LiveStudioFragment.this).bindUser(anchor);
                                        LiveStudioFragment.getFinishView(LiveStudioFragment.this)
                                                .setOnBackPressedClickListener(v -> onFinishViewBack(v));
                                    }
                                    EventBus.getDefault().post(new CloseLiveEvent());
                                    LiveStudioFragment.getFinishView(LiveStudioFragment.this).setVisibility(View.VISIBLE);
                                    LiveStudioFragment.getLuckyBagDrag(LiveStudioFragment.this).onLiveFinished();
                                    ((LiveStudioActivity) getActivity()).syncLiveStateEnd();

                                    if (getActivity() instanceof LiveStudioActivity) {
                                        ((LiveStudioActivity) getActivity()).setLiveViewPageCanSlide(LiveRoomStateManager.getInstance().isActive());
                                    }
                                    // A failure while closing the top activities is only logged,
                                    // so the exposure report below still runs.
                                    try {
                                        ActivityStack.getInstance().finishTopActivities();
                                    } catch (Exception e) {
                                        Logz.tag("LiveStudioFragment").e(e);
                                    }
                                    // The exposure report needs the cached live for its jockey. If
                                    // the room is not in LiveCache, nothing is reported.
                                    if (live != null) {
                                        LiveLanvoTixReporter.reportLiveTypeState(getActivity(),
                                                "EVENT_LIVE_END_POPUP_EXPOSURE",
                                                liveId,
                                                GuideManager.getInstance().getEndGuideSource(),
                                                FollowUtil.isFollowed(live.jockey));
                                    }
                                }
                            }
                        }
                    }
                    MethodTracer.onMethodExit(14582);
                }
            });
            // Requests similar-live cards for the room that just ended. The result is handled by
            // the listener registered above.
            SimilarLiveCardTask post = new SimilarLiveCardTask(liveId, 8);
            SessionHolder.getSessionManager().dispatchScene(post);
        }
        MethodTracer.onMethodExit(14803);
    }

    public final void showCloseLiveDialog(BaseActivity baseActivity) {
        MethodTracer.onMethodEnter(14662);
        DialogExtKt.showDoubleButtonDialog(
                baseActivity,
                ResourceStrings.getString(R.string.common_str_tips_title),
                LiveRoomSeatManager.getInstance().isOnSeatLive(liveId) ?
                        ResourceStrings.getString(R.string.live_room_operation_small_game_on_seat_live_close_tip) :
                        ResourceStrings.getString(R.string.live_room_operation_small_game_live_close_tip),
                ResourceStrings.getString(R.string.cancel),
                ResourceStrings.getString(R.string.confirm),
                () -> LiveStudioFragment.this.exitFenvaNiaAndActivity(baseActivity),
                () -> LiveStudioFragment.this.refreshUnitAction());
        MethodTracer.onMethodExit(14662);
    }

    /**
     * 座位变化
     *
     * @param liveSeatVerify 座位外层数据
     */
    public final void handleSeatChange(LiveSeatVerify liveSeatVerify) {
        MethodTracer.onMethodEnter(14907);
        int curSeat = liveSeatVerify.getCurSeat();
        int targetSeat = liveSeatVerify.getTargetSeat();
        int mode = liveSeatVerify.getMode();
        SeatUserVerify seatUserVerify = liveSeatVerify.getSeatUserVerify();
        // The verify dialog is shown only when verify data is present and asks for it. Missing
        // verify data goes straight to the seat apply.
        if (seatUserVerify == null || !seatUserVerify.isNeedShowVerifyDialog()) {
            handleSeatApply(mode, curSeat, targetSeat);
        } else {
            showSeatVerify(mode, curSeat, targetSeat, seatUserVerify);
        }
        MethodTracer.onMethodExit(14907);
    }

    public void onThirdShareSuccess(int platformType) {
        MethodTracer.onMethodEnter(14611);
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess platformId = " + platformType);
        //platformType==-1 时不打分享点位，也不发消息
        if (platformType == -1) {
            MethodTracer.onMethodExit(14611);
            return;
        }
        // The report needs an attached fragment with an activity. The chat message below does not,
        // and it still goes out when the fragment is detached.
        if (isAdded() && getActivity() != null) {
            LiveLanvoTixReporter.reportRadioPlatform(getActivity(), "EVENT_LIVE_SHARE_SUCCESS",
                    LivePlayerHelper.getInstance().getRoomId(), LivePlayerHelper.getInstance().getLiveId(), platformType);
        }
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess success");
        SessionDBHelper helper = SessionManager.getSessionHelper();
        // The share message is sent only for a logged-in user whose profile is cached, because the
        // text embeds user.name.
        if (helper != null && helper.isLoggedIn()) {
            User user = UserStorage.getInstance().getUser(helper.getUid());
            if (user != null) {
                String content = SpiderCoreComponent.companion.get().getApplication().getString(R.string.live_share_send_msg, user.name);
                Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess content = " + content);
                //发送分享消息到直播间
                ((LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getService(this)).send(content, platformType);
            }
        }
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess end");
        MethodTracer.onMethodExit(14611);
    }

    @Override
    public boolean closeWebView(boolean isCheckJs) {
        MethodTracer.onMethodEnter(14782);
        // An open popup takes priority: dismissing it consumes the back action and the web view is
        // left open.
        if (popupListener != null && popupListener.dismissPopup()) {
            MethodTracer.onMethodExit(14782);
            return true;
        }
        // With isCheckJs true the presenter is skipped and false is returned, so the caller
        // handles the close itself.
        if (effectPresenter != null && !isCheckJs) {
            boolean result = effectPresenter.closeWebView(false);
            MethodTracer.onMethodExit(14782);
            return result;
        }
        MethodTracer.onMethodExit(14782);
        return false;
    }

    public final void showMiniLiveDialog(BaseActivity baseActivity) {
        MethodTracer.onMethodEnter(14663);
        // onSeatLive is captured when the dialog opens, and that value is passed to the confirm
        // path even if the seat state changes while the dialog is shown.
        boolean onSeatLive = LiveRoomSeatManager.getInstance().isOnSeatLive(liveId);
        String dialogContent;
        if (onSeatLive) {
            dialogContent = ResourceStrings.getString(R.string.live_room_operation_small_game_on_seat_live_mini_tip);
        } else {
            dialogContent = ResourceStrings.getString(R.string.live_room_operation_small_game_live_mini_tip);
        }
        DialogExtKt.showDoubleButtonDialog(
                baseActivity,
                ResourceStrings.getString(R.string.common_str_tips_title),
                dialogContent,
                ResourceStrings.getString(R.string.cancel),
                ResourceStrings.getString(R.string.confirm),
                () -> LiveStudioFragment.this.handleSeatExitResult(onSeatLive, baseActivity),
                () -> LiveStudioFragment.this.refreshAfterExit());
        MethodTracer.onMethodExit(14663);
    }

    public final void onBackClick(View view) {
        MethodTracer.onMethodEnter(14936);
        // The trace is started before the back handling and reported after it, so the click report
        // covers the whole handling.
        CobraClickReport.startTrace(view);
        handleBackPress(getBaseActivity());
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14936);
    }

    /**
     * 切换直播间时，更新数据并重置各组件
     *
     * @param recommendBean 直播间
     */
    public void switchLive(LiveRecommendBean recommendBean) {
        MethodTracer.onMethodEnter(14841);
        // Set first because isLiveStarted is volatile and may be read from other threads while the
        // rest of the switch is still running.
        isLiveStarted = true;
        if (finishView != null) {
            finishView.setVisibility(View.GONE);
        }

        if (votePanelView != null) {
            votePanelView.reset();
        }

        if (countDownToolMainView != null) {
            // liveId has not been updated yet at this point, so this receives the previous room's
            // id.
            countDownToolMainView.onLiveChanged(liveId);
        }

        if (topCommentThumbView != null) {
            topCommentThumbView.setVisibility(View.GONE);
        }

        // Registering the same subscriber twice makes EventBus throw, so registration is skipped
        // when an earlier switch already registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The old room's state is cleared only when switching to a different liveId, and this must
        // run before this.recommendBean and liveId are overwritten because it reads the old id. On
        // the first entry recommendBean is null and nothing is cleared. A null argument throws
        // here.
        if (this.recommendBean != null && recommendBean.liveId != this.recommendBean.liveId) {
            this.clearLiveRoomState(this.recommendBean.liveId);
        }
        this.liveId = recommendBean.liveId;
        this.recommendBean2 = recommendBean;
        this.recommendBean = recommendBean;

        LiveRoomGiftGiftPanelEntranceManager.companion.get().resetPanel();

        LivePrefs.setLiveId(liveId);

        this.pauseLive();

        this.releaseDatingState();
        this.resetMelnoRixState();

        this.stopRoundSinging();

        openFenvaNia(5);

        initGlobalLayoutListener();

        releaseEffects();

        hasEnteredLive = true;
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.reset();
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.reset();
        }
        if (delegateView != null) {
            delegateView.reset();
        }

        if (null != this.passwordFloatLayout) {
            this.passwordFloatLayout.reset();
        }

        if (null != this.rocketFloatDragLayout) {
            this.rocketFloatDragLayout.reset();
        }

        if (null != this.topCommentThumbView) {
            this.topCommentThumbView.reset();
        }
        // Listeners are removed before the components are rebuilt and added back afterwards, so no
        // callback reaches a half-initialised component.
        unregisterEventListeners();

        hideInputFieldMask();

        initAllComponents();

        setupFragment();

        registerEventListeners();

        leaveLiveRoom();

        resumeLiveLogic();

        if (topSecondView != null) {
            topSecondView.resetState();
            topSecondView.resetViews();
            topSecondView.resetData();
        }

        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.reset();
        }

        if (dataPresenter != null) {
            dataPresenter.reset();
        }

        dispatchActionExtraGift();

        hideHeartBeatAndLuckyBag();

        LiveLanvoTixServiceManager.getInstance().getActivitySceneReporter().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.getInstance().getReportRecorder().resetReportRecord();

        // Small-game polling and the pending refresh flag are reset last, after every component
        // has been reset for the new room.
        LiveRoomOperationFenvaNiaPollManager.getInstance().runPollIfEnabled();
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();
        MethodTracer.onMethodExit(14841);
    }

    public final void onLiveInfoClick(View view) {
        MethodTracer.onMethodEnter(14924);
        CobraClickReport.startTrace(view);
        CobubTracker.trackEvent(getContext(), "EVENT_LIVE_INFO");
        showRoomTopic();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14924);
    }

    public void showSlideTip() {
        MethodTracer.onMethodEnter(14871);
        // The tip view is created at most once while contentView2 is set, and only when a context
        // exists.
        if (contentView2 == null && getContext() != null) {
            contentView2 = new LiveSlideTipView(getContext());
            // The view fills the container, so a tap anywhere dismisses the tip.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView2.setLayoutParams(params);
            contentContainer.addView(contentView2);
            // The tip is marked as shown as soon as it is added, not when it is dismissed.
            LivePrefs.setLiveSlideTip(true);
            contentView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.onMethodEnter(14597);
                    CobraClickReport.startTrace(v);
                    if (LiveStudioFragment.getContentView(LiveStudioFragment.this) != null) {
                        LiveStudioFragment.getRootView(LiveStudioFragment.this)
                                .removeView(LiveStudioFragment.getContentView(LiveStudioFragment.this));
                        // Clearing the reference after removal lets a later call create the tip
                        // again.
                        LiveStudioFragment.setOverlayView(LiveStudioFragment.this, null);
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.onMethodExit(14597);
                }
            });
        }
        MethodTracer.onMethodExit(14871);
    }
}
