/*
 * Runs a vertically swipeable live room: a three-page pager whose middle page is the studio
 * fragment for the bound room, with loading pages for the previous and next recommended rooms on
 * either side. Enter parameters are read on an IO thread, the pager is then built on the main
 * thread, and once a slide or resume settles on the middle page the chosen room is bound through
 * switchLiveRoom, the fragment and a polling data presenter. The current room id lives in the
 * LivePlayerHelper singleton, which getLiveId reads. The presenters call back into the view
 * methods here, which forward to the fragment and swap between the live view and the finish view.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupContainer;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.buried.bean.UserAppEvent;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.common.push.topic.LiveCommonInnerPushSubscribeTopic;
import com.zentezo.hy.common.push.topic.LiveCommonPushSubscribeTopic;
import com.zentezo.hy.live.component.common.bean.LivePushAction;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubJoinSuccessEvent;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveProperty;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.PartyLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.PartyDurationTask;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePopupManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainReportDurationInRoomManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveRecommendListComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveRecommendListPresenter;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.adapter.LiveViewPagerAdapter;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveLoadingFragment;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveViewPager;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomFramework.main.util.RoomEventReporter;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.event.LiveStyleNotifyEvent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.user2.LiveCache;
import app.user2.LiveUserCache;
import app.user2.StatusManager;
import live.comment.LongValueHolder;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.MainThread2;
import app.common.NetworkUtils;
import app.common.ResourceStrings;
import app.disposable.DisposableGroup;
import pelreto.PelreToManager;
import live.floatsvga.JockeyMatcher;
import follow.FollowUtil;
import app.fragment.FragmentUtils;
import image.loader.ImageViewRecycler;
import live.latest.LatestLiveTask;
import live.event.LiveBooleanEvent;
import live.event.LiveStatusEvent;
import liveevent.RoomSlideSwitchChangeEvent;
import login.LoginStateManager;
import scheduler.SchedulerProvider;
import live.room.message.RoleMessage;
import navigation.LoginNavigator;
import app.netbase.NetScene;
import app.session2.SessionHolder;
import event.EnterRoomNoticeEvent;
import app.notification.NotificationCenter;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import platform.LivePlatformService;
import live.model.FlagHolder;
import app.protocol.zalnera.FollowUserRequest;
import app.netpacket.Op12340Packet;
import app.request.FollowUserScene;
import io.reactivex.Observable;
import schedulers.IoSchedulers;
import live.seating.LiveFunNoData;
import live.seating.LiveFunState;
import app.session.SessionUserChecker;
import ui.util.NetworkErrorUtils;
import ui.util.ScreenUtils;
import role.UserRoleManager;
import live.util.LiveUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is the view for two presenters (LiveDataComponent.ILiveDataView for room data,
 * LiveRecommendListComponent.IView for the slide list) and a session listener through end(). It
 * also answers the H5 and pendant bridges through the other interfaces. Most callbacks only
 * forward to mFragment, so they do nothing while no studio fragment is bound.
 */
@RouteNode(path = "/LiveStudioActivity")
public class LiveStudioActivity extends LZTradeActivity implements LiveFragmentListener, LiveIRoomPendantDimenInfoContract, NotificationObserver, ITNetSceneEnd, SoundFunctionInterface, ScreenTopMessageView.OnScreenTopMessage, WidgetFunctionInterface, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LivePopupListener, LiveDataComponent.ILiveDataView, LiveRecommendListComponent.IView {
    /**
     * The methods below read and write these extras with the same string literals rather than
     * through the constants, so a value changed here must be changed in those literals too.
     * "key_im_uid" and "key_action_extra_data" are used as literals only and have no constant
     * here.
     */
    public static final String KEY_GIFT_GROUP_ID = "KEY_GIFT_GROUP_ID";
    public static final String KEY_GIFT_PRODUCT_ID = "KEY_GIFT_PRODUCT_ID";
    public static final String KEY_IN_TIME = "key_in_time";
    public static final String KEY_LIVE_ID = "key_program_id";
    public static final String KEY_RADIO_ID = "key_radio_id";
    public static final String KEY_RECOMMENDLIVE = "key_recommendLive";
    public static final String KEY_USER_ID = "key_user_id";
    /**
     * These equal the placeholder live ids that initViewPager gives the left and right pager
     * beans, which only mark pages 0 and 2 and are never bound as rooms.
     */
    public static final int LEFT_UNIQUE_ID = -1;
    public static final int RIGHT_UNIQUE_ID = -2;
    public static final String TASK_TAG = "LiveStudioActivity Task:";
    /**
     * Static, so it is shared by every instance and survives a new intent. handleEnterParameter,
     * initCurrentLive and switchToNewLive set it; reportOnExit measures stay time from it,
     * onSaveInstanceState saves it and shouldSaveRecommendData hands it to LiveDataManager.
     */
    public static long enterTime;
    public LiveStudioFragment mFragment;
    public LiveRecommendListPresenter mecommendPresenter;
    public LiveFinishView sailingEndView;
    public LivePopupContainer mPopupContainer;
    public LivePopupManager mPopupManager;
    public NetWorkChangeListener mNetworkListener;
    public int mNetworkSiwtchCount;
    public ViewStub mViewStubError;
    public LiveDataPresenter mPresenter;
    public LiveViewPagerAdapter mPageAdapter;
    public LatestLiveTask listenUiCallBackTask;
    /**
     * Set by startLoading and initLiveDataPresenter. The first onUpdateLive that sees it set hides
     * the loading view and clears it, so the loading view is hidden once per load rather than on
     * every data update. startLoading clears it again when there is no active network.
     */
    public boolean mDataInitialized;
    public RecommendLive recommendBean;
    public long targetUid;
    public View loadingView;
    public AVLoadingIndicatorView loadingIndicator;
    public IconFontTextView mBackIconView;
    public LiveIPlayPlatformService livePlatformService;
    public MediaPlayer sMediaPlayer;
    public String actionExtra;
    public Disposable disposable;
    public boolean isResume;
    public LiveCommonInnerPushSubscribeTopic innerPushTopic;
    public boolean liveEnded;
    public boolean popupReset;
    public boolean closed;
    /**
     * The follow scene in flight. While it is non-null, requestFollowGuide sends nothing. end()
     * compares the finished scene with it by identity and clears it, on success and on error
     * alike.
     */
    public FollowUserScene request;
    public LiveViewPager viewPager;
    public boolean isStopped;
    public ScreenTopMessageView screenTopMessageView;
    public View liveNetErrView;
    /**
     * Remembers that the bound room was seen in state 0 or 1, so that getFragmentState(Live) can
     * keep an ended room in the live view. switchLiveRoom and switchToNewLive reset it for the
     * next room.
     */
    public boolean liveError = false;
    public boolean isMiniRoom = false;
    public boolean isExiting = false;
    public DisposableGroup disposables = new DisposableGroup();
    /**
     * 0 before any state is chosen, 1 for the live view and 2 for the finish view, as written by
     * switchFragmentState. refreshFollowState, showLiveEndIfNeeded, isFragmentCanSlide,
     * onBackPressed and sendGiftPanelEvent all act only when it is 1.
     */
    public int fragmentShowState = 0;
    /**
     * 0 means no fun-mode report yet, 1 fun mode, 2 not fun mode. Because 0 matches neither
     * report, the first onUpdateFirstFunMode after a room switch reloads the H5 layer whichever
     * way it reports.
     */
    public int hasFunModeState = 0;
    /**
     * The room this activity last bound in initCurrentLive, kept apart from LivePlayerHelper's id,
     * which switchLiveRoom changes first. initCurrentLive reads it as the previous room before
     * overwriting it, and switchToNewLive and onDestroy set it back to 0.
     */
    public long liveId = 0L;
    /**
     * The direction of the last slide: 1 by default, or the page (0 or 2) set by onPageSelected.
     * getFallBackLiveBean passes it to navigateLive, and resetAddViewState returns it to 1.
     */
    public int addBeanState = 1;
    /**
     * 0 idle, 1 after a neighbour page is selected, 2 when resumeForSlide wants the middle page
     * bound. It is volatile because it is written through the static accessors and read by the
     * page listener.
     */
    public volatile int loadingViewState = 0;
    /**
     * Only the first onUpdateFirstRecommend after a reset reaches the recommend presenter; this
     * flag turns later calls away until resetAddViewState clears it.
     */
    public boolean isFirstRecommendLiveLongToInit = false;
    /**
     * Armed by onSlideToLive after each slide. If the first lock report for the new room says
     * locked, onAudienceSideLiveLock slides on once more in the same direction; any other first
     * report disarms it.
     */
    public boolean isFirstSwitchLockSlide = false;
    /**
     * The page the last slide landed on (0 or 2), reused by onAudienceSideLiveLock to skip a
     * locked room in the same direction.
     */
    public int autoSlideIndex = 1;
    /**
     * The last lock state seen, so the room-info service hears about a lock change only when it
     * differs from this value.
     */
    public boolean audiLockSlideState = false;
    /**
     * Gift panel target from the entry intent. openGiftPanelIfNeeded opens the panel only when
     * both this and giftProductId are positive, and then zeroes both so the panel opens once per
     * entry.
     */
    public long giftGroupId = 0L;
    public long giftProductId = 0L;
    public ViewPager.OnPageChangeListener onPageChangeListener = new PageChangeListener(this);
    /**
     * postInitLive uses it to choose its delay: 0 ms for the first bind and 10 ms for every later
     * one. runInitLive clears it.
     */
    public boolean isFirstInit = true;

