package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.report.CommonReportUtil;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveConfigPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveJoinGuideManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView;
import com.dorvinia.cylavik.livebusiness.R$id;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.ui.ColorUtil;
import app.common.AppContextHolder;
import common.StringUtils;
import controller.RoomController;
import app.disposable.DisposableGroup;
import ui.util.ScreenUtils;
import gift.LiveGiftEffectEvent;
import live.guide.GuideManager;
import app.notification.NotificationCenter;
import live.seating.LiveFunSeatListWrapper;
import app.session2.SessionHolder;
import live.util.CountdownTimer;

import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView, LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    // Minimum vertical shift of the input editor that counts as the keyboard opening or closing
    public static final int SCROLL_THRESHOLD = ScreenUtils.getScreenHeight(AppContextHolder.getContext()) / 4;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public View contentView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public MiteViaChoiceView datingChoiceView;
    public LiveSeatVerifyViewModel seatVerifyViewModel;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveChatContainerView chatContainerView;
    public AVLoadingIndicatorView loadingIndicator;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveRoomFloatScreenView floatScreenView;
    public LiveGiftShowPresenter giftShowPresenter;
    public int pendingCount;
    public long liveId;
    public boolean isActive;
    public boolean hasInitialized;
    public LiveDataPresenter dataPresenter;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public ILiveFunSeatContainerLayout funSeatContainer;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public TextView titleView;
    public LiveRoomTopSecondView topSecondView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public View overlayView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public View anchorView;
    public RoomController roomController;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveFireWorkView fireWorkView;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveConfigComponent.IPresenter configPresenter;
    public MiteViaEffectView datingEffectView;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveIUserInfoPlatformService userInfoService;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LiveCommentFloatView commentFloatView;
    public PrePlayCountDownTimer animationController;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LivePopupListener popupListener;
    public BasicIShareResultContract shareResultContract;
    public Bundle argsBundle;
    public LiveRoomFrameworkDelegateView delegateView;
    public View fragmentView;
    public boolean isAnimating;
    public ViewGroup contentContainer;
    public final String fragmentTag;
    public long roomId;
    public LruCache lruCache;
    public boolean isKeyboardVisible;
    public String pendingText;
    public boolean hasPendingFinish;
    public AtomicInteger requestCounter;
    public final DisposableGroup disposableGroup;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener2;

    private void startUserInfoCardActivity(long userId, LiveRoomFrameworkAnonymousUserInfoBizModel model) {
        MethodTracer.i(14820);
        try {
            // Hiding the keyboard is wrapped so that a failure is only logged and the card still
            // opens.
            LiveEmojiMsgEditor editor = emojiMsgEditor;
            if (editor != null) {
                KeyboardUtils2.hideSoftInput(editor.getEditText(), true);
            }
        } catch (Exception e2) {
            LiveRoomFrameworkLogUtil.Companion.getLogger()
                    .error("LiveStudioFragment", "startUserInfoCardActivity",
                            "发生异常 reason = " + e2.getMessage());
        }
        // The gift panel is closed before the card activity starts.
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().hidePanel();
        LiveComponentProvider.getInstance().getUserComponent().startUserInfoCardActivity(getActivity(), userId, liveId, LivePlayerHelper.getInstance().getAnchorId(), 0, model);
        SpiderLanvoTixManager.getInstance().reportEvent("EVENT_LIVE_AVATAR_CLICK", new JSONObject(), true);
        MethodTracer.o(14820);
    }

    /**
     * Static pass-throughs that let nested code, such as the layout listener below, reach this
     * fragment's members.
     */
    public static void accessUpdateRoomViews(LiveStudioFragment liveStudioFragment) {
        liveStudioFragment.updateRoomViews();
    }

    public static void accessOpenUserInfoCard(LiveStudioFragment liveStudioFragment, long userId) {
        liveStudioFragment.openUserInfoCard(userId);
    }

    public static AtomicInteger accessRequestCounter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.requestCounter;
    }

    public static void accessRefreshRoom(LiveStudioFragment liveStudioFragment) {
        liveStudioFragment.refreshRoom();
    }

    private void removeListener() {
        MethodTracer.i(14643);
        LiveJoinGuideManager.getInstance().stop();
        MethodTracer.o(14643);
    }

    public static boolean accessIsActive(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isActive;
    }

    /**
     * SCROLL_THRESHOLD is computed once when the class loads and is not recalculated if the screen
     * height changes later.
     */
    public static int getScrollThreshold() {
        return SCROLL_THRESHOLD;
    }

    private void initConfigPresenter() {
        MethodTracer.i(14767);
        // The presenter is created on the first call only; later calls reuse it.
        if (this.configPresenter == null) {
            this.configPresenter = new LiveConfigPresenter(this);
        }
        MethodTracer.o(14767);
    }

    private void openWebDialog() {
        MethodTracer.i(14889);
        // getContext() is null while the fragment is detached, so no dialog is started then.
        if (getContext() != null) {
            getContext().startActivity(H5DialogWebViewActivity.intentFor(getContext(), this.pendingText, 1.0, 0.10000000149011612, 7, 1));
        }
        MethodTracer.o(14889);
    }

    public static LruCache accessLruCache(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.lruCache;
    }

    // Plays the gift effect handed over by the activity once, then clears it
    private void dispatchActionExtraGift() {
        MethodTracer.i(14843);
        // An empty actionExtra, or a host other than LiveStudioActivity, means there is nothing to
        // play.
        if ((getActivity() instanceof LiveStudioActivity) && !StringUtils.isEmpty(((LiveStudioActivity) getActivity()).actionExtra)) {
            String actionExtra = ((LiveStudioActivity) getActivity()).actionExtra;
            // The finally block clears actionExtra whether or not parsing succeeds, so a malformed
            // payload is dropped rather than played on a later call.
            try {
                try {
                    ArrayList<LZModelsPtlbuf.liveGiftEffect> arrayList = new ArrayList<>();
                    JSONObject jSONObject = new JSONObject(actionExtra);
                    // This fragment's liveId is written into the payload before conversion and
                    // replaces any liveId the payload carried.
                    jSONObject.put("liveId", this.liveId);
                    arrayList.add(LiveGiftEffect.fromPbEffect(jSONObject));
                    EventBus.getDefault().post(new LiveGiftEffectEvent(arrayList));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            } finally {
                ((LiveStudioActivity) getActivity()).actionExtra = null;
                MethodTracer.o(14843);
            }
        } else {
            MethodTracer.o(14843);
        }
    }

    public static boolean accessIsKeyboardVisible(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isKeyboardVisible;
    }

    private void addSeatingVoteLayoutListener() {
        MethodTracer.i(14703);
        // Attaches only while a vote is running with a vote panel present, and only when the seat
        // container is itself a View.
        if (LiveLanmeBexVoteDataManager.getInstance().isVoting() && this.votePanelView != null) {
            ILiveFunSeatContainerLayout seatContainer = this.funSeatContainer;
            if (seatContainer instanceof View) {
                ((View) seatContainer).getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener2);
            }
        }
        MethodTracer.o(14703);
    }

    private void observeFunPlayList() {
        MethodTracer.i(14692);
        if (this.funPlayViewModel == null) {
            this.funPlayViewModel = ViewModelProviders.of(this).get(LiveRoomOperationMainFunPlayViewModel.class);
        }
        // Each call adds another observer tied to this fragment's lifecycle, so repeated calls
        // deliver each change more than once.
        this.funPlayViewModel.getMFunPlayModelListLiveData().observe(this, list -> onFunPlayListChanged(list));
        MethodTracer.o(14692);
    }

    public static boolean accessIsAnimating(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isAnimating;
    }

    // Watches the input editor's position on screen to tell when the soft keyboard opens or closes
    private void initGlobalLayoutListener() {
        MethodTracer.i(14687);
        // The listener is created and registered once. rootView must be non-null on the first
        // call.
        if (this.globalLayoutListener == null) {
            this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                public int[] location = {-1, -1};

                public final void checkKeyboardChange(int lastY) {
                    MethodTracer.i(14553);
                    if (LiveStudioFragment.accessEmojiMsgEditor(LiveStudioFragment.this) == null) {
                        // Every exit path closes the trace with the same id the method opened
                        // with.
                        MethodTracer.o(14553);
                        return;
                    }
                    LiveStudioFragment.accessEmojiMsgEditor(LiveStudioFragment.this).getLocationOnScreen(location);
                    // The array starts at {-1, -1}, so the first check only records a baseline Y
                    // and triggers nothing. A previous Y of zero or less never counts as a change.
                    if (lastY > 0) {
                        // A negative offset means the editor moved up. For example, a screen
                        // height of 2400 gives a threshold of 600. A move from 2200 to 1400 gives
                        // -800, which passes and calls onInputClickAction. Moving back from 1400
                        // to 2200 gives +800 and calls hideInputFieldMaskAction. A shift of 300
                        // does nothing.
                        int offset = location[1] - lastY;
                        if (Math.abs(offset) >= LiveStudioFragment.getScrollThreshold()) {
                            // Either action runs only while isKeyboardVisible is set. Large shifts
                            // while it is false are dropped, but the new position still becomes
                            // the next baseline.
                            if (!LiveStudioFragment.accessIsKeyboardVisible(LiveStudioFragment.this)) {
                                MethodTracer.o(14553);
                                return;
                            }
                            if (offset < 0) {
                                LiveStudioFragment.onInputClickAction(LiveStudioFragment.this);
                            } else {
                                LiveStudioFragment.hideInputFieldMaskAction(LiveStudioFragment.this);
                            }
                        }
                    }
                    MethodTracer.o(14553);
                }

                @Override
                public void onGlobalLayout() {
                    MethodTracer.i(14552);
                    // Read the previous Y now, because checkKeyboardChange overwrites the shared
                    // location array. The posted check then compares the old position against the
                    // new one.
                    int lastY = location[1];
                    if (LiveStudioFragment.accessEmojiMsgEditor(LiveStudioFragment.this) == null) {
                        MethodTracer.o(14552);
                        return;
                    }
                    // Posting delays the position read until this layout pass has finished, so
                    // getLocationOnScreen sees where the editor settled.
                    LiveStudioFragment.accessEmojiMsgEditor(LiveStudioFragment.this).post(() -> checkKeyboardChange(lastY));
                    MethodTracer.o(14552);
                }
            };
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        }
        MethodTracer.o(14687);
    }

    private void initGiftShowPresenter() {
        MethodTracer.i(14695);
        if (this.giftShowPresenter == null) {
            LiveStudioFragment fragment = this;
            (this.giftShowPresenter = new LiveGiftShowPresenter(getActivity(), this.fragmentView, R$id.fragment_live_studio_container))
                    .setDoubleHitLayoutProvider(() -> fragment.ensureGiftDoubleHitLayout());
        }
        // The presenter is built once, but its live ID, receiver and group are reset on every
        // call; receiver and group go back to 0.
        this.giftShowPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        this.giftShowPresenter.setReceiverId(0L);
        this.giftShowPresenter.setGroupId(0L);
        // setSource is called only in fun mode; otherwise the presenter keeps whatever source it
        // already had.
        if (LiveRoomSeatManager.getInstance().isFunMode()) {
            this.giftShowPresenter.setSource(1);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().attach(this.rootView, this.giftShowPresenter);
        MethodTracer.o(14695);
    }

    public static Unit reportLiveRoom(Context context, long userId) {
        MethodTracer.i(14925);
        CommonReportUtil.INSTANCE.reportLiveRoom(context, userId, LiveDataManager.getInstance().uid);
        MethodTracer.o(14925);
        return null;
    }

    public static View accessContentView(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.contentView;
    }

    private void addListener() {
        MethodTracer.i(14642);
        // Both guides start with the current liveId; removeListener stops only the join guide.
        GuideManager.getInstance().start(this.liveId);
        LiveJoinGuideManager.getInstance().start(this.liveId);
        MethodTracer.o(14642);
    }

    private void observeRecommendScore() {
        MethodTracer.i(14691);
        if (this.recommendScoreViewModel == null) {
            this.recommendScoreViewModel = ViewModelProviders.of(this).get(LiveRecommendScoreViewModel.class);
        }
        LiveStudioFragment fragment = this;
        // As with the fun play list, every call adds one more observer.
        this.recommendScoreViewModel.getRecommendScoreLiveData().observe(this, liveRecommendScoreBean -> fragment.showRecommendPanel(liveRecommendScoreBean));
        MethodTracer.o(14691);
    }

    public static Unit emptyUnit() {
        return null;
    }

    private void switchFenvaNia() {
        MethodTracer.i(14888);
        SpiderGuideBubbleMainView view = this.fenvaNiaSwitchBubbleView;
        if (view != null) {
            view.dismiss();
        }
        // The state is toggled before the branch, so the branch sees the new state: opening runs
        // the setup path, closing runs the teardown path.
        LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().toggleOpenState();
        // passwordFloatLayout must be non-null on both paths, since it is hidden here and later
        // carries the delayed callback. topSecondView must be non-null when the game opens.
        ViewExtKt.setGone(this.passwordFloatLayout);
        if (LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().isGameOpen()) {
            LiveRoomOperationFenvaNiaMallEntranceView entranceView = this.fenvaNiaMallEntranceView;
            if (entranceView != null) {
                entranceView.onGameOpened();
            }
            // Cached game info is cleared before requestGameInfo fetches fresh info for this
            // liveId.
            LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().clearGameInfo();
            updateSeatMode(7);
            refreshSeatLayout();
            this.topSecondView.refreshFenvaNiaState();
            LiveFunData data = LiveRoomSeatManager.getInstance().getFunData(this.liveId);
            // The seat list is posted only when fun data exists for this liveId.
            if (data != null) {
                EventBus.getDefault().post(new LiveFunSeatListWrapper(data.seats, this.liveId));
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().requestGameInfo(this.liveId);
        } else {
            LiveRoomOperationFenvaNiaMallEntranceView entranceView = this.fenvaNiaMallEntranceView;
            if (entranceView != null) {
                entranceView.onGameClosed();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getInstance().clearGameInfo();
            // Closing also stops polling, so no game info arrives after the close.
            LiveRoomOperationFenvaNiaPollManager.getInstance().stopPoll();
        }
        LiveStudioFragment fragment = this;
        // onFenvaNiaSwitched runs 300 ms after the switch, on the main thread through the view's
        // queue.
        this.passwordFloatLayout.postDelayed(() -> fragment.onFenvaNiaSwitched(), 300L);
        MethodTracer.o(14888);
    }

    public static AVLoadingIndicatorView accessLoadingIndicator(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.loadingIndicator;
    }

    private void registerEventListeners() {
        MethodTracer.i(14631);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("check_permission", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        SessionHolder.getSessionManager().addNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().addNetSceneEndListener(264, this);
        MethodTracer.o(14631);
    }

    /**
     * Keep this list in step with registerEventListeners: the same three notification keys and the
     * same two scene codes.
     */
    private void unregisterEventListeners() {
        MethodTracer.i(14633);
        SessionHolder.getSessionManager().removeNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().removeNetSceneEndListener(264, this);
        NotificationCenter.getInstance().removeObserver("live_state", this);
        NotificationCenter.getInstance().removeObserver("check_permission", this);
        NotificationCenter.getInstance().removeObserver("updateMessageState", this);
        MethodTracer.o(14633);
    }

    public static LiveChatContainerView accessChatContainerView(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.chatContainerView;
    }

    /**
     * Emits exactly one value, the bitmap's average color, then completes.
     */
    public static void emitBitmap(Bitmap bitmap, ObservableEmitter observableEmitter) {
        MethodTracer.i(14901);
        observableEmitter.onNext(ColorUtil.averageImageColor(bitmap));
        observableEmitter.onComplete();
        MethodTracer.o(14901);
    }

    private void removeLayoutListeners() {
        MethodTracer.i(14854);
        // The field is nulled only when removal from rootView happens, so initGlobalLayoutListener
        // can register a new listener later. If rootView is null, the field stays set and no new
        // listener is created.
        if (this.globalLayoutListener != null) {
            View root = this.rootView;
            if (root != null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
                this.globalLayoutListener = null;
            }
        }
        ILiveFunSeatContainerLayout seatContainer = this.funSeatContainer;
        // The instanceof test already rejects null. Removal is attempted even if
        // addSeatingVoteLayoutListener never added the listener.
        if (seatContainer != null && seatContainer instanceof View) {
            ((View) seatContainer).getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener2);
        }
        MethodTracer.o(14854);
    }

    public static LiveFansNotifyComponent.IPresenter accessFansNotifyPresenter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.fansNotifyPresenter;
    }

    private void initFloatScreenView() {
        MethodTracer.i(14693);
        this.floatScreenView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(14693);
    }

    public final Unit requestLiveDataAndRefresh(String extraData) {
        MethodTracer.i(14928);
        this.dataPresenter.requestLiveData(LivePageSource.Companion.createFragmentSource(this), true, extraData);
        onPageDataRequested();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14928);
        return unit;
    }

    public final void handlePopupAction(boolean modifyPrepareTime, int action) {
        MethodTracer.i(14781);
        // Any running countdown is cancelled and dropped first. At most one PrePlayCountDownTimer
        // exists, and every action other than 0 leaves none running.
        CountdownTimer timer = this.animationController;
        if (timer != null) {
            timer.cancel();
            this.animationController = null;
        }
        // Actions -1 and -2 both dismiss the popup. Any unlisted value only cancels the timer.
        switch (action) {
            case -2:
                LivePopupListener popupListener2 = this.popupListener;
                if (popupListener2 != null) {
                    popupListener2.dismissPopup();
                    break;
                }
                break;
            case -1:
                LivePopupListener popupListener3 = this.popupListener;
                if (popupListener3 != null) {
                    popupListener3.dismissPopup();
                    break;
                }
                break;
            case 0:
                (this.animationController = new PrePlayCountDownTimer(LivePlayerHelper.getInstance().getPrepareTime(), 1000L)).restart();
                break;
            case 1:
                LivePopupListener popupListener4 = this.popupListener;
                if (popupListener4 != null) {
                    popupListener4.dismissAnnouncedPopup();
                }
                // The prepare time is reset to 0 only when the caller asks, and only after the
                // announced popup is dismissed.
                if (modifyPrepareTime) {
                    LivePlayerHelper.getInstance().setPrepareTime(0L);
                    break;
                }
                break;
        }
        MethodTracer.o(14781);
    }
}
