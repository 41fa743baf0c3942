package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chorusevent.LiveChorusEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveOnSeatDurationRunnable;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerLayout;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.dialog.DialogHolder;
import effect.LiveRoomEffectPresenter;
import live.emotion.LiveEmotionManager;
import app.event2.EventBusHelper;
import live.guide.GuideManager;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import app.user2.LiveCache;
import app.limits.SyncLimits;
import live.util.LivePrefs;
import live.util.LiveUtils;
import navigation.LoginNavigator;
import app.session2.SessionHolder;
import app.request.UsersRelationRequest;
import textutil.StringUtils;
import app.tips.ActivityTipTracker;

/**
 * Main fragment of the live room. It owns the room views and presenters and receives chat, gift
 * effect, seating, sing, dating and small-game callbacks through the interfaces below.
 */
public class LiveStudioFragment extends BaseFragment implements NotificationObserver,
        ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener,
        WebAnimEffect,
        LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView,
        LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    // ==================== UI 组件 ====================

    public ViewGroup rootView;
    public FrameLayout frameLayout;
    public IconFontTextView backButton;
    public TextView titleView;
    public View coverView;
    public ImageView coverImageView;
    public LivePasswordFloatDragLayout passwordFloatLayout;

    // ==================== 聊天组件 ====================

    public LiveChatContainerView chatContainerView;
    public LiveMainCommentContract.IView commentView;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveEmojiMsgEditor emojiMsgEditor;

    // ==================== 状态栏组件 ====================

    public LiveIRoomTopFirstView topFirstView;

    public LiveRoomTopSecondView topSecondView;

    // ==================== 播放器和视图 ====================

    public LiveRecommendBean recommendBean2;
    public LiveRoomFrameworkDelegateView delegateView;
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack funSeatCallBack;
    /**
     * Must also be a View, because updateTrajectoryConstraints casts it to read its id.
     */
    public ILiveFunSeatContainerLayout funSeatContainer;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    // ==================== 动画和特效 ====================

    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveRoomEffectPresenter effectPresenter;
    public LiveTrajectoryPresenter trajectoryPresenter;

    // ==================== 管理弹窗 ====================

    public LiveRoomManagementDialog managementDialog;
    public SpiderDialog seatVerifyDialog;
    public LiveRoomFloatScreenView floatScreenView;

    // ==================== 数据管理 ====================

    public LiveDataPresenter dataPresenter;
    public Disposable countdownDisposable;
    public DialogHolder bindingHolder;

    // ==================== 回调监听器 ====================

    public LiveFragmentListener fragmentListener;
    public LivePopupListener popupListener;

    // ==================== 状态标志 ====================

    public long liveId;
    /**
     * Raised in applyRoomBackground just before the room background starts loading.
     */
    public boolean hasPendingFinish;
    /**
     * 是否正在关麦操作中，关麦结果返回后重置为 false
     */
    public boolean isAnimating;
    public boolean isExternalHandled;
    public long lastRefreshTime;
    /**
     * 是否还需要发出关系请求，缺少用户 id 时保留到下次再试
     */
    public boolean pendingLiveStart;

    // ==================== 其他组件 ====================

    public long roomId;
    public LiveBanModePresenter banModePresenter;
    public UsersRelationRequest lifecycleHandle;
    public LiveLoadingBlurPictureProvider blurPictureProvider;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public MiteViaChoiceView datingChoiceView;

    /**
     * The blur provider is created on first use and kept for later calls. The cover container is
     * made visible before the image loads into it.
     */
    public final void loadCoverImage(String url, LiveLoadingBlurPictureProvider.OnLoadImageBlurListener onLoadImageBlurListener) {
        MethodTracer.i(14836);
        if (blurPictureProvider == null) {
            blurPictureProvider = new LiveLoadingBlurPictureProvider();
        }
        if (coverView != null && coverView.getVisibility() == View.GONE) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (blurPictureProvider != null) {
            blurPictureProvider.loadImageBlur(getContext(), url, coverImageView, onLoadImageBlurListener);
        }
        MethodTracer.o(14836);
    }

    public final long getCurrentUserId() {
        MethodTracer.i(14874);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // Returns 0 for a logged-out session, so callers read 0 as no user.
        if (sessionDBHelper.isLoggedIn()) {
            long userId = sessionDBHelper.getUid();
            MethodTracer.o(14874);
            return userId;
        }
        MethodTracer.o(14874);
        return 0;
    }

    /**
     * Clears chorus and sing polling state and hides the room light effect, which must already be
     * bound.
     */
    public final void resetMelnoRixState() {
        MethodTracer.i(14846);
        LiveLanmeBexChorusLogUtil.instance.getChorusLogProvider().logInfoWithArgs("LiveStudioFragment", "resetMelnoRix", "isInChorusStatus" + LiveLanmeBexChorusDataManager.companion.get().getInitialized());
        // Initialization is checked before reset() below, so the chorus event is posted only while
        // the chorus data is still initialized.
        if (LiveLanmeBexChorusDataManager.companion.get().getInitialized()) {
            EventBusHelper.post(new LiveChorusEvent());
        }
        MelnoRixManager.companion.get().clearPollingData();
        roomLightEffectView.setVisibility(View.GONE);
        LiveLanmeBexChorusDataManager.companion.get().reset();
        MethodTracer.o(14846);
    }

    public final void setFontIconVisibility(int visibility) {
        MethodTracer.i(14833);
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
        MethodTracer.o(14833);
    }

    /**
     * Points every live-id consumer back to 0; views and presenters that are not bound are
     * skipped.
     */
    public final void clearLiveId() {
        MethodTracer.i(14837);
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.setLiveId(0);
        }
        if (floatScreenView != null) {
            floatScreenView.setLiveId(0);
        }
        // funSeatContainer is called without a null check, so it must be bound before this runs.
        funSeatContainer.resetConfigData();
        if (chatContainerView != null) {
            chatContainerView.setLiveId(0);
        }
        if (commentView != null) {
            commentView.setLiveId(0);
        }
        if (trajectoryContainer != null) {
            trajectoryContainer.setLiveId(0);
        }
        if (commentPresenter != null) {
            commentPresenter.updateLiveId(0);
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.setLiveId(0);
        }

        if (effectPresenter != null) {
            effectPresenter.setLiveId(0);
        }

        MethodTracer.o(14837);
    }

    public final void showCoverIfNeeded() {
        MethodTracer.i(14835);
        // Needs a bean with a non-empty cover and a bound coverImageView; otherwise the cover is
        // left as it is.
        if (recommendBean2 == null || coverImageView == null || StringUtils.isEmpty(recommendBean2.cover)) {
            MethodTracer.o(14835);
            return;
        }

        if (coverView != null && coverView.getVisibility() == View.GONE) {
            coverView.setVisibility(View.VISIBLE);
        }
        loadCoverImage(recommendBean2.cover, null);
        MethodTracer.o(14835);
    }

    public final Unit refreshChatBubble() {
        MethodTracer.i(14902);
        if (chatContainerView != null) {
            chatContainerView.refreshLiveGaldaRio();
        }

        MethodTracer.o(14902);
        return null;
    }

    public final Unit invokeShowApplyMicTips() {
        MethodTracer.i(14892);
        showApplyMicTips();
        MethodTracer.o(14892);
        return null;
    }

    /**
     * seatingPlatformService must be bound before this is called.
     */
    public final Unit fetchWaitingUsersPolling() {
        MethodTracer.i(14891);
        seatingPlatformService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(14891);
        return null;
    }

    public final void showMsgEditor() {
        MethodTracer.i(14926);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(14926);
    }

    public final Unit setEmojiEditorEnabled(Boolean newUser) {
        MethodTracer.i(14898);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setNewPeopleStyle(newUser);
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14898);
        return unit;
    }

    /**
     * success is unboxed, so it must be non-null. isAnimating is cleared before either outcome, so
     * a failed close also ends the in-progress state.
     */
    public final void onCloseMicResult(Boolean success) {
        MethodTracer.i(14929);
        isAnimating = false;
        if (success) {
            minimizeLiveRoom(getBaseActivity());
        } else {
            SpiderToastManagerKt.toastShort(R.string.live_close_mic_fail);
        }
        MethodTracer.o(14929);
    }

    public void onAvatarListUpdated(List userIds) {
        MethodTracer.i(14877);
        ArrayList<Long> userIdList = new ArrayList<>();
        userIdList.add(LivePlayerHelper.getInstance().getChannelId());
        topFirstView.onUpdateAvatarWidget(userIdList);
        MethodTracer.o(14877);
    }

    /**
     * Also syncs the enter-room notice view to the player helper's current live id.
     */
    public void setDataPresenter(LiveDataPresenter presenter) {
        MethodTracer.i(14830);
        dataPresenter = presenter;
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        }
        MethodTracer.o(14830);
    }

    public ViewGroup getContainerLayout() {
        return frameLayout;
    }

    public void setFragmentListener(LiveFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Stores the current wall-clock time in milliseconds in roomId. isSessionActive and
     * isInactiveTooLong read it back.
     */
    public void markActivityTime() {
        MethodTracer.i(14785);
        roomId = System.currentTimeMillis();
        MethodTracer.o(14785);
    }

    /**
     * Returns false until markActivityTime has stored a time. After that the bound is inclusive,
     * so elapsed time exactly equal to SyncLimits.cacheTimeoutMillis already counts. A mark at
     * 10,000 ms with a 5,000 ms timeout reports true from 15,000 ms on.
     */
    public boolean isInactiveTooLong() {
        MethodTracer.i(14786);
        if (roomId > 0) {
            boolean result = System.currentTimeMillis() - roomId >= SyncLimits.cacheTimeoutMillis;
            MethodTracer.o(14786);
            return result;
        }
        MethodTracer.o(14786);
        return false;
    }

    /**
     * True once markActivityTime has run, because currentTimeMillis is positive.
     */
    public boolean isSessionActive() {
        return roomId > 0;
    }

    /**
     * backgroundColor is read as a 32-bit ARGB value only when positive. For example, 0xFF112233L
     * (4279312947) casts to the opaque int 0xFF112233. Zero or a negative long falls back to
     * #8858FF for the danmu layout.
     */
    public void applyRoomBackground(String url, long backgroundColor, boolean isThemeResource) {
        MethodTracer.i(14784);
        int danmuColor;
        if (backgroundColor > 0) {
            danmuColor = (int) backgroundColor;
        } else {
            danmuColor = Color.parseColor("#8858FF");
        }
        setDanmuBackgroundColor(danmuColor);
        if (delegateView != null) {
            // The loading callback is installed and hasPendingFinish is raised before
            // setRoomBackground, so a load that completes inside that call already finds both in
            // place. Without a delegateView neither is touched.
            delegateView.setImageLoadingContract(bitmap -> loadCoverBitmap(backgroundColor, bitmap));
            hasPendingFinish = true;
            delegateView.setRoomBackground(isThemeResource, url);
        }
        MethodTracer.o(14784);
    }

    public void setDanmuBackgroundColor(int color) {
        MethodTracer.i(14783);
        if (trajectoryContainer != null) {
            trajectoryContainer.setDanmuLayoutBackgroundColor(color);
        }
        MethodTracer.o(14783);
    }

    /**
     * Returns 0 when no seat container is bound.
     */
    public int getSeatContainerHeight() {
        MethodTracer.i(14721);
        if (funSeatContainer != null) {
            int viewHeight = funSeatContainer.getViewHeight();
            MethodTracer.o(14721);
            return viewHeight;
        }
        MethodTracer.o(14721);
        return 0;
    }

    /**
     * -1 is ConstraintLayout.LayoutParams.UNSET, so each branch keeps exactly one vertical anchor.
     * True pins the bottom to the seat container's bottom, and false places the top below
     * liveSeatContainerBottomLine. trajectoryContainer must be set and funSeatContainer must be a
     * View.
     */
    public final void updateTrajectoryConstraints(boolean alignToSeatBottom) {
        MethodTracer.i(14908);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
        layoutParams.topToBottom = alignToSeatBottom ? -1 : R.id.liveSeatContainerBottomLine;
        layoutParams.bottomToBottom = alignToSeatBottom ? ((View) funSeatContainer).getId() : -1;
        // Setting the params again is what makes the layout apply the changed constraints.
        trajectoryContainer.setLayoutParams(layoutParams);
        MethodTracer.o(14908);
    }

    public void addAtUserToComment(LiveUser liveUser, boolean useNickName, LiveRoomFrameworkAnonymousUserInfoBizModel userInfoBizModel) {
        MethodTracer.i(14796);
        if (bindingHolder != null) {
            bindingHolder.dismissDialog();
        }
        // Nothing is inserted when LiveUtils.checkUserFlag(liveId) holds or liveUser is null. The
        // binding dialog is dismissed in every case.
        if (!LiveUtils.checkUserFlag(liveId) && liveUser != null) {
            // A logged-out user with an attached activity is sent to login with request code 4098,
            // and the mention is dropped.
            if (!SessionManager.getSessionHelper().isLoggedIn() && getActivity() != null) {
                LoginNavigator.openLoginForResult(getActivity(), 4098);
                MethodTracer.o(14796);
                return;
            }
            String userName = liveUser.name;
            // The nickname from userInfoBizModel replaces liveUser.name only when useNickName is
            // set and that nickname is non-null.
            if (useNickName) {
                if (userInfoBizModel != null && userInfoBizModel.getNickname() != null) {
                    userName = userInfoBizModel.getNickname();
                }
                emojiMsgEditor.insertAtMention(userName);
            } else {
                emojiMsgEditor.insertAtMention(userName);
            }
            emojiMsgEditor.focusInput();
            chatContainerView.addAtUser(liveUser);
            // hideKeyboard runs 128 ms later on the editor's message queue, after focusInput has
            // returned.
            emojiMsgEditor.postDelayed(this::hideKeyboard, 128L);
        }
        MethodTracer.o(14796);
    }

    public void exitLiveRoom(Activity activity, boolean needHandlePush, boolean finish) {
        MethodTracer.i(14802);
        if (activity instanceof LiveStudioActivity) {
            ((LiveStudioActivity) activity).report(needHandlePush, false, "1");
        }
        // These reports read the seated state and the seat index, so they run before resetState
        // and onSeatLeft further down. Only a user who is in the room and seated gets them.
        if (LiveRoomSeatManager.getInstance().isInRoom()
                && LiveRoomSeatManager.getInstance().isUserSeated(liveId)) {
            LiveDurationLanvoTix.onMicClosed();
            LiveRoomSeatManager.getInstance().recordEndTime();
            LiveOnSeatDurationRunnable.stopAndReport(true);
            LiveLanvoTixServiceManager.getManager().getLanmeBexService()
                    .seatStateChangeCustomEvent(String.valueOf(LiveRoomSeatManager.getInstance().getSelfSeatIndexInLive(liveId)), "2", "2");
        }
        LiveLanmeBexRoundSingingManager.instanceLazy.get().endRound();
        LivePrefs.setLiveId(0L);
        ActivityTipTracker.instance.setPending(true);
        LiveRoomSeatManager.getInstance().resetState();
        // Uses the fragment's liveId. The player helper's ids are zeroed right after, so reading
        // the helper from this point on would give 0.
        LiveDataManager.getInstance().sendOfflineMainRequest(liveId);
        LivePlayerHelper.getInstance().setChannelId(0L);
        LivePlayerHelper.getInstance().setUserInfo(null);
        LivePlayerHelper.getInstance().setLiveId(0L);
        LivePlayerHelper.getInstance().setPlaying(false);
        LiveEngineManager.instance.onExitLive();
        LiveEmotionManager.getInstance().clearCache();
        LiveRoomSeatManager.getInstance().onSeatLeft();
        GuideManager.getInstance().cancel();
        if (fragmentListener != null) {
            fragmentListener.exitRoom();
        }
        LiveCache.getInstance().removeUrl(liveId);
        // finish() does not end this method; the seat, mic-helper and report-cache cleanup below
        // still runs after it.
        if (finish && activity != null) {
            LiveRoomFrameworkLogUtil.instance.getLogProvider().logInfoWithArgs("LiveStudioFragment", "exitLiveRoom", "activity finish - 4");
            activity.finish();
        }
        LiveSeatManager.instance.clearSeats();
        LiveNewUserApplyMicHelper.instance.onExitLive();
        CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().clearReportCache(new Integer[]{4, 2, 1});
        MethodTracer.o(14802);
    }

    public final void minimizeLiveRoom(Activity activity) {
        MethodTracer.i(14672);
        minimizeLiveRoomInternal(activity, false);
        MethodTracer.o(14672);
    }

    /**
     * When no cached Live exists for the current id, or its state is not 0, the room goes to mini
     * mode. Recommend data is saved, an event is reported, mini polling starts and the activity is
     * finished. With state 0 the activity stays open and only the listener, engine and
     * round-singing steps run.
     */
    public final void minimizeLiveRoomInternal(Activity activity, boolean fromSubscribe) {
        MethodTracer.i(14673);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        boolean isLiveStarted = live != null && live.state == 0;
        if (fragmentListener != null) {
            fragmentListener.miniRoom();
        }
        if (!isLiveStarted) {
            if (fragmentListener != null) {
                fragmentListener.shouldSaveRecommendData();
                // Only runs when a fragment listener is attached.
                LiveDataManager.getInstance().setMiniLiveTime(LivePlayerHelper.getInstance().getLiveId());
            }
            // fromSubscribe only chooses which event is reported; minimizeLiveRoom always passes
            // false.
            if (fromSubscribe) {
                LiveLanvoTixReporter.reportLiveUserEvent(this.getContext(), "EVENT_LIVE_ROOM_SUBSCRIBE_MINIMIZE", LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId());
            } else {
                LiveLanvoTixReporter.reportLiveIdClick(getContext(), "EVENT_LIVE_ROOM_MINIMIZE", LivePlayerHelper.getInstance().getLiveId());
            }
            // Polling resumes from the presenter's last main-task run. Without a presenter it
            // starts from 0.
            long updatedAt = 0;
            if (dataPresenter != null) {
                updatedAt = dataPresenter.getMainTaskLastRunAt();
            }
            LiveDataManager.getInstance().startMiniPolling(updatedAt);
            BasicLiveStateUtils.instance.setListenMiniState();
            if (activity != null) {
                LiveRoomFrameworkLogUtil.instance.getLogProvider().logInfoWithArgs("LiveStudioFragment", "minimizeLiveRoom", "activity finish - 1");
                activity.finish();
            }
        }
        LiveEngineManager.instance.onMiniLive();
        LiveLanmeBexRoundSingingManager.instanceLazy.get().clearRoundState();
        MethodTracer.o(14673);
    }

    public final void minimizeFromActivity(BaseActivity activity) {
        MethodTracer.i(14930);
        minimizeLiveRoom(activity);
        MethodTracer.o(14930);
    }

    public final void handleActivityAndDismissMorePanel(BaseActivity activity) {
        MethodTracer.i(14931);
        onActivityEnter(activity, false);
        dismissMorePanel();
        MethodTracer.o(14931);
    }

    /**
     * The small game is exited first, then the same steps as handleActivityAndDismissMorePanel
     * run.
     */
    public final Unit exitFenvaNia(BaseActivity activity) {
        MethodTracer.i(14935);
        HYFenvaNiaManager.companion.get().exitGame();
        onActivityEnter(activity, false);
        dismissMorePanel();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14935);
        return unit;
    }

    /**
     * Does nothing unless pendingLiveStart is set. If the channel id or the session uid is still
     * 0, the flag stays set so a later call can retry. The flag is cleared just before the
     * dispatch, so a pending request goes out once.
     */
    public void startPendingLiveRequest() {
        MethodTracer.i(14649);
        if (!pendingLiveStart) {
            MethodTracer.o(14649);
            return;
        }
        long userId = LivePlayerHelper.getInstance().getChannelId();
        long currentUserId = SessionManager.getSessionHelper().getUid();
        if (userId == 0 || currentUserId == 0) {
            pendingLiveStart = true;
            MethodTracer.o(14649);
            return;
        }
        pendingLiveStart = false;
        lifecycleHandle = new UsersRelationRequest(currentUserId, 1, userId);
        SessionHolder.getInstance().dispatchRequest(lifecycleHandle);
        MethodTracer.o(14649);
    }

    public void setGlobalReceRank(LiveRoomGlobalReceRankBean globalReceRankBean) {
        MethodTracer.i(14868);
        if (topSecondView != null) {
            topSecondView.updateGlobalReceRank(globalReceRankBean);
        }
        MethodTracer.o(14868);
    }

    public void setTopSecondData(List settingItemList) {
        MethodTracer.i(14869);
        if (topSecondView != null) {
            topSecondView.updateTopSecondList(settingItemList);
        }
        MethodTracer.o(14869);
    }

}
