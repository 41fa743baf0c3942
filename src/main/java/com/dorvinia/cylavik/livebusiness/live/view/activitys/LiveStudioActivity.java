/*
 * Shows one live room to a viewer inside a three-page pager: a cover page on each side and the
 * room fragment in the middle, so a swipe picks the previous or next recommended room. A room is
 * entered from the launch intent or saved state, from onNewIntent, from a swipe or from a PK panel
 * click. Each of these paths clears the shared room singletons (session live ID, seat, fun-mode
 * and cache managers) and then sets the new live ID. Only after that does initLiveRoom bind the
 * fragment and start a LiveDataPresenter for the room. Presenter callbacks decide whether the
 * fragment shows a running room or a finish view, and forward the rest of the room data to the
 * fragment. The activity also sends follow and latest-live requests, and serves popups, H5 widget
 * areas, web animations and sounds for the fragment.
 */
package com.dorvinia.cylavik.livebusiness.live.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.common.svga.SvgaLocalManager;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveActivitiesView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.lanmeBex.bean.GameTypeInfo;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.LiveGetRoomTypeInterface;
import com.dorvinia.cylavik.livebusiness.common.LiveRoomTypeCallback;
import com.dorvinia.cylavik.livebusiness.common.base.listeners.LiveFragmentListener;
import com.dorvinia.cylavik.livebusiness.common.base.listeners.LivePopupListener;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.dorvinia.cylavik.livebusiness.common.presenters.LiveDataPresenter;
import com.dorvinia.cylavik.livebusiness.common.views.LiveViewPager;
import com.dorvinia.cylavik.livebusiness.live.component.RecommendLiveListComponent;
import com.dorvinia.cylavik.livebusiness.live.manager.LoadingViewHelper;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.dorvinia.cylavik.livebusiness.live.presenters.RecommendLiveListPresenter;
import com.dorvinia.cylavik.livebusiness.live.view.adapters.LiveViewPagerAdapter;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.dorvinia.cylavik.livebusiness.live.view.fragments.LoadingFragment;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.platform.biz.buried.point.bean.LanvoTixEvent;
import app.platform.biz.common.action.ActionHandler;
import app.platform.biz.common.event.UserFollowingEvent;
import app.platform.biz.common.follow.reqresp.FollowUserReqResp;
import app.protocol.zalnera.FollowUserRequest;
import app.platform.biz.common.follow.scene.FollowUserScene;
import app.notification.NotificationCenter;
import app.rx2.BaseObserver;
import app.platform.biz.common.rx.dispose.DisposableContainer;
import app.platform.biz.common.service.ActionHost;
import app.platform.biz.common.service.route.login.LoginStarter;
import app.platform.biz.common.user.account.event.LiveUserFollowDataEvent;
import app.platform.biz.common.user.account.login.LoginStateManager;
import app.platform.biz.common.user.relation.cache.AlbumListRouter;
import app.platform.biz.common.utils.AppModeChecker;
import app.platform.biz.common.utils.ResponseChecker;
import app.platform.biz.common.utils.StatusBarHelper;
import app.platform.biz.common.utils.fragment.FragmentStateCleaner;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.platform.biz.live.core.interact.event.LiveUserRoleUpdateEvent;
import app.platform.biz.live.core.interact.manager.LiveCallState;
import app.platform.biz.live.core.interact.manager.LiveInteractManager;
import app.platform.biz.live.core.seat.event.LiveRoomBgTypeEvent;
import app.platform.biz.live.core.seat.manager.LiveFunModeManager;
import app.platform.biz.live.core.seat.manager.LiveRoomTypeHolder;
import app.platform.biz.live.core.seat.manager.LiveSeatDataManager;
import app.platform.biz.live.core.seat.platform.service.LivePlayPlatformProvider;
import app.platform.biz.live.event.fun.seat.FunSeatSitEvent;
import app.platform.biz.live.event.fun.seat.LiveFunConsoleEvent;
import app.platform.biz.live.event.interact.comment.LiveFloatCommentEvent;
import app.platform.biz.live.event.interact.follow.LiveRemoteFollowGuideEvent;
import app.platform.biz.live.event.push.action.LivePushActionEvent;
import app.platform.biz.live.event.widget.floating.LiveFloatWidgetEvent;
import app.platform.monitor.trace.page.exit.AppExitHelper;
import app.platform.netprobe.NetworkProbe;
import app.platform.player.stat.room.core.cache.PlayerStatCache;
import app.platform.player.stat.room.core.report.RoomActionReporter;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.social.core.lib.platform.LiveGiftHandlerHolder;
import app.social.core.lib.platform.NetworkStateUtils;
import app.social.core.lib.platform.ResourceStringHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.social.core.live.business.common.event.EnterNoticeEvent;
import app.social.core.live.business.common.event.LiveDataUpdateEvent;
import app.social.core.live.business.common.model.LiveUserStatus;
import app.social.core.live.business.common.stat.ExposureStats;
import app.social.core.live.business.data.bean.EndedLiveInfo;
import app.social.core.live.business.data.bean.GuardianInfo;
import app.social.core.live.business.data.cache.LiveCache;
import app.social.core.live.business.data.cache.LiveUserCache;
import app.social.core.live.business.data.event.PkPanelClickEvent;
import app.social.core.live.business.data.network.scene.UserLatestLiveScene;
import app.social.core.live.business.manager.LiveRoomCacheManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePopupManager;
import app.social.core.live.business.report.EventStatReporter;
import app.social.core.live.business.report.LiveEnterSourceTracker;
import app.social.core.live.business.report.LiveExitReasonTracker;
import app.social.core.live.business.report.LiveStudioOpenState;
import app.social.core.live.business.report.exit.LiveExitReporter;
import app.social.core.live.business.util.DurationToast;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.social.core.live.room.common.cache.LiveRoomResourceCache;
import app.social.core.live.room.common.event.LizhiHandlePopShowResultEvent;
import app.social.core.live.room.common.event.RoomSlideSwitchChangeEvent;
import app.social.core.live.room.config.LiveRoomSlideConfig;
import app.social.core.live.room.medal.model.MedalFramesBean;
import app.social.core.live.room.ui.task.PageIdleTask;
import app.social.core.live.session.event.UserInfoRefreshEvent;
import app.social.core.live.session.store.UserSessionManager;
import app.social.core.network.NetSceneCenter;
import app.social.core.network.scene.NetSceneBase;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import o.t1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of the data presenter, the recommend list, H5 widgets,
 * popups, sound and room type, so each of them can call back into this one screen; most of those
 * callbacks only forward to liveStudioFragment once it exists.
 */