    /**
     * Called from handleEnterParameter, which initData maps on the IO scheduler, so registration
     * happens off the main thread. Like the other traced methods it brackets its body with
     * MethodTracer.i and MethodTracer.o under one id; any new early return needs its own
     * MethodTracer.o, as the existing ones show.
     */
    private void registerListeners() {
        MethodTracer.i(14097);
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("newAppVersionChanged", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        // end() acts on two of these command ids: 12340 is handled as the follow scene and 4613 as
        // the latest-live task. unregisterListeners must remove the same four ids to match.
        SessionHolder.getSessionManager().addListener(12340, this);
        SessionHolder.getSessionManager().addListener(55, this);
        SessionHolder.getSessionManager().addListener(12546, this);
        SessionHolder.getSessionManager().addListener(4613, this);
        try {
            // EventBus throws if the same subscriber registers twice, so the isRegistered check
            // lets this method run again for a new entry without failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(14097);
    }

    /**
     * The listener object is kept after removal, so a later addNetworkListener hands the same
     * instance back to the host service.
     */
    private void removeNetworkListener() {
        MethodTracer.i(14100);
        NetWorkChangeListener listener = mNetworkListener;
        if (listener != null) {
            ModuleServiceUtil.HostService.hostService.removeNetworkEventListener(listener);
        }
        MethodTracer.o(14100);
    }

    /**
     * removeObservers(this) drops all five NotificationCenter keys at once, while session
     * listeners have to be removed id by id.
     */
    private void unregisterListeners() {
        MethodTracer.i(14098);
        NotificationCenter.getInstance().removeObservers(this);
        SessionHolder.getSessionManager().removeListener(12340, this);
        SessionHolder.getSessionManager().removeListener(55, this);
        SessionHolder.getSessionManager().removeListener(12546, this);
        SessionHolder.getSessionManager().removeListener(4613, this);
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(14098);
    }

    /**
     * Returns the slide bookkeeping to its defaults: getFallBackLiveBean then navigates by 1,
     * initCurrentLive picks a fresh bean, and the next onUpdateFirstRecommend is accepted again.
     */
    private void resetAddViewState() {
        addBeanState = 1;
        recommendBean = null;
        isFirstRecommendLiveLongToInit = false;
    }

    /**
     * A dialog needs a BaseActivity's fragment manager, so any other context gets a short toast
     * with the same message. The dialog cannot be dismissed by back or outside touch and has a
     * single confirm button. SpiderDialogUtil.formatNow supplies the fragment tag.
     */
    public static void showFunOnlineDialog(Context context) {
        MethodTracer.i(14065);
        String string = AppContextHolder.getContext().getString(R.string.live_call_cant_not_enter_others_fun_online);
        if (context instanceof BaseActivity) {
            SpiderDialogAlertDialogBuilder builder = new SpiderDialogAlertDialogBuilder();
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setTitle(AppContextHolder.getContext().getString(R.string.warm_tips));
            builder.setMessage(string);
            builder.setPositiveText(AppContextHolder.getContext().getString(R.string.confirm_another));
            builder.build().show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } else {
            SpiderToastManagerKt.toastShort(string);
        }
        MethodTracer.o(14065);
    }

    /**
     * Same shape as showFunOnlineDialog, with the small-game message; parseIntent shows it when
     * the user is in a game and asks for a different room.
     */
    public static void showFenvaNiaDialog(Context context) {
        MethodTracer.i(14066);
        String string = AppContextHolder.getContext().getString(R.string.live_call_cant_not_enter_others_playing_small_game);
        if (context instanceof BaseActivity) {
            SpiderDialogAlertDialogBuilder builder = new SpiderDialogAlertDialogBuilder();
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setTitle(AppContextHolder.getContext().getString(R.string.warm_tips));
            builder.setMessage(string);
            builder.setPositiveText(AppContextHolder.getContext().getString(R.string.confirm_another));
            builder.build().show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } else {
            SpiderToastManagerKt.toastShort(string);
        }
        MethodTracer.o(14066);
    }

    /**
     * Returns null and shows a notice when entry must be refused; callers start only a non-null
     * intent. The guards run in order: round-singing initiator, music playing, in a small game, on
     * a fun seat, on a carousel seat. The last three check the room LivePlayerHelper holds and
     * refuse only a different target, so re-entering the current room passes them, while the first
     * two refuse any room.
     */
    public static Intent parseIntent(Context context, long liveId, long userId, long imUid, long groupId, long productId, JSONObject actionExtraData) {
        MethodTracer.i(14064);
        // This refusal comes before the intent is built, so nothing here is changed for a
        // round-singing initiator.
        if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
            SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_playing_can_not_change_room);
            MethodTracer.o(14064);
            return null;
        }
        // The extras written below are the ones handleEnterParameter and onNewIntent read back.
        // imUid ends up in LivePlayerHelper through setLastPromptTime.
        IntentBuilder intentBuilder = new IntentBuilder(context, LiveStudioActivity.class);
        intentBuilder.addFlags(536870912);
        if (liveId > 0L) {
            // The cached Live for the target room is dropped so it is fetched fresh, unless the
            // target equals LiveDataManager's getMiniLiveTime value, the same value
            // initRecommendPresenter compares with the live id before reusing a saved recommend
            // presenter. The removal happens before the later guards, so it takes effect even when
            // one of them returns null.
            if (LiveDataManager.getInstance().getMiniLiveTime() != liveId) {
                LiveCache.getInstance().removeLive(liveId);
            }
            intentBuilder.putLong("key_program_id", liveId);
        }
        intentBuilder.putLong("key_user_id", userId);
        intentBuilder.putLong("key_in_time", System.currentTimeMillis());
        intentBuilder.putLong("key_im_uid", imUid);
        intentBuilder.putLong("KEY_GIFT_PRODUCT_ID", productId);
        intentBuilder.putLong("KEY_GIFT_GROUP_ID", groupId);
        if (actionExtraData != null) {
            intentBuilder.putString("key_action_extra_data", actionExtraData.toString());
        }
        // While music plays, entry is refused for any target, including the current room. The
        // dialog's content callback is onConfirmEnterOtherLive, which opens the studio of the room
        // the player already holds, not the requested one.
        if (LiveEngineManager.INSTANCE.isMusicPlaying()) {
            if (context instanceof BaseActivity) {
                SpiderDialogAlertDialogBuilder builder = new SpiderDialogAlertDialogBuilder();
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setTitle(context.getString(R.string.warm_tips));
                builder.setMessage(context.getString(R.string.living_not_support_enter_live_opt));
                builder.setNegativeText(context.getString(R.string.cancel));
                builder.setPositiveText(context.getString(R.string.confirm_another));
                builder.setOnContentSelected((Function1<String, Unit>) text -> onConfirmEnterOtherLive(context, text));
                builder.build().show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
            } else {
                NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.living_not_support_enter_live_opt));
            }
            MethodTracer.o(14064);
            return null;
        }
        // Example: in a game while LivePlayerHelper holds room 10, a request for room 11 is
        // refused with the small-game dialog, while a request for room 10 continues to the next
        // check.
        if (HYFenvaNiaManager.Companion.get().isInGame() && LivePlayerHelper.getInstance().getLiveId() != liveId) {
            showFenvaNiaDialog(context);
            MethodTracer.o(14064);
            return null;
        }
        // A user on a fun seat in the held room cannot switch rooms; showFunOnlineDialog explains
        // why.
        if (LiveRoomSeatManager.getInstance().isOnFunSeat(LivePlayerHelper.getInstance().getLiveId()) && LivePlayerHelper.getInstance().getLiveId() != liveId) {
            showFunOnlineDialog(context);
            MethodTracer.o(14064);
            return null;
        }
        // The carousel dialog sets no content callback, so either button only dismisses it and the
        // user stays where they are.
        if (liveId != LivePlayerHelper.getInstance().getLiveId() && LiveRoomSeatManager.getInstance().isSelfOnCarousel(LivePlayerHelper.getInstance().getLiveId())) {
            if (context instanceof BaseActivity) {
                SpiderDialogAlertDialogBuilder builder = new SpiderDialogAlertDialogBuilder();
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setTitle(context.getString(R.string.warm_tips));
                builder.setMessage(context.getString(R.string.living_not_support_enter_live));
                builder.setNegativeText(context.getString(R.string.cancel));
                builder.setPositiveText(context.getString(R.string.confirm_another));
                builder.build().show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
            } else {
                NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.living_not_support_enter_live));
            }
            MethodTracer.o(14064);
            return null;
        }
        // Reached only when every guard passed; the in-time extra stamped above becomes enterTime
        // in handleEnterParameter.
        Intent intent = intentBuilder.getIntent();
        MethodTracer.o(14064);
        return intent;
    }

    /**
     * The static access* helpers are the route the nested listener classes and anonymous callbacks
     * take into this activity. The nested classes hold it through a WeakReference and go through
     * these to read or set pager, bean and loading state.
     */
    public static RecommendLive accessRecommendBean(LiveStudioActivity activity) {
        return activity.recommendBean;
    }

    public static boolean accessLiveEnded(LiveStudioActivity activity) {
        return activity.liveEnded;
    }

    public static LiveStudioFragment getStudioFragment(LiveStudioActivity activity) {
        return activity.mFragment;
    }

    public static Unit onNobelPrivilegeResult(Integer integer) {
        return null;
    }

    public static LivePopupManager accessPopupManager(LiveStudioActivity activity) {
        return activity.mPopupManager;
    }

    public static LiveRecommendListPresenter accessRecommendPresenter(LiveStudioActivity activity) {
        return activity.mecommendPresenter;
    }

    public static LiveViewPager accessViewPager(LiveStudioActivity activity) {
        return activity.viewPager;
    }

    /**
     * Runs after the page listener has recentred the pager on page 1. The fragment is read again
     * from the adapter because the middle page may hold a different instance. The exposure source
     * becomes "slide" and the in-room duration restarts for the new room; the room id is set only
     * when the recommend presenter exists.
     */
    private void onSlideToLive(long targetLiveId) {
        MethodTracer.i(14109);
        isFirstSwitchLockSlide = true;
        LiveHomeExposureUtil.resetSource("slide");
        LiveRoomFrameworkMainReportDurationInRoomManager.get().reset();
        LiveStudioFragment fragment = getCurrentStudioFragment();
        mFragment = fragment;
        if (fragment != null && mecommendPresenter != null) {
            fragment.setRoomId(targetLiveId);
        }
        MethodTracer.o(14109);
    }

    public static DisposableGroup accessDisposables(LiveStudioActivity activity) {
        return activity.disposables;
    }

    public static int accessLoadingViewState(LiveStudioActivity activity) {
        return activity.loadingViewState;
    }

    public static void accessSetRecommendBean(LiveStudioActivity activity, RecommendLive bean) {
        activity.recommendBean = bean;
    }

    public static void accessSetAutoSlideIndex(LiveStudioActivity activity, int autoSlideIndex) {
        activity.autoSlideIndex = autoSlideIndex;
    }

    /**
     * Plain entry with no IM uid and no gift target; the overload near the end of the class
     * carries gift ids.
     */
    public static Intent intentFor(Context context, long liveId, long userId, JSONObject actionExtraData) {
        MethodTracer.i(14062);
        Intent intent = parseIntent(context, liveId, userId, 0L, 0L, 0L, actionExtraData);
        MethodTracer.o(14062);
        return intent;
    }

    public static void accessSetLiveEnded(LiveStudioActivity activity, boolean liveEnded) {
        activity.liveEnded = liveEnded;
    }

    /**
     * The text from the dialog is ignored. It opens MyLiveStudioActivity for the live id
     * LivePlayerHelper holds, which is the room the music belongs to rather than the room that was
     * asked for.
     */
    public static Unit onConfirmEnterOtherLive(Context context, String text) {
        MethodTracer.i(14232);
        MyLiveStudioActivity.startNormal(context, LivePlayerHelper.getInstance().getLiveId());
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14232);
        return unit;
    }

    public static void accessSetStudioFragment(LiveStudioActivity activity, LiveStudioFragment fragment) {
        activity.mFragment = fragment;
    }

    public static void accessSetAddBeanState(LiveStudioActivity activity, int state) {
        activity.addBeanState = state;
    }

    public static void accessSetLoadingViewState(LiveStudioActivity activity, int state) {
        activity.loadingViewState = state;
    }

    public static void accessCheckMobileNetworkTip(LiveStudioActivity activity) {
        activity.checkMobileNetworkTip();
    }

    public static void accessFireNetworkState(LiveStudioActivity activity) {
        activity.fireNetworkState();
    }

    public static void accessPostInitLive(LiveStudioActivity activity) {
        activity.postInitLive();
    }

    public static Unit onClearCharmCancel() {
        return Unit.INSTANCE;
    }

    public static RecommendLive accessRecommendForPosition(LiveStudioActivity activity, int position) {
        return activity.getRecommendForPosition(position);
    }

    public static void postEnterNoticeEvent(EnterRoomNoticeEvent event) {
        MethodTracer.i(14216);
        EventBus.getDefault().post(event);
        MethodTracer.o(14216);
    }

    public static LiveStudioFragment accessCurrentStudioFragment(LiveStudioActivity activity) {
        return activity.getCurrentStudioFragment();
    }

    /**
     * Static so it can be used without an activity instance. state is -1 when the held room has no
     * cached Live. A subscribe quit is reported even then, but the leave-party report and
     * PartyDurationTask.finish need a cached Live. report() calls this with reason "3" when a new
     * entry replaces the room and with "2" on a slide.
     */
    public static void reportOnExit(Context context, boolean isSubscribeQuit, boolean useCachedEnterTime, String reason) {
        MethodTracer.i(14157);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        int state = live != null ? live.state : -1;
        long startTime;
        // Stay time is now minus the chosen start. Example: a start of 1,000 ms and a current time
        // of 61,000 ms report 60,000 ms. useCachedEnterTime picks LiveDataManager's entryTime
        // instead of this class's static enterTime.
        if (useCachedEnterTime) {
            startTime = LiveDataManager.getInstance().entryTime;
        } else {
            startTime = enterTime;
        }
        if (isSubscribeQuit) {
            LiveLanvoTixReporter.reportLiveStatus(context, "EVENT_LIVE_SUBSCRIBE_QUIT",
                    LivePlayerHelper.getInstance().getLiveId(), System.currentTimeMillis() - startTime, state,
                    LivePlayerHelper.getInstance().getChannelId(), 1);
        } else if (live != null) {
            String exitReason;
            // an ended live always reports reason "3"
            if (live.state == -1 || live.state == -2) {
                exitReason = "3";
            } else {
                exitReason = reason;
            }
            PartyLanvoTix.INSTANCE.reportLeaveParty(LiveHomeExposureUtil.reportSource, "entertainment",
                    "" + live.name, "" + LivePlayerHelper.getInstance().getChannelId(),
                    "" + LivePlayerHelper.getInstance().getLiveId(), "" + (System.currentTimeMillis() - startTime),
                    exitReason, LiveSeatManager.INSTANCE.toSeatUserIdString(), "");
            PartyDurationTask.INSTANCE.finish(exitReason);
        }
        MethodTracer.o(14157);
    }

    public static RecommendLive accessFallBackLiveBean(LiveStudioActivity activity) {
        return activity.getFallBackLiveBean();
    }

    /**
     * Opens the room with no user id; nothing starts when parseIntent refuses the entry.
     */
    public static void start(Context context, long liveId) {
        MethodTracer.i(14060);
        Intent intent = intentFor(context, liveId, 0L, null);
        if (intent != null) {
            LiveUtils.startActivitySafely(context, intent);
        }
        MethodTracer.o(14060);
    }

    /**
     * Only productId is passed and groupId stays 0, so openGiftPanelIfNeeded, which needs both ids
     * positive, does not open the panel for this entry.
     */
    public static void startFromIm(Context context, long liveId, long productId) {
        MethodTracer.i(14061);
        Intent intent = parseIntent(context, liveId, 0L, 0L, 0L, productId, null);
        if (intent != null) {
            LiveUtils.startActivitySafely(context, intent);
        }
        MethodTracer.o(14061);
    }

    public static void accessInitViewPager(LiveStudioActivity activity, List list) {
        activity.initViewPager(list);
    }

    public static void accessShowLoadingView(LiveStudioActivity activity, boolean needLoading, RecommendLive bean,
            LiveLoadingBlurPictureProvider.OnLoadImageBlurListener listener) {
        activity.showLoadingView(needLoading, bean, listener);
    }

    public static void onDialogCancel() {}

    public static void accessResetBlankView(LiveStudioActivity activity) {
        activity.resetBlankView();
    }

    public static void accessSlideToLive(LiveStudioActivity activity, long targetLiveId) {
        activity.onSlideToLive(targetLiveId);
    }

    /**
     * The listener is created once and kept in mNetworkListener, so removeNetworkListener later
     * removes the very object added here.
     */
    private void addNetworkListener() {
        MethodTracer.i(14099);
        if (mNetworkListener == null) {
            mNetworkListener = new StudioNetworkListener(this);
        }
        ModuleServiceUtil.HostService.hostService.addNetworkEventListener(mNetworkListener);
        MethodTracer.o(14099);
    }

    /**
     * Called by the page listener when a slide settles on a neighbour page. The cover is "" when
     * there is no bean. mFragment is filled from the adapter when empty so the middle page can
     * switch to the loading look with the new cover.
     */
    public final void showLoadingView(boolean needLoading, RecommendLive bean,
            LiveLoadingBlurPictureProvider.OnLoadImageBlurListener listener) {
        MethodTracer.i(14108);
        String cover = bean != null ? bean.cover : "";
        if (mFragment == null) {
            mFragment = getCurrentStudioFragment();
        }
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.resetForNewRoom(needLoading, cover, listener);
        }
        // Reported right away, before initCurrentLive resets the static enterTime and the live id
        // for the next room.
        reportSlideExit();
        MethodTracer.o(14108);
    }

    /**
     * Runs on the IO thread through initEnterParams. A restored bundle is preferred over the
     * intent, but onSaveInstanceState saves only the live id, radio id and in time. After a
     * restore, user id, IM uid and gift ids therefore read 0, and actionExtra reads "". With
     * neither bundle nor intent every id is 0, and enterTime keeps its earlier value.
     */
    public final void handleEnterParameter(Bundle bundle) {
        MethodTracer.i(14073);
        resetLiveRoomState();
        long enterLiveId;
        long radioId;
        long imUid;
        long userId;
        if (bundle != null) {
            enterLiveId = bundle.getLong("key_program_id", 0L);
            radioId = bundle.getLong("key_radio_id", 0L);
            userId = bundle.getLong("key_user_id", 0L);
            enterTime = bundle.getLong("key_in_time", System.currentTimeMillis());
            imUid = bundle.getLong("key_im_uid", 0L);
            actionExtra = bundle.getString("key_action_extra_data", "");
            giftGroupId = bundle.getLong("KEY_GIFT_GROUP_ID", 0L);
            giftProductId = bundle.getLong("KEY_GIFT_PRODUCT_ID", 0L);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                enterLiveId = getIntent().getLongExtra("key_program_id", 0L);
                radioId = getIntent().getLongExtra("key_radio_id", 0L);
                userId = getIntent().getLongExtra("key_user_id", 0L);
                enterTime = getIntent().getLongExtra("key_in_time", System.currentTimeMillis());
                imUid = intent.getLongExtra("key_im_uid", 0L);
                actionExtra = intent.getStringExtra("key_action_extra_data");
                giftGroupId = intent.getLongExtra("KEY_GIFT_GROUP_ID", 0L);
                giftProductId = intent.getLongExtra("KEY_GIFT_PRODUCT_ID", 0L);
            } else {
                imUid = 0L;
                userId = 0L;
                radioId = 0L;
                enterLiveId = 0L;
            }
        }
        // When the entry targets a different room than the one LivePlayerHelper holds, the old
        // room's exit is reported (if there was one) and the old room is taken offline before
        // LivePlayerHelper is pointed at the new id. Reading getLiveId after setLiveId would
        // report and take offline the new room instead.
        LiveRoomSeatManager.getInstance().resetLiveMode();
        if (getLiveId() != enterLiveId) {
            if (getLiveId() != 0L) {
                report(false, true, "3");
            }
            LiveDataManager.getInstance().sendOfflineMainRequest(getLiveId());
            LiveEngineManager.INSTANCE.resetEngine();
        }
        // The player is torn down only when the engine is live and playing some other room, so
        // entering the room already playing keeps its player.
        if (enterLiveId != 0L && LiveEngineManager.INSTANCE.isLiving()) {
            ILivePlayerService playerService = ModuleServiceUtil.LiveService.livePlayerService;
            if (enterLiveId != playerService.getLiveId()) {
                playerService.destroyLivePlayer();
            }
        }
        // The user id is stored as LivePlayerHelper's channel id. followUser falls back to it for
        // the follow target, and requestLatestLive needs it to be positive.
        LivePlayerHelper.getInstance().setPlaying(false);
        LivePlayerHelper.getInstance().setLiveId(enterLiveId);
        LivePlayerHelper.getInstance().setRoomId(radioId);
        LivePlayerHelper.getInstance().setChannelId(userId);
        LivePlayerHelper.getInstance().setLastPromptTime(imUid);
        LiveRoomSeatManager.getInstance().setLiveId(enterLiveId);
        FragmentUtils.clearFragments(getSupportFragmentManager());
        registerListeners();
        addNetworkListener();
        // The network state is fired once, 3 s after entry; the task holds the activity only
        // weakly and checks SpiderPageKtxKt.isNext before acting.
        MainThread2.handler.postDelayed(new FireNetworkStateTask(this), 3000L);
        // A source that LiveHomeExposureUtil still has pending is kept for this entry; otherwise
        // it is cleared to "".
        if (!LiveHomeExposureUtil.isPending()) {
            LiveHomeExposureUtil.resetSource("");
        }
        // The nobel-privilege result goes to onNobelPrivilegeResult, which returns null without
        // using it.
        ModuleServiceUtil.UserService.userModuleService.getUserNobelPrivilege(integer -> onNobelPrivilegeResult(integer));
        LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled();
        MethodTracer.o(14073);
    }

    /**
     * Only a view created by showFinishView can be removed. The field is cleared even when no
     * fragment is bound to take the view away.
     */
    public final void removeFinishView() {
        MethodTracer.i(14124);
        LiveFinishView view = sailingEndView;
        if (view != null) {
            LiveStudioFragment fragment = mFragment;
            if (fragment != null) {
                fragment.removeFinishView(view);
            }
            sailingEndView = null;
        }
        MethodTracer.o(14124);
    }

    /**
     * The mobile-data banner shows only while resumed, on a mobile network, with the static
     * NetWorkChangeListener.enabled flag set and the "network_switch" preference true. Showing it
     * clears that static flag, so it does not show again until some other code sets the flag.
     */
    public final void checkMobileNetworkTip() {
        MethodTracer.i(14146);
        if (!isResume) {
            MethodTracer.o(14146);
            return;
        }
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        if (NetworkUtils.isMobileNetwork(AppContextHolder.getContext()) && NetWorkChangeListener.enabled && sharedPreferences.getBoolean("network_switch", false)) {
            initScreenTopMessageView();
            screenTopMessageView.setMessage(R.string.screen_top_message_using_mobile, R.string.screen_top_message_button);
            screenTopMessageView.show();
            mNetworkSiwtchCount = 0;
            NetWorkChangeListener.enabled = false;
        }
        NetworkUtils.refreshNetworkState(AppContextHolder.getContext());
        MethodTracer.o(14146);
    }

    /**
     * Pushes one of two state codes to the network listener, chosen by hasActiveNetwork, so the
     * listener's callbacks run even if no network change was seen.
     */
    public final void fireNetworkState() {
        MethodTracer.i(14204);
        try {
            NetWorkChangeListener listener = mNetworkListener;
            if (listener != null) {
                listener.fireState(NetworkUtils.hasActiveNetwork(AppContextHolder.getContext()) ? 5 : 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        MethodTracer.o(14204);
    }

    /**
     * The follow target is uid when positive, else the cached room's jockey, else
     * LivePlayerHelper's channel id. Example: uid 0 and a cached room whose jockey is 42 give
     * targetUid 42. A target of 0 stops here. A logged-in user sends the follow and a user-app
     * event with liveId and tgtUid; a guest is sent to login. Both return statements give false.
     */
    public final boolean followUser(boolean isSuccess, boolean isOnTopFragment, boolean isLiveCard, long uid) {
        MethodTracer.i(14128);
        if (uid <= 0L) {
            Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
            if (live == null) {
                targetUid = LivePlayerHelper.getInstance().getChannelId();
            } else {
                targetUid = live.jockey;
            }
        } else {
            targetUid = uid;
        }
        if (targetUid == 0L) {
            MethodTracer.o(14128);
            return false;
        }
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            requestFollowGuide(targetUid, isSuccess);
            JSONObject object = new JSONObject();
            try {
                object.put("liveId", LivePlayerHelper.getInstance().getLiveId());
                object.put("tgtUid", targetUid);
                CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().report(new UserAppEvent(1, object.toString()), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The login request code is 4099 when isOnTopFragment is false, 4100 when isOnTopFragment
            // and isLiveCard are both true, and 4101 when only isOnTopFragment is true.
            LoginNavigator.openLoginForResult(this, isOnTopFragment ? isLiveCard ? 4100 : 4101 : 4099);
        }
        MethodTracer.o(14128);
        return false;
    }

    /**
     * Only the live view refreshes its follow button; in the finish view or with no fragment
     * nothing happens.
     */
    public final void refreshFollowState() {
        MethodTracer.i(14127);
        if (getFragmentState() == 1) {
            LiveStudioFragment fragment = mFragment;
            if (fragment != null) {
                fragment.startPendingLiveRequest();
                mFragment.refreshFollowButton();
            }
        }
        MethodTracer.o(14127);
    }

    /**
     * Clears per-room caches and seat, speaker and mute flags at the start of an entry. Start and
     * ping times become -1 here, while switchLiveRoom sets them to 0 for a slide.
     */
    public final void resetLiveRoomState() {
        MethodTracer.i(14074);
        UserRoleManager.getInstance().getRoleCache().clear();
        StatusManager.getInstance().getLiveStatus().reset();
        LiveRoomSeatManager.getInstance().onSeatLeft();
        LiveRoomSeatManager.getInstance().resetTeamWarStart();
        LiveRoomSeatManager.getInstance().resetFunData();
        LiveUserCache.getInstance().clearCache();
        LivePlayerHelper.getInstance().setStartTime(-1L);
        LivePlayerHelper.getInstance().setPingTime(-1L);
        LiveRoomSeatManager.getInstance().setMuted(false);
        LiveRoomSeatManager.getInstance().setSeatPending(false);
        LiveSpeakerStateManager.getInstance().clear();
        MethodTracer.o(14074);
    }

    /**
     * The net-error view is hidden even when the state is unchanged. Any state other than 1 shows
     * the finish view; 1 removes it.
     */
    public final void switchFragmentState(int state) {
        MethodTracer.i(14126);
        showNetErrView(false);
        if (getFragmentState() == state) {
            MethodTracer.o(14126);
            return;
        }
        fragmentShowState = state;
        if (state != 1) {
            showFinishView();
        } else {
            removeFinishView();
        }
        MethodTracer.o(14126);
    }

    /**
     * initLoadingView inflates the stub on first use, so even hiding inflates the loading layout
     * if it was never shown.
     */
    public final void hideLoadingView() {
        MethodTracer.i(14085);
        initLoadingView();
        View view = loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AVLoadingIndicatorView indicatorView = loadingIndicator;
        if (indicatorView != null) {
            indicatorView.setVisibility(View.GONE);
        }
        MethodTracer.o(14085);
    }

    /**
     * Needs a positive channel id. The task is reused while it is non-null and pushed again; end()
     * clears it once the 4613 reply for that same task arrives.
     */
    public final void requestLatestLive() {
        MethodTracer.i(14130);
        if (LivePlayerHelper.getInstance().getChannelId() > 0L) {
            if (listenUiCallBackTask == null) {
                listenUiCallBackTask = new LatestLiveTask(LivePlayerHelper.getInstance().getChannelId());
            }
            SessionHolder.getSessionManager().pushScene(listenUiCallBackTask);
        }
        MethodTracer.o(14130);
    }

    /**
     * isExiting stops onUpdateLive from switching views or requesting the latest live while the
     * exit runs. An attached fragment handles the exit itself; otherwise the activity finishes and
     * the held room is taken down here.
     */
    public final void exitFragment() {
        MethodTracer.i(14188);
        isExiting = true;
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.onActivityEnter(this, false);
        } else {
            // sendOfflineMainRequest runs before setLiveId(0L) because getLiveId() reads LivePlayerHelper.
            LiveDataManager.getInstance().sendOfflineMainRequest(getLiveId());
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveStudioActivity", "doOnActionCallback", "activity finish - 3");
            finish();
            // Still reads the old id; placed after setLiveId(0L) it would remove the cache entry
            // for 0 instead of the room being left.
            LiveCache.getInstance().removeLive(getLiveId());
            LivePlayerHelper.getInstance().setPlaying(false);
            LivePlayerHelper.getInstance().setLiveId(0L);
            LiveEngineManager.INSTANCE.resetEngine();
        }
        MethodTracer.o(14188);
    }

    public final void resetBlankView() {
        MethodTracer.i(14122);
        LiveComponentProvider.get().getPendantComponent().resetBlank();
        MethodTracer.o(14122);
    }

    /**
     * Posting to the pager lets the current setCurrentItem and listener callbacks finish before
     * the room is bound. It also puts the bind after initRecommendPresenter when initViewPager
     * triggers it, since initCurrentLive needs mecommendPresenter. It needs viewPager to exist.
     */
    public final void postInitLive() {
        MethodTracer.i(14106);
        viewPager.postDelayed(() -> runInitLive(), isFirstInit ? 0L : 10L);
        MethodTracer.o(14106);
    }

    /**
     * Does nothing until initViewPager has created the pager. Called when a live id is already
     * known and from onUpdateResponse once the first recommended room exists.
     */
    public final void resumeForSlide() {
        MethodTracer.i(14120);
        if (viewPager != null) {
            // loadingViewState must be 2 before the listener calls: onPageSelected(1) returns
            // early, and the idle callback posts the bind only because of this value.
            loadingViewState = 2;
            resetAddViewState();
            onPageChangeListener.onPageSelected(1);
            onPageChangeListener.onPageScrollStateChanged(0);
            viewPager.setCurrentItem(1, false);
        }
        MethodTracer.o(14120);
    }

    /**
     * At most one follow request is in flight; calls made while one is pending are dropped until
     * end() clears it. Type 2 is sent only when isSuccess is false and uid is already followed; every
     * other case sends type 1.
     */
    public final void requestFollowGuide(long uid, boolean isSuccess) {
        MethodTracer.i(14132);
        if (request == null) {
            int type = !isSuccess && FollowUtil.isFollowed(uid) ? 2 : 1;
            request = new FollowUserScene(type, uid);
            SessionHolder.getSessionManager().pushScene(request);
        }
        MethodTracer.o(14132);
    }

    /**
     * Page 0 asks for the previous room and page 2 for the next; any other position, or a null
     * answer, falls back to navigateLive(1). mecommendPresenter must be set.
     */
    public final RecommendLive getRecommendForPosition(int position) {
        MethodTracer.i(14113);
        RecommendLive bean;
        if (position == 0) {
            bean = mecommendPresenter.getPreviousLive();
        } else if (position == 2) {
            bean = mecommendPresenter.getNextLive();
        } else {
            bean = null;
        }
        RecommendLive result = bean == null ? mecommendPresenter.navigateLive(1) : bean;
        MethodTracer.o(14113);
        return result;
    }

    public final void showLiveEndIfNeeded() {
        MethodTracer.i(14131);
        if (getFragmentState() == 1) {
            LiveStudioFragment fragment = mFragment;
            if (fragment != null && !fragment.isLiveContinuing()) {
                mFragment.showLiveFinishDialog();
            }
        }
        MethodTracer.o(14131);
    }

    /**
     * The middle page is looked up by its item id in the adapter's fragment map. Any failure, such
     * as a missing adapter, an absent entry or another fragment type, yields null instead of
     * throwing.
     */
    public final LiveStudioFragment getCurrentStudioFragment() {
        MethodTracer.i(14117);
        LiveStudioFragment fragment;
        try {
            // The cast throws ClassCastException if another fragment type sits at item 1; the
            // catch turns that into null too.
            fragment = (LiveStudioFragment) mPageAdapter.getFragments().get(mPageAdapter.getItemId(1));
        } catch (Exception e) {
            MethodTracer.o(14117);
            return null;
        }
        MethodTracer.o(14117);
        return fragment;
    }

    public final void updateLoadingLiveInfo() {
        MethodTracer.i(14107);
        LiveRecommendListPresenter presenter = mecommendPresenter;
        if (presenter != null) {
            updatePreviousLoadingCover(presenter.getPreviousLive());
        }
        LiveRecommendListPresenter nextPresenter = mecommendPresenter;
        if (nextPresenter != null) {
            updateNextLoadingCover(nextPresenter.getNextLive());
        }
        MethodTracer.o(14107);
    }

    /**
     * Example: after a slide to page 2, addBeanState is 2, so navigateLive(2) is tried first and
     * navigateLive(1) only if that gives null. mecommendPresenter must be set.
     */
    public final RecommendLive getFallBackLiveBean() {
        MethodTracer.i(14112);
        RecommendLive bean = mecommendPresenter.navigateLive(addBeanState);
        RecommendLive result = bean == null ? mecommendPresenter.navigateLive(1) : bean;
        MethodTracer.o(14112);
        return result;
    }

    /**
     * The status bar colour 0 is fully transparent ARGB and the navigation bar colour -16777216 is
     * 0xFF000000, opaque black.
     */
    public final void setupWindow() {
        MethodTracer.i(14069);
        Window window = getWindow();
        window.clearFlags(201326592);
        window.getDecorView().setSystemUiVisibility(1792);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-16777216);
        StatusBarUtils.setTranslucentStatusBar(this, false);
        MethodTracer.o(14069);
    }

    /**
     * True only in the live view with a bound fragment whose live is still continuing;
     * getFragmentState(Live) and onNotify use it to keep a non-live room in the live view.
     */
    public final boolean isFragmentCanSlide() {
        MethodTracer.i(14125);
        int fragmentState = getFragmentState();
        boolean result = true;
        LiveStudioFragment fragment;
        if (fragmentState != 1 || (fragment = mFragment) == null || !fragment.isLiveContinuing()) {
            result = false;
        }
        MethodTracer.o(14125);
        return result;
    }

    /**
     * Binds the bean chosen by the last slide, or the fallback bean, to the middle page. enterTime
     * restarts for the stay report. Nothing is bound without a fragment or a recommend presenter,
     * but the loading covers are refreshed and the into-room result (0 here, 1 for a mini room, 2
     * for exit) is reported either way.
     */
    public final void initCurrentLive() {
        MethodTracer.i(14110);
        enterTime = System.currentTimeMillis();
        // mFragment is replaced by whatever the adapter holds now, so an instance bound before the
        // slide is not reused.
        if ((mFragment = getCurrentStudioFragment()) != null && mecommendPresenter != null) {
            if (recommendBean == null) {
                recommendBean = getFallBackLiveBean();
            }
            if (recommendBean != null) {
                // liveId still holds the previously bound room here and is overwritten just below.
                // It is 0 on the first bind and after switchToNewLive, which skips this clean-up.
                if (liveId != 0L) {
                    LiveCache.getInstance().removeLive(liveId);
                    LiveProperty property = buildEndLiveProperty(liveId);
                    if (property != null) {
                        mecommendPresenter.removeInvalidLives(Collections.singletonList(property));
                    }
                }
                liveId = recommendBean.liveId;
                HYGrayManagerProtocol.Companion.get().updateGrayData();
                // The inner push topic is dropped before the new one is subscribed, so only the
                // bound room's topic stays subscribed and innerPushTopic points at it.
                unsubscribeLivePushInnerTopic();
                subscribeLivePushInnerTopic(liveId);
                // switchLiveRoom does nothing when the bean's id equals LivePlayerHelper's id.
                // After handleEnterParameter or switchToNewLive has already set that id, the first
                // bind keeps their state instead of resetting it again.
                switchLiveRoom(recommendBean.liveId);
                mFragment.setRoomId(recommendBean.liveId);
                // The fragment's switch clears the room it held, its data presenter's polling among it, so the
                // presenter starts for this live after it.
                mFragment.switchLive(recommendBean);
                initLiveDataPresenter(recommendBean.liveId);
                mecommendPresenter.syncLivesStates();
            }
        }
        // Runs after binding so the side pages show the covers of the rooms that are now previous
        // and next.
        updateLoadingLiveInfo();
        RoomEventReporter.reportIntoRoomResult(liveId, 0);
        MethodTracer.o(14110);
    }

    /**
     * The popup container stub is inflated on first use. Its touch callback returns onPopupTouch's
     * answer.
     */
    public final LivePopupContainer getPopupContainer() {
        MethodTracer.i(14152);
        LivePopupContainer container = mPopupContainer;
        if (container != null) {
            MethodTracer.o(14152);
            return container;
        }
        ((ViewStub) findViewById(R.id.live_viewstub_live_popup_container)).inflate();
        (mPopupContainer = (LivePopupContainer) findViewById(R.id.live_popup_container)).setOnTounchEvent(() -> onPopupTouch());
        LivePopupContainer inflated = mPopupContainer;
        MethodTracer.o(14152);
        return inflated;
    }

    /**
     * Example: group 5 and product 9 post an event 1 s later with "5" and "9". The fields are
     * zeroed at once, so a second call in that second does nothing. sendGiftPanelEvent drops the
     * event if the live view is no longer shown when it fires.
     */
    public final void openGiftPanelIfNeeded() {
        MethodTracer.i(14111);
        long groupId = this.giftGroupId;
        if (groupId > 0L) {
            long productId = this.giftProductId;
            if (productId > 0L) {
                MainThread2.handler.postDelayed(() -> sendGiftPanelEvent(groupId, productId), 1000L);
                this.giftGroupId = 0L;
                this.giftProductId = 0L;
            }
        }
        MethodTracer.o(14111);
    }

    /**
     * Created on first use and kept for the activity's lifetime; dismissPopup,
     * requestPopTopicLiveInfo and end() go through it.
     */
    public final LivePopupManager getPopupManager() {
        MethodTracer.i(14151);
        LivePopupManager manager = mPopupManager;
        if (manager != null) {
            MethodTracer.o(14151);
            return manager;
        }
        LivePopupManager created = mPopupManager = new LivePopupManager();
        MethodTracer.o(14151);
        return created;
    }

    public final void showLoading() {
        MethodTracer.i(14083);
        initLoadingView();
        View view = loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        AVLoadingIndicatorView indicatorView = loadingIndicator;
        if (indicatorView != null) {
            indicatorView.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(14083);
    }

    /**
     * Returns 2 for a null Live. A state of 0 or 1 gives 1 and sets liveError. Example: a room
     * seen in state 1 that then reports -1 keeps liveError, so it stays 1 only while
     * isFragmentCanSlide is true. An ended room never seen live gives 2. Other states give 1 when
     * the fragment can slide, else 2.
     */
    public final int getFragmentState(Live live) {
        MethodTracer.i(14129);
        int fragmentState = 2;
        if (live != null) {
            int state = live.state;
            int liveState = state != 1 && state != 0 && !isFragmentCanSlide() ? 2 : 1;
            int currentState = live.state;
            if (currentState == 0 || currentState == 1) {
                liveError = true;
            }
            // an ended live keeps the live state only if it was seen live before
            if (currentState != -2 && currentState != -1 || liveError) {
                fragmentState = liveState;
            } else {
                liveError = false;
            }
        }
        MethodTracer.o(14129);
        return fragmentState;
    }

    /**
     * Cancel does nothing; confirm calls onSlideDialogConfirm with direction and
     * cancelSpecialMode. Only the message is toasted when context is not a BaseActivity. The
     * dialog is shown on this activity's fragment manager whatever context is passed.
     */
    public final void showLiveDialog(Context context, int titleRes, int messageRes, int confirmRes, int cancelRes, int direction, boolean cancelSpecialMode) {
        MethodTracer.i(14067);
        if (context instanceof BaseActivity) {
            CommonDialog.createDialog(context, context.getString(titleRes), context.getString(messageRes), context.getString(cancelRes), () -> onDialogCancel(),
                    context.getString(confirmRes), () -> onSlideDialogConfirm(cancelSpecialMode, direction), true)
                    .show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } else {
            SpiderToastManagerKt.toastShort(messageRes);
        }
        MethodTracer.o(14067);
    }

    /**
     * The finish view is created once and reused. Its back button finishes the activity through
     * onFinishViewBackPressed.
     */
    public final void showFinishView() {
        MethodTracer.i(14123);
        if (sailingEndView == null) {
            (sailingEndView = new LiveFinishView(this)).setOnBackPressedClickListener(view -> onFinishViewBackPressed(view));
        }
        // Asks whether the jockey has a newer live; end() opens it when the reply shows one in
        // state 0 or 1.
        requestLatestLive();
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.addFinishView(sailingEndView);
            if (LivePlayerHelper.getInstance().getUserInfo() != null) {
                sailingEndView.bindUserPlus(LivePlayerHelper.getInstance().getUserInfo());
            }
        } else {
            // With no fragment yet, the view is attached once more 60 ms later. attachFinishView
            // does nothing if there is still no fragment then.
            View pager = this.viewPager;
            if (pager != null) {
                pager.postDelayed(() -> attachFinishView(), 60L);
            }
        }
        MethodTracer.o(14123);
    }

    /**
     * The container is resolved each time it is asked for, from mFragment or the current adapter
     * fragment, so the H5 activities view follows room switches.
     */
    public final void initActivitiesView() {
        MethodTracer.i(14090);
        LiveComponentProvider.get().getPendantComponent().initH5ActivitiesView(this, 0, new LiveActivitiesView.LiveActivitiesListener() {
            @Override
            public ViewGroup getViewContainer() {
                MethodTracer.i(14051);
                if (LiveStudioActivity.getStudioFragment(LiveStudioActivity.this) == null) {
                    LiveStudioActivity activity = LiveStudioActivity.this;
                    LiveStudioActivity.accessSetStudioFragment(activity, LiveStudioActivity.accessCurrentStudioFragment(activity));
                }
                ViewGroup group = LiveStudioActivity.getStudioFragment(LiveStudioActivity.this) != null
                        ? LiveStudioActivity.getStudioFragment(LiveStudioActivity.this).getContainerLayout() : null;
                MethodTracer.o(14051);
                return group;
            }

            @Override
            public void onActivitiesHide() {}

            @Override
            public void onActivitiesShow() {}
        });
        MethodTracer.o(14090);
    }

    /**
     * Inflated once. The back icon's top margin is the status bar height plus 16 dp, because
     * setupWindow lets content draw under the status bar.
     */
    public final void initLoadingView() {
        MethodTracer.i(14084);
        if (loadingView == null) {
            loadingIndicator = (AVLoadingIndicatorView) (loadingView = ((ViewStub) findViewById(R.id.live_viewstub_init_loading_view)).inflate())
                    .findViewById(R.id.init_loading_view);
            ((FrameLayout.LayoutParams) (mBackIconView = (IconFontTextView) loadingView.findViewById(R.id.iconBack)).getLayoutParams()).topMargin = StatusBarUtils.getSystemStatusBarHeight(this)
                    + ScreenUtils.dpToPx(16.0F);
            mBackIconView.setOnClickListener(view -> onBackIconClick(view));
        }
        MethodTracer.o(14084);
    }

    /**
     * Built once per activity. A presenter saved in LiveDataManager is reused when
     * LivePlayerHelper's live id equals getMiniLiveTime; it is reattached to this view and keeps
     * its own list, so list is not added to it. A new presenter starts from bean and list. Either
     * way the saved slot is cleared and a refresh is scheduled.
     */
    public final void initRecommendPresenter(RecommendLive bean, List list) {
        MethodTracer.i(14191);
        if (mecommendPresenter == null) {
            LiveRecommendListPresenter cachedPresenter = LiveDataManager.getInstance().getRecommendPresenter();
            long currentLiveId = LivePlayerHelper.getInstance().getLiveId();
            // Reuse needs both a saved presenter and a matching id, so a saved presenter from
            // another room is replaced.
            if (cachedPresenter != null && currentLiveId == LiveDataManager.getInstance().getMiniLiveTime()) {
                mecommendPresenter = cachedPresenter;
                cachedPresenter.setLifeCycleDestroy(false);
                mecommendPresenter.attachView(this);
            } else {
                mecommendPresenter = new LiveRecommendListPresenter(this, bean);
                if (list != null && !list.isEmpty()) {
                    mecommendPresenter.addLiveIds(list);
                }
            }
            LiveDataManager.getInstance().setRecommendPresenter(null);
            mecommendPresenter.scheduleRefresh();
        }
        MethodTracer.o(14191);
    }

    public final void initScreenTopMessageView() {
        MethodTracer.i(14147);
        if (screenTopMessageView == null) {
            ((ViewStub) findViewById(R.id.view_stub_screen_top_message_view)).inflate();
            (screenTopMessageView = (ScreenTopMessageView) findViewById(R.id.screen_top_message_view)).setOnScreenTopMessage(this);
        }
        MethodTracer.o(14147);
    }

    public final void startTimerToDestroyH5() {
        MethodTracer.i(14086);
        LiveComponentProvider.get().getPendantComponent().startTimerToDestroyH5(this);
        MethodTracer.o(14086);
    }

    /**
     * handleEnterParameter runs on the IO scheduler, then initViewPager(null) runs on the main
     * thread. The subscription is kept in disposables, which onDestroy clears, so the pager is not
     * built for a destroyed activity. onCreate calls startLoading right after this, before the IO
     * step ends.
     */
    public final void initData(Bundle bundle) {
        MethodTracer.i(14070);
        Observable.just(1).observeOn(IoSchedulers.io()).map((Function<Integer, Boolean>) integer -> initEnterParams(bundle, integer))
                .observeOn(SchedulerProvider.mainThread()).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(Object result) {
                MethodTracer.i(14050);
                handleResult((Boolean) result);
                MethodTracer.o(14050);
            }

            public void handleResult(Boolean result) {
                MethodTracer.i(14049);
                LiveStudioActivity.accessInitViewPager(LiveStudioActivity.this, null);
                MethodTracer.o(14049);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MethodTracer.i(14048);
                super.onSubscribe(disposable);
                LiveStudioActivity.accessDisposables(LiveStudioActivity.this).addDisposable(disposable);
                MethodTracer.o(14048);
            }
        });
        MethodTracer.o(14070);
    }

    /**
     * One presenter serves every room. It is reset with the current time, the room id and the
     * channel id, then initialised and polled again. The fragment receives it and this activity as
     * its listener.
     */
    public final void initLiveDataPresenter(long roomLiveId) {
        MethodTracer.i(14075);
        if (mPresenter == null) {
            mPresenter = new LiveDataPresenter(System.currentTimeMillis(), roomLiveId, LivePlayerHelper.getInstance().getChannelId(), 0, this);
        }
        // resetForLive runs even right after construction, so the presenter always gets the
        // current time, room and channel before init and polling start.
        mPresenter.resetForLive(System.currentTimeMillis(), roomLiveId, LivePlayerHelper.getInstance().getChannelId(), 0);
        mPresenter.init(this);
        mPresenter.startMainDataPolling();
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.setDataPresenter(mPresenter);
            mFragment.setFragmentListener(this);
        }
        mDataInitialized = true;
        MethodTracer.o(14075);
    }

    /**
     * The pager always has three beans: -1 on page 0, the held room on page 1 and -2 on page 2.
     * With a held live id the middle page is bound through resumeForSlide; with id 0 binding waits
     * for onUpdateResponse to produce a first room. list carries ids saved from the previous
     * presenter by switchToNewLive.
     */
    public final void initViewPager(List list) {
        MethodTracer.i(14119);
        RecommendLive leftBean = new RecommendLive();
        leftBean.liveId = -1L;
        RecommendLive rightBean = new RecommendLive();
        rightBean.liveId = -2L;
        RecommendLive currentBean = new RecommendLive();
        currentBean.liveId = LivePlayerHelper.getInstance().getLiveId();
        List items = new ArrayList<>();
        items.add(leftBean);
        items.add(currentBean);
        items.add(rightBean);
        if (mPageAdapter == null) {
            mPageAdapter = new LiveViewPagerAdapter(getSupportFragmentManager());
        }
        if (viewPager == null) {
            (viewPager = (LiveViewPager) findViewById(R.id.live_viewpager)).addOnPageChangeListener(onPageChangeListener);
            // Five offscreen pages keep all three pages alive, so getCurrentStudioFragment and the
            // cover updates always find their fragments.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(mPageAdapter);
            viewPager.setCanSlide(LiveRoomStateManager.getInstance().isActive());
            viewPager.setOnTouchEvent((direction, type) -> onViewPagerTouch(direction, type));
        }
        LiveViewPagerAdapter adapter = mPageAdapter;
        if (adapter != null) {
            adapter.setItems(items);
        }
        if (LivePlayerHelper.getInstance().getLiveId() != 0L) {
            resumeForSlide();
        }
        // Runs after resumeForSlide on purpose: the bind it triggers is posted, so the presenter
        // exists by the time initCurrentLive runs.
        initRecommendPresenter(currentBean, list);
        MethodTracer.o(14119);
    }

    public final void reloadH5() {
        MethodTracer.i(14080);
        resetBlankView();
        activateH5();
        MethodTracer.o(14080);
    }

    public final void subscribeLivePush() {
        MethodTracer.i(14078);
        LtInStationPushManager.get().subscribeTopic(new LiveCommonPushSubscribeTopic());
        MethodTracer.o(14078);
    }

    /**
     * If there is no network the loading view goes away at once and the error view replaces it.
     * mDataInitialized is cleared so onUpdateLive will not hide a loading view that is already
     * hidden.
     */
    public final void startLoading() {
        MethodTracer.i(14105);
        mDataInitialized = true;
        showLoading();
        if (!NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
            mDataInitialized = false;
            hideLoadingView();
            showNetErrView(true);
        }
        MethodTracer.o(14105);
    }

    public final void subscribeLivePushInnerTopic(long topicLiveId) {
        MethodTracer.i(14076);
        innerPushTopic = new LiveCommonInnerPushSubscribeTopic(topicLiveId);
        LtInStationPushManager.get().subscribeTopic(innerPushTopic);
        MethodTracer.o(14076);
    }

    /**
     * Hiding before the view was ever needed does nothing, so the stub is inflated only the first
     * time the error view must show. Reload clicks go to onReloadClick.
     */
    public final void showNetErrView(boolean show) {
        MethodTracer.i(14104);
        if (this.liveNetErrView == null) {
            if (!show) {
                MethodTracer.o(14104);
                return;
            }
            if (mViewStubError == null) {
                mViewStubError = (ViewStub) findViewById(R.id.live_viewstub_live_net_err);
            }
            (this.liveNetErrView = mViewStubError.inflate()).findViewById(R.id.live_net_err_reload).setOnClickListener(view -> onReloadClick(view));
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.liveNetErrView.setVisibility(show ? 0 : 8);
        MethodTracer.o(14104);
    }

    /**
     * A slide-time switch to newLiveId: nothing happens for ids of 0 or below, or for the room
     * already held. The old room is taken offline before setLiveId moves LivePlayerHelper, the
     * seat manager, pendants and vote data to the new id, and the activity's per-room flags go
     * back to defaults.
     */
    public final void switchLiveRoom(long newLiveId) {
        MethodTracer.i(14121);
        if (newLiveId > 0L && newLiveId != LivePlayerHelper.getInstance().getLiveId()) {
            showNetErrView(false);
            LiveEngineManager engineManager = LiveEngineManager.INSTANCE;
            engineManager.onSwitchLive();
            PartyDurationTask.INSTANCE.start();
            LiveRoomSeatManager.getInstance().onSeatLeft();
            LiveRoomSeatManager.getInstance().resetTeamWarStart();
            // getLiveId still returns the old room here; after setLiveId below it would take the
            // new room offline.
            LiveDataManager.getInstance().sendOfflineMainRequest(getLiveId());
            LiveRoomSeatManager.getInstance().resetLiveMode();
            engineManager.resetEngine();
            LiveUserCache.getInstance().clearCache();
            LiveRoomSeatManager.getInstance().setMuted(false);
            LiveRoomSeatManager.getInstance().setSeatPending(false);
            LiveSpeakerStateManager.getInstance().clear();
            LivePlayerHelper.getInstance().setStartTime(0L);
            LivePlayerHelper.getInstance().setPingTime(0L);
            LivePlayerHelper.getInstance().setPlaying(false);
            LivePlayerHelper.getInstance().setLiveId(newLiveId);
            LiveRoomSeatManager.getInstance().setLiveId(newLiveId);
            LiveComponentProvider.get().getPendantComponent().setLiveId(newLiveId);
            LiveLanmeBexVoteDataManager.get().clear();
            LiveLanmeBexVoteDataManager.get().setSyncTime(newLiveId);
            hasFunModeState = 0;
            fragmentShowState = 0;
            liveError = false;
            LiveHomeExposureUtil.setExposureEnabled(true);
        }
        MethodTracer.o(14121);
    }

    public final Unit onH5Activated() {
        MethodTracer.i(14227);
        initActivitiesView();
        MethodTracer.o(14227);
        return null;
    }

    /**
     * Only a cached Live in state -1 or -2 yields a property, with its state normalised to -1;
     * every other case returns null and initCurrentLive removes nothing from the list.
     */
    public final LiveProperty buildEndLiveProperty(long endLiveId) {
        MethodTracer.i(14118);
        Live live = LiveCache.getInstance().getLive(endLiveId);
        if (live != null) {
            int state = live.state;
            if (state == -1 || state == -2) {
                LiveProperty property = new LiveProperty();
                property.state = -1;
                property.id = live.id;
                property.name = live.name;
                property.totalListeners = live.totalListeners;
                property.endTime = live.endTime;
                property.startTime = live.startTime;
                MethodTracer.o(14118);
                return property;
            }
        }
        MethodTracer.o(14118);
        return null;
    }

    public final void unsubscribeLivePush() {
        MethodTracer.i(14079);
        LtInStationPushManager.get().unsubscribeTopic(new LiveCommonPushSubscribeTopic());
        MethodTracer.o(14079);
    }

    public final void runInitLive() {
        MethodTracer.i(14225);
        isFirstInit = false;
        initCurrentLive();
        MethodTracer.o(14225);
    }

    public final void unsubscribeLivePushInnerTopic() {
        MethodTracer.i(14077);
        if (innerPushTopic != null) {
            LtInStationPushManager.get().unsubscribeTopic(innerPushTopic);
        }
        MethodTracer.o(14077);
    }

    @Override
    public boolean closeWebView(boolean isCheckJs) {
        MethodTracer.i(14143);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            boolean closeWebView = fragment.closeWebView(isCheckJs);
            MethodTracer.o(14143);
            return closeWebView;
        }
        boolean closeWebView = super.closeWebView(isCheckJs);
        MethodTracer.o(14143);
        return closeWebView;
    }

    public final boolean onPopupTouch() {
        MethodTracer.i(14219);
        LivePopupManager manager = mPopupManager;
        boolean dismissed = manager != null && manager.hasVisiblePopup();
        MethodTracer.o(14219);
        return dismissed;
    }

    /**
     * Page 0's loading fragment shows the cover; a null bean or missing fragment leaves it
     * unchanged. mPageAdapter must exist, and a fragment of another type throws
     * ClassCastException.
     */
    public final void updatePreviousLoadingCover(RecommendLive bean) {
        MethodTracer.i(14116);
        LiveLoadingFragment fragment = (LiveLoadingFragment) mPageAdapter.getFragments().get(mPageAdapter.getItemId(0));
        if (fragment != null && bean != null) {
            fragment.loadImage(bean.cover);
        }
        MethodTracer.o(14116);
    }

    @Override
    public void dismissAnnouncedPopup() {
        MethodTracer.i(14154);
        getPopupManager().closeAnnouncedPopup();
        MethodTracer.o(14154);
    }

    @Override
    public boolean dismissPopup() {
        MethodTracer.i(14155);
        boolean dismissed = getPopupManager().hasVisiblePopup();
        MethodTracer.o(14155);
        return dismissed;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        MethodTracer.i(14101);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null && fragment.handleKeyEvent(event)) {
            MethodTracer.o(14101);
            return true;
        }
        boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
        MethodTracer.o(14101);
        return dispatchKeyEvent;
    }

    public final Unit onFinishViewBackPressed(View view) {
        MethodTracer.i(14221);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onActivityEnter(this, false);
        }
        LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveStudioActivity", "initEndFragment", "activity finish - 2");
        finish();
        MethodTracer.o(14221);
        return null;
    }

    /**
     * Scenes other than the stored follow request or latest-live task are ignored after super.end,
     * so replies from an earlier request cannot act on the current state.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(14133);
        if (scene == null) {
            MethodTracer.o(14133);
            return;
        }
        super.end(errType, errCode, errMsg, scene);
        int op = scene.getCmdId();
        // 4613 is the latest-live task pushed by requestLatestLive, 12340 the follow scene from
        // requestFollowGuide; other ids stop after super.end.
        if (op != 4613) {
            if (op == 12340) {
                FollowUserScene followScene = this.request;
                if (scene != followScene) {
                    MethodTracer.o(14133);
                    return;
                }
                // The server prompt is shown whatever the error result, before success is checked.
                Op12340Packet reqResp = followScene.request;
                if (reqResp != null) {
                    ZalneRaBusiness.ResponsePPFollowUser response = reqResp.typedResponse().response;
                    if (response != null) {
                        PromptUtil.getInstance().showPrompt(response.getPrompt(), this);
                    }
                }
                // When MediaTypeChecker accepts errType and errCode, the typed response is read
                // and a zero rcode counts as followed; otherwise a network error is shown.
                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                    ZalneRaBusiness.ResponsePPFollowUser response = this.request.request.typedResponse().response;
                    FollowUserRequest followRequest = (FollowUserRequest) this.request.request.getRequest();
                    if (response.getRcode() == 0) {
                        refreshFollowState();
                        if (followRequest != null) {
                            Logz.tag("followGuide").i("follow result followUserId=" + targetUid);
                            EventBus.getDefault().post(new JockeyMatcher(targetUid, followRequest.type));
                        }
                        getPopupManager().refreshAnnouncedPopup();
                    }
                } else {
                    NetworkErrorUtils.showNetworkError(this, errType, errCode, errMsg, scene);
                }
                // Cleared on success and failure alike, so the next follow can be sent.
                this.request = null;
            }
        } else {
            // Only the task held in listenUiCallBackTask is handled.
            if (scene != listenUiCallBackTask) {
                MethodTracer.o(14133);
                return;
            }
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                LatestLiveTask task = (LatestLiveTask) scene;
                LZLiveBusinessPtlbuf.ResponseUserLatestLive latestLive = task.packet.typedResponse().response;
                // The reply must be for the channel LivePlayerHelper holds now and show a live in
                // state 1 or 0. Example: channel 7, reply live 300 in state 1, held room 200: room
                // 300 is opened. With held room 300 nothing happens.
                if (task.userId == LivePlayerHelper.getInstance().getChannelId() && latestLive != null && latestLive.hasRcode() && latestLive.getRcode() == 0 && latestLive.hasLive()
                        && latestLive.getLive() != null
                        && (latestLive.getLive().getState() == 1 || latestLive.getLive().getState() == 0)) {
                    long latestLiveId = latestLive.getLive().getId();
                    if (latestLiveId > 0L && LivePlayerHelper.getInstance().getLiveId() != latestLiveId) {
                        // start goes through parseIntent, so the same entry guards can still
                        // refuse the jump.
                        start(this, latestLiveId);
                    }
                }
            }
            // Cleared whether or not the reply succeeded, so the next requestLatestLive builds a
            // new task.
            listenUiCallBackTask = null;
        }
        MethodTracer.o(14133);
    }

    /**
     * Leaving the room refreshes main data with flag 0, clears the mini-room mark so onDestroy
     * fully destroys the recommend presenter, and reports result 2.
     */
    @Override
    public void exitRoom() {
        MethodTracer.i(14138);
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.requestLiveMainDataWithFlag(0);
        }
        isMiniRoom = false;
        RoomEventReporter.reportIntoRoomResult(liveId, 2);
        MethodTracer.o(14138);
    }

    public final void attachFinishView() {
        MethodTracer.i(14220);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.addFinishView(sailingEndView);
            if (LivePlayerHelper.getInstance().getUserInfo() != null) {
                sailingEndView.bindUserPlus(LivePlayerHelper.getInstance().getUserInfo());
            }
        }
        MethodTracer.o(14220);
    }

    public final void updateNextLoadingCover(RecommendLive bean) {
        MethodTracer.i(14115);
        LiveLoadingFragment fragment = (LiveLoadingFragment) mPageAdapter.getFragments().get(mPageAdapter.getItemId(2));
        if (fragment != null && bean != null) {
            fragment.loadImage(bean.cover);
        }
        MethodTracer.o(14115);
    }

    /**
     * Every finish slides the screen out from top to bottom and turns LiveHomeExposureUtil's exposure off.
     */
    @Override
    public void finish() {
        MethodTracer.i(14103);
        super.finish();
        LiveHomeExposureUtil.setExposureEnabled(false);
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.o(14103);
    }

    /**
     * Back on the loading view goes through onBackPressed, wrapped in click tracing.
     */
    public final void onBackIconClick(View view) {
        MethodTracer.i(14228);
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14228);
    }

    /**
     * Inflated on first use. If inflation fails because no WebView package is installed, the error
     * is logged and the field stays null, so callers must accept a null view. Every other
     * throwable is rethrown.
     */
    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect effect) {
        MethodTracer.i(14142);
        try {
            if (this.animWebView == null) {
                ((ViewStub) findViewById(R.id.live_viewstub_web_anim)).inflate();
                this.animWebView = (LiveAnimWebView) findViewById(R.id.live_web_anim);
            }
            if (effect != null) {
                this.animWebView.playEffect(effect);
            }
        } catch (Throwable e) {
            // devices without a WebView package keep running without the animation view
            if (!Log.getStackTraceString(e).contains("MissingWebViewPackageException")) {
                MethodTracer.o(14142);
                throw e;
            }
            Logz.e(e);
        }
        LiveAnimWebView webView = this.animWebView;
        MethodTracer.o(14142);
        return webView;
    }

    public int getFragmentState() {
        return fragmentShowState;
    }

    @Override
    public View getH5ContainerView() {
        MethodTracer.i(14208);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            ViewGroup group = fragment.getContainerLayout();
            MethodTracer.o(14208);
            return group;
        }
        MethodTracer.o(14208);
        return null;
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String url) {
        MethodTracer.i(14144);
        LiveAnimWebView webView = this.animWebView;
        if (webView != null) {
            LiveAnimEffectRes res = webView.getEffectRes(url);
            MethodTracer.o(14144);
            return res;
        }
        MethodTracer.o(14144);
        return null;
    }

    /**
     * Reads the LivePlayerHelper singleton, not the liveId field, so during a switch it reflects
     * the room being entered.
     */
    public long getLiveId() {
        MethodTracer.i(14150);
        long currentLiveId = LivePlayerHelper.getInstance().getLiveId();
        MethodTracer.o(14150);
        return currentLiveId;
    }

    /**
     * 0 when fun mode is off. With no fun data it returns 1 and asks for a refresh. With data: a
     * null switch gives 0, mode types 0 and 4 give 1, type 1 gives 2, the normal fun mode gives 1,
     * otherwise team war 6, dating 7, carousel 8 and anything else 1.
     */
    @Override
    public int getLiveRoomType() {
        MethodTracer.i(14209);
        boolean isFunMode = LiveRoomSeatManager.getInstance().isFunModeEnabled();
        int roomType = 0;
        if (isFunMode) {
            LiveFunData data = LiveRoomSeatManager.getInstance().getLiveFunData(getLiveId());
            if (data != null) {
                LiveRoomSeatManager.getInstance().setNeedRefreshFunData(false);
                LiveFunSwitch funSwitch = data.funSwitch;
                if (funSwitch != null) {
                    int funModeType = funSwitch.funModeType;
                    if (funModeType != 0 && funModeType != 4) {
                        if (funModeType == 1) {
                            roomType = 2;
                        } else if (!LiveRoomSeatManager.getInstance().isNormalFunMode()) {
                            if (LiveRoomSeatManager.getInstance().isTeamWarMode()) {
                                roomType = 6;
                            } else if (LiveRoomSeatManager.getInstance().isDatingMode()) {
                                roomType = 7;
                            } else if (LiveRoomSeatManager.getInstance().isCarouselMode()) {
                                roomType = 8;
                            } else {
                                roomType = 1;
                            }
                        } else {
                            roomType = 1;
                        }
                    } else {
                        roomType = 1;
                    }
                }
            } else {
                LiveRoomSeatManager.getInstance().setNeedRefreshFunData(true);
                roomType = 1;
            }
        }
        MethodTracer.o(14209);
        return roomType;
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    @Override
    public LiveDataComponent.ILiveDataPresenter getPresenter() {
        return null;
    }

    @Override
    public int getRoomSeatViewHeight() {
        MethodTracer.i(14210);
        LiveStudioFragment fragment = mFragment;
        int height = fragment == null ? 0 : fragment.getSeatContainerHeight();
        MethodTracer.o(14210);
        return height;
    }

    public final Boolean initEnterParams(Bundle bundle, Integer integer) {
        MethodTracer.i(14230);
        handleEnterParameter(bundle);
        Boolean result = Boolean.TRUE;
        MethodTracer.o(14230);
        return result;
    }

    @Override
    public void handleGiftPanelShowStatus() {
        MethodTracer.i(14185);
        openGiftPanelIfNeeded();
        MethodTracer.o(14185);
    }

    /**
     * A singer in an active round gets a toast and no slide. A user who can control the round is
     * blocked too, and only the initiator gets a toast. Types 1 and 2 ask to exit the call, 3 to
     * cancel the channel, 4 to leave the carousel; other types show nothing.
     */
    public final void onViewPagerTouch(int direction, int type) {
        MethodTracer.i(14222);
        LiveLanmeBexRoundSingingManager.Companion companion = LiveLanmeBexRoundSingingManager.Companion;
        if (companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
            SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_singing_can_not_change_room);
            MethodTracer.o(14222);
            return;
        }
        // The slide is dropped even when no toast is shown, for a controller who is not the
        // initiator.
        if (companion.get().canControlRound()) {
            if (companion.get().isRoundInitiator()) {
                SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_playing_can_not_change_room);
            }
            MethodTracer.o(14222);
            return;
        }
        // Types 3 and 4 pass cancelSpecialMode true, so confirming also cancels the special mode
        // in the fragment before the page moves.
        if (type != 1 && type != 2) {
            if (type == 3) {
                showLiveDialog(this, R.string.live_channel_cancel_title, R.string.live_channel_cancel_msg,
                        R.string.live_channel_dialog_sure, R.string.live_channel_dialog_cancel, direction, true);
            } else if (type == 4) {
                showLiveDialog(this, R.string.live_carouselRoom_cancel_title, R.string.live_carouselRoom_cancel_sub_title,
                        R.string.live_channel_dialog_sure, R.string.live_channel_dialog_cancel, direction, true);
            }
        } else {
            showLiveDialog(this, R.string.warm_tips, R.string.live_call_can_not_slide, R.string.exit, R.string.cancel, direction, false);
        }
        MethodTracer.o(14222);
    }

    public boolean isLiveNetErrViewVisible() {
        MethodTracer.i(14158);
        View errView = this.liveNetErrView;
        boolean visible = errView != null && errView.getVisibility() == View.VISIBLE;
        MethodTracer.o(14158);
        return visible;
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }

    /**
     * With a held room, push topics are subscribed again and main data refetched, creating the
     * data presenter if there is none. Without one, only the recommend list is refreshed, which
     * needs mecommendPresenter.
     */
    public final void onReloadClick(View view) {
        MethodTracer.i(14226);
        CobraClickReport.startTrace(view);
        showNetErrView(false);
        startLoading();
        if (LivePlayerHelper.getInstance().getLiveId() != 0L) {
            HYGrayManagerProtocol.Companion.get().updateGrayData();
            subscribeLivePushInnerTopic(LivePlayerHelper.getInstance().getLiveId());
            subscribeLivePush();
            LiveDataPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.requestLiveMainData();
            } else {
                initLiveDataPresenter(LivePlayerHelper.getInstance().getLiveId());
            }
        } else {
            mecommendPresenter.scheduleRefresh();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14226);
    }

    public final Unit onH5Restarted() {
        MethodTracer.i(14218);
        activateH5();
        MethodTracer.o(14218);
        return null;
    }

    /**
     * This and the other rank and scene callbacks forward only when SpiderPageKtxKt.isNext accepts
     * mFragment.
     */
    @Override
    public void loadGlobalRankListInfo(LiveRoomGlobalReceRankBean bean) {
        MethodTracer.i(14194);
        if (SpiderPageKtxKt.isNext(mFragment)) {
            mFragment.setGlobalReceRank(bean);
        }
        MethodTracer.o(14194);
    }

    @Override
    public void loadHotRankListInfo(List<LiveRoomInfoRankScrollInfoContent> list) {
        MethodTracer.i(14196);
        if (SpiderPageKtxKt.isNext(mFragment)) {
            mFragment.setTopSecondData(list);
        }
        MethodTracer.o(14196);
    }

    public final void onPromptDismissed() {
        MethodTracer.i(14217);
        exitFragment();
        MethodTracer.o(14217);
    }

    /**
     * The mini-room mark makes onDestroy keep the duration report and detach the recommend
     * presenter instead of destroying it, so a reopened room can reuse it through
     * initRecommendPresenter.
     */
    @Override
    public void miniRoom() {
        MethodTracer.i(14139);
        isMiniRoom = true;
        RoomEventReporter.reportIntoRoomResult(liveId, 1);
        MethodTracer.o(14139);
    }

    public final Unit onClearCharmFinished() {
        MethodTracer.i(14215);
        onClearCharmSuccess();
        MethodTracer.o(14215);
        return null;
    }

    /**
     * livePlatformService is set in onCreate. Once the server clears charm, onClearCharmFinished
     * restarts seat logic and tracks success.
     */
    public final Unit onClearCharmConfirm() {
        MethodTracer.i(14214);
        livePlatformService.fetchLiveFunModeClearCharm(getLiveId(), () -> onClearCharmFinished());
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14214);
        return unit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MethodTracer.i(14140);
        super.onActivityResult(requestCode, resultCode, intent);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        MethodTracer.o(14140);
    }

    /**
     * Example: after a slide to page 2, autoSlideIndex is 2 and the lock shortcut is armed; a
     * first report of locked moves to page 2 again, past the locked room, with a toast. The
     * room-info service hears the lock state only when it changed.
     */
    @Override
    public void onAudienceSideLiveLock(boolean isLocked) {
        MethodTracer.i(14199);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onLiveLockStatusChanged(isLocked, Boolean.FALSE);
        }
        // Only the first report after a slide can skip; any later or unlocked report disarms the
        // shortcut.
        if (isLocked && isFirstSwitchLockSlide) {
            ViewPager pager = this.viewPager;
            if (pager != null) {
                isFirstSwitchLockSlide = false;
                pager.setCurrentItem(autoSlideIndex, false);
                SpiderToastManagerKt.toastShort(R.string.live_lock_switch_to_next_one_tip);
            }
        } else {
            isFirstSwitchLockSlide = false;
        }
        if (this.audiLockSlideState != isLocked) {
            LiveLanvoTixServiceManager.get().getRoomInfoService().roomInfoLockStatusResultBack(isLocked, getLiveId());
        }
        this.audiLockSlideState = isLocked;
        MethodTracer.o(14199);
    }

    /**
     * In the live view the fragment decides how to go back; otherwise main data is refreshed with
     * flag 0 and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.i(14102);
        if (getFragmentState() == 1) {
            LiveStudioFragment fragment = mFragment;
            if (fragment != null) {
                fragment.pressBack(this);
            }
        } else {
            LiveDataPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.requestLiveMainDataWithFlag(0);
            }
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveStudioActivity", "onBackPressed", "activity finish - 1");
            finish();
        }
        MethodTracer.o(14102);
    }

    public void onClearCharmSuccess() {
        MethodTracer.i(14203);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.startSeatLogic();
        }
        LiveEventLanvoTix.trackClearCharmSuccess(getLiveId());
        MethodTracer.o(14203);
    }

    /**
     * The layout is set before initData, because initViewPager looks up the pager in it.
     * startLoading shows the loading view straight away. The party duration task starts only when
     * not returning from the mini state, and the mini state is cleared afterwards, so the order of
     * those two matters.
     */
    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.i(14068);
        getWindow().addFlags(128);
        super.onCreate(bundle);
        setupWindow();
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        setContentViewWithLayoutId(R.layout.live_activity_live, true);
        livePlatformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        LiveDurationLanvoTix.setInRoom(true);
        initData(bundle);
        startLoading();
        BasicLiveStateUtils.Companion liveStateUtils = BasicLiveStateUtils.Companion;
        if (!liveStateUtils.isLiveRoomMiniState()) {
            PartyDurationTask.INSTANCE.start();
        }
        setScreenShotRespond(Boolean.FALSE);
        liveStateUtils.setNoMiniState();
        LiveHomeExposureUtil.setExposureEnabled(true);
        LiveDataManager.getInstance().stopMiniPolling();
        HYFenvaNiaManager.Companion.get().init(this);
        subscribeLivePush();
        MethodTracer.o(14068);
    }

    /**
     * A mini-room exit keeps the stay report and the recommend presenter (detached only), which
     * shouldSaveRecommendData saved for reuse. A full exit destroys both. Pending follow and
     * latest-live scenes are cancelled, and listeners, push topics, caches and the sound player
     * are released.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(14093);
        super.onDestroy();
        if (!isMiniRoom) {
            LiveRoomFrameworkMainReportDurationInRoomManager.get().reset();
        }
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onDestroy();
        }
        mFragment = null;
        LiveRecommendListPresenter recommendPresenter = mecommendPresenter;
        if (recommendPresenter != null) {
            if (!isMiniRoom) {
                recommendPresenter.onDestroy();
            } else {
                recommendPresenter.detachView();
            }
            mecommendPresenter = null;
        }
        DisposableGroup group = disposables;
        if (group != null) {
            // disposables becomes null here, so accessDisposables must not be used after
            // destruction.
            group.clearAll();
            disposables = null;
        }
        if (request != null) {
            SessionHolder.getSessionManager().cancelScene(request);
        }
        if (listenUiCallBackTask != null) {
            SessionHolder.getSessionManager().cancelScene(listenUiCallBackTask);
        }
        unregisterListeners();
        removeNetworkListener();
        LiveComponentProvider.get().getPendantComponent().releaseH5ActivitiesManager(this);
        unsubscribeLivePush();
        unsubscribeLivePushInnerTopic();
        liveId = 0L;
        if (onPageChangeListener != null) {
            onPageChangeListener = null;
        }
        ImageViewRecycler.clearRecycledViews();
        LiveMiddlewareEffectMemoryCacheManager.Companion.get().clearAllMemoryCache();
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
        BasicShortTimeMultiRequestOpManager.get().getLiveAvatarWidgetResourceProcessor().clear();
        MiteViaPollingManager.destroy();
        LiveHomeExposureUtil.setExposureEnabled(false);
        LiveGiftEffectConfigManager.get().setEnabled(false);
        LiveAnimWebView webView = this.animWebView;
        if (webView != null) {
            try {
                webView.removeSelf();
                this.animWebView = null;
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        EnterNoticeFloatMessageManager.getInstance().onDestroy();
        LiveFloatMessageManager.getInstance().onDestroy();
        LiveRoomChatMusicClubManager.Companion.get().release();
        releasePlayer(sMediaPlayer);
        MethodTracer.o(14093);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDataUpdateEvent(LiveStatusEvent event) {
        MethodTracer.i(14159);
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.requestLiveMainDataWithFlag(1);
            mPresenter.requestDalmeToData();
        }
        MethodTracer.o(14159);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatCommentEvent(LiveFloatCommentWidgetInfo info) {
        MethodTracer.i(14177);
        updateLiveFloatCommentWidget(info);
        MethodTracer.o(14177);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatWidgetEvent(LiveRoomFloatWidgetInfo info) {
        MethodTracer.i(14176);
        updateLiveRoomFloatWidget(info, true);
        MethodTracer.o(14176);
    }

    /**
     * The static JockeyMatcher defaults are set right after followUser sends the request, before
     * end() posts a JockeyMatcher on success.
     */
    @Override
    public void onLiveFragmentSubscribeBtnDidPress(int level, boolean isSuccess, boolean isOnTopFragment, boolean isLiveCard, boolean enabled) {
        MethodTracer.i(14136);
        followUser(isSuccess, isOnTopFragment, isLiveCard, 0L);
        JockeyMatcher.defaultLevel = level;
        JockeyMatcher.enabledByDefault = enabled;
        MethodTracer.o(14136);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunConsoleEvent(LiveFunNoData event) {
        MethodTracer.i(14200);
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.base_alert),
                getString(R.string.my_live_fun_clear_charm_tip), getString(R.string.live_fun_no),
                getString(R.string.live_fun_yes), () -> onClearCharmConfirm(), () -> onClearCharmCancel());
        MethodTracer.o(14200);
    }

    /**
     * The event's timestamp field is compared with the session uid, so only the user's own seat
     * change affects sliding. A seat taken locks the pager; otherwise live mode 8 keeps it locked,
     * as updateLiveFunMode does, and other modes follow the room state manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(LiveFunState funState) {
        MethodTracer.i(14160);
        long uid = funState.timestamp;
        if (uid > 0L && uid == SessionManager.getSessionHelper().getUid()) {
            LiveViewPager pager = this.viewPager;
            if (pager != null) {
                if (funState.enabled) {
                    pager.setCanSlide(false);
                } else if (8 == LiveRoomSeatManager.getInstance().getLiveMode()) {
                    this.viewPager.setCanSlide(false);
                } else {
                    this.viewPager.setCanSlide(LiveRoomStateManager.getInstance().isActive());
                }
            }
        }
        MethodTracer.o(14160);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePushActionEvent(LivePushAction action) {
        MethodTracer.i(14178);
        if (action.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) {
            StringExtKt.goAction(action.getAction(), this);
        }
        MethodTracer.o(14178);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRemoteFollowGuideEvent(LongValueHolder holder) {
        MethodTracer.i(14161);
        if (holder.getValue() <= 0L) {
            MethodTracer.o(14161);
            return;
        }
        LiveLanvoTixReporter.reportSubscribeGuideClick(this, getLiveId(), holder.getValue());
        // isSuccess is true, so requestFollowGuide always sends type 1 for this event.
        followUser(true, false, false, holder.getValue());
        MethodTracer.o(14161);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatMusicClubJoinSuccessEvent(LiveRoomChatMusicClubJoinSuccessEvent event) {
        MethodTracer.i(14201);
        SpiderToastManagerKt.toastLong(getString(R.string.live_room_chat_music_club_join_success_tips));
        // mPresenter must exist when this event arrives.
        mPresenter.runAssistTaskAsync();
        MethodTracer.o(14201);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingChangeEvent(LiveLanmeBexRoundSingingStateChangeEvent event) {
        MethodTracer.i(14202);
        viewPager.setCanSlideCurPage(!LiveLanmeBexRoundSingingManager.Companion.get().canControlRound());
        MethodTracer.o(14202);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage message) {
        MethodTracer.i(14088);
        LiveComponentProvider.get().getPendantComponent().sendSceneIfNeeded();
        MethodTracer.o(14088);
    }

    /**
     * A shown popup (enabled) locks the pager; a hidden one unlocks it, whatever the room state
     * manager says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLizhiHandlePopShowResultEvent(FlagHolder event) {
        MethodTracer.i(14114);
        LiveViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCanSlide(!event.enabled);
        }
        MethodTracer.o(14114);
    }

    @Override
    public void onMessageBeenHidden() {}

    @Override
    public void onMessageBeenShown() {}

    @Override
    public void onMessageButtonClick() {
        MethodTracer.i(14145);
        screenTopMessageView.hide();
        MethodTracer.o(14145);
    }

    @Override
    public void onMessageWillBeHidden() {}

    @Override
    public void onMessageWillBeShown() {}

    /**
     * Only a notice with count 0 that has a mount is posted. It is marked as from main data with
     * the largest int weight and posted 500 ms later as an enter-room event for the held room.
     */
    @Override
    public void onMyEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice notice) {
        MethodTracer.i(14193);
        if (notice.getCount() == 0 && notice.hasMount()) {
            List<EnterLiveRoomNotice> list = new ArrayList<>();
            EnterLiveRoomNotice enterNotice = new EnterLiveRoomNotice();
            enterNotice.copyWithProtoBufLive(notice);
            enterNotice.isFromMainData = true;
            enterNotice.weight = 2147483647L;
            list.add(enterNotice);
            EnterRoomNoticeEvent noticeEvent = new EnterRoomNoticeEvent(list, getLiveId());
            MainThread2.handler.postDelayed(() -> postEnterNoticeEvent(noticeEvent), 500L);
        }
        MethodTracer.o(14193);
    }

    /**
     * Gift ids and action extra are taken from every new intent, and the engine is reset even for
     * the same room. The room is swapped only for a positive id different from the held one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(14094);
        super.onNewIntent(intent);
        long newLiveId;
        long userId;
        if (intent != null) {
            newLiveId = intent.getLongExtra("key_program_id", 0L);
            userId = intent.getLongExtra("key_user_id", 0L);
            giftGroupId = intent.getLongExtra("KEY_GIFT_GROUP_ID", 0L);
            giftProductId = intent.getLongExtra("KEY_GIFT_PRODUCT_ID", 0L);
            actionExtra = intent.getStringExtra("key_action_extra_data");
        } else {
            newLiveId = 0L;
            userId = 0L;
        }
        LiveEngineManager.INSTANCE.resetEngine();
        if (newLiveId > 0L && newLiveId != LivePlayerHelper.getInstance().getLiveId()) {
            switchToNewLive(intent, newLiveId, userId);
        }
        LiveHomeExposureUtil.setExposureEnabled(true);
        MethodTracer.o(14094);
    }

    /**
     * "live_state" carries a Long live id. For the held room, an ended state in the live view
     * first offers the finish dialog. The view is then switched, and a room in state 1 checks the
     * mobile-data banner 3 s later. Login acts only for login type 3; logout refreshes the follow
     * button.
     */
    @Override
    public void onNotify(String key, Object object) {
        MethodTracer.i(14134);
        if ("live_state".equals(key)) {
            long stateLiveId = (Long) object;
            if (stateLiveId > 0L && stateLiveId == LivePlayerHelper.getInstance().getLiveId()) {
                Live live = LiveCache.getInstance().getLive(stateLiveId);
                if (live != null) {
                    if (getFragmentState() == 1 && mFragment != null) {
                        int state = live.state;
                        if (state == -1 || state == -2) {
                            showLiveEndIfNeeded();
                        }
                    }
                    switchFragmentState(live.state != 1 && !isFragmentCanSlide() ? 2 : 1);
                    if (live.state == 1) {
                        MainThread2.handler.postDelayed(() -> checkMobileNetworkTip(), 3000L);
                    }
                }
            }
        } else if ("notifiLoginOk".equals(key)) {
            if (LoginStateManager.getInstance().getLoginType() == 3) {
                onLoginSuccess();
            }
        } else if ("notifiLogOutOk".equals(key)) {
            refreshFollowState();
        }
        MethodTracer.o(14134);
    }

    /**
     * Request 120 is the microphone: granted (0) lets the fragment continue, otherwise a toast
     * asks to open the mic. Request 99 shows a toast only when denied (-1).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(14141);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 120) {
            if (grantResults.length > 0) {
                if (grantResults[0] == 0) {
                    LiveStudioFragment fragment = mFragment;
                    if (fragment != null) {
                        fragment.onMicPermissionGranted();
                    }
                } else {
                    NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
                }
            }
        } else if (requestCode == 99 && grantResults.length > 0 && grantResults[0] == -1) {
            SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_cp_room_record_permission_refuse_tips));
        }
        MethodTracer.o(14141);
    }

    /**
     * The error view replaces loading only when no room is held; with a held room the failed list
     * is left alone.
     */
    @Override
    public void onResponseRecommendError() {
        MethodTracer.i(14082);
        if (LivePlayerHelper.getInstance().getLiveId() == 0L) {
            hideLoadingView();
            showNetErrView(true);
        }
        MethodTracer.o(14082);
    }

    @Override
    public void onRestart() {
        MethodTracer.i(14162);
        super.onRestart();
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.refreshOnShow();
        }
        restartH5();
        MethodTracer.o(14162);
    }

    @Override
    public void onResume() {
        MethodTracer.i(14091);
        super.onResume();
        isResume = true;
        if (isStopped) {
            isStopped = false;
        }
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onResume();
        }
        MethodTracer.o(14091);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSlideSwitchChangeEvent(RoomSlideSwitchChangeEvent event) {
        MethodTracer.i(14089);
        LiveViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCanSlide(LiveRoomStateManager.getInstance().isActive());
        }
        MethodTracer.o(14089);
    }

    /**
     * Only the live id, radio id and enterTime are saved, which is all handleEnterParameter's
     * bundle branch reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodTracer.i(14096);
        bundle.putLong("key_program_id", LivePlayerHelper.getInstance().getLiveId());
        bundle.putLong("key_radio_id", LivePlayerHelper.getInstance().getRoomId());
        bundle.putLong("key_in_time", enterTime);
        super.onSaveInstanceState(bundle);
        MethodTracer.o(14096);
    }

    /**
     * isResume is cleared so checkMobileNetworkTip does nothing in the background. The H5 layer
     * starts its destroy timer, and onRestart restarts it.
     */
    @Override
    public void onStop() {
        MethodTracer.i(14092);
        super.onStop();
        isResume = false;
        isStopped = true;
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onStop();
        }
        startTimerToDestroyH5();
        MethodTracer.o(14092);
    }

    @Override
    public void onUpdateBanMode(boolean isOpen) {
        MethodTracer.i(14167);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.setBanModeEnabled(isOpen);
        }
        MethodTracer.o(14167);
    }

    @Override
    public void onUpdateContentType() {
        MethodTracer.i(14173);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.resetSeatSlots();
        }
        MethodTracer.o(14173);
    }

    /**
     * Example: after a reset the state is 0; a first report of false maps to 2, differs, reloads
     * H5 and stores 2. Another false does nothing, and a later true reloads again.
     */
    @Override
    public void onUpdateFirstFunMode(boolean isFunMode) {
        MethodTracer.i(14192);
        int funModeState;
        if (isFunMode) {
            funModeState = 1;
        } else {
            funModeState = 2;
        }
        if (funModeState != hasFunModeState) {
            reloadH5();
            hasFunModeState = funModeState;
        }
        MethodTracer.o(14192);
    }

    /**
     * Only the first recommended room after a reset updates the list; resetAddViewState lets the
     * next one through.
     */
    @Override
    public void onUpdateFirstRecommend(RecommendLive bean) {
        MethodTracer.i(14190);
        if (isFirstRecommendLiveLongToInit) {
            MethodTracer.o(14190);
            return;
        }
        isFirstRecommendLiveLongToInit = true;
        LiveRecommendListPresenter presenter = mecommendPresenter;
        if (presenter != null) {
            presenter.updateLiveInfo(bean);
        }
        MethodTracer.o(14190);
    }

    /**
     * Called with each room data update. It shows the pager, hides loading once, and tells the
     * fragment whether the room is live (0 or 1). It turns presenter requests on, off for an ended
     * room, or back on with a latest-live request when the fragment has been idle too long. Unless
     * exiting, it picks the live or finish view.
     */
    @Override
    public void onUpdateLive(Live live) {
        MethodTracer.i(14166);
        View pager = this.viewPager;
        if (pager != null && pager.getVisibility() != View.VISIBLE) {
            this.viewPager.setVisibility(View.VISIBLE);
        }
        if (mDataInitialized) {
            mDataInitialized = false;
            hideLoadingView();
        }
        if (live != null) {
            BaseFragment fragment = mFragment;
            if (fragment != null) {
                int state = live.state;
                fragment.setUserVisibleHint(state == 1 || state == 0);
                LiveStudioFragment studioFragment = mFragment;
                if (studioFragment != null) {
                    studioFragment.updateLive(live);
                }
                // mPresenter is used without a check here, so a bound fragment implies a data
                // presenter.
                mPresenter.setRequestEnabled(true);
                int endState = live.state;
                if (endState == -1 || endState == -2) {
                    mPresenter.setRequestEnabled(false);
                    // isExiting blocks this path so an exit in progress does not jump to the
                    // jockey's newer live.
                    if (!isExiting && mFragment.isInactiveTooLong()) {
                        mPresenter.setRequestEnabled(true);
                        requestLatestLive();
                    }
                }
                int currentState = live.state;
                LiveDataPresenter presenter;
                // State 1 starts the stay timer from 0; states 0, -1 and -2 stop it; other states
                // leave it running.
                if (currentState == 1 && (presenter = mPresenter) != null) {
                    presenter.startStayDurationTimer(0L);
                } else if (currentState == 0 || currentState == -1 || currentState == -2) {
                    LiveDataPresenter stopPresenter = mPresenter;
                    if (stopPresenter != null) {
                        stopPresenter.stopStayDurationTimer();
                    }
                }
            }
        }
        // getFragmentState(Live) also handles a null live, which gives the finish view.
        if (!isExiting) {
            switchFragmentState(getFragmentState(live));
        }
        MethodTracer.o(14166);
    }

    @Override
    public void onUpdateLiveRoomInfo(LiveFetchRoomInfoBean bean) {
        MethodTracer.i(14183);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateRoomInfo(bean);
        }
        MethodTracer.o(14183);
    }

    @Override
    public void onUpdateLizhiRank(LZModelsPtlbuf.propRankIntro intro) {
        MethodTracer.i(14169);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.updateLizhiRank(intro);
        }
        MethodTracer.o(14169);
    }

    @Override
    public void onUpdateLockStatusError() {
        MethodTracer.i(14198);
        SpiderToastManagerKt.toastShort(R.string.network_fail);
        MethodTracer.o(14198);
    }

    @Override
    public void onUpdateMiniDanmu(boolean isOn) {
        MethodTracer.i(14189);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.setTrajectoryPaused(isOn);
        }
        MethodTracer.o(14189);
    }

    @Override
    public void onUpdateMusicClubInfo(String levelUrl) {
        MethodTracer.i(14184);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateMusicClubInfo(levelUrl);
        }
        MethodTracer.o(14184);
    }

    @Override
    public void onUpdateMyLive(MyLiveBean bean) {}

    @Override
    public void onUpdatePersonNum(long listeners, long totalListeners, long totalVips) {
        MethodTracer.i(14170);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            Live live = LiveCache.getInstance().getLive(getLiveId());
            boolean isLiving = live != null && live.state == 1;
            mFragment.updatePersonNum(isLiving, listeners, totalListeners, totalVips);
        }
        MethodTracer.o(14170);
    }

    @Override
    public void onUpdateRecommendCardStatus(boolean isRecommendCard) {
        MethodTracer.i(14171);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.updateRecommendCardStatus(isRecommendCard);
        }
        MethodTracer.o(14171);
    }

    /**
     * Refreshes both side covers. When no room is held yet, this is the first-entry path: the
     * presenter picks a first room and resumeForSlide binds it.
     */
    @Override
    public void onUpdateResponse() {
        MethodTracer.i(14081);
        LiveRecommendListPresenter presenter = mecommendPresenter;
        if (presenter != null) {
            updatePreviousLoadingCover(presenter.getPreviousLive());
            updateNextLoadingCover(mecommendPresenter.getNextLive());
        }
        if (LivePlayerHelper.getInstance().getLiveId() == 0L) {
            LiveRecommendListPresenter firstPresenter = mecommendPresenter;
            if (firstPresenter != null) {
                firstPresenter.ensureFirstLive();
                resumeForSlide();
            }
        }
        MethodTracer.o(14081);
    }

    @Override
    public void onUpdateRoomLabel(String label) {
        MethodTracer.i(14172);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateRoomLabel(label);
        }
        MethodTracer.o(14172);
    }

    @Override
    public void onUpdateShouldClose(boolean shouldClose, LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(14186);
        if (shouldClose) {
            showMachineTranslatedHelper(prompt);
        }
        MethodTracer.o(14186);
    }

    /**
     * States -1 and -2 offer the finish dialog before the fragment gets the status with the held
     * start and ping times.
     */
    @Override
    public void onUpdateStatus(int status) {
        MethodTracer.i(14168);
        if (status == -1 || status == -2) {
            showLiveEndIfNeeded();
        }
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.updateRoomStatus(status, LivePlayerHelper.getInstance().getStartTime(), LivePlayerHelper.getInstance().getPingTime());
        }
        MethodTracer.o(14168);
    }

    @Override
    public void onUpdateSubscribeBtn() {
        MethodTracer.i(14164);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded()) {
            mFragment.startPendingLiveRequest();
            mFragment.refreshFollowButton();
        }
        MethodTracer.o(14164);
    }

    @Override
    public void onUpdateTime(long startTime, int timeLength) {}

    /**
     * The finish view, when present, shows the same user as the fragment.
     */
    @Override
    public void onUpdateUserPlus(UserPlus plus) {
        MethodTracer.i(14165);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateUserPlus(plus);
        }
        LiveFinishView view = sailingEndView;
        if (view != null) {
            view.bindUserPlus(plus);
        }
        MethodTracer.o(14165);
    }

    @Override
    public void onUpdateUserStatus(UserStatus status) {}

    /**
     * Resolves a path relative to the animation page: the part of the page URL before "index.html"
     * replaces each "./" in sound. For URL "a/b/index.html" and sound "./c.mp3" the file is "a/b/c.mp3".
     * Nothing plays without a web view, without a URL, or when "index.html" is absent.
     */
    @Override
    public void playSound(String sound) {
        MethodTracer.i(14071);
        LWebView webView = this.animWebView;
        if (webView != null) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                int indexOf = url.indexOf("index.html");
                if (indexOf != -1 && indexOf <= url.length()) {
                    playSoundFile(Uri.parse(sound.replace("./", url.substring(0, indexOf))).getPath());
                }
            }
        }
        MethodTracer.o(14071);
    }

    /**
     * Releases the player stored in sMediaPlayer, not the argument, and clears the field so
     * playSoundFile creates a new one next time.
     */
    public final void releasePlayer(MediaPlayer player) {
        MethodTracer.i(14229);
        MediaPlayer mediaPlayer = this.sMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.sMediaPlayer = null;
        }
        MethodTracer.o(14229);
    }

    /**
     * Once showMachineTranslatedHelper has set closed, no exit report is sent for this activity.
     */
    public void report(boolean isSubscribeQuit, boolean useCachedEnterTime, String reason) {
        MethodTracer.i(14156);
        if (closed) {
            MethodTracer.o(14156);
            return;
        }
        reportOnExit(getBaseContext(), isSubscribeQuit, useCachedEnterTime, reason);
        MethodTracer.o(14156);
    }

    @Override
    public void requestPopTopicLiveInfo(long topicId, View view) {
        MethodTracer.i(14153);
        getPopupManager().showTopicPopup(topicId, getPopupContainer());
        MethodTracer.o(14153);
    }

    public final void reportSlideExit() {
        MethodTracer.i(14224);
        report(false, false, "2");
        MethodTracer.o(14224);
    }

    @Override
    public void setActivitiesWebViewVisible(boolean isVisible) {
        MethodTracer.i(14148);
        LiveComponentProvider.get().getPendantComponent().setActivityPendantVisible(isVisible);
        MethodTracer.o(14148);
    }

    /**
     * The container layout is cast to LiveH5ContainerFrameLayout, so the fragment must supply that
     * type. Both the container and the service-order panel receive the areas.
     */
    @Override
    public void setClickWidgetsAreas(List<WidgetArea> list) {
        MethodTracer.i(14206);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null && fragment.getContainerLayout() != null) {
            ((LiveH5ContainerFrameLayout) mFragment.getContainerLayout()).setWidgetAreas(list);
        }
        LiveStudioFragment panelFragment = mFragment;
        if (panelFragment != null && panelFragment.getServiceOrderPanelView() != null) {
            mFragment.getServiceOrderPanelView().setH5WidgetAreas(list);
        }
        MethodTracer.o(14206);
    }

    /**
     * targetLiveId is the live id in decimal; Long.parseLong throws NumberFormatException for other
     * non-empty text. Styles for other rooms, and updates while there is no fragment, are ignored.
     */
    @Override
    public void setLiveRoomStyle(String targetLiveId, long roomBgId, String roomBgBottomUrl, int roomBgType) {
        MethodTracer.i(14149);
        if (!TextUtils.isEmpty(targetLiveId) && Long.parseLong(targetLiveId) == LivePlayerHelper.getInstance().getLiveId()) {
            if (mFragment == null) {
                MethodTracer.o(14149);
                return;
            }
            EventBus.getDefault().post(new LiveStyleNotifyEvent(roomBgType));
            LiveStudioFragment fragment = mFragment;
            if (fragment != null) {
                fragment.applyRoomBackground(roomBgBottomUrl, roomBgId, roomBgType == 1);
            }
            MethodTracer.o(14149);
            return;
        }
        MethodTracer.o(14149);
    }

    public void setLiveViewPageCanSlide(boolean canSlide) {
        MethodTracer.i(14211);
        LiveViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCanSlide(canSlide);
        }
        MethodTracer.o(14211);
    }

    @Override
    public void setPresenter(LiveDataComponent.ILiveDataPresenter presenter) {}

    @Override
    public void setRoomWidgetArea(int left, int top, int width, int height) {
        MethodTracer.i(14205);
        viewPager.setWidgetArea(left, top, width, height);
        MethodTracer.o(14205);
    }

    /**
     * The areas are offset by the H5 container's top and left, or 0 and 0 without one, before the
     * pager uses them.
     */
    @Override
    public void setSlideWidgetsAreas(List<WidgetArea> list) {
        MethodTracer.i(14207);
        int top = getH5ContainerView() != null ? getH5ContainerView().getTop() : 0;
        int left = getH5ContainerView() != null ? getH5ContainerView().getLeft() : 0;
        viewPager.setSlideWidgetAreas(list, top, left);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null && fragment.getContainerLayout() != null) {
            ((LiveH5ContainerFrameLayout) mFragment.getContainerLayout()).setWidgetSlideAreas(list);
        }
        MethodTracer.o(14207);
    }

    /**
     * Saves the presenter and enterTime in LiveDataManager; with miniRoom and onDestroy, this lets
     * initRecommendPresenter pick the same list back up.
     */
    @Override
    public void shouldSaveRecommendData() {
        MethodTracer.i(14137);
        LiveDataManager.getInstance().setRecommendPresenter(mecommendPresenter);
        LiveDataManager.getInstance().setLastSyncTime(enterTime);
        MethodTracer.o(14137);
    }

    /**
     * Marks the room ended, which stops updateLiveFunMode from changing the slide lock, and sets
     * the pager's customer tag to 0. viewPager must exist.
     */
    public void syncLiveStateEnd() {
        MethodTracer.i(14175);
        liveEnded = true;
        viewPager.setCustomerTag(0);
        MethodTracer.o(14175);
    }

    /**
     * Checked when the delayed post fires, not when it was scheduled. The ids are sent as decimal
     * strings.
     */
    public final void sendGiftPanelEvent(long groupId, long productId) {
        MethodTracer.i(14223);
        if (fragmentShowState == 1) {
            LiveOpenLiveGiftPanelEvent.Companion.post(String.valueOf(groupId), String.valueOf(productId), 3, 1);
        }
        MethodTracer.o(14223);
    }

    @Override
    public void updateActivitySceneInfo(LiveRoomInfoActivitySceneInfoBean bean) {
        MethodTracer.i(14195);
        if (SpiderPageKtxKt.isNext(mFragment)) {
            mFragment.updateActivityScene(bean);
        }
        MethodTracer.o(14195);
    }

    @Override
    public void updateLiveFloatCommentWidget(LiveFloatCommentWidgetInfo info) {
        MethodTracer.i(14180);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.setCommentWidgetInfo(info);
        }
        MethodTracer.o(14180);
    }

    /**
     * Live mode 8 locks the pager and any other mode unlocks it, unless the room has ended.
     * viewPager must exist.
     */
    @Override
    public void updateLiveFunMode(int mode) {
        MethodTracer.i(14174);
        if (liveEnded) {
            MethodTracer.o(14174);
            return;
        }
        viewPager.setCanSlide(mode != 8);
        MethodTracer.o(14174);
    }

    @Override
    public void updateLiveGroupEntrance(LiveRoomGroupEntranceBean bean) {
        MethodTracer.i(14182);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateGroupEntrance(bean);
        }
        MethodTracer.o(14182);
    }

    @Override
    public void updateLiveRoomFloatWidget(LiveRoomFloatWidgetInfo info, boolean isAutoShowInfoWidget) {
        MethodTracer.i(14179);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateFloatWidgets(info, isAutoShowInfoWidget);
        }
        MethodTracer.o(14179);
    }

    @Override
    public void updateLiveTopCommentRootThumbView(LiveRoomChatTopCommentUiState state) {
        MethodTracer.i(14181);
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.updateTopCommentState(state);
        }
        MethodTracer.o(14181);
    }

    @Override
    public void updateLockStatus(Boolean isLocking, Boolean refreshDialog) {
        MethodTracer.i(14197);
        Fragment fragment = mFragment;
        if (fragment != null && fragment.isAdded() && !mFragment.isDetached()) {
            mFragment.onLiveLockStatusChanged(isLocking, refreshDialog);
        }
        MethodTracer.o(14197);
    }

    /**
     * Example: on page 1 of 3 with direction 1 the pager moves to page 2; any other direction
     * moves to page 0. The page listener then binds that room. The edge checks keep the index
     * inside 0 to count minus 1.
     */
    public final void onSlideDialogConfirm(boolean cancelSpecialMode, int direction) {
        MethodTracer.i(14231);
        if (cancelSpecialMode) {
            LiveStudioFragment fragment = mFragment;
            if (fragment != null) {
                fragment.onCancelSpecialMode();
            }
        }
        int currentItem = viewPager.getCurrentItem();
        if (direction == 1) {
            if (currentItem < mPageAdapter.getCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            }
        } else if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1);
        }
        MethodTracer.o(14231);
    }

    public final void restartH5() {
        MethodTracer.i(14163);
        LiveComponentProvider.get().getPendantComponent().onH5Restart(this, () -> onH5Restarted());
        MethodTracer.o(14163);
    }

    public final void onLoginSuccess() {
        MethodTracer.i(14135);
        refreshFollowState();
        EventBus.getDefault().post(new LiveBooleanEvent(Boolean.TRUE));
        MethodTracer.o(14135);
    }

    /**
     * Runs once: after popupReset is set, later calls return false without showing anything. An
     * action of type 42 opens login, marks the activity closed so exit reports stop, and exits.
     * Otherwise the prompt shows and its dismissal exits. A parse failure is logged and still
     * returns true.
     */
    public final boolean showMachineTranslatedHelper(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(14187);
        if (popupReset) {
            MethodTracer.o(14187);
            return false;
        }
        popupReset = true;
        boolean hasMsg = prompt.hasMsg();
        String emptyMsg = "";
        String msg;
        if (hasMsg) {
            msg = prompt.getMsg();
        } else {
            msg = "";
        }
        try {
            String actionJson;
            Action action;
            // An empty or absent action leaves action null, so the prompt path is taken.
            if (prompt.hasAction() && !TextUtils.isEmpty(actionJson = prompt.getAction())) {
                action = Action.parseJson(new JSONObject(actionJson), !TextUtils.isEmpty(msg) ? msg : emptyMsg);
            } else {
                action = null;
            }
            // action type 42 asks the user to log in again
            if (action != null && action.type == 42) {
                LoginNavigator.openLogin(this);
                closed = true;
                exitFragment();
            } else {
                PromptUtil.getInstance().showPromptWithCallback(prompt, () -> onPromptDismissed());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(14187);
        return true;
    }

    public final void activateH5() {
        MethodTracer.i(14087);
        LiveComponentProvider.get().getPendantComponent().activationH5(this, () -> onH5Activated());
        MethodTracer.o(14087);
    }

    /**
     * Swaps rooms for onNewIntent. The old room goes offline before LivePlayerHelper moves to
     * newLiveId, and the player, fragment and both presenters are destroyed. The old recommend ids
     * seed the new pager through initViewPager.
     */
    public final void switchToNewLive(Intent intent, long newLiveId, long userId) {
        MethodTracer.i(14095);
        showNetErrView(false);
        ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
        LiveStudioFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onDestroy();
        }
        LiveDataManager.getInstance().sendOfflineMainRequest(getLiveId());
        LiveRoomSeatManager.getInstance().resetLiveMode();
        LiveEngineManager.INSTANCE.resetEngine();
        LiveUserCache.getInstance().clearCache();
        LiveRoomSeatManager.getInstance().setMuted(false);
        LiveRoomSeatManager.getInstance().setSeatPending(false);
        LiveSpeakerStateManager.getInstance().clear();
        // mFragment is dropped so the rebuilt pager's fragment is fetched fresh by
        // initCurrentLive.
        mFragment = null;
        LivePlayerHelper.getInstance().setChannelId(userId);
        LivePlayerHelper.getInstance().setPlaying(false);
        LivePlayerHelper.getInstance().setLiveId(newLiveId);
        LiveRoomSeatManager.getInstance().setLiveId(newLiveId);
        LivePlayerHelper.getInstance().setRoomId(intent.getLongExtra("key_radio_id", 0L));
        enterTime = intent.getLongExtra("key_in_time", System.currentTimeMillis());
        LiveComponentProvider.get().getPendantComponent().setLiveId(newLiveId);
        LiveDataPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onDestroy();
            mPresenter = null;
        }
        List list = new LinkedList<>();
        LiveRecommendListPresenter recommendPresenter = mecommendPresenter;
        if (recommendPresenter != null) {
            // The old list's ids are copied before the presenter is destroyed, so the new
            // presenter starts with them.
            list.addAll(recommendPresenter.liveIds);
            mecommendPresenter.onDestroy();
            mecommendPresenter = null;
        }
        resetAddViewState();
        LivePlayerHelper.getInstance().setPrepareTime(0L);
        initViewPager(list);
        // These resets come after initViewPager but still before the bind, which resumeForSlide
        // only posts. liveId 0 makes initCurrentLive skip clean-up of a previous room.
        hasFunModeState = 0;
        fragmentShowState = 0;
        liveError = false;
        liveId = 0L;
        MethodTracer.o(14095);
    }

    /**
     * One player is reused; reset clears its previous source before the new one is set. prepare
     * runs synchronously on the calling thread. On completion the player is released and the field
     * cleared. Any failure, such as a bad path, is logged and the sound is skipped.
     */
    public final void playSoundFile(String path) {
        MethodTracer.i(14072);
        try {
            if (sMediaPlayer == null) {
                sMediaPlayer = new MediaPlayer();
            }
            sMediaPlayer.reset();
            sMediaPlayer.setOnCompletionListener(null);
            sMediaPlayer.setOnCompletionListener(player -> releasePlayer(player));
            sMediaPlayer.setDataSource(path);
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(14072);
    }

    /**
     * Same as the shorter overload but carries the gift group and product ids; the IM uid stays 0.
     */
    public static Intent intentFor(Context context, long liveId, long userId, long groupId, long productId, JSONObject actionExtraData) {
        MethodTracer.i(14063);
        Intent intent = parseIntent(context, liveId, userId, 0L, groupId, productId, actionExtraData);
        MethodTracer.o(14063);
        return intent;
    }

    /**
     * Holds the activity weakly so the 3 s delayed post does not keep a finished activity alive,
     * and it does nothing unless SpiderPageKtxKt.isNext accepts the activity.
     */
    public static class FireNetworkStateTask implements Runnable {
        public WeakReference activityRef;

        public FireNetworkStateTask(LiveStudioActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            MethodTracer.i(14057);
            Reference ref = activityRef;
            LiveStudioActivity activity;
            if (ref != null) {
                activity = (LiveStudioActivity) ref.get();
            } else {
                activity = null;
            }
            if (activity != null && SpiderPageKtxKt.isNext(activity)) {
                LiveStudioActivity.accessFireNetworkState(activity);
            }
            MethodTracer.o(14057);
        }
    }

    /**
     * Holds the activity weakly because the host service keeps the listener.
     */
    public static class StudioNetworkListener extends NetWorkChangeListener {
        public WeakReference activityRef;

        public StudioNetworkListener(LiveStudioActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetworkAvailable() {
            MethodTracer.i(14059);
            super.onNetworkAvailable();
            MethodTracer.o(14059);
        }

        @Override
        public void onNetworkUnavailable() {
            MethodTracer.i(14058);
            super.onNetworkUnavailable();
            // Runs the mobile-data check only when the callback fires while some network is still
            // active.
            if (NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
                Reference ref = activityRef;
                LiveStudioActivity activity;
                if (ref != null) {
                    activity = (LiveStudioActivity) ref.get();
                } else {
                    activity = null;
                }
                if (activity != null) {
                    LiveStudioActivity.accessCheckMobileNetworkTip(activity);
                }
            }
            // HTTP DNS is resolved again on every such callback, whether or not a network is
            // active.
            PelreToManager.getManager().dispatchTasks();
            MethodTracer.o(14058);
        }
    }

    /**
     * Follows the room pager's three pages: the previous room (0), the current studio (1) and the
     * next room (2). A selected page other than 1 is the room slid to: its recommend bean becomes
     * the one to bind and the slide's direction is kept in addBeanState and autoSlideIndex. Once
     * the scroll settles, the studio shows that room's cover, the pager is recentred on 1 without
     * animation and the room is bound. resumeForSlide sets loadingViewState to 2 and calls
     * onPageSelected(1) and onPageScrollStateChanged(0) itself, which binds the current bean.
     */
    public static class PageChangeListener implements ViewPager.OnPageChangeListener {
        public WeakReference activityRef;
        /**
         * Starts at 1, the middle page, which onPageSelected treats as no slide.
         */
        public int selectedPosition = 1;

        public PageChangeListener(LiveStudioActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private LiveStudioActivity getActivity() {
            Reference ref = activityRef;
            return ref != null ? (LiveStudioActivity) ref.get() : null;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Recorded before the early return, so the idle callback knows whether the pager rests
            // on the middle page.
            selectedPosition = position;
            LiveStudioActivity activity = getActivity();
            if (activity == null || position == 1) {
                return;
            }
            // The bean is chosen as soon as the page is selected, before the scroll settles, using
            // the direction the page gives.
            LiveStudioActivity.accessSetRecommendBean(activity, LiveStudioActivity.accessRecommendForPosition(activity, position));
            LiveStudioActivity.accessSetAddBeanState(activity, position);
            LiveStudioActivity.accessSetAutoSlideIndex(activity, position);
            LiveStudioActivity.accessSetLoadingViewState(activity, 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LiveStudioActivity activity = getActivity();
            if (activity == null || state != ViewPager.SCROLL_STATE_IDLE) {
                return;
            }
            if (selectedPosition != 1) {
                // The slide landed on a neighbour page: the studio page takes its room.
                RecommendLive bean = LiveStudioActivity.accessRecommendBean(activity);
                LiveStudioActivity.accessShowLoadingView(activity, true, bean, null);
                selectedPosition = 1;
                // selectedPosition is already 1, so the onPageSelected this recentring triggers
                // returns early and does not replace the chosen bean.
                LiveStudioActivity.accessViewPager(activity).setCurrentItem(1, false);
                if (bean != null) {
                    LiveStudioActivity.accessSlideToLive(activity, bean.liveId);
                }
                LiveStudioActivity.accessResetBlankView(activity);
                // Cleared before posting the bind, so a later idle on the middle page does not
                // bind the same room again.
                LiveStudioActivity.accessSetLoadingViewState(activity, 0);
                LiveStudioActivity.accessPostInitLive(activity);
            } else if (LiveStudioActivity.accessLoadingViewState(activity) == 2) {
                // The resumeForSlide case: no slide happened, and the held or first room is bound
                // once.
                LiveStudioActivity.accessSetLoadingViewState(activity, 0);
                LiveStudioActivity.accessPostInitLive(activity);
            }
        }
    }
}
