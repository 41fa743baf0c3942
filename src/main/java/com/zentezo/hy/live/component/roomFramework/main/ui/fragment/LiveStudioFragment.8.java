package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.buried.bean.UserAppEvent;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRoomLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.util.SessionHolder;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import app.user.LoginGuard;
import ui.util.ScreenUtils;
import logging.LogHelper;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import live.anim.effect.LiveAnimEffectPresenter;
import live.guide.GuideManager;
import live.mini.MiniStateHolder;
import live.util.LivePrefs;
import live.util.LiveUtils;
import live.comment.IntegerItem;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import common.StringUtils;
import app.dialog.DialogHolder;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener,
        WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView,
        LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener, LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /**
     * Computed once, when the class loads, as a quarter of the screen height. For example, a 2400
     * px screen gives 600.
     */
    public static final int SCROLL_THRESHOLD = ScreenUtils.getScreenHeight(AppContextHolder.getContext()) / 4;

    public ViewGroup rootView;

    public TextView titleView;
    public LiveIRoomTopFirstView topFirstView;
    public LiveRoomTopSecondView topSecondView;

    public View fragmentView;
    public View bottomView;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveChatContainerView chatContainerView;
    public WebAnimEffect animEffect;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveFireWorkView fireWorkView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveRoomFloatScreenView floatScreenView;
    public LivePopupListener popupListener;
    public LiveMorePanelPopupWindow morePanelPopup;


    public LiveLoadingBlurPictureProvider blurPictureProvider;

    public DialogHolder anonymousHelper;
    public DialogHolder countDownHelper;

    public boolean hasEnteredLive;

    public long liveId;
    public LiveRecommendBean recommendBean;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public int screenTopOffset;
    public BasicIShareResultContract shareResultContract;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubble;
    public Disposable disposable;
    public LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase bubblePositionUseCase;

    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public LiveAnimEffectPresenter effectPresenter;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveDataPresenter dataPresenter;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveFragmentListener fragmentListener;
    public LruCache lruCache;

    public boolean datingActive;
    public MiteViaChoiceView datingChoiceView;
    public PrePlayCountDownTimer animationController;

    public DialogHolder datingTimer;

    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Releases views, dialogs, timers and subscriptions tied to this room. Each field that is
     * nulled here is also skipped when null, so a second call does nothing for those parts.
     */
    public final void releaseResources() {
        MethodTracer.i(14644);
        if (blurPictureProvider != null) {
            blurPictureProvider.release();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (fireWorkView != null) {
            fireWorkView.stopFire();
        }
        if (popupListener != null) {
            popupListener.dismissPopup();
            popupListener = null;
        }
        if (animationController != null) {
            animationController.cancel();
            animationController = null;
        }
        if (anonymousHelper != null) {
            anonymousHelper.dismissDialog();
            anonymousHelper = null;
        }
        if (countDownHelper != null) {
            countDownHelper.dismissDialog();
            countDownHelper = null;
        }
        if (floatScreenView != null) {
            floatScreenView.resetView();
            floatScreenView.onDestroy();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }
        lruCache = null;
        // Resets the seat manager's stored timestamp to 0 so that the next room starts from a
        // fresh value.
        LiveRoomSeatManager.getInstance().setTimestamp(0L);
        EnterNoticeFloatMessageManager.getInstance().onDestroy();
        LiveFloatMessageManager.getInstance().onDestroy();
        disposePendingRequest();
        MethodTracer.o(14644);
    }

    public LiveRoomPendantServiceOrderPanelView getServiceOrderPanelView() {
        return serviceOrderPanelView;
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function is expected.
     */
    public final Unit onMorePanelDismissed() {
        MethodTracer.i(14934);
        dismissMorePanel();
        Unit kotlinUnit = Unit.INSTANCE;
        MethodTracer.o(14934);
        return kotlinUnit;
    }

    /**
     * Tears down presenters and the seat container. The effect presenter has its view, web effect,
     * float effect and blind box callbacks cleared before release, so it holds no link back to
     * this fragment afterwards.
     */
    public final void releasePresenters() {
        MethodTracer.i(14645);
        if (avatarWidgetPresenter != null) {
            avatarWidgetPresenter.release();
        }
        if (configPresenter != null) {
            configPresenter.onDestroy();
            configPresenter = null;
        }
        if (commentPresenter != null) {
            commentPresenter.onDestroy();
            commentPresenter = null;
        }
        if (funSeatContainer != null) {
            funSeatContainer.onDestroy();
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.release();
            trajectoryPresenter = null;
        }
        if (effectPresenter != null) {
            effectPresenter.setAnimEffectView(null);
            effectPresenter.setWebAnimEffectProvider(null);
            effectPresenter.setFloatAnimEffect(null);
            effectPresenter.setDecorationBlindBoxEffectView(null);
            effectPresenter.release();
            effectPresenter = null;
        }
        if (giftShowPresenter != null) {
            giftShowPresenter.release();
        }
        fragmentListener = null;
        animEffect = null;
        MethodTracer.o(14645);
    }

    /**
     * True only when the first-guide flag is set, no cross-room PK is running, no type-3 small
     * game is active, the layout type is 0 and the seat mode is 1. None of modes six, seven, nine
     * or ten may be active either. The checks short-circuit, so later managers are not queried
     * once one fails.
     */
    public final boolean isSeatInviteAllowed() {
        MethodTracer.i(14720);
        boolean allowed = LivePrefs.isRoomSeatFirstGuide()
                && !LiveRoomOperationCrossRoomPKDataManager.getManager().isInPk()
                && !LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active()
                && LiveRoomSeatManager.getInstance().getLayoutType() == 0
                && LiveRoomSeatManager.getInstance().getSeatMode() == 1
                && !LiveRoomSeatManager.getInstance().isModeSix()
                && !LiveRoomSeatManager.getInstance().isModeSeven()
                && !LiveRoomSeatManager.getInstance().isModeNine()
                && !LiveRoomSeatManager.getInstance().isModeTen();
        MethodTracer.o(14720);
        return allowed;
    }

    /**
     * Stops when the login check returns true. Otherwise the gift panel opens and a type 4 user
     * event is reported with the current live id. A JSON failure only skips the report, because
     * the panel is already showing by then.
     */
    public final void reportLiveVisit() {
        MethodTracer.i(14680);

        if (LoginGuard.instance.checkLoginContext(getContext())) {
            MethodTracer.o(14680);
            return;
        }

        showLiveGiftPanel("", "");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("liveId", LivePlayerHelper.getInstance().getLiveId());
            CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().report(new UserAppEvent(4, jSONObject.toString()), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(14680);
    }

    /**
     * The guest seat request runs only when showDialog is set and the user's own seat is in state
     * 3. The small game is reset in every case. handleEnterRoomSeat is then called with checkSeat
     * false, so it never shows its own seat dialog here.
     */
    public final Unit handleSeatExitResult(boolean showDialog, BaseActivity activity) {
        MethodTracer.i(14933);
        LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(SessionManager.getSessionHelper().getUserId());
        if (showDialog && seat != null && seat.state == 3) {
            requestGuestSeatOperation();
        }

        HYFenvaNiaManager.companion.get().resetGame();

        handleEnterRoomSeat(activity, false);
        dismissMorePanel();
        Unit kotlinUnit = kotlin.Unit.INSTANCE;
        MethodTracer.o(14933);
        return kotlinUnit;
    }

    /**
     * Runs only for a live id above 0 with an attached activity, and emojiMsgEditor must already
     * exist. The share result contract is initialized before it is handed to the share action.
     */
    public final void doShareAction() {
        MethodTracer.i(14775);

        if (LivePlayerHelper.getInstance().getLiveId() > 0 && getActivity() != null) {
            KeyboardUtils2.setSoftInputVisible(emojiMsgEditor.getEditText(), true);
            initShareResultContract();
            Logz.tag5("LiveStudioFragment").i("onDoShareAction start");
            LiveComponentProvider.getInstance36().getRoomInfoComponent().shareAction(getActivity(), shareResultContract);
        }
        MethodTracer.o(14775);

    }

    /**
     * Shows the dating choice overlay only while dating is active and the dating precondition
     * holds. When the precondition fails, an overlay that is already shown is hidden instead.
     */
    public final void showMiteViaChoice() {
        MethodTracer.i(14774);
        if (!datingActive) {
            LogHelper.instance.log("shouldShowChoicePage=${shouldShowChoicePage}");
            MethodTracer.o(14774);
            return;
        }
        if (!MiteViaHelper.companion.get().checkDatingPrecondition()) {
            if (datingChoiceView != null) {
                datingChoiceView.hideChoice();
            }
            MethodTracer.o(14774);
            return;
        }

        // A ViewStub can be inflated only once, and afterwards it is gone from the hierarchy. A
        // null datingChoiceView is therefore the only signal that the stub has not been inflated
        // yet. Later calls just push the current seat list to the existing view.
        if (datingChoiceView == null) {
            ((ViewStub) bottomView.findViewById(R.id.vbMiteViaChoice)).inflate();
            datingChoiceView = (MiteViaChoiceView) bottomView.findViewById(R.id.miteViaChoiceView);
        } else {
            datingChoiceView.updateChoice(MiteViaInfoCacheManager.companion.get().getSeatList());
        }
        Rect parentCoordinateOfSeatLayout = new Rect();

        ((View) funSeatContainer).getGlobalVisibleRect(parentCoordinateOfSeatLayout);
        datingChoiceView.showChoice(MiteViaInfoCacheManager.companion.get().getSeatList(), parentCoordinateOfSeatLayout);
        MethodTracer.o(14774);
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function is expected. It only dismisses the
     * more panel.
     */
    public final kotlin.Unit refreshAfterExit() {
        MethodTracer.i(14932);
        dismissMorePanel();
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        MethodTracer.o(14932);
        return kotlinUnit;
    }

    public final void resetSeatLayout() {
        MethodTracer.i(14879);
        requestFansNotify();
        MethodTracer.o(14879);
    }

    /**
     * Clears all per-room state before the next room is shown. The loading view goes up first when
     * requested. The cover image is loaded last, and only for a non-empty string, so the blur
     * listener fires after the old room's views are cleared.
     */
    public void resetForNewRoom(boolean needLoading, String coverImage, LiveLoadingBlurPictureProvider.OnLoadImageBlurListener listener) {
        MethodTracer.i(14839);
        if (needLoading) {
            revealLoadingView();
        }
        clearTopFirstViewTag();
        hideDoubleHitLayout();
        // The live id is cleared before presenters reset, so no reset step sees the previous
        // room's id.
        clearLiveId();
        if (chatContainerView != null) {
            chatContainerView.clearMessages();
        }
        if (commentPresenter != null) {
            commentPresenter.reset();
        }
        if (topFirstView != null) {
            topFirstView.onUpdateLizhiRank(null);
        }
        if (topSecondView != null) {
            topSecondView.updateRank(null);
        }

        if (trajectoryPresenter != null) {
            trajectoryPresenter.reset();
        }
        if (effectPresenter != null) {
            effectPresenter.reset("LiveStudioFragment#showDeceptionLoading");
        }

        if (trajectoryContainer != null) {
            trajectoryContainer.clear();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }
        if (floatScreenView != null) {
            floatScreenView.resetView();
        }
        if (dataPresenter != null) {
            dataPresenter.reset();
        }
        if (!StringUtils.isNullOrEmpty(coverImage)) {
            loadCoverImage(coverImage, listener);
        }
        MethodTracer.o(14839);
    }

    /**
     * A seated user must confirm before leaving: one callback exits the activity, the other only
     * closes the more panel. An unseated user leaves at once, with no dialog.
     */
    public final void exitRoomWithConfirm(BaseActivity activity, String message) {
        MethodTracer.i(14664);
        if (LiveRoomSeatManager.getInstance().isUserSeated(liveId)) {
            showDialogWithCallbacks(ResourceStrings.getString(R.string.head_operator_exit), message, ResourceStrings.getString(R.string.cancel),
                    ResourceStrings.getString(R.string.confirm),
                    () -> handleActivityExit(activity),
                    this::dismissMorePanel,
                    true
            );
        } else {
            onActivityEnter(activity, false);
            dismissMorePanel();
        }
        MethodTracer.o(14664);

    }

    /**
     * Converts the y coordinate from screen space to rootView space. For example, a call with i2 =
     * 900 on a root whose top sits at screen y 72 starts the firework at 828. The end value is 1.0
     * while the trajectory presenter is active and 2.0 otherwise.
     */
    public final void playFireWork(int i, int i2, int j, boolean z, int k, int[] iArr,
                                   int[] iArr2) {
        MethodTracer.i(14903);
        LiveFireWorkView fireWorkView = ensureFireWorkView();
        // The root's screen top is read once and cached. If the root sits at y 0 the cache stays
        // 0, and the location is read again on every call.
        if (screenTopOffset <= 0) {
            int[] iArr3 = new int[2];
            rootView.getLocationOnScreen(iArr3);
            screenTopOffset = iArr3[1];
        }
        if (trajectoryPresenter != null && trajectoryPresenter.isActive()) {
            fireWorkView.setEndValue(1.0f);
        } else {
            fireWorkView.setEndValue(2.0f);
        }
        fireWorkView.startFire(i, i2 - screenTopOffset, j, z, k, iArr, iArr2);
        MethodTracer.o(14903);

    }

    public final void showReportDialog() {
        MethodTracer.i(14671);
        // The live id is captured when the dialog opens. The report therefore names that room even
        // if the player switches rooms before the user confirms.
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        Context context = getContext();
        if (context != null) {
            // The host context is cast to BaseActivity, so this dialog needs a BaseActivity host.
            DialogExtKt.showDoubleButtonDialog((BaseActivity) getContext(),
                    context.getString(R.string.live_report_dialog_title),
                    context.getString(R.string.live_report_dialog_msg),
                    context.getString(R.string.live_report_dialog_cancel),
                    context.getString(R.string.live_report_dialog_ok),
                    () -> reportLiveEnter(context, liveId),
                    () -> emptyUnit());
        }
        MethodTracer.o(14671);

    }

    /**
     * Adds a guide message only when the user flag check for this room fails. A type equal to
     * IntegerItem.selectedIndex adds a follow guide, and any other type adds a guard guide. The
     * pending guide state is then set to none, so the same guide is not queued again.
     */
    public final void addGuideMessage(String message, int type) {
        MethodTracer.i(14798);
        if (!LiveUtils.checkUserFlag(liveId)) {
            if (type == IntegerItem.selectedIndex) {
                chatContainerView.addFollowGuideMessage(message, LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId());
            } else {
                chatContainerView.addGuardGuideMessage(LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId(), message);
            }
            GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
        }
        MethodTracer.o(14798);
    }

    /**
     * While the guide can be shown, the room is minimized only for a valid session. Otherwise a
     * seated caller whose seat is in state 3 gets a confirmation dialog, but only when checkSeat
     * is true. Every other case minimizes directly.
     */
    public final void handleEnterRoomSeat(BaseActivity activity, boolean checkSeat) {
        MethodTracer.i(14666);
        if (GuideManager.getInstance().canShowGuide()) {
            dispatchSubscribeBtnPress(true, false, false);
            if (SessionManager.getSessionHelper().isSessionValid()) {
                minimizeLiveRoomInternal(activity, true);
            }
        } else {
            // A missing session helper returns early. This skips both dismissing the more panel
            // and recording the pending heart-beat target below.
            if (SessionManager.getSessionHelper() == null) {
                MethodTracer.o(14666);
                return;
            }
            boolean isUserSeated = LiveRoomSeatManager.getInstance().isSeatOccupiedBy(liveId, SessionManager.getSessionHelper().getUserId());
            if (isUserSeated && checkSeat) {
                LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(SessionManager.getSessionHelper().getUserId());
                if (seat.state == 3) {
                    showDialogWithCallbacks(ResourceStrings.getString(R.string.common_str_tips_title),
                            ResourceStrings.getString(R.string.live_mic_mini_tips),
                            ResourceStrings.getString(R.string.common_live_no),
                            ResourceStrings.getString(R.string.common_live_yes),
                            () -> requestGuestSeatOperation(),
                            () -> minimizeFromActivity(activity),
                            true
                    );
                } else {
                    minimizeLiveRoom(activity);
                }
            } else {
                minimizeLiveRoom(activity);
            }
        }
        dismissMorePanel();
        if (heartBeatMatchInviteEvent != null) {
            // The invite's target user id is stored as the pending live id after the room is
            // minimized or exited.
            LiveDataManager.getInstance().pendingLiveId = heartBeatMatchInviteEvent.getTargetUserId();
        }
        MethodTracer.o(14666);
    }

    /**
     * Nothing resumes while the room is minimized.
     */
    public void refreshOnShow() {
        MethodTracer.i(14634);
        if (MiniStateHolder.getInstance().isMinimized()) {
            MethodTracer.o(14634);
            return;
        }
        resumeLiveLogic();
        MethodTracer.o(14634);
    }

    /**
     * In mode five, a waiting-list entry does not count, so only an already seated user opens the
     * settings page. The session key is set in both branches before the settings page opens or the
     * seat request is sent.
     */
    public final void joinSeatOrSetting(String requestId) {
        MethodTracer.i(14682);
        boolean isSelfInWaitingList = LiveRoomSeatManager.getInstance().isSelfInWaitingList(liveId);
        boolean inLineUp = LiveRoomSeatManager.getInstance().isModeFive();
        if (inLineUp) {
            isSelfInWaitingList = false;
        }
        if (LiveRoomSeatManager.getInstance().isUserSeated(liveId) || isSelfInWaitingList) {
            LiveRoomLanvoTix.reportSeatEntryClick(getContext(), liveId, "join_now");
            SessionHolder.getInstance().setSessionKey(requestId);
            LiveComponentProvider.getInstance36().getSeatingComponent().startLiveFunSeatSettingPage(getContext(), liveId, "other");
        } else {
            SessionHolder.getInstance().setSessionKey(requestId);
            requestSeatMic(-1);
        }
        MethodTracer.o(14682);
    }

    /**
     * A null bean, a null list and an empty list all show the empty view. morePanelPopup must
     * already exist in every case.
     */
    public final void showRecommendPanel(LiveRecommendScoreViewModel.LiveRecommendScoreBean recommendBean) {
        MethodTracer.i(14906);
        if (recommendBean == null || recommendBean.getList() == null || recommendBean.getList().isEmpty()) {
            morePanelPopup.showEmptyView();
            MethodTracer.o(14906);
            return;
        }
        morePanelPopup.setData(recommendBean.getList());
        MethodTracer.o(14906);
    }
}