@h.b0.a.a.a.b(path = "/LiveStudioActivity")
public class LiveStudioActivity extends LZTradeActivity implements LiveFragmentListener,
        LiveIRoomPendantDimenInfoContract, NotificationObserver, ITNetSceneEnd,
        SoundFunctionInterface, ScreenTopMessageView.OnScreenTopMessage, WidgetFunctionInterface, LiveGetRoomTypeInterface, SetAppDisplayInfoFunction.JSFunctionLiveInterface,
        LivePopupListener, LiveDataComponent.ILiveDataView, RecommendLiveListComponent.IView {
    /**
     * Keys shared by the launch intent and the saved-state bundle; restoreState reads the same key
     * from whichever source it uses, but onSaveInstanceState writes only the live ID, radio ID and
     * enter time.
     */
    public static final String KEY_LIVE_ID = "key_program_id";
    public static final String KEY_RADIO_ID = "key_radio_id";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_IN_TIME = "key_in_time";
    public static final String KEY_TARGET_GUEST_UID = "key_target_guest_uid";
    public static final String KEY_APPLY_SEAT_BEFORE_TEXT = "key_apply_seat_before_text";
    public static final String KEY_APPLY_SEAT_AFTER_TEXT = "key_apply_seat_after_text";
    public static final String KEY_INTERACTIVE_GUEST_SOURCE = "key_interactive_guest_source";
    // 是否点击过多房间
    public static final String KEY_IS_JOINED_MORE_GAME_ROOM = "key_is_joined_more_game_room";
    public static final String KEY_IM_UID = "key_im_uid";
    public static final String KEY_ACTION_EXTRA_DATA = "key_action_extra_data";
    public static final String KEY_RECOMMENDLIVE = "key_recommendLive";

    public static final String TASK_TAG = "LiveStudioActivity Task:";
    /**
     * Set true by getLiveViewState once the live is seen in state 0 or 1, and cleared on every
     * room switch; it decides whether an ended live can still be shown as running.
     */
    public boolean hasLiveStarted = false;
    /**
     * Start of the current stay in this room; reportOnExit subtracts it from the current time, and
     * being static lets that static method read it without an instance.
     */
    public static long enterTime;
    // 小窗
    public boolean miniRoomFlag = false;
    // 退出标志
    public boolean exiting = false;
    /**
     * Set by syncLiveStateEnd and cleared when a side page is selected; while true, the no-network
     * and calling slide locks in onPageScrolled are skipped and updateLiveFunMode is ignored.
     */
    public boolean liveStateEnded;

    /**
     * Negative placeholder live IDs for the left and right cover pages in the three-item list
     * built by initRecommendViewPager.
     */
    public static final int LEFT_UNIQUE_ID = -1;
    public static final int RIGHT_UNIQUE_ID = -2;
    public static final int DEFAULT_DELAY = 10;
    public DisposableContainer disposables = new DisposableContainer();

    /**
     * PAGE_STATE_RECOMMEND (1) is also the pager index of the middle room page, and 0 and 2 serve
     * as the left and right indices in getRecommendByIndex and the cover updates; pageState itself
     * also takes the value 3 once an init has been scheduled.
     */
    public static final int PAGE_STATE_NONE = 0;
    public static final int PAGE_STATE_RECOMMEND = 1;
    public static final int PAGE_STATE_LIVE = 2;

    /**
     * Only ROOM_TYPE_FUN (1) and ROOM_TYPE_GAME (2) are ever stored in fragmentState by this
     * class; 1 means the room is shown as running, and any other value means the finish view is
     * shown.
     */
    public static final int ROOM_TYPE_NONE = 0;
    public static final int ROOM_TYPE_FUN = 1;
    public static final int ROOM_TYPE_GAME = 2;
    public static final int ROOM_TYPE_CALL = 3;
    public static final int ROOM_TYPE_GUEST = 4;
    /**
     * onUpdateFirstFunMode maps true to FUN_MODE_FIRST and false to FUN_MODE_SECOND; each room
     * switch resets the mode to FUN_MODE_NONE, so the first report for a room always resets the H5
     * pendant.
     */
    public static final int FUN_MODE_NONE = 0;
    public static final int FUN_MODE_FIRST = 1;
    public static final int FUN_MODE_SECOND = 2;

    public static final int SEAT_STATE_NONE = 0;
    public static final int SEAT_STATE_ON = 1;
    public static final int SEAT_STATE_OFF = 2;
    public static final int LOCK_NONE = 0;
    public static final int LOCK_ON = 1;

    public static final int SLIDE_THRESHOLD = 20;

    /**
     * Changed only through updateFragmentState, apart from the resets on a room switch, so the
     * finish view is added or removed whenever the value changes.
     */
    public int fragmentState = ROOM_TYPE_NONE;
    public int firstFunMode = FUN_MODE_NONE;
    /**
     * Live ID that initLiveRoom loaded last; on the next init, if this room has ended, its details
     * are added to the recommend presenter's ended list before the ID is replaced.
     */
    public long currentLiveId = 0;
    public LiveViewPager viewPager;
    /**
     * Pager index of the last selected page; getFirstRecommendLive asks the presenter for the live
     * at this index and falls back to index 1 when there is none.
     */
    public int recommendIndex = 1;

    public LiveStudioFragment liveStudioFragment;
    public LiveDataPresenter liveDataPresenter;
    /**
     * Written by jumpToLiveRoom and by the pager callbacks and read by the same callbacks; when
     * LIVE, the next idle scroll or middle-page selection schedules initLiveRoom.
     */
    public volatile int pageState = PAGE_STATE_NONE;

    /**
     * Room that initLiveRoom will load next; it is set by a swipe, by a PK panel click or lazily
     * from the presenter, and resetRecommendState clears it.
     */
    public RecommendLive currentRecommendLive;
    public RecommendLiveListPresenter recommendPresenter;

    public LiveViewPagerAdapter viewPagerAdapter;
    // 是否是第一次赋值
    public boolean firstRecommendSet = false;
    /**
     * Read from KEY_IS_JOINED_MORE_GAME_ROOM and copied into the middle item's isAutoJoin.
     */
    public boolean joinedMoreGameRoom = false;

    /**
     * Both are created on first use by getPopupContainer and getPopupManager.
     */
    public LivePopupContainer popupContainer;
    public LivePopupManager popupManager;

    public Disposable subscription;

    /**
     * Set when a swipe prepares a new room; if the next lock report says the room is locked, the
     * pager returns to lastPageIndex, and any other report clears the flag.
     */
    public boolean pendingSlideNext = false;
    public int lastPageIndex = 1;
    /**
     * Last lock state from onAudienceSideLiveLock; a change from this value is reported to the
     * room-info service.
     */
    public boolean lockStatus = false;
    public boolean wasStopped;
    /**
     * JSON text from KEY_ACTION_EXTRA_DATA; it is empty when restored from a bundle, because
     * onSaveInstanceState does not write this key.
     */
    public String actionExtra;
    /**
     * Set by the first showPrompt call; while it is true, later prompts return false without being
     * shown.
     */
    public boolean promptShowing;
    /**
     * Set when a prompt's action starts a login; report then returns without sending the exit
     * report.
     */
    public boolean exitBlocked;
    /**
     * Set to 0 when the mobile-network banner is shown; onMessageButtonClick acts only in that
     * state.
     */
    public int remindState;
    public LiveIPlayPlatformService playPlatformService;
    /**
     * Starts true, so the first scheduleInit posts with no delay; every init sets it false, so
     * later inits are posted 10 ms later.
     */
    public boolean scheduleInitDone = true;
    // ============= view start =============
    public NetWorkChangeListener netChangeListener;
    public View loadingView;
    public AVLoadingIndicatorView loadingIndicator;
    public IconFontTextView backIconView;
    public ViewStub netErrViewStub;
    public View netErrView;
    public ScreenTopMessageView screenTopMessageView;
    public LiveFinishView finishView;
    /**
     * Tracks onResume and onStop; refreshMobileRemindState does nothing while the activity is not
     * resumed.
     */
    public boolean isResume;
    public MediaPlayer mediaPlayer;
    //    ============= view end =============
    public boolean pendingLoad;

    /**
     * Pending latest-live lookup, reused while non-null; end clears it when the result for this
     * same scene arrives.
     */
    public UserLatestLiveScene latestLiveTask;
    /**
     * At most one follow request at a time: sendFollowRequest does nothing while this is non-null,
     * and end clears it for the scene that finished.
     */
    public FollowUserScene followRequest;
    public long followTargetUid;

    /**
     * Drives room switching from the pager: selecting a side page resets the fragment to that
     * room's cover and sets pageState to RECOMMEND, while an idle scroll or a middle-page
     * selection in state LIVE schedules initLiveRoom.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // The check and the set of pageState run under this listener's monitor, so idle
            // callbacks that take the lock schedule at most one init for each entry into state
            // LIVE.
            synchronized (this) {
                if (state == ViewPager.SCROLL_STATE_IDLE && pageState == PAGE_STATE_LIVE) {
                    // 3 is none of the named states, so neither this branch nor the one in
                    // onPageSelected fires again until pageState is set to LIVE once more.
                    pageState = PAGE_STATE_NONE + 3;
                    scheduleInit();
                }
            }
        }

        // Runs on every scroll frame; without a network, and once the drag is more than 20 px, it
        // locks the current page with tag 0 and shows a 3-second toast, unless the live has ended.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 直播间页面滑过程中，检查网络连接
            if (!NetworkStateUtils.isConnected(AppContextHolder.getContext()) && Math.abs(positionOffsetPixels) > 20
                    && !liveStateEnded) {
                viewPager.setCanSlideCurPage(false);
                viewPager.setCustomerTag(0);

                DurationToast.getInstance().setDuration(3000).show(AppContextHolder.getContext(), getResources().getString(R.string.network_fail));
                return;
            }
            // While the user is in a call in this room, the page is locked with tag 2; the
            // canSlide check keeps the tag from being rewritten on every frame.
            if (LiveFunModeManager.getInstance().isCallingInRoom(UserSessionManager.getInstance().getLiveId()) && !liveStateEnded) {
                // 连麦中锁定滑动
                boolean canSlide = viewPager.getCanSlideCurPage();
                if (canSlide) {
                    viewPager.setCanSlideCurPage(false);
                    viewPager.setCustomerTag(2);
                }
                return;
            }
            // Neither lock applies, so each frame unlocks the current page again.
            viewPager.setCanSlideCurPage(true);
        }

        // Position 1 is the room page; positions 0 and 2 are the cover pages that stand for the
        // previous and next rooms.
        @Override
        public void onPageSelected(int position) {

            if (position != PAGE_STATE_RECOMMEND) {
                liveStateEnded = false;
                lastPageIndex = position;
                if (popupManager != null) {
                    popupManager.dismissPopup();
                }
                // Records that the coming room was entered by a slide before any of its data
                // loads.
                LiveEnterSourceTracker.recordSourceWithServer("", "slide", LiveHomeExposureSource.ComeServerSource.get(8));
                RecommendLive above = null;
                if (recommendPresenter != null) {
                    // Picks the previous room for page 0, the next room for page 2, and the live
                    // at index 1 when the presenter has neither.
                    above = getRecommendByIndex(position);
                    if (above != null) {
                        // The slide report pairs the live being left, still in the session, with
                        // the target room and its report data.
                        EventStatReporter.reportSlide(LiveStudioActivity.this, "EVENT_LIVE_SLIDE",
                                getLiveId(),
                                above.liveId, above.reportData);
                        resetH5Blank();
                    }
                }
                // For example, a swipe to page 2 sets recommendIndex to 2, so
                // getFirstRecommendLive returns the presenter's live at 2, or its live at 1 if
                // there is none.
                recommendIndex = position;
                currentRecommendLive = getFirstRecommendLive();
                if (currentRecommendLive != null) {
                    // Sets pendingSlideNext and points the fragment at the target's live ID before
                    // the room is initialised.
                    prepareFragmentForLive(currentRecommendLive.liveId);
                } else {
                    SpiderToastManagerKt.showToast(ResourceStringHelper.getString(R.string.live_recommend_list_no_more, new Object[0]));
                }

                // updateFragmentRecommend hands this listener to the fragment's resetRoom, and the
                // listener posts a PageIdleTask built with this pager listener.
                if (recommendPresenter != null && above != null) {
                    pageState = PAGE_STATE_RECOMMEND;
                    LoadingViewHelper.OnLoadImageBlurListener listener = () -> viewPager.post(new PageIdleTask(this));
                    updateFragmentRecommend(true, above, listener);
                }
            } else if (pageState == PAGE_STATE_LIVE) {
                pageState = PAGE_STATE_NONE + 3;
                scheduleInit();
            }
        }
    };

    /**
     * Registered with the login entrance's network events; it holds only a weak reference, so
     * staying registered does not keep a finished activity reachable.
     */
    public static class NetworkChangeListener extends NetWorkChangeListener {

        public WeakReference<LiveStudioActivity> activityRef;

        public NetworkChangeListener(LiveStudioActivity activity) {
            this.activityRef = new WeakReference<LiveStudioActivity>(activity);
        }

        @Override
        public void onNetworkLost() {
            super.onNetworkLost();
        }

        @Override
        public void onNetworkValidate() {
            super.onNetworkValidate();
            // On a validated network it rechecks the mobile-data banner, but only while the
            // activity is still reachable and connected; NetworkProbe is notified in every case.
            if (NetworkStateUtils.isConnected(AppContextHolder.getContext())) {
                LiveStudioActivity activity = activityRef != null ? activityRef.get() : null;
                if (activity != null) {
                    activity.refreshMobileRemindState();
                }
            }

            NetworkProbe.getInstance().onNetworkValid();
        }
    }

    /**
     * Clears every shared room singleton before restoreState stores new IDs; the previous live and
     * radio IDs become -1 here, whereas switchRoom sets them to 0.
     */
    private void resetAllManagers() {
        LiveInteractManager.getInstance().getCallRecorder().clear();
        LiveRoomStateManager.getInstance().getRoomState().reset();
        LiveFunModeManager.getInstance().clearSeats();
        LiveFunModeManager.getInstance().clearData();
        LiveFunModeManager.getInstance().resetCall();
        LiveUserCache.getInstance().clear();
        UserSessionManager.getInstance().setPrevLiveId(-1L);
        UserSessionManager.getInstance().setPrevRadioId(-1L);
        LiveFunModeManager.getInstance().setSeatListInited(false);
        LiveFunModeManager.getInstance().setSeatDataReady(false);
        LiveSeatDataManager.getInstance().clear();
    }

    /**
     * Reads the fragment at pager index 1 from the adapter's fragment map; any exception, such as
     * an adapter that does not exist yet or a fragment of another type, yields null, which every
     * caller checks.
     */
    private LiveStudioFragment getLiveFragment() {
        try {
            LiveStudioFragment liveStudioFragment = (LiveStudioFragment) viewPagerAdapter.getFragments().get(viewPagerAdapter.getItemId(1));
            return liveStudioFragment;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Falls back to index 1, the room page, when the presenter has no live at recommendIndex.
     */
    private RecommendLive getFirstRecommendLive() {
        RecommendLive recommendLive = recommendPresenter.getLiveAt(recommendIndex);
        if (recommendLive == null) {
            recommendLive = recommendPresenter.getLiveAt(1);
        }
        return recommendLive;
    }

    /**
     * True only in state FUN with a fragment whose timing has started; it keeps a room shown as
     * running even when the live's state says otherwise.
     */
    private boolean isLiveFragmentActive() {
        int state = getFragmentState();
        if (state == ROOM_TYPE_FUN && liveStudioFragment != null && liveStudioFragment.hasStartedTiming()) {
            return true;
        }
        return false;
    }

    /**
     * Restores the defaults used before any swipe: index 1, no chosen room and a first-recommend
     * slot that is open again.
     */
    private void resetRecommendState() {
        recommendIndex = 1;
        currentRecommendLive = null;
        firstRecommendSet = false;
    }

    /**
     * Posting to the pager's queue defers initLiveRoom until the current callback chain has
     * returned; the delay is 0 only for the first init.
     */
    private void scheduleInit() {
        viewPager.postDelayed(() -> {
            scheduleInitDone = false;
            initLiveRoom();
        }, scheduleInitDone ? 0 : 10);
    }

    /**
     * Sets LIVE and then calls the listener itself: onPageSelected(1) moves pageState to 3 and
     * schedules the init, so the idle call that follows and any selection fired by setCurrentItem
     * find state 3 and do nothing.
     */
    private void jumpToLiveRoom() {
        if (viewPager != null) {
            pageState = PAGE_STATE_LIVE;
            resetRecommendState();
            pageChangeListener.onPageSelected(PAGE_STATE_RECOMMEND);
            pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            viewPager.setCurrentItem(PAGE_STATE_RECOMMEND, false);
        }
    }

    /**
     * Every path into a new room that is not the first passes through here, so the lock check in
     * onAudienceSideLiveLock knows a room change is pending.
     */
    private void prepareFragmentForLive(long liveId) {
        pendingSlideNext = true;
        LiveEnterSourceTracker.recordSource("", "slide");

        liveStudioFragment = getLiveFragment();
        if (liveStudioFragment != null && recommendPresenter != null) {
            liveStudioFragment.setLiveId(liveId);
        }
    }

    /**
     * 启动直播间
     *
     * @param context Context 上下文
     */
    public static void start(Context context, long liveId) {
        // Opens the room with no user ID or extras; when intentFor refuses entry it returns null,
        // and nothing is started.
        Intent intent = intentFor(context, liveId, 0, null);
        if (intent != null) {
            StatusBarUtils.startActivity(context, intent);
        }
    }

    /**
     * Same as start, but stores imUid, which restoreState later saves in the session.
     */
    public static void startFromIm(Context context, long liveId, long imUid) {
        Intent intent = intentFor(context, liveId, 0, 0, null, null, null, false, imUid, null);
        if (intent != null) {
            StatusBarUtils.startActivity(context, intent);
        }
    }

    /**
     * Builds the launch intent, or returns null after telling the user why entry is refused; the
     * checks run in order: a call in another room, hosting another live, an active live engine,
     * and then a voice call, which is refused silently.
     */
    public static Intent intentFor(Context context, long liveId,
                                   long userId,
                                   long targetUid,
                                   String applySeatBeforeText,
                                   String applySeatAfterText,
                                   String interactiveGuestSource,
                                   boolean isJoinedMoreGameRoom,
                                   long imUid,
                                   JSONObject actionExtra) {
        IntentBuilder intentBuilder = new IntentBuilder(context, LiveStudioActivity.class);
        // SINGLE_TOP sends a relaunch to onNewIntent when this activity is already on top, instead
        // of stacking a second copy.
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (liveId > 0) {
            // The live is marked in LiveCache even when a later check refuses entry.
            if (LiveRoomCacheManager.getInstance().getCachedLiveId() != liveId) {
                LiveCache.getInstance().markLive(liveId);
            }
            intentBuilder.putLong(KEY_LIVE_ID, liveId);
        }

        intentBuilder.putLong(KEY_USER_ID, userId);
        // restoreState and handleNewIntentLive read this value back into enterTime, so the stay is
        // timed from the tap rather than from activity creation.
        intentBuilder.putLong(KEY_IN_TIME, System.currentTimeMillis());
        intentBuilder.putLong(KEY_TARGET_GUEST_UID, targetUid);
        intentBuilder.putString(KEY_APPLY_SEAT_BEFORE_TEXT, applySeatBeforeText);
        intentBuilder.putString(KEY_APPLY_SEAT_AFTER_TEXT, applySeatAfterText);
        intentBuilder.putString(KEY_INTERACTIVE_GUEST_SOURCE, interactiveGuestSource);
        intentBuilder.putBoolean(KEY_IS_JOINED_MORE_GAME_ROOM, isJoinedMoreGameRoom);
        intentBuilder.putLong(KEY_IM_UID, imUid);

        if (actionExtra != null) {
            intentBuilder.putString(KEY_ACTION_EXTRA_DATA, actionExtra.toString());
        }

        boolean isLiveRadioCalling = LiveFunModeManager.getInstance().isCallingInRoom(UserSessionManager.getInstance().getLiveId())
                || LiveCallState.isCalling();

        // Only a different live is refused during a call, so reopening the room the user is
        // calling in still works.
        if (isLiveRadioCalling && UserSessionManager.getInstance().getLiveId() != liveId) {
            showOtherFunDialog(context);
            return null;
        }

        if (liveId != UserSessionManager.getInstance().getLiveId() && LiveFunModeManager.getInstance().isHostingLive(UserSessionManager.getInstance().getLiveId())) {
            if (context instanceof BaseActivity) {
                CommonDialog.createAlertDialog(context, context.getString(R.string.warm_tips),
                        context.getString(R.string.living_not_support_enter_live),
                        context.getString(R.string.confirm_another), () -> {
                        }, false).show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(),
                        AppContextHolder.getContext().getString(R.string.living_not_support_enter_live));
            }
            return null;
        }

        if (LiveEngineManager.INSTANCE.isLiving()) {
            if (context instanceof BaseActivity) {
                DialogExtKt.showCommonDialog((BaseActivity) context, context.getString(R.string.warm_tips),
                        context.getString(R.string.living_not_support_enter_live_opt),
                        context.getString(R.string.cancel), context.getString(R.string.confirm_another), () -> {
                    // Confirming takes the host back to their own live room, not to the requested
                    // one.
                    MyLiveStudioActivity.startNormal(context, UserSessionManager.getInstance().getLiveId());
                    return t1.a;
                }, () -> t1.a);
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(),
                        AppContextHolder.getContext().getString(R.string.living_not_support_enter_live));
            }
            return null;
        }

        // 通话中不允许进房
        if (ActionHost.VoiceCallModule.voiceCallService.isVoiceCalling(true)) {
            return null;
        }
        return intentBuilder.build();
    }

    /**
     * Calls the full overload with no target guest, seat texts, guest source or IM user.
     */
    @Deprecated
    public static Intent intentFor(Context context, long liveId, long userId, JSONObject actionExtra) {
        return intentFor(context, liveId, userId, 0, null, null,
                null, false, 0, actionExtra);
    }

    /**
     * The keep-screen-on flag is added before super.onCreate; loadRoomAsync then restores state
     * and builds the pager, while reloadRoom shows the loading overlay, or the error view when
     * offline.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        setupWindow();
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        setContentView(R.layout.live_activity_live, true);
        playPlatformService = (LiveIPlayPlatformService) LivePlayPlatformProvider.with(this);
        LiveStudioOpenState.setOpened(true);

        loadRoomAsync(savedInstanceState);
        reloadRoom();

        // The exit-reason tracker is reset on entry only outside youth mode.
        if (!AppModeChecker.INSTANCE.isYouthMode()) {
            LiveExitReasonTracker.INSTANCE.reset();
        }
        setScreenShotRespond(false);
        AppModeChecker.INSTANCE.refreshMode();
        LiveEnterSourceTracker.setInRoom(true);
    }

    /**
     * On Lollipop and later the content is laid out behind a transparent status bar, with a black
     * navigation bar; the status bar style call runs on every version.
     */
    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        StatusBarHelper.setStatusBarDark(this, false);
    }

    /**
     * Inflates the loading stub on first use, so it can be shown before any room data exists.
     */
    private void showNetLoading() {
        initLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * restoreState runs inside the chain and the pager is built only when the chain succeeds; the
     * subscription is kept in disposables, which onDestroy clears.
     */
    private void loadRoomAsync(Bundle savedInstanceState) {
        k.d.e_2.l(Integer.valueOf(1)).a(k.d.s.a.b()).v(integer -> {
            restoreState(savedInstanceState);
            return true;
        }).a(k.d.h.d.a.a()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Boolean b) {
                initRecommendViewPager(null);
            }
        });
    }

    /**
     * The network error view's reload button calls this again, so pendingLoad is always reset here
     * before the offline check.
     */
    private void reloadRoom() {
        pendingLoad = true;
        showNetLoading();
        if (!NetworkStateUtils.isConnected(AppContextHolder.getContext())) {
            pendingLoad = false;
            hideLoading();
            showNetErrView(true);
        }
    }

    /**
     * A saved bundle takes priority over the intent; because onSaveInstanceState writes only the
     * live ID, radio ID and enter time, the other values restored from a bundle fall back to 0, ""
     * or false.
     */
    private void restoreState(Bundle savedInstanceState) {
        resetAllManagers();
        long liveId = 0;
        long radioId = 0;
        long userId = 0;
        long targetUid = 0;
        String applySeatBefore = null;
        String applySeatAfter = null;
        long imUid = 0;
        if (savedInstanceState != null) {
            liveId = savedInstanceState.getLong(KEY_LIVE_ID, 0);
            radioId = savedInstanceState.getLong(KEY_RADIO_ID, 0);
            userId = savedInstanceState.getLong(KEY_USER_ID, 0);
            targetUid = savedInstanceState.getLong(KEY_TARGET_GUEST_UID, 0);
            applySeatBefore = savedInstanceState.getString(KEY_APPLY_SEAT_BEFORE_TEXT, "");
            applySeatAfter = savedInstanceState.getString(KEY_APPLY_SEAT_AFTER_TEXT, "");
            joinedMoreGameRoom = savedInstanceState.getBoolean(KEY_IS_JOINED_MORE_GAME_ROOM, false);
            // With no stored enter time the stay is timed from now.
            enterTime = savedInstanceState.getLong(KEY_IN_TIME, System.currentTimeMillis());
            imUid = savedInstanceState.getLong(KEY_IM_UID, 0);
            actionExtra = savedInstanceState.getString(KEY_ACTION_EXTRA_DATA, "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                liveId = getIntent().getLongExtra(KEY_LIVE_ID, 0);
                radioId = getIntent().getLongExtra(KEY_RADIO_ID, 0);
                userId = getIntent().getLongExtra(KEY_USER_ID, 0);
                targetUid = getIntent().getLongExtra(KEY_TARGET_GUEST_UID, 0);
                applySeatBefore = getIntent().getStringExtra(KEY_APPLY_SEAT_BEFORE_TEXT);
                applySeatAfter = getIntent().getStringExtra(KEY_APPLY_SEAT_AFTER_TEXT);
                joinedMoreGameRoom = getIntent().getBooleanExtra(KEY_IS_JOINED_MORE_GAME_ROOM, false);
                enterTime = getIntent().getLongExtra(KEY_IN_TIME, System.currentTimeMillis());
                imUid = intent.getLongExtra(KEY_IM_UID, 0);
                actionExtra = intent.getStringExtra(KEY_ACTION_EXTRA_DATA);
            }
        }

        LiveFunModeManager.getInstance().resetLiveData();
        // Entering another live than the session's first sends the exit report for the old live
        // with reason "3" and the cached enter time, unless the old ID is 0, and then leaves it
        // and resets the engine.
        if (getLiveId() != liveId) {
            if (getLiveId() != 0) {
                report(false, true, "3");
            }
            LiveRoomCacheManager.getInstance().leaveLive(getLiveId());
            LiveEngineManager.INSTANCE.reset();
        }

        // A running engine keeps its player only when the player already plays the target live.
        if (liveId != 0 && LiveEngineManager.INSTANCE.isEngineActive()) {
            if (liveId != ActionHost.LivePlayerModule.livePlayerService.getLiveId()) {
                ActionHost.LivePlayerModule.livePlayerService.destroyLivePlayer();
            }
        }

        // The session IDs must be set here, because the pager list and initRecommendPresenter read
        // the live ID from the session.
        UserSessionManager.getInstance().setMyLive(false);
        UserSessionManager.getInstance().setLiveId(liveId);
        UserSessionManager.getInstance().setRadioId(radioId);
        UserSessionManager.getInstance().setUserId(userId);
        UserSessionManager.getInstance().setImUid(imUid);

        UserSessionManager.getInstance().setTargetGuestUid(targetUid);
        Logz.d("家族成员分发 => 进入房间，保存家族成员Uid：" + targetUid);

        UserSessionManager.getInstance().setApplySeatBeforeText(applySeatBefore);
        UserSessionManager.getInstance().setApplySeatAfterText(applySeatAfter);
        LiveFunModeManager.getInstance().setLiveId(liveId);
        // Clears fragment state left in the fragment manager before the pager adapter creates
        // fresh fragments.
        FragmentStateCleaner.clear(getSupportFragmentManager());

        registerListeners();

        registerNetListener();

        // After 3000 ms, ActivityWeakTask pushes the current connectivity (5 when connected,
        // otherwise 0) to the network listener if the activity is still alive.
        LiveGiftHandlerHolder.handler.postDelayed(new ActivityWeakTask(this), 3000);
        // Gives the stay an empty source only when no earlier step recorded one.
        if (!LiveEnterSourceTracker.hasSource()) {
            LiveEnterSourceTracker.recordSource("", "");
        }

        // Refreshes the user's privilege data; the callback ignores the result.
        ActionHost.UserModule.userService.getUserNobelPrivilege(integer -> null);
    }

    /**
     * Lets the delayed network notification run without keeping the activity reachable, and skips
     * it once the activity is no longer alive.
     */
    public static class ActivityWeakTask implements Runnable {
        public WeakReference<LiveStudioActivity> activityRef;

        public ActivityWeakTask(LiveStudioActivity activity) {
            this.activityRef = new WeakReference<LiveStudioActivity>(activity);
        }

        @Override
        public void run() {
            LiveStudioActivity studioActivity = activityRef != null ? activityRef.get() : null;
            if (StatusBarUtils.isActivityAlive(studioActivity)) {
                studioActivity.notifyNetStateRunnable();
            }
        }
    }

    /**
     * end handles only the scene ops 12340 (follow) and 4613 (latest live) itself; the other
     * registered ops go through super.end only.
     */
    private void registerListeners() {
        // 登录、登出监听
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("newAppVersionChanged", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        NetSceneCenter.getInstance().addSceneEndListener(12340, this);
        NetSceneCenter.getInstance().addSceneEndListener(55, this);
        NetSceneCenter.getInstance().addSceneEndListener(12546, this);
        NetSceneCenter.getInstance().addSceneEndListener(4613, this);
        try {
            // EventBus rejects a second registration of the same subscriber, hence the check; any
            // failure is only printed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every observer and listener that registerListeners added, with the same EventBus
     * guard.
     */
    private void unregisterListeners() {
        NotificationCenter.getInstance().removeObserver(this);
        NetSceneCenter.getInstance().removeSceneEndListener(12340, this);
        NetSceneCenter.getInstance().removeSceneEndListener(55, this);
        NetSceneCenter.getInstance().removeSceneEndListener(12546, this);
        NetSceneCenter.getInstance().removeSceneEndListener(4613, this);
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one listener object, so unregisterNetListener removes the same instance that was
     * added.
     */
    private void registerNetListener() {
        if (netChangeListener == null) {
            netChangeListener = new NetworkChangeListener(this);
        }
        ActionHost.ActionDispatcher.LoginEntrance.addNetworkEventListener(netChangeListener);
    }

    private void unregisterNetListener() {
        if (netChangeListener != null) {
            ActionHost.ActionDispatcher.LoginEntrance.removeNetworkEventListener(netChangeListener);
        }
    }

    /**
     * On mobile data, with the global reminder flag still set and the "network_switch" preference
     * true, it shows the banner and clears the global flag so later calls stay silent; on Wi-Fi it
     * clears the fragment's exited flag.
     */
    private void refreshMobileRemindState() {
        if (!isResume) {
            return;
        }
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(),
                MODE_PRIVATE);
        // 如果是以移动网络打开本页面就要进行提示
        if (NetworkStateUtils.isMobile(AppContextHolder.getContext()) && NetWorkChangeListener.isRemindUserLiveMobileNetwork && sp
                .getBoolean("network_switch",
                        false)) {
            initScreenTopMessageView();
            screenTopMessageView.setMessage(R.string.screen_top_message_using_mobile, R.string.screen_top_message_button);
            screenTopMessageView.show();
            remindState = 0;
            NetWorkChangeListener.isRemindUserLiveMobileNetwork = false;
        }

        if (NetworkStateUtils.isWifi(AppContextHolder.getContext())) {
            if (liveStudioFragment != null) {
                liveStudioFragment.exited = false;
            }
        }
    }

    /**
     * Called by ActivityWeakTask after the entry delay; a RemoteException from fireState is only
     * printed.
     */
    private void notifyNetStateRunnable() {
        try {
            if (netChangeListener != null) {
                netChangeListener
                        .fireState(NetworkStateUtils.isConnected(AppContextHolder.getContext()) ? 5 : 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it also works without an instance. The duration base is the cached enter time or
     * the static enterTime, e.g. base 10000 and now 70000 give "60000". A Live with state -1 or -2
     * forces reason "3" whatever exitType was passed. A non-subscribe exit with no cached Live
     * reports nothing.
     */
    public static void reportOnExit(Context context, boolean isSubscribe, boolean useCachedEnterTime, String exitType) {
        Live live = LiveCache.getInstance().getLive(UserSessionManager.getInstance().getLiveId());
        // State is -1 when no Live is cached; the subscribe branch still reports with that value.
        int state = live != null ? live.state : -1;
        long startTime;
        if (useCachedEnterTime) {
            startTime = LiveRoomCacheManager.getInstance().getEnterTime();
        } else {
            startTime = enterTime;
        }
        if (isSubscribe) {
            ExposureStats.reportQuit(context, "EVENT_LIVE_SUBSCRIBE_QUIT", UserSessionManager.getInstance().getLiveId(),
                    System.currentTimeMillis() - startTime, state, UserSessionManager.getInstance().getJockeyId(), 1);
        } else if (live != null) {
            String reason;
            if (live.state == -1 || live.state == -2) {
                reason = "3";
            } else {
                reason = exitType;
            }
            LiveExitReporter.reportExit(UserSessionManager.getInstance().enterSource, "entertainment", "" + live.name,
                    "" + UserSessionManager.getInstance().getJockeyId(), "" + UserSessionManager.getInstance().getLiveId(),
                    "" + (System.currentTimeMillis() - startTime), reason, LiveRoomTypeHolder.INSTANCE.getRoomTypeName(),
                    "");
            LiveExitReasonTracker.INSTANCE.onExit(reason);
        }
    }

    /**
     * Instance wrapper that drops the report once a prompt has blocked it.
     */
    public void report(boolean isSubscribe, boolean useCachedEnterTime, String exitType) {
        if (exitBlocked) {
            return;
        }
        reportOnExit(getBaseContext(), isSubscribe, useCachedEnterTime, exitType);
    }

    /**
     * A "live_state" notice for the current live chooses the shown state: FUN when the live runs
     * (state 1) or the fragment is active, otherwise GAME; the two login notices only refresh the
     * fragment.
     */
    @Override
    public void onNotify(String key, Object value) {
        if ("live_state".equals(key)) {
            long liveId = (long) value;
            if (liveId > 0 && liveId == UserSessionManager.getInstance().getLiveId()) {
                Live live = LiveCache.getInstance().getLive(liveId);
                if (live != null) {
                    if (getFragmentState() == ROOM_TYPE_FUN && liveStudioFragment != null) {
                        // An ended live (-1 or -2) stops the fragment's timer before the state
                        // change shows the finish view.
                        if (live.state == -1 || live.state == -2) {
                            pauseLive();
                        }
                    }
                    int state = live.state == 1 || isLiveFragmentActive() ? ROOM_TYPE_FUN : ROOM_TYPE_GAME;
                    updateFragmentState(state);
                    if (live.state == 1) {
                        // Once the live runs, the mobile-data banner is rechecked 3 s later.
                        LiveGiftHandlerHolder.handler.postDelayed(() -> refreshMobileRemindState(), 3 * 1000);
                    }
                }
            }
        } else if ("notifiLoginOk".equals(key)) {
            // Only a login with source 3 is handled here.
            if (LoginStateManager.getInstance().getLoginSource() == 3) {
                handleLoginOk();
            }
        } else if ("notifiLogOutOk".equals(key)) {
            refreshFragment();
        }
    }

    @Override
    public void updateLiveRoomFloatWidget(LiveFloatWidgetEvent event, boolean showMemberCenterDialog) {
        if (liveStudioFragment != null) {
            liveStudioFragment.updateFloatLayouts(event, showMemberCenterDialog);
        }
    }

    @Override
    public void updateLiveFloatCommentWidget(LiveFloatCommentEvent event) {
        if (liveStudioFragment != null) {
            liveStudioFragment.updateCommentFloat(event);
        }
    }

    /**
     * Returns false without showing anything when a prompt is already showing; otherwise it
     * returns true, even if parsing the action failed and was only logged.
     */
    private boolean showPrompt(LZModelsPtlbuf.Prompt prompt) {
        if (promptShowing) {
            return false;
        }
        promptShowing = true;
        String msg = "";
        if (prompt.hasMsg()) {
            msg = prompt.getMsg();
        }
        Action action = null;
        try {
            if (prompt.hasAction()) {
                String actionJson = prompt.getAction();
                if (!TextUtils.isEmpty(actionJson)) {
                    action = Action.parseJson(new JSONObject(actionJson), TextUtils.isEmpty(msg)
                            ? "" : msg);
                }
            }
            // Action type 42 sends the user to login, blocks the exit report and leaves the room;
            // any other prompt is shown with exitOrFinish as its callback.
            if (action != null && action.type == 42) {
                LoginStarter.startLogin(this);
                exitBlocked = true;
                exitOrFinish();
            } else {
                PromptUtil.getInstance().showPrompt(prompt, () -> exitOrFinish());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        return true;
    }

    /**
     * Creates the adapter and pager once, but rebuilds the three-item list [left cover, session
     * live, right cover] on every call, so index 1 always holds the session's live when the list
     * is built.
     */
    private void initRecommendViewPager(List<Long> states) {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new LiveViewPagerAdapter(getSupportFragmentManager());
        }

        if (viewPager == null) {
            viewPager = findViewById(R.id.live_viewpager);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // A limit of 5 keeps all three pages alive, so the room fragment survives swipes to
            // either cover.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setCanSlide(LiveRoomSlideConfig.getInstance().isSlideEnabled());
            // Touch types 1 and 2 ask whether to leave a call and slide; types 3 and 4 confirm
            // leaving a channel or carousel view and then tell the fragment it has become visible.
            viewPager.setOnTouchEvent((position, type) -> {
                switch (type) {
                    case 1:
                    case 2:
                        showSwitchDialog(this,
                                R.string.warm_tips,
                                R.string.live_call_can_not_slide,
                                R.string.exit,
                                R.string.cancel,
                                position,
                                false);
                        break;
                    case 3:// 频道视图
                        showSwitchDialog(this,
                                R.string.live_channel_cancel_title,
                                R.string.live_channel_cancel_msg,
                                R.string.live_channel_dialog_sure,
                                R.string.live_channel_dialog_cancel,
                                position,
                                true);
                        break;
                    case 4:// 轮播房间视图
                        showSwitchDialog(this,
                                R.string.live_carouselRoom_cancel_title,
                                R.string.live_carouselRoom_cancel_sub_title,
                                R.string.live_channel_dialog_sure,
                                R.string.live_channel_dialog_cancel,
                                position,
                                true);
                        break;
                    default:
                        break;
                }
            });
        }
        RecommendLive recommend = new RecommendLive();
        recommend.liveId = LEFT_UNIQUE_ID;
        RecommendLive collect = new RecommendLive();
        collect.liveId = RIGHT_UNIQUE_ID;

        RecommendLive live = new RecommendLive();
        live.liveId = UserSessionManager.getInstance().getLiveId();
        live.isAutoJoin = joinedMoreGameRoom;

        List<RecommendLive> recommendLiveList = new ArrayList<>();
        recommendLiveList.add(recommend);
        recommendLiveList.add(live);
        recommendLiveList.add(collect);
        if (viewPagerAdapter != null) {
            viewPagerAdapter.setRecommendLives(recommendLiveList);
        }

        // With a live ID the room is entered at once; with 0 the activity waits until
        // onUpdateResponse picks the first recommended room.
        if (UserSessionManager.getInstance().getLiveId() != 0) {
            jumpToLiveRoom();
        }
        initRecommendPresenter(live, states);
    }

    /**
     * Runs only while no presenter exists; a cached presenter is reused when it was saved for this
     * same live, otherwise a new one is made and seeded with any states carried over from
     * handleNewIntentLive.
     */
    private void initRecommendPresenter(RecommendLive live, List<Long> states) {
        if (recommendPresenter == null) {
            RecommendLiveListPresenter presenter = LiveRoomCacheManager.getInstance().getRecommendPresenter();
            long liveId = UserSessionManager.getInstance().getLiveId();
            if (presenter != null && liveId == LiveRoomCacheManager.getInstance().getCachedLiveId()) {
                recommendPresenter = presenter;
                recommendPresenter.setLifeCycleDestroy(false);
                recommendPresenter.attachView(this);
            } else {
                recommendPresenter = new RecommendLiveListPresenter(this, live);
                if (states != null && !states.isEmpty()) {
                    recommendPresenter.setLiveStates(states);
                }
            }
            // The cache is emptied in both cases, so a saved presenter is reused at most once.
            LiveRoomCacheManager.getInstance().setRecommendPresenter(null);
            recommendPresenter.requestRecommendList();
        }
    }

    /**
     * The left cover shows the previous room and the right cover the next one.
     */
    private void refreshRecommend() {
        if (recommendPresenter != null) {
            updateLoadingCover(recommendPresenter.getPrevLive());
        }
        if (recommendPresenter != null) {
            updateFirstLoadingCover(recommendPresenter.getNextLive());
        }
    }

    /**
     * An error is shown only when there is no room to fall back on, which is when the session live
     * ID is 0.
     */
    @Override
    public void onResponseRecommendError() {
        if (UserSessionManager.getInstance().getLiveId() == 0) {
            hideLoading();
            showNetErrView(true);
        }
    }

    /**
     * Refreshes both covers; without a live ID it moves the presenter to its first room and enters
     * it.
     */
    @Override
    public void onUpdateResponse() {
        if (recommendPresenter != null) {
            updateLoadingCover(recommendPresenter.getPrevLive());
            updateFirstLoadingCover(recommendPresenter.getNextLive());
        }
        if (UserSessionManager.getInstance().getLiveId() == 0) {
            if (recommendPresenter != null) {
                recommendPresenter.resetToFirst();
                jumpToLiveRoom();
            }
        }
    }

    /**
     * Accepts only the first report after resetRecommendState, so later list updates do not
     * replace the first recommended room.
     */
    @Override
    public void onUpdateFirstRecommend(RecommendLive recommendLive) {
        if (firstRecommendSet) {
            return;
        }

        firstRecommendSet = true;
        if (recommendPresenter != null) {
            recommendPresenter.setFirstRecommend(recommendLive);
        }
    }

    /**
     * Reveals the pager and clears the loading overlay once per load; the fragment is user-visible
     * only for states 1 and 0.
     */
    @Override
    public void onUpdateLive(Live live) {
        if (viewPager != null && viewPager.getVisibility() != View.VISIBLE) {
            viewPager.setVisibility(View.VISIBLE);
        }
        if (pendingLoad) {
            pendingLoad = false;
            hideLoading();
        }

        if (live != null && liveStudioFragment != null) {
            liveStudioFragment
                    .setUserVisibleHint(live.state == 1 || live.state == 0);
            if (liveStudioFragment != null) {
                liveStudioFragment.onUpdateLive(live);
            }
            liveDataPresenter.setMainPollingEnabled(true);
            // For example, state -2 with a stay timeout and no exit under way turns polling off
            // and on again and sends the latest-live lookup; if the host then has a live in state
            // 0 or 1 with another ID, end opens it.
            switch (live.state) {
                case -1:
                case -2:
                    liveDataPresenter.setMainPollingEnabled(false);
                    if (!exiting && liveStudioFragment.isStayTimeout()) {
                        liveDataPresenter.setMainPollingEnabled(true);
                        registerLatestLiveTask();
                    }
                    break;
            }
            // The elapsed timer starts from 0 for a running live (1) and stops for states 0, -1
            // and -2.
            if (live.state == 1 && liveDataPresenter != null) {
                liveDataPresenter.startElapsedTimer(0);
            } else {
                switch (live.state) {
                    case 0:
                    case -1:
                    case -2:
                        if (liveDataPresenter != null) {
                            liveDataPresenter.stopElapsedTimer();
                        }
                }
            }
        }

        // Once an exit is under way, the finish view is no longer added or removed by new data.
        if (!exiting) {
            updateFragmentState(getLiveViewState(live));
        }
    }

    /**
     * Runs after the clear-charm request in onLiveFunConsoleEvent succeeds; it restarts the seat
     * logic and reports the clear.
     */
    public void onClearCharmSuccess() {
        if (liveStudioFragment != null) {
            liveStudioFragment.startSeatLogic();
        }
        EventStatReporter.reportClearCharm(getLiveId());
    }

    @Override
    public void loadGlobalRankListInfo(LiveRoomGlobalReceRankBean globalReceRankBean) {
        // The isAdded and isDetached checks keep rank data away from a fragment that is not
        // attached.
        if (liveStudioFragment != null && liveStudioFragment.isAdded()
                && !liveStudioFragment.isDetached()) {
            liveStudioFragment.loadGlobalRankListInfo(globalReceRankBean);
        }
    }

    @Override
    public void onUpdateMiniDanmu(boolean isMiniDanmu) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateMiniDanmu(isMiniDanmu);
        }
    }

    @Override
    public void onUpdateLockStatusError() {
        SpiderToastManagerKt.showToastRes(R.string.network_fail);
    }

    @Override
    public void updateLockStatus(Boolean lockStatus, Boolean isManual) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded() && !liveStudioFragment.isDetached()) {
            liveStudioFragment.updateLockStatus(lockStatus, isManual);
        }
    }

    /**
     * For example, after a swipe to page 2 (lastPageIndex 2, pendingSlideNext true), a locked
     * report calls setCurrentItem(2, false) and shows the lock tip; an unlocked report only clears
     * the flag.
     */
    @Override
    public void onAudienceSideLiveLock(boolean isLock) {
        if (liveStudioFragment != null) {
            liveStudioFragment.updateLockStatus(isLock, false);
        }

        if (isLock && pendingSlideNext) {
            if (viewPager != null) {
                pendingSlideNext = false;
                viewPager.setCurrentItem(lastPageIndex, false);
                SpiderToastManagerKt.showToastRes(R.string.live_lock_switch_to_next_one_tip);
            }
        } else {
            pendingSlideNext = false;
        }

        // The room-info service is told only when the lock state actually changes.
        if (lockStatus != isLock) {
            LiveLanvoTixServiceManager.getInstance().getRoomInfoService().roomInfoLockStatusResultBack(isLock, getLiveId());
        }

        lockStatus = isLock;
    }

    @Override
    public void onGameInfoData(GameTypeInfo info) {
        if (liveStudioFragment != null) {
            liveStudioFragment.onGameInfoData(info);
        }
    }

    /**
     * An ended status (-1 or -2) pauses the timer before the status text goes to the fragment.
     */
    @Override
    public void onUpdateStatus(int status) {
        if (status == -1
                || status == -2) {
            pauseLive();
        }
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.updateRoomStatus(status, UserSessionManager.getInstance().getRoomStatusText(), UserSessionManager.getInstance().getRoomStatusTip());
        }
    }

    @Override
    public void onUpdateTime(long startTime, int elapseTime) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateTime(startTime, elapseTime);
        }
    }

    @Override
    public void onUpdatePersonNum(long totalCount, long follow, long sTotalCount) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            Live live = LiveCache.getInstance().getLive(getLiveId());
            boolean running = false;
            // The count shows as running only when the cached live is in state 1.
            if (live != null && live.state == 1) {
                running = true;
            }

            liveStudioFragment.updatePersonNum(running, totalCount, follow, sTotalCount);
        }
    }

    @Override
    public void onUpdateRoomLabel(String roomLabel) {
        if (liveStudioFragment != null) {
            liveStudioFragment.onUpdateRoomLabel(roomLabel);
        }
    }

    @Override
    public void onUpdateRecommendCardStatus(final boolean isOpenRecommend) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateRecommendCardStatus(isOpenRecommend);
        }
    }

    @Override
    public void onUpdateUserStatus(LiveUserStatus userStatus) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateUserStatus(userStatus);
        }
    }

    /**
     * For example, from FUN_MODE_NONE a true report becomes FIRST and resets and reactivates the
     * H5 pendant; another true does nothing, and a later false resets it again.
     */
    @Override
    public void onUpdateFirstFunMode(final boolean isFunMode) {
        int mode = !isFunMode ? FUN_MODE_SECOND : FUN_MODE_FIRST;
        if (mode != firstFunMode) {
            resetAndActivate();
            firstFunMode = mode;
        }
    }

    /**
     * Blanks the pendant first so the reactivated one starts empty.
     */
    private void resetAndActivate() {
        resetH5Blank();
        activateH5();
    }

    @Override
    public void onUpdateGuardian(GuardianInfo guardianInfo) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateGuardian(guardianInfo);
        }
    }

    @Override
    public void onUpdateContentType() {
        if (liveStudioFragment != null) {
            liveStudioFragment.updateSeatState();
        }
    }

    @Override
    public void onUpdateLizhiRank(LZModelsPtlbuf.propRankIntro propRankIntro) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateLizhiRank(propRankIntro);
        }
    }

    @Override
    public void onUpdateBanMode(boolean isBanMode) {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.onUpdateBanMode(isBanMode);
        }
    }

    @Override
    public void onUpdateLiveRoomInfo(LiveFetchRoomInfoBean roomInfoBean) {
        if (liveStudioFragment != null) {
            liveStudioFragment.onUpdateLiveRoomInfo(roomInfoBean);
        }
    }

    /**
     * Only a close request shows the prompt; showPrompt itself drops a second one.
     */
    @Override
    public void onUpdateShouldClose(boolean shouldClose, LZModelsPtlbuf.Prompt prompt) {
        if (shouldClose) {
            showPrompt(prompt);
        }
    }

    @Override
    public void onUpdateSubscribeBtn() {
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.createSession();
            liveStudioFragment.checkFollowState();
        }
    }

    @Override
    public void onUpdateUserPlus(UserPlus userPlus) {
        if (liveStudioFragment != null) {
            liveStudioFragment.onUpdateUserPlus(userPlus);
        }
        if (finishView != null) {
            finishView.setUserPlus(userPlus);
        }
    }

    /**
     * A positive roomId is set to 0 first, so the switch to state 2, which shows the finish view,
     * happens once.
     */
    @Override
    public void onLiveFragmentShouldHide() {
        if (liveStudioFragment != null && liveStudioFragment.roomId > 0) {
            liveStudioFragment.roomId = 0;
            updateFragmentState(2);
        }
    }

    /**
     * The follow type and fans-medal flag are stored in static fields of LiveUserFollowDataEvent
     * after the request is sent.
     */
    @Override
    public void onLiveFragmentSubscribeBtnDidPress(int type, boolean isFollowed, boolean isAutoFollow, boolean isAction, boolean isFansMedal) {
        requestFollow(isFollowed, isAutoFollow, isAction, isFansMedal, 0);
        LiveUserFollowDataEvent.followType = type;
        LiveUserFollowDataEvent.isFansMedal = isFansMedal;
    }

    /**
     * Only a notice with count 0 that carries a mount is replayed; it gets weight
     * Integer.MAX_VALUE, a level-2 mount hides the fragment's own mount, and the event is posted
     * 500 ms later.
     */
    @Override
    public void onMyEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice myNotice) {
        if (myNotice.getCount() == 0 && myNotice.hasMount()) {
            List<EnterLiveRoomNotice> enterRoomNotices = new ArrayList<>();
            EnterLiveRoomNotice enterRoomNotice = new EnterLiveRoomNotice();
            enterRoomNotice.copyWithProtoBufLive(myNotice);
            enterRoomNotice.isFromMainData = true;
            enterRoomNotice.weight = Integer.MAX_VALUE;
            enterRoomNotices.add(enterRoomNotice);
            if (enterRoomNotice.mount != null && enterRoomNotice.mount.level == 2) {
                if (liveStudioFragment != null) {
                    liveStudioFragment.setMountVisible(false);
                }
            }

            EnterNoticeEvent event = new EnterNoticeEvent(enterRoomNotices, getLiveId());
            LiveGiftHandlerHolder.handler.postDelayed(() -> {
                EventBus.getDefault().post(event);
            }, 500);
        }
    }

    /**
     * Works only in state FUN, where the fragment shows follow and session data.
     */
    private void refreshFragment() {
        if (getFragmentState() == ROOM_TYPE_FUN) {
            if (liveStudioFragment != null) {
                liveStudioFragment.createSession();
                liveStudioFragment.checkFollowState();
            }
        }
    }

    /**
     * Stops the fragment's timer only in state FUN and only when hasStartedTiming returns false.
     */
    private void pauseLive() {
        if (getFragmentState() == ROOM_TYPE_FUN) {
            if (liveStudioFragment != null && !liveStudioFragment.hasStartedTiming()) {
                liveStudioFragment.stopLiveTimer();
            }
        }
    }

    /**
     * Needs a positive host ID; a scene that is still pending is sent again instead of a new one,
     * and its result is handled under op 4613.
     */
    private void registerLatestLiveTask() {
        if (UserSessionManager.getInstance().getJockeyId() > 0) {
            if (latestLiveTask == null) {
                latestLiveTask = new UserLatestLiveScene(UserSessionManager.getInstance().getJockeyId());
            }
            NetSceneCenter.getInstance().send(latestLiveTask);
        }
    }

    /**
     * Clears the pendant's content so the next room does not show the previous room's H5 content.
     */
    private void resetH5Blank() {
        LiveComponentProvider.getInstance().getPendantComponent().resetBlank();
    }

    /**
     * After login the gift display is hidden and a user-info refresh is posted.
     */
    private void handleLoginOk() {
        refreshFragment();
        if (liveStudioFragment != null) {
            liveStudioFragment.hideGiftShow(true);
        }
        // 获取用户信息
        UserInfoRefreshEvent userEvent = new UserInfoRefreshEvent(true);
        EventBus.getDefault().post(userEvent);
    }


    /**
     * Tears down the current room (player, fragment, caches and presenters) and stores the new
     * live in the session; the recommend states of the old presenter are carried into the new one
     * built by initRecommendViewPager.
     */
    private void handleNewIntentLive(Intent intent, long liveId, long userId,
                                     long targetUid,
                                     String applySeatBefore,
                                     String applySeatAfter,
                                     String interactiveSource) {
        showNetErrView(false);
        ActionHost.LivePlayerModule.livePlayerService.destroyLivePlayer();
        if (liveStudioFragment != null) {
            liveStudioFragment.onDestroy();
        }
        LiveRoomCacheManager.getInstance().leaveLive(getLiveId());
        LiveFunModeManager.getInstance().resetLiveData();
        LiveEngineManager.INSTANCE.reset();
        LiveUserCache.getInstance().clear();
        LiveFunModeManager.getInstance().setSeatListInited(false);
        LiveFunModeManager.getInstance().setSeatDataReady(false);

        LiveSeatDataManager.getInstance().clear();

        // Cleared here so that the init scheduled through jumpToLiveRoom fetches the fragment from
        // the adapter again.
        liveStudioFragment = null;

        UserSessionManager.getInstance().setUserId(userId);
        UserSessionManager.getInstance().setTargetGuestUid(targetUid);
        UserSessionManager.getInstance().setApplySeatBeforeText(applySeatBefore);
        UserSessionManager.getInstance().setApplySeatAfterText(applySeatAfter);

        UserSessionManager.getInstance().setMyLive(false);
        UserSessionManager.getInstance().setLiveId(liveId);
        LiveFunModeManager.getInstance().setLiveId(liveId);
        // The radio ID and enter time come straight from the new intent.
        UserSessionManager.getInstance().setRadioId(intent.getLongExtra(KEY_RADIO_ID, 0));
        enterTime = intent.getLongExtra(KEY_IN_TIME,
                System.currentTimeMillis());
        LiveComponentProvider.getInstance().getPendantComponent().setLiveId(liveId);

        if (liveDataPresenter != null) {
            liveDataPresenter.onDestroy();
            liveDataPresenter = null;
        }

        // A LinkedList of the old presenter's live states, or empty when there was no presenter.
        List<Long> stateList = new LinkedList<>();
        if (recommendPresenter != null) {
            stateList.addAll(recommendPresenter.getLiveStates());
            recommendPresenter.onDestroy();
            recommendPresenter = null;
        }

        resetRecommendState();
        UserSessionManager.getInstance().setSeatEnterTime(0);
        initRecommendViewPager(stateList);

        // These resets run after initRecommendViewPager, but the init it scheduled runs later from
        // the pager's queue, so it sees currentLiveId 0 and adds no ended-room entry for the room
        // just left.
        firstFunMode = FUN_MODE_NONE;
        fragmentState = ROOM_TYPE_NONE;
        hasLiveStarted = false;
        currentLiveId = 0;
    }

    /**
     * Acts only for a positive ID that differs from the session's, so the first init after
     * restoreState, which already stored the same ID, clears nothing.
     */
    private void switchRoom(long newLiveId) {
        if (newLiveId > 0 && newLiveId != UserSessionManager.getInstance().getLiveId()) {
            showNetErrView(false);
            LiveEngineManager.INSTANCE.stopEngine();
            LiveExitReasonTracker.INSTANCE.reset();
            LiveFunModeManager.getInstance().clearSeats();
            LiveFunModeManager.getInstance().clearData();

            LiveRoomCacheManager.getInstance().leaveLive(getLiveId());
            LiveFunModeManager.getInstance().resetLiveData();

            LiveEngineManager.INSTANCE.reset();
            LiveUserCache.getInstance().clear();

            LiveFunModeManager.getInstance().setSeatListInited(false);
            LiveFunModeManager.getInstance().setSeatDataReady(false);
            LiveSeatDataManager.getInstance().clear();

            // The previous IDs are set to 0 here, while resetAllManagers uses -1.
            UserSessionManager.getInstance().setPrevLiveId(0);
            UserSessionManager.getInstance().setPrevRadioId(0);
            UserSessionManager.getInstance().setMyLive(false);
            UserSessionManager.getInstance().setLiveId(newLiveId);
            LiveFunModeManager.getInstance().setLiveId(newLiveId);
            LiveComponentProvider.getInstance().getPendantComponent().setLiveId(newLiveId);
            LiveLanmeBexVoteDataManager.getInstance().clear();
            LiveLanmeBexVoteDataManager.getInstance().setLiveId(newLiveId);

            firstFunMode = FUN_MODE_NONE;
            fragmentState = ROOM_TYPE_NONE;
            hasLiveStarted = false;
            LiveEnterSourceTracker.setInRoom(true);
        }
    }

    /**
     * enterTime restarts here, so each room's stay is timed from its init and not from the swipe.
     */
    private void initLiveRoom() {
        enterTime = System.currentTimeMillis();
        liveStudioFragment = getLiveFragment();
        if (liveStudioFragment != null && recommendPresenter != null) {
            if (currentRecommendLive == null) {
                currentRecommendLive = getFirstRecommendLive();
            }
            if (currentRecommendLive != null) {
                // For example, leaving live 12 after it ended with state -2 adds an EndedLiveInfo
                // for 12, marked state -1, to the presenter before 12 is replaced.
                if (currentLiveId != 0) {
                    LiveCache.getInstance().markLive(currentLiveId);
                    EndedLiveInfo live = buildLiveInfo(currentLiveId);
                    if (live != null) {
                        recommendPresenter.addEndedLives(Collections.singletonList(live));
                    }
                }

                currentLiveId = currentRecommendLive.liveId;
                // The session and managers must switch before the fragment and presenter get the
                // new ID.
                switchRoom(currentLiveId);

                liveStudioFragment.setLiveId(currentRecommendLive.liveId);
                initPresenter(currentRecommendLive.liveId);

                liveStudioFragment.bindRecommendLive(currentRecommendLive);
                recommendPresenter.syncLivesStates();
            }
        }

        // Runs even without a fragment, so the covers follow the presenter's list.
        refreshRecommend();
        RoomActionReporter.INSTANCE.report(currentLiveId, 0);
    }

    /**
     * The presenter is created once and reset for each room; pendingLoad makes the next
     * onUpdateLive hide the loading overlay.
     */
    private void initPresenter(long liveId) {
        if (liveDataPresenter == null) {
            liveDataPresenter = new LiveDataPresenter(System.currentTimeMillis(), liveId, UserSessionManager.getInstance().getJockeyId(), 0, this);
        }
        liveDataPresenter.resetParams(System.currentTimeMillis(), liveId, UserSessionManager.getInstance().getJockeyId(), 0);
        liveDataPresenter.init(this);
        liveDataPresenter.startMainPolling();
        if (liveStudioFragment != null) {
            liveStudioFragment.setLiveDataPresenter(liveDataPresenter);
            liveStudioFragment.setLiveFragmentListener(this);
        }
        pendingLoad = true;
    }

    /**
     * Returns null unless the cached live has ended (-1 or -2); both ended states are stored as
     * -1.
     */
    private EndedLiveInfo buildLiveInfo(long liveId) {
        Live live = LiveCache.getInstance().getLive(liveId);
        if (live != null && (live.state == -1 || live.state == -2)) {
            EndedLiveInfo mySelfLive = new EndedLiveInfo();
            mySelfLive.state = -1;

            mySelfLive.liveId = live.id;
            mySelfLive.name = live.name;
            mySelfLive.totalListeners = live.totalListeners;
            mySelfLive.endTime = live.endTime;
            mySelfLive.startTime = live.startTime;

            return mySelfLive;
        }
        return null;
    }


    /**
     * An attached fragment runs its own exit; otherwise the room is left directly, and markLive
     * comes before setLiveId(0) so it still gets the room being left.
     */
    private void exitOrFinish() {
        exiting = true;
        if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
            liveStudioFragment.exitRoom(this, false);
        } else {
            LiveRoomCacheManager.getInstance().leaveLive(getLiveId());
            finish();

            LiveCache.getInstance().markLive(getLiveId());
            UserSessionManager.getInstance().setMyLive(false);
            UserSessionManager.getInstance().setLiveId(0);
            LiveEngineManager.INSTANCE.reset();
        }

    }


    /**
     * The fragment must detach the view before the reference is dropped; without a fragment only
     * the reference is cleared.
     */
    private void removeFinishView() {
        if (finishView != null) {
            if (liveStudioFragment != null) {
                liveStudioFragment.removeStudioView(finishView);
            }
            finishView = null;
        }
    }

    /**
     * Inflates the banner stub once and keeps the found view, because the stub is gone from the
     * hierarchy after inflate.
     */
    private void initScreenTopMessageView() {
        if (screenTopMessageView == null) {
            ((ViewStub) findViewById(R.id.view_stub_screen_top_message_view)).inflate();
            screenTopMessageView = findViewById(R.id.screen_top_message_view);
            screenTopMessageView.setOnScreenTopMessage(this);
        }
    }

    /**
     * Dismissing the mobile-data banner while remindState is 0 sets the fragment's exited flag,
     * which refreshMobileRemindState clears again on Wi-Fi.
     */
    @Override
    public void onMessageButtonClick() {
        screenTopMessageView.hide();
        if (remindState == 0) {
            if (liveStudioFragment != null) {
                liveStudioFragment.exited = true;
            }
        }
    }

    /**
     * The engine is reset for every new intent, but a missing, non-positive or unchanged live ID
     * returns and keeps the current room.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long liveId = 0;
        long userId = 0;
        long targetUid = 0;
        String applySeatBefore = null;
        String applySeatAfter = null;
        String interactiveSource = null;
        if (intent != null) {
            liveId = intent.getLongExtra(KEY_LIVE_ID, 0);
            userId = intent.getLongExtra(KEY_USER_ID, 0);
            targetUid = intent.getLongExtra(KEY_TARGET_GUEST_UID, 0);
            applySeatBefore = intent.getStringExtra(KEY_APPLY_SEAT_BEFORE_TEXT);
            applySeatAfter = intent.getStringExtra(KEY_APPLY_SEAT_AFTER_TEXT);
            interactiveSource = intent.getStringExtra(KEY_INTERACTIVE_GUEST_SOURCE);
            actionExtra = intent.getStringExtra(KEY_ACTION_EXTRA_DATA);
        }

        LiveEngineManager.INSTANCE.reset();
        if (liveId <= 0 || liveId == UserSessionManager.getInstance().getLiveId()) {
            return;
        }

        handleNewIntentLive(intent, liveId, userId, targetUid, applySeatBefore, applySeatAfter, interactiveSource);
    }

    /**
     * A guide event with a positive target always sends a follow for that user, with isFollowed
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRemoteFollowGuideEvent(LiveRemoteFollowGuideEvent event) {
        if (event.getTargetUid() <= 0) {
            return;
        }
        ExposureStats.reportFollowGuide(this, getLiveId(), event.getTargetUid());
        requestFollow(true, false, false, false, event.getTargetUid());
    }

    /**
     * Actions pushed for any other live are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePushActionEvent(LivePushActionEvent event) {
        if (event.getLiveId() == UserSessionManager.getInstance().getLiveId()) {
            ActionHandler.handle(event.getAction(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatWidgetEvent(LiveFloatWidgetEvent event) {
        updateLiveRoomFloatWidget(event, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatCommentEvent(LiveFloatCommentEvent event) {
        updateLiveFloatCommentWidget(event);
    }

    /**
     * Requests fresh main data with flag 1 and the other room data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDataUpdateEvent(LiveDataUpdateEvent event) {
        if (liveDataPresenter != null) {
            liveDataPresenter.requestMainDataWithFlag(1);
            liveDataPresenter.requestDalmeToData();
        }
    }

    /**
     * Asks for confirmation before clearing charm values; success runs onClearCharmSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunConsoleEvent(LiveFunConsoleEvent event) {
        DialogExtKt.showCommonDialog(this, getString(R.string.base_alert), getString(R.string.my_live_fun_clear_charm_tip),
                getString(R.string.live_fun_no), getString(R.string.live_fun_yes), () -> {
                    playPlatformService.fetchLiveFunModeClearCharm(getLiveId(), () -> {
                        onClearCharmSuccess();
                        return null;
                    });
                    return t1.a;
                }, () -> t1.a);
    }

    /**
     * Only the current user's seat changes matter: sitting down locks sliding, and leaving a seat
     * unlocks it unless the fun mode type is 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(FunSeatSitEvent event) {
        if (event.userId > 0 && event.userId == SessionManager.getInstance().getUserId()) {
            if (viewPager != null) {
                if (event.isOnSeat) {
                    viewPager.setCanSlide(false);
                } else {
                    if (8 == LiveFunModeManager.getInstance().getFunModeType()) {
                        viewPager.setCanSlide(false);
                    } else {
                        viewPager.setCanSlide(LiveRoomSlideConfig.getInstance().isSlideEnabled());
                    }
                }
            }
        }
    }

    /**
     * Re-reads the global slide setting whenever it changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSlideSwitchChangeEvent(RoomSlideSwitchChangeEvent event) {
        if (viewPager != null) {
            viewPager.setCanSlide(LiveRoomSlideConfig.getInstance().isSlideEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        LiveComponentProvider.getInstance().getPendantComponent().sendSceneIfNeeded();
    }

    /**
     * Sliding stays off while that popup is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLizhiHandlePopShowResultEvent(LizhiHandlePopShowResultEvent event) {
        if (viewPager != null) {
            viewPager.setCanSlide(!event.isShowing);
        }
    }

    /**
     * Builds the target room from the event and sets it as currentRecommendLive, so initLiveRoom
     * loads it instead of a room from the recommend list; the PK panel is shown and the init
     * scheduled only from the listener passed to resetRoom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePkPanelClickEvent(PkPanelClickEvent event) {

        long liveId = event.getLiveId();
        String cover = event.getCover();
        currentRecommendLive = new RecommendLive();
        currentRecommendLive.liveId = liveId;
        currentRecommendLive.cover = RecommendLive.reSizeUrl(cover);

        prepareFragmentForLive(currentRecommendLive.liveId);
        resetH5Blank();
        updateFragmentRecommend(false, currentRecommendLive, () -> {
            if (liveStudioFragment != null) {
                liveStudioFragment.showPkPanel();
            }
            scheduleInit();
        });
    }


    /**
     * Only three keys are written, which is why restoreState falls back to defaults for the rest.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(KEY_LIVE_ID, UserSessionManager.getInstance().getLiveId());
        outState.putLong(KEY_RADIO_ID, UserSessionManager.getInstance().getRadioId());
        outState.putLong(KEY_IN_TIME, enterTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * Stopping starts the H5 destroy timer; onRestart brings the pendant back with restartH5.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        wasStopped = true;
        if (liveDataPresenter != null) {
            liveDataPresenter.onStop();
        }
        startH5DestroyTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (wasStopped) {
            wasStopped = false;
        }
        if (liveDataPresenter != null) {
            liveDataPresenter.onResume();
        }
    }

    /**
     * A mini room keeps the recommend data through detachKeepData, so a later entry can reuse the
     * cached presenter; otherwise the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveDataPresenter != null) {
            liveDataPresenter.onDestroy();
        }
        liveStudioFragment = null;
        if (recommendPresenter != null) {
            if (miniRoomFlag == false) {
                recommendPresenter.onDestroy();
            } else {
                recommendPresenter.detachKeepData();
            }
            recommendPresenter = null;
        }
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }

        // Pending follow and latest-live scenes are cancelled so their results no longer reach
        // this activity.
        if (followRequest != null) {
            NetSceneCenter.getInstance().cancel(followRequest);
        }

        if (latestLiveTask != null) {
            NetSceneCenter.getInstance().cancel(latestLiveTask);
        }

        PlayerStatCache.INSTANCE.clear();

        // Listeners come off only here, so an activity that is never destroyed keeps receiving
        // notifications.
        unregisterListeners();
        unregisterNetListener();

        LiveComponentProvider.getInstance().getPendantComponent().releaseH5ActivitiesManager();
        currentLiveId = 0;
        if (pageChangeListener != null) {
            pageChangeListener = null;
        }

        // Shared room caches and polling are cleared, and the in-room flag is turned off.
        LiveRoomResourceCache.clear();
        SvgaLocalManager.clearCache();

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        BasicShortTimeMultiRequestOpManager.getInstance().getRequestRecorder().clear();
        MiteViaPollingManager.stopPolling();
        LiveEnterSourceTracker.setInRoom(false);
    }

    /**
     * Results also go to the fragment, which starts its own requests through this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (liveStudioFragment != null) {
            liveStudioFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code 120 verifies the seat when granted and otherwise asks to open the microphone
     * first; code 99 shows a tip only when denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 120) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (liveStudioFragment != null) {
                        liveStudioFragment.verifySeat();
                    }
                } else {
                    ToastUtils
                            .showShortToast(AppContextHolder.getContext(),
                                    getResources().getString(R.string.live_open_mic_first));
                }
            }
        } else if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                SpiderToastManagerKt.showToast(ResourceStringHelper.getString(R.string.live_cp_room_record_permission_refuse_tips, new Object[0]));
            }
        }
    }

    /**
     * A null scene is dropped before super.end; the follow result is used only for the scene this
     * activity sent, and its field is cleared afterwards so the next follow can go out.
     */
    @Override
    public void end(int errType, final int errCode, String errMsg, NetSceneBase scene) {
        if (scene == null) {
            return;
        }
        super.end(errType, errCode, errMsg, scene);
        switch (scene.getOp()) {
            case 12340: {
                if (scene != followRequest) {
                    return;
                }

                FollowUserReqResp reqResp = followRequest.reqResp;
                if (reqResp != null) {
                    // The server prompt for the result code is shown whenever a response exists,
                    // whether the request succeeded or not.
                    ZalneRaBusiness.ResponsePPFollowUser resp = reqResp.getResponse().response;
                    if (resp != null) {
                        PromptUtil.getInstance().showRcodePrompt(resp.getRcode(), resp.getPrompt(), this);
                    }
                }

                if (ResponseChecker.INSTANCE.isSuccess(errType, errCode)) {
                    ZalneRaBusiness.ResponsePPFollowUser resp = followRequest.reqResp.getResponse().response;
                    FollowUserRequest request = (FollowUserRequest) followRequest.reqResp.getRequest();

                    // On result code 0 the fragment refreshes, the follow-guide data event is
                    // posted and the popup manager is told; operation 1 also posts
                    // UserFollowingEvent(6).
                    if (resp.getRcode() == 0) {
                        refreshFragment();
                        if (request != null) {
                            // 更新未关注引导数据
                            Logz.tag("followGuide").i("follow result followUserId=" + followTargetUid);
                            LiveUserFollowDataEvent followDataEvent = new LiveUserFollowDataEvent(followTargetUid, request.operation);
                            EventBus.getDefault().post(followDataEvent);
                        }
                        getPopupManager().onFollowSuccess();

                        if (request != null && request.operation == 1) {
                            EventBus.getDefault().post(new UserFollowingEvent(6));
                        }
                    }
                } else {
                    ToastUtils.showNetError(this, errType, errCode, errMsg, scene);
                }
                followRequest = null;
                break;
            }

            // Opens the host's newer live only when the result is for the current host, has result
            // code 0 and a live in state 1 or 0, and that live differs from the session's.
            case 4613: {
                if (scene != latestLiveTask) {
                    return;
                }

                if (ResponseChecker.INSTANCE.isSuccess(errType, errCode)) {
                    UserLatestLiveScene task = (UserLatestLiveScene) scene;
                    LZLiveBusinessPtlbuf.ResponseUserLatestLive response = task.getResponse();
                    boolean prepareForPlay = false;
                    if (task.userId == UserSessionManager.getInstance().getJockeyId() && response != null && response
                            .hasRcode() && response
                            .getRcode() == 0) {
                        if (response.hasLive() && response
                                .getLive() != null) {
                            if (response.getLive().getState() == 1 || response
                                    .getLive()
                                    .getState() == 0) {
                                prepareForPlay = true;
                            }
                        }
                    }

                    if (prepareForPlay) {
                        long liveId = response.getLive().getId();
                        if (liveId > 0 && UserSessionManager.getInstance().getLiveId() != liveId) {
                            start(this, liveId);
                        }
                    }
                }
                latestLiveTask = null;
                break;
            }

            default:
                break;
        }
    }

    public int getFragmentState() {
        return fragmentState;
    }

    /**
     * Always the session's live ID, so callers see a room switch as soon as the session changes.
     */
    public long getLiveId() {
        return UserSessionManager.getInstance().getLiveId();
    }

    /**
     * Always hides the error view; an unchanged state does nothing more, any state other than FUN
     * shows the finish view, and FUN removes it.
     */
    private void updateFragmentState(int state) {
        showNetErrView(false);
        if (getFragmentState() == state) {
            return;
        }
        fragmentState = state;
        if (state != ROOM_TYPE_FUN) {
            showFinishView();
        } else {
            removeFinishView();
        }
    }

    /**
     * Calls initLoadingView first, so hiding works before the overlay was ever shown.
     */
    private void hideLoading() {
        initLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * In state FUN the fragment decides how to leave; otherwise main data is requested with flag
     * 0, as in exitRoom, and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        AppExitHelper.recordBackPress();
        if (getFragmentState() == ROOM_TYPE_FUN) {
            if (liveStudioFragment != null) {
                liveStudioFragment.handleBackPress(this);
            }
        } else {
            if (liveDataPresenter != null) {
                liveDataPresenter.requestMainDataWithFlag(0);
            }
            finish();
        }
    }

    /**
     * Clears the enter source and plays the top-to-bottom exit animation on every finish.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEnterSourceTracker.clear();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
    }

    /**
     * The target is the given uid, else the cached live's host, else the session's host, and 0
     * aborts; logged-out users go to login with code 4100 (auto follow from an action), 4101 (auto
     * follow) or 4099. It always returns false.
     */
    private boolean requestFollow(boolean isFollowed, boolean isAutoFollow, boolean isAction, boolean isFansMedal, long followTargetUid) {
        Live live;
        if (followTargetUid > 0) {
            this.followTargetUid = followTargetUid;
        } else {
            live = LiveCache.getInstance().getLive(UserSessionManager.getInstance().getLiveId());
            if (live == null) {
                this.followTargetUid = UserSessionManager.getInstance().getJockeyId();
            } else {
                this.followTargetUid = live.jockey;
            }
        }

        if (this.followTargetUid == 0) {
            return false;
        }

        boolean isLogined = SessionManager.getInstance().isLogin();
        if (isLogined) {
            sendFollowRequest(this.followTargetUid, isFollowed);
            JSONObject extraInfo = new JSONObject();
            try {
                extraInfo.put("liveId", UserSessionManager.getInstance().getLiveId());
                extraInfo.put("tgtUid", this.followTargetUid);
                CommonLanvoTixServiceManager.Companion.getInstance().getLanvoTixService().report(new LanvoTixEvent(1, extraInfo.toString()), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            int resultCode;
            if (isAutoFollow) {
                if (isAction) {
                    resultCode = 4100;
                } else {
                    resultCode = 4101;
                }
            } else {
                resultCode = 4099;
            }
            LoginStarter.startLoginForResult(this, resultCode);
        }
        return false;
    }

    /**
     * A null live gives 2; for example, with the fragment active, a live that ends (-1) gives 1 if
     * it was seen in state 0 or 1 earlier, but 2 if it never was.
     */
    private int getLiveViewState(Live live) {
        int state = 2;
        if (live != null) {
            if (live.state == 1 || live.state == 0
                    || isLiveFragmentActive()) {
                state = 1;
            }

            if (live.state == 0 || live.state == 1) {
                hasLiveStarted = true;
            }

            if ((live.state == -2 || live.state == -1)
                    && !hasLiveStarted) {
                hasLiveStarted = false;
                state = 2;
            }
        }

        return state;
    }

    /**
     * Action 2 is sent only when isFollowed is false and the user is already followed; every other
     * case sends 1.
     */
    private void sendFollowRequest(long followTargetUid, boolean status) {
        if (followRequest == null) {
            int action = 2;
            boolean isUserFollowNew = AlbumListRouter.isFollowing(followTargetUid);
            if (status || !isUserFollowNew) {
                action = 1;
            }
            followRequest = new FollowUserScene(action, followTargetUid);
            NetSceneCenter.getInstance().send(followRequest);
        }
    }

    /**
     * The saved presenter is reused by initRecommendPresenter for the same live, and the cached
     * enter time is read by reportOnExit when useCachedEnterTime is true.
     */
    @Override
    public void shouldSaveRecommendData() {
        LiveRoomCacheManager.getInstance().setRecommendPresenter(recommendPresenter);
        LiveRoomCacheManager.getInstance().setEnterTime(enterTime);
    }

    /**
     * Leaving for good clears miniRoomFlag, so onDestroy destroys the recommend presenter; the
     * room action is reported with 2.
     */
    @Override
    public void exitRoom() {
        if (liveDataPresenter != null) {
            liveDataPresenter.requestMainDataWithFlag(0);
        }
        miniRoomFlag = false;
        RoomActionReporter.INSTANCE.report(currentLiveId, 2);
    }

    /**
     * The room action is reported with 1, and the flag keeps the recommend data through onDestroy.
     */
    @Override
    public void miniRoom() {
        miniRoomFlag = true;
        RoomActionReporter.INSTANCE.report(currentLiveId, 1);
    }

    /**
     * Inflates the loading view once; the back icon sits 16 dp below the status bar, so, for
     * example, a 72 px bar at density 3 gives a top margin of 72 + 48 = 120 px.
     */
    private void initLoadingView() {
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.live_viewstub_init_loading_view)).inflate();
            loadingIndicator = loadingView.findViewById(R.id.init_loading_view);
            backIconView = loadingView.findViewById(R.id.iconBack);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backIconView.getLayoutParams();
            layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(this) + DensityUtils.dpToPx(16.0f);
            backIconView.setOnClickListener((v) -> onBackPressed());
        }
    }

    @Override
    public LiveDataComponent.ILiveDataPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(LiveDataComponent.ILiveDataPresenter presenter) {
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    @Override
    public void onMessageWillBeShown() {
    }

    @Override
    public void onMessageBeenShown() {
    }

    @Override
    public void onMessageWillBeHidden() {
    }

    @Override
    public void onMessageBeenHidden() {
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }

    /**
     * The fragment sees key and touch events first and consumes them by returning true.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (liveStudioFragment != null && liveStudioFragment.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (liveStudioFragment != null && liveStudioFragment.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFristMyLiveConnectData() {
    }

    @Override
    public void onUpdateMyLive(MyLive myLive) {
    }

    /**
     * Lets the fragment turn pager sliding on or off directly.
     */
    @Override
    public void onChangeLiveStudioSlide(boolean isCanSlide) {
        if (viewPager != null) {
            viewPager.setCanSlide(isCanSlide);
        }
    }

    /**
     * The pendant asks for its container lazily, fetching the fragment when needed; without a
     * fragment the container is null.
     */
    private void initActivitiesView() {
        LiveComponentProvider.getInstance().getPendantComponent().initH5ActivitiesView(this, 0, new LiveActivitiesView.LiveActivitiesListener() {
            @Override
            public ViewGroup getViewContainer() {
                if (liveStudioFragment == null) {
                    liveStudioFragment = getLiveFragment();
                }
                ViewGroup viewContainer = liveStudioFragment != null ? liveStudioFragment.getFrameContainer() : null;
                return viewContainer;
            }

            @Override
            public void onActivitiesShow() {

            }

            @Override
            public void onActivitiesHide() {
            }
        });
    }

    /**
     * The activities view is built only after the pendant reports activation; restartH5 chains
     * into this.
     */
    private void activateH5() {
        LiveComponentProvider.getInstance().getPendantComponent().activationH5(this, () -> {
            initActivitiesView();
            return null;
        });
    }

    private void restartH5() {
        LiveComponentProvider.getInstance().getPendantComponent().onH5Restart(this, () -> {
            activateH5();
            return null;
        });
    }

    private void startH5DestroyTimer() {
        LiveComponentProvider.getInstance().getPendantComponent().startTimerToDestroyH5();
    }

    /**
     * Inflates the web-animation stub once and loads the effect; only a throwable whose stack
     * trace names MissingWebViewPackageException is swallowed, in which case the result can be
     * null.
     */
    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect effect) {
        try {
            if (liveAnimWebView == null) {
                ((ViewStub) findViewById(R.id.live_viewstub_web_anim)).inflate();
                liveAnimWebView = (LiveAnimWebView) findViewById(R.id.live_web_anim);
            }
            if (effect != null) {
                liveAnimWebView.loadAnimEffect(effect);
            }
        } catch (Throwable e) {
            // 仅吞掉系统缺少 WebView 的异常，其余照常抛出
            if (!Log.getStackTraceString(e).contains("MissingWebViewPackageException")) {
                throw e;
            }
            Logz.e(e);
        }
        return liveAnimWebView;
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String effectId) {
        // Without an animation web view there are no effect resources.
        if (liveAnimWebView != null) {
            return liveAnimWebView.getAnimEffectRes(effectId);
        }
        return null;
    }

    /**
     * If the page URL is some prefix P followed by "index.html", "./signin.mp3" becomes P +
     * "signin.mp3", and only the path part of that URI is played; a URL without "index.html" plays
     * nothing.
     */
    @Override
    public void playSound(String soundUrl) {
        LWebView webView = liveAnimWebView;
        if (webView != null) {
            String webUrl = webView.getUrl();
            if (!TextUtils.isEmpty(webUrl)) {
                // 资源放在 index.html同级，路径需要用通配符进行替换
                // 例如: soundUrl = "./signin.mp3"
                final String INDEX_HTML = "index.html";
                int indexPos = webUrl.indexOf(INDEX_HTML);
                if (indexPos != -1 && indexPos <= webUrl.length()) {
                    webUrl = webUrl.substring(0, indexPos);
                    soundUrl = soundUrl.replace("./", webUrl);
                    Uri uri = Uri.parse(soundUrl);
                    String path = uri.getPath();
                    playAudioFile(path);
                }
            }
        }
    }

    /**
     * One player is reused and reset before each file; the completion listener releases it, and
     * prepare runs synchronously, with any failure only logged.
     */
    private void playAudioFile(String filePath) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnCompletionListener((mp) -> {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    @Override
    public void setActivitiesWebViewVisible(boolean isVisible) {
        LiveComponentProvider.getInstance().getPendantComponent().setWebViewVisible(isVisible);
    }

    /**
     * Ignores an empty live ID, another room's ID or a missing fragment; it posts the background
     * type, and type 1 sets the fragment's flag for that type.
     */
    @Override
    public void setLiveRoomStyle(String liveId, long roomBgId, String roomBgBottomUrl, int roomBgType) {
        if (TextUtils.isEmpty(liveId) || Long.parseLong(liveId) != UserSessionManager.getInstance().getLiveId()) {
            return;
        }
        if (liveStudioFragment == null) {
            return;
        }
        EventBus.getDefault().post(new LiveRoomBgTypeEvent(roomBgType));
        if (liveStudioFragment != null) {
            liveStudioFragment.setBackgroundImage(roomBgBottomUrl, roomBgId, roomBgType == 1);
        }
    }

    /**
     * Gives the pager the widget's area.
     */
    @Override
    public void setRoomWidgetArea(int top, int left, int width, int height) {
        viewPager.setWidgetArea(top, left, width, height);
    }

    /**
     * Area positions are given to the pager with the H5 container's top and left as offset, or 0
     * and 0 without a container; the container also receives the areas.
     */
    @Override
    public void setSlideWidgetsAreas(List<WidgetArea> slideWidgetAreas) {
        int h5Top;
        int h5Left;
        h5Top = getH5ContainerView() != null ? getH5ContainerView().getTop() : 0;
        h5Left = getH5ContainerView() != null ? getH5ContainerView().getLeft() : 0;
        viewPager.setSlideAreas(slideWidgetAreas, h5Top, h5Left);
        if (liveStudioFragment != null && liveStudioFragment.getFrameContainer() != null) {
            ((LiveH5ContainerFrameLayout) liveStudioFragment.getFrameContainer()).setWidgetSlideAreas(slideWidgetAreas);
        }
    }

    /**
     * Click areas go only to the H5 container, not to the pager.
     */
    @Override
    public void setClickWidgetsAreas(List<WidgetArea> clickWidgetsAreas) {
        if (liveStudioFragment != null && liveStudioFragment.getFrameContainer() != null) {
            ((LiveH5ContainerFrameLayout) liveStudioFragment.getFrameContainer())
                    .setWidgetAreas(clickWidgetsAreas);
        }
    }

    @Override
    public View getH5ContainerView() {
        if (liveStudioFragment != null) {
            return liveStudioFragment.getFrameContainer();
        }
        return null;
    }

    /**
     * The fragment closes its web view when it exists; otherwise the base activity handles it.
     */
    @Override
    public boolean closeWebView(boolean isClickBack) {
        if (liveStudioFragment != null) {
            return liveStudioFragment.closeWebView(isClickBack);
        }
        return super.closeWebView(isClickBack);
    }

    @Override
    public void updateLiveGroupEntrance(LiveRoomGroupEntranceBean liveRoomGroupEntranceBean) {
        if (liveStudioFragment != null) {
            liveStudioFragment.updateLiveGroupEntrance(liveRoomGroupEntranceBean);
        }
    }

    /**
     * All popups share one lazily created manager and container; the anchor view is not used here.
     */
    @Override
    public void requestPopTopicLiveInfo(long liveId, View anchorView) {
        getPopupManager().requestPopTopicLiveInfo(liveId, getPopupContainer());
    }

    @Override
    public void showLizhiRankPopup(long jockey, View anchorView) {
        getPopupManager().showLizhiRankPopup(jockey, getPopupContainer(), anchorView);
    }

    @Override
    public void showAnnouncedPopup(long liveId, View anchorView, LiveFragmentListener announcedPopListener) {
        getPopupManager().showAnnouncedPopup(liveId, getPopupContainer(), anchorView, announcedPopListener);
    }


    @Override
    public void showTopicPopup(long jockey, View anchorView) {
        getPopupManager().showTopicPopup(jockey, getPopupContainer(), anchorView);
    }

    @Override
    public void dismissAnnouncedPopup() {
        getPopupManager().dismissAnnouncedPopup();
    }

    @Override
    public boolean dismissPopup() {
        return getPopupManager().dismissPopup();
    }

    @Override
    public void showFansMedalPopup(MedalFramesBean medalFramesBean, View anchorView) {
        getPopupManager().showFansMedalPopup(medalFramesBean, getPopupContainer(), anchorView);
    }

    @Override
    public void showGetFansMedalPopup(MedalFramesBean medalFramesBean, View anchorView) {
        getPopupManager().showGetFansMedalPopup(medalFramesBean, getPopupContainer(), anchorView, () -> {
            if (liveStudioFragment != null && liveStudioFragment.isAdded()) {
                liveStudioFragment.toggleEmojiMedal();
            }
        });
    }

    @Override
    public void showGuardianPop(long followTargetUid, View anchorView) {
        getPopupManager().showGuardianPop(followTargetUid, getPopupContainer(), anchorView);
    }

    @Override
    public void showExpireGuradPopup(MedalFramesBean medalFramesBean, View anchorView) {
        getPopupManager().showExpireGuardPopup(medalFramesBean, getPopupContainer(), anchorView);
    }

    /**
     * Marks the live as ended and sets the pager tag to 0, which turns off the slide locks in
     * onPageScrolled.
     */
    public void syncLiveStateEnd() {
        liveStateEnded = true;
        viewPager.setCustomerTag(0);
    }

    /**
     * Mode 8 disables sliding; once the live has ended the mode no longer matters.
     */
    @Override
    public void updateLiveFunMode(int mode) {
        if (liveStateEnded) {
            return;
        }
        viewPager.setCanSlide(8 != mode);
    }

    public void setLiveViewPageCanSlide(boolean canSlide) {
        if (viewPager != null) {
            viewPager.setCanSlide(canSlide);
        }
    }

    // 获取直播间类型
    @Override
    public int getLiveRoomType() {
        // Outside fun mode the result is 0; without fun data it is 1 with the default flag set;
        // fun types 0 or 4 give 1 and type 1 gives 2; other types give 1, 6, 7 or 8 by seat mode;
        // fun data without funSwitch stays 0.
        int roomType = 0;
        if (LiveFunModeManager.getInstance().isFunMode()) {
            LiveFunData funData = LiveFunModeManager.getInstance().getFunData(getLiveId());
            if (funData != null) {
                LiveFunModeManager.getInstance().setUseDefaultRoomType(false);
                if (funData.funSwitch != null) {
                    int funModeType = funData.funSwitch.funModeType;
                    if (funModeType == 0 || funModeType == 4) {
                        roomType = 1;
                    } else if (funModeType == 1) {
                        roomType = 2;
                    } else {
                        if (LiveFunModeManager.getInstance().isNormalSeatMode()) {
                            roomType = 1;
                        } else {
                            if (LiveFunModeManager.getInstance().isSeqMicMode()) {
                                roomType = 6;
                            } else if (LiveFunModeManager.getInstance().isQueueMicMode()) {
                                roomType = 7;
                            } else if (LiveFunModeManager.getInstance().isVoiceMatchMode()) {
                                roomType = 8;
                            } else {
                                roomType = 1;
                            }
                        }
                    }
                }
            } else {
                LiveFunModeManager.getInstance().setUseDefaultRoomType(true);
                roomType = 1;
            }
        }
        return roomType;
    }

    // 获取麦位视图高度
    @Override
    public int getRoomSeatViewHeight() {
        int seatViewBottom = 0;
        if (liveStudioFragment != null) {
            seatViewBottom = liveStudioFragment.getFunSeatHeight();
        }
        return seatViewBottom;
    }

    /**
     * Answers only for the current live; for any other ID the callback is never called.
     */
    @Override
    public void getRoomType(String liveId, LiveRoomTypeCallback typeCallback) {
        if (Long.parseLong(liveId) == getLiveId()) {
            typeCallback.onRoomTypeChanged(getLiveRoomType());
        }
    }

    /**
     * Inflates the container stub once; a touch on the container dismisses any open popup and
     * reports whether one was dismissed.
     */
    private LivePopupContainer getPopupContainer() {
        if (popupContainer != null) {
            return popupContainer;
        }

        ((ViewStub) findViewById(R.id.live_viewstub_live_popup_container)).inflate();
        popupContainer = findViewById(R.id.live_popup_container);
        popupContainer.setOnTounchEvent(() -> {
            return popupManager != null && popupManager.dismissPopup();
        });
        return popupContainer;
    }

    private LivePopupManager getPopupManager() {
        if (popupManager != null) {
            return popupManager;
        }
        popupManager = new LivePopupManager();
        return popupManager;
    }

    /**
     * False while the error view was never inflated.
     */
    public boolean isLiveNetErrViewVisible() {
        return netErrView != null && netErrView.getVisibility() == View.VISIBLE;
    }

    /**
     * The error view is inflated only when first shown, so hiding before that is a no-op; its
     * reload button restarts polling when a live ID exists, otherwise it requests the recommend
     * list again.
     */
    private void showNetErrView(boolean isVisible) {
        if (netErrView == null) {
            if (isVisible) {
                if (netErrViewStub == null) {
                    netErrViewStub = findViewById(R.id.live_viewstub_live_net_err);
                }
                netErrView = netErrViewStub.inflate();
                netErrView.findViewById(R.id.live_net_err_reload).setOnClickListener(v -> {
                    showNetErrView(false);
                    reloadRoom();
                    if (UserSessionManager.getInstance().getLiveId() != 0) {
                        liveDataPresenter.startMainPolling();
                    } else {
                        recommendPresenter.requestRecommendList();
                    }
                });
            } else {
                // 不显示时，因没有inflate，不用处理
                return;
            }
        }
        netErrView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the fragment to the target's cover, then reports the exit from the room being left,
     * with exit type "2", right away, before the next room resets enterTime.
     */
    private void updateFragmentRecommend(boolean prepare, RecommendLive recommendLive,
                                         LoadingViewHelper.OnLoadImageBlurListener listener) {
        // A missing target gives an empty cover; the fragment is fetched from the adapter if this
        // is the first use.
        String cover = recommendLive != null ? recommendLive.cover : "";
        if (liveStudioFragment == null) {
            liveStudioFragment = getLiveFragment();
        }
        if (liveStudioFragment != null) {
            liveStudioFragment.resetRoom(prepare, cover, listener);
        }
        report(false, false, "2");
    }

    /**
     * Index 0 maps to the previous room and index 2 to the next; any miss falls back to the live
     * at index 1.
     */
    private RecommendLive getRecommendByIndex(int index) {
        RecommendLive recommendLive = null;
        if (index == PAGE_STATE_NONE) {
            recommendLive = recommendPresenter.getPrevLive();
        } else if (index == PAGE_STATE_NONE + 2) {
            recommendLive = recommendPresenter.getNextLive();
        }

        if (recommendLive == null) {
            recommendLive = recommendPresenter.getLiveAt(PAGE_STATE_RECOMMEND);
        }

        return recommendLive;
    }

    /**
     * The cover page at index 0 shows the previous room's cover.
     */
    private void updateLoadingCover(RecommendLive live) {
        LoadingFragment firstLoadingFragment = (LoadingFragment) viewPagerAdapter.getFragments().get(viewPagerAdapter.getItemId(PAGE_STATE_NONE));
        if (firstLoadingFragment != null && live != null) {
            firstLoadingFragment.setCover(live.cover);
        }
    }

    /**
     * The cover page at index 2 shows the next room's cover.
     */
    private void updateFirstLoadingCover(RecommendLive live) {
        LoadingFragment firstLoadingFragment = (LoadingFragment) viewPagerAdapter.getFragments().get(viewPagerAdapter.getItemId(PAGE_STATE_NONE + 2));
        if (firstLoadingFragment != null && live != null) {
            firstLoadingFragment.setCover(live.cover);
        }
    }

    /**
     * Creates the view once, with a back button that exits the room and finishes; each call also
     * sends the latest-live lookup, and without a fragment the view is attached in a single retry
     * 60 ms later.
     */
    private void showFinishView() {
        if (finishView == null) {
            finishView = new LiveFinishView(this);
            finishView.setOnBackPressedClickListener(view -> {
                if (liveStudioFragment != null) {
                    liveStudioFragment.exitRoom(this, false);
                }
                finish();
                return null;
            });
        }
        registerLatestLiveTask();
        if (liveStudioFragment != null) {
            liveStudioFragment.addStudioView(finishView);
            if (UserSessionManager.getInstance().getUserPlus() != null) {
                finishView.setUserPlus(UserSessionManager.getInstance().getUserPlus());
            }
        } else {
            if (viewPager != null) {
                viewPager.postDelayed(() -> {
                    if (liveStudioFragment != null) {
                        liveStudioFragment.addStudioView(finishView);
                        if (UserSessionManager.getInstance().getUserPlus() != null) {
                            finishView.setUserPlus(UserSessionManager.getInstance().getUserPlus());
                        }
                    }
                }, 60);
            }
        }
    }

    /**
     * Confirming moves one page from the current item: forward when curIndex is 1, backward
     * otherwise, but never past either end; for example, item 1 of 3 goes to 2 or to 0. Cancelling
     * does nothing, and outside a BaseActivity only the subtitle is shown as a toast.
     */
    private void showSwitchDialog(Context context,
                                  int titleRid,
                                  int subTitleRid,
                                  int buttonTitleRid,
                                  int cancelBtnRid,
                                  int curIndex,
                                  boolean next) {
        if (context instanceof BaseActivity) {
            CommonDialog.createConfirmDialog(context,
                    context.getString(titleRid),
                    context.getString(subTitleRid),
                    context.getString(cancelBtnRid), () -> {
                    },
                    context.getString(buttonTitleRid), () -> {
                        if (next) {
                            if (liveStudioFragment != null) {
                                liveStudioFragment.onBecomeVisible();
                            }
                        }

                        int nextIndex = viewPager.getCurrentItem();
                        // curIndex 为 1 时切到下一页，否则切到上一页
                        if (curIndex == 1) {
                            if (nextIndex < viewPagerAdapter.getCount() - 1) {
                                viewPager.setCurrentItem(nextIndex + 1);
                            }
                        } else {
                            if (nextIndex > PAGE_STATE_NONE) {
                                viewPager.setCurrentItem(nextIndex - 1);
                            }
                        }
                    }, true).show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } else {
            SpiderToastManagerKt.showToastRes(subTitleRid);
        }
    }

    /**
     * Static so intentFor can call it before any instance exists; the dialog needs a
     * BaseActivity's fragment manager, so other contexts get a toast.
     */
    public static void showOtherFunDialog(Context context) {
        String message = AppContextHolder.getContext().getString(R.string.live_call_cant_not_enter_others_fun_online);
        if (context instanceof BaseActivity) {
            CommonDialog.createAlertDialog(context, AppContextHolder.getContext().getString(R.string.warm_tips), message,
                    AppContextHolder.getContext().getString(R.string.confirm_another), () -> {
                    }, false).show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } else {
            SpiderToastManagerKt.showToast(message);
        }
    }

    /**
     * A restart after onStop shows any pending guide and rebuilds the H5 pendant that the destroy
     * timer may have removed.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (liveStudioFragment != null) {
            liveStudioFragment.checkAndShowGuide();
        }
        restartH5();
    }
}
