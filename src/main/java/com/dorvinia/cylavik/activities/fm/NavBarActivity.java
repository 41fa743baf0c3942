/*
 * Main tabbed home screen: a ViewPager fed by MainAdapter and a NavBottomBarDelegate bottom bar,
 * plus the app's startup coordination. onCreate does the login setup first. It then resolves the
 * starting tab and posts deferred work (observer registration, scene requests, config loads) to
 * the platform task runner. Finally it builds the views, where the splash ad, or its absence,
 * leads to idle-time one-shot startup tasks. After that the activity reacts to three inputs:
 * string keys in onNotify, network scene replies in end(), and EventBus/SyncStateBus events. Flags
 * such as needRefreshNav, startupTasksDone, teenagerCheckScheduled and animEffectSent stop
 * repeated callbacks from redoing work, and onDestroy undoes the registrations through
 * releaseListeners.
 */
package com.dorvinia.cylavik.activities.fm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.game.broadcast.PackageAddedBroadcastReceiver;
import com.zentezo.zalnera.managers.AppExitManager;
import com.zentezo.zalnera.managers.LoginStatuSyncManager;
import com.zentezo.zalnera.managers.UpdateCheckManager;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.Certification;
import com.zentezo.zalnera.tools.AppStartChecker;
import com.zentezo.zalnera.tools.SessionDialogHelper;
import com.zentezo.hy.basic.utils.StoragePermissionHelper;
import com.zalnera.common.events.DefaultTabRefreshEvent;
import com.zalnera.common.events.FollowTabRefreshEvent;
import com.zalnera.common.events.LogoutEvent;
import com.zalnera.common.events.VoiceTabRefreshEvent;
import com.zalnera.common.events.WebPageDisplayedEvent;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.zalnera.common.manager.main.MainAdapter;
import com.zalnera.common.manager.nav.NavConfigManager;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.LiveVipPanelHelper;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.AppActivationManager;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.common.CommonConfig;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.dorvinia.cylavik.common.base.events.BottomTabBarClickNotifyEvent;
import com.dorvinia.cylavik.common.base.events.ForceToMessageEvent;
import com.dorvinia.cylavik.common.base.events.PrivacyAgreeEvent;
import com.dorvinia.cylavik.common.base.events.SessionOutEvent;
import com.dorvinia.cylavik.common.base.events.TeenagerStateEvent;
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent;
import com.dorvinia.cylavik.common.base.events.message.NewMessageEvent;
import com.zentezo.hy.basic.listeners.NavbarActivityInterface;
import com.dorvinia.cylavik.common.base.models.LoginRegisterHelper;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.dorvinia.cylavik.common.base.models.user.UserStateHelper;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveCommonModuleService;
import com.dorvinia.cylavik.common.base.router.provider.live.IMyLiveModuleService;
import com.dorvinia.cylavik.common.base.utils.ActivityWatcher;
import com.dorvinia.cylavik.common.base.utils.SplashAdUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.IFoldBar;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.ScreenTopMessageView;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.common.managers.PageLifecycleManager;
import com.dorvinia.cylavik.common.managers.ad.SplashAdManager;
import com.dorvinia.cylavik.common.managers.lifecycle.AppLifecycleManager;
import com.dorvinia.cylavik.common.managers.notification.CommonNotificationUtils;
import app.notification.NotificationCenter;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.commonbusiness.ad.views.dialog.SplashAdDialog;
import com.dorvinia.cylavik.commonbusiness.login.component.navigator.LoginNavigator;
import com.dorvinia.cylavik.commonbusiness.page.PageFragment;
import com.dorvinia.cylavik.config.RemoteSwitchConfig;
import com.dorvinia.cylavik.events.login.LoginStateChangedEvent;
import com.dorvinia.cylavik.livebusiness.voicecall.floating.events.VoiceCallFloatManagerStateEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.model.util.ImageDialog;
import com.dorvinia.cylavik.netscene.response.PromoImageDialogResponse;
import com.dorvinia.cylavik.netscene.scene.LogoutScene;
import com.dorvinia.cylavik.netscene.scene.MyGameRoomScene;
import com.dorvinia.cylavik.netscene.scene.PromoImageDialogScene;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.network.checker.events.NetConnStateEvent;
import com.dorvinia.cylavik.page.json.model.ImageDialogModel;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.page.json.utils.ImageDialogHelper;
import com.dorvinia.cylavik.permission.PermissionChecker;
import com.dorvinia.cylavik.protocol.LZCommonBusinessPtlbuf;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.sdk.platformtools.executor.ScheduledTask;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;
import com.dorvinia.cylavik.sdk.platformtools.trigger.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.trigger.TaskRunnerHolder;
import com.dorvinia.cylavik.sdk.push.PushUtil;
import com.dorvinia.cylavik.util.AppSettings;
import com.dorvinia.cylavik.util.DiskCacheUtil;
import com.dorvinia.cylavik.version.UiVersionConfig;
import com.dorvinia.cylavik.views.common.UnConnectView;
import com.dorvinia.cylavik.views.events.RegisterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pp.module.UserDataCleaner;
import app.pp.module.presenter.TeenagerEnterPresenter;
import zalnera.app.business.analytics.AnalyticsReporter;
import zalnera.app.business.guide.UserGuideManager;
import zalnera.app.business.manager.AppStateReporter;
import zalnera.app.business.manager.LiveStatusManager;
import zalnera.app.business.manager.PhoneBindManager;
import zalnera.app.im.conversation.event.ImNewMessageEvent;
import zalnera.kotlin.common.data.HomeInitHelper;
import zalnera.kotlin.common.utils.StartupDelayHelper;
import zalnera.kotlin.delegates.NavBottomBarDelegate;
import zalnera.kotlin.managers.PPLAppStateChangedManager;
import zalnera.kotlin.teenagers.component.ITeenagerEnterComponent;
import zalnera.kotlin.teenagers.view.TeenagerConfigActivity;

/**
 * Besides being an activity, it serves as the notification observer, the network-scene listener
 * and the teenager presenter's view, so most incoming callbacks land directly on this instance.
 */
public class NavBarActivity extends NeedLoginOrRegisterActivity
        implements NotificationObserver, ITNetSceneEnd, AppBarLayout.OnOffsetChangedListener,
        IFoldBar, NavbarActivityInterface, ITeenagerEnterComponent.IView {
    /**
     * Static counter bumped by each timing log with ++mTaskId, so every startup log line gets a
     * rising id; being static, it keeps counting across recreated instances.
     */
    public static int mTaskId = 0;
    public static int DEFAULT_INDEX = 0;
    public static final String TASK_TAG = "NavBarActivity Task:";
    private static final int MAX_RETRY_COUNT = 12;
    /**
     * Intent extra keys written by intentFor; NAV_PUSH_INDEX is the only extra of this group that
     * this class reads back, in onNewIntent.
     */
    public static final String NAV_TYPE = "nav_type";
    public static final int RESULT_FOR_NAV = 1000;
    public static final String NAV_PUSH_INDEX = "nav_push_index";
    private static final boolean ENABLE_DEBUG_FLAG = false;
    public static final String NAV_INDEX = "nav_index";
    public static final String SHOW_PUB_GUIDE = "show_pub_guide";
    public static final String DELAY_LOAD = "delay_load";
    private static final String TAG = NavBarActivity.class.getSimpleName();
    // 网络状态：5 为已连接，0 为已断开
    private int netState = 2;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * after launch always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * 首次获得焦点时请求存储权限
     */
    private boolean isFirstFocus = true;
    private CommonDialogHelper dialog;
    private boolean isFirstLaunch = true;
    /**
     * Created lazily on the first promo reply that carries a dialog, reused for later replies and
     * released in onDestroy.
     */
    private ImageDialogModel imageDialogModel;
    private MyGameRoomScene myGameRoomScene;
    private LogoutScene logoutScene;
    /**
     * Handle of the delayed bind-phone prompt, kept so cancelBindPhoneTask can stop it before it
     * fires or after a logout.
     */
    private ScheduledTask bindPhoneTask;
    private UpdateVersionUtil updateVersionUtil;
    /**
     * Taken from the "show_update_dialog" extra; it only matters when checkVersionUpdate first
     * builds updateVersionUtil, because it is passed to that constructor.
     */
    private boolean showUpdateDialog;
    /**
     * Set by login/logout notifications and consumed once by applyPendingNavRefresh, which resets
     * it before reselecting the tab.
     */
    private boolean needRefreshNav = false;
    private ScreenTopMessageView screenTopMessageView;
    private UnConnectView netUnconnectView;
    private NetworkStateListener networkStateListener;
    private long startTime;
    private Fragment homeFragment;
    private boolean animEffectSent = false;
    private StoragePermissionHelper permissionHelper;
    private PromoImageDialogScene promoImageDialogScene;
    private MainAdapter mainAdapter;
    /**
     * Set when a bind-phone prompt is scheduled and cleared only after the logout scene succeeds
     * in end(), so checkBindPhone schedules at most one prompt per login.
     */
    private boolean isBindPhoneChecking;
    private CommonDialogHelper logoutDialog;
    private PackageAddedBroadcastReceiver packageReceiver;
    private CommonDialogHelper frozenDialog;
    private ITeenagerEnterComponent.IPresenter teenagerPresenter;
    private View teenagerView;
    private NavBottomBarDelegate bottomBarDelegate;
    /**
     * Placeholder value; resolveInitialTab overwrites it in init() before initBottomBar reads it.
     * In this class it changes only there and in onStartupDone.
     */
    private int currentTabIndex = NavBottomBarDelegate.Companion.getDefaultTabIndex();
    /**
     * Guard that lets scheduleTeenagerCheck schedule once; only a dismissed WebPageDisplayedEvent
     * resets it.
     */
    private boolean teenagerCheckScheduled = false;
    /**
     * One-shot guard for runIdleStartup, set only after AppStartChecker.canStart() passes.
     */
    boolean startupTasksDone = false;

    /**
     * Default launch: nav type 0, default page, no publish guide, delay load on and the record
     * guide off.
     */
    public static Intent intentFor(Context context) {
        return intentFor(context, 0, PageFragment.DEFAULT_PAGE_ID, false, true, false);
    }

    public static Intent intentFor(Context context, int navType) {
        return intentFor(context, navType, PageFragment.DEFAULT_PAGE_ID, false, true, false);
    }

    /**
     * Every argument becomes an extra. isJumpFromMLVerifyCodeScene is stored under
     * "KEY_SHOW_RECORD_GUIDE", and pageIndex under the literal "page_id".
     */
    public static Intent intentFor(Context context, int navType, int pageIndex, boolean showPubGuide, boolean delayLoad, boolean isJumpFromMLVerifyCodeScene) {
        IntentBuilder builder = new IntentBuilder(context, NavBarActivity.class);
        builder.put(NAV_TYPE, navType);
        builder.put("page_id", pageIndex);
        builder.put(SHOW_PUB_GUIDE, showPubGuide);
        builder.put(DELAY_LOAD, delayLoad);
        builder.put("KEY_SHOW_RECORD_GUIDE", isJumpFromMLVerifyCodeScene);
        return builder.build();
    }

    /**
     * The body is empty and does not call super, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {}

    /**
     * Both new-message overloads only refresh the bottom bar's unread badge. The null check covers
     * events that arrive before initBottomBar has created the delegate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageReciveEvent(ImNewMessageEvent event) {
        if (bottomBarDelegate != null) {
            bottomBarDelegate.updateUnreadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageReciveEvent(NewMessageEvent event) {
        if (bottomBarDelegate != null) {
            bottomBarDelegate.updateUnreadCount();
        }
    }

    /**
     * The order matters. The login helper and the enter transition run before super.onCreate. The
     * layout must be set before init() and initView(), because initBottomBar looks up views, and
     * init() must run before initView() so currentTabIndex is resolved before the pager uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initLoginModel();
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        Logger2.info("AppStart NavBarActivity onCreate");
        Logger2.verbose("zyx   首页启动");
        setContentView(R.layout.activity_main);
        PushUtil.getInstance().bind(this);
        // Missing intent or extras leave showUpdateDialog at false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showUpdateDialog = getIntent().getExtras().getBoolean("show_update_dialog", false);
        }
        init();
        initView();
        // Measures only the work since startTime, which covers layout, init() and initView(); work
        // posted to task runners is not included.
        Logger2.debug(TASK_TAG + " TaskId=%s,onCreate,耗时：%s", ++mTaskId, System.currentTimeMillis() - startTime);
        onSyncCoin();
        loadDebugConfig();
        syncNotifications();
        initHomeConfig();
        NotificationCenter.getInstance().post("pp_dismiss_login_start");
        // Needed so onCertification, annotated @SubscriberSync(9), receives results; onDestroy
        // unregisters.
        SyncStateBus.getDefault().register(this);
        HomeInitHelper.Companion.init();
    }

    /**
     * A logged-in user starts on the nav index chosen by PageNavIndexManager. A logged-out user,
     * or a missing SessionManager, starts on the home tab.
     */
    private void resolveInitialTab() {
        if (SessionManager.getInstance() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            currentTabIndex = PageNavIndexManager.Companion.getInstance().getDefaultNavIndex();
        } else {
            currentTabIndex = NavBottomBarDelegate.Companion.getHomeTabIndex();
        }
    }

    /**
     * The splash step comes first so its callback, or the direct path, queues the idle-time
     * startup. The presenter is created before the bottom bar.
     */
    private void initView() {
        showSplashAd();
        initTeenagerPresenter();
        initBottomBar();
    }

    /**
     * Connects the pager and the bottom bar. The adapter reports each fragment it creates to the
     * delegate, tab changes from the delegate move the pager, and addDelegate ties the delegate to
     * the activity so onDestroy can remove and release it.
     */
    private void initBottomBar() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        View bottomBar = findViewById(R.id.main_bottomBar);
        // The teenager stub is inflated once and kept hidden until a TeenagerStateEvent opens it;
        // onTeenagerStateEvent relies on this view existing.
        if (teenagerView == null) {
            teenagerView = ((ViewStub) findViewById(R.id.teenager_default_view_stub)).inflate();
            teenagerView.setVisibility(View.GONE);
        }
        mainAdapter = new MainAdapter(NavBarActivity.this);
        bottomBarDelegate = new NavBottomBarDelegate(this, bottomBar);
        // The lambda reads the bottomBarDelegate field when the adapter calls it, and the field is
        // assigned on the line above, before the adapter is attached.
        mainAdapter.setOnNavFragmentInitListenter((fragmentTag, fragmentName, isOuter) -> bottomBarDelegate.onFragmentAdded(fragmentTag, fragmentName, isOuter));
        viewPager.setAdapter(mainAdapter);
        viewPager.setCurrentItem(currentTabIndex);
        bottomBarDelegate.setOnTabChangedListener(new NavBottomBarDelegate.OnTabChangedListener() {
            @Override
            public void onTabChanged(int curTabPosition, int preTabPosition) {
                Logz.d("curTabPosition = %s,preTabPosition = %s", curTabPosition, preTabPosition);
                // A real switch maps the tab index to a pager position through the adapter, jumps
                // without animation and reports the click. A reselect skips both.
                if (curTabPosition != preTabPosition) {
                    viewPager.setCurrentItem(mainAdapter.getPagePosition(curTabPosition), false);
                    reportTabClick(curTabPosition);
                }
                // 重复点击当前tab时通知对应页面
                if (curTabPosition == NavBottomBarDelegate.Companion.getHomeTabIndex() && curTabPosition == preTabPosition) {
                    EventBus.getDefault().post(new BottomTabBarClickNotifyEvent());
                }
                if (curTabPosition == NavBottomBarDelegate.Companion.getDefaultTabIndex() && curTabPosition == preTabPosition) {
                    EventBus.getDefault().post(new DefaultTabRefreshEvent());
                }
                if (curTabPosition == NavBottomBarDelegate.Companion.getFollowTabIndex() && curTabPosition == preTabPosition) {
                    EventBus.getDefault().post(new FollowTabRefreshEvent());
                }
                if (curTabPosition == NavBottomBarDelegate.Companion.getVoiceTabIndex() && curTabPosition == preTabPosition) {
                    EventBus.getDefault().post(new VoiceTabRefreshEvent());
                }
                // Runs on every callback, reselects included, so LoginRegisterHelper.update runs
                // on each tap.
                onTabSwitched(curTabPosition);
                AppStateReporter.Companion.report();
            }

            @Override
            public void onTabFastDoubleClick(int position) {

            }
        });
        bottomBarDelegate.setTabSelected(currentTabIndex);
        addDelegate(bottomBarDelegate);
    }

    /**
     * Only one presenter per activity; scheduleTeenagerCheck and requestPPMarketPage use it, and
     * onDestroy calls its onDestroy.
     */
    private void initTeenagerPresenter() {
        if (teenagerPresenter == null) {
            teenagerPresenter = new TeenagerEnterPresenter(NavBarActivity.this);
        }
    }

    /**
     * Both branches run the same follow-up: the unfinished-live check, then a one-shot idle
     * handler for the startup tasks. With a splash ad that work waits for SplashAdDialog's
     * callback; otherwise it runs at once. The logged time covers only this setup, not the ad.
     */
    private void showSplashAd() {
        long time = System.currentTimeMillis();
        if (SplashAdManager.getInstance().shouldShowSplash() && SplashAdUtils.isEnabled()) {
            new SplashAdDialog(this, true, dialog -> {
                handleLivingAtStart();
                // Returning false removes the idle handler after its first run. requestPelreTo
                // then adds another idle handler of its own, so the live config request waits for
                // a later idle pass.
                Looper.myQueue().addIdleHandler(() -> {
                    runIdleStartup();
                    // 直播配置请求
                    requestPelreTo();
                    return false;
                });
            }).show();
        }
        else {
            handleLivingAtStart();
            Looper.myQueue().addIdleHandler(() -> {
                runIdleStartup();
                // 直播配置请求
                requestPelreTo();
                return false;
            });
        }
        Logger2.debug(TASK_TAG + " TaskId=%s,开屏广告,耗时：%s", ++mTaskId, System.currentTimeMillis() - time);
    }

    /**
     * 存在未结束的直播时弹出提示
     */
    private void handleLivingAtStart() {
        if (SessionManager.getInstance() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            long livingId = AppRouter.Live.myLiveModule.getPubLivingId();
            if (livingId == 0L) {
                return;
            }
            ITNetSceneEnd myLivesSceneEnd = new ITNetSceneEnd() {
                @Override
                public void end(int errType, int errCode, String errMsg, NetScene scene) {
                    AppCore.getService().removeListener(372, this);
                    NavBarActivity.this.dismissProgressDialog();
                    if (scene == null) {
                        return;
                    }
                    if (scene.getOp() == 372) {
                        AppRouter.Live.myLiveModule.handleMyLivesScene(errType, errCode, errMsg, scene,
                                NavBarActivity.this, livingId, R.string.live_status_is_end, AppSettings.getLiveSceneConfig());
                    }
                }
            };
            // The stored id is reset before the dialog appears, so a second call returns early at
            // the zero check even if the user never confirms.
            AppRouter.Live.myLiveModule.setPubLivingId(0L);
            showDialog(getString(R.string.mlive_doing_tip), getString(R.string.live_crash_tips_content),
                    getString(R.string.confirm_another), new Runnable() {
                        @Override
                        public void run() {
                            NavBarActivity.this.showProgressDialog("", false, null);
                            AppRouter.Live.myLiveModule.sendMyLivesScene(NavBarActivity.this, myLivesSceneEnd);
                        }
                    }, false);
            // Runs right after the dialog is shown, whether or not the user confirms.
            LiveVipPanelHelper.resetPanel();
        }
    }

    /**
     * Only readShowUpdateFlag, resolveInitialTab and initLiveModule run right away. The other two
     * steps only post work to the default task runner, so observers and scene listeners are not
     * attached yet when onCreate returns.
     */
    private void init() {
        readShowUpdateFlag();
        resolveInitialTab();
        initLiveModule();
        scheduleDeferredInit();
        initTriggerTasks();
    }

    /**
     * registerMyGameRoomScene and refreshLiveConfig return early for a logged-out user; onNotify
     * runs them again after login.
     */
    private void initTriggerTasks() {
        TaskRunnerHolder.post(new TriggerExecutor() {
            @Override
            public boolean execute() {
                registerMyGameRoomScene();
                refreshLiveConfig();
                loadNavConfig();
                clearLiveStatus();
                reloadPPACData();
                return false;
            }
        }, PlatformTaskRunner.getDefaultRunner());
    }

    private void scheduleDeferredInit() {
        TaskRunnerHolder.post(new TriggerExecutor() {
            @Override
            public boolean execute() {
                registerObservers();
                return false;
            }
        }, PlatformTaskRunner.getDefaultRunner());
    }

    /**
     * The isRegistered check matters because greenrobot EventBus throws if the same subscriber is
     * registered twice. The string keys feed onNotify, and the service listeners route scene
     * replies to end(). releaseListeners undoes each of these.
     */
    private void registerObservers() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().addObserver("updateMessageState", this);
        AppCore.getConnectionSettings().addObserver("newAppVersionChanged", this);
        AppCore.getConnectionSettings().addObserver("update_version_no_dialog", this);
        AppCore.getConnectionSettings().addObserver("trend_timeline_update", this);
        AppCore.getConnectionSettings().addObserver("trend_message_update", this);
        AppCore.getConnectionSettings().addObserver("nav_bind_phone", this);
        AppCore.getConnectionSettings().addObserver("my_logout_force", this);
        AppCore.getConnectionSettings().addObserver("my_forzened_force", this);
        AppCore.getConnectionSettings().addObserver("bind_phone_switch", this);
        AppCore.getConnectionSettings().addObserver("pp_logout_action", this);
        AppCore.getConnectionSettings().addObserver("notifiIgnoreLogin", this);
        AppCore.getService().addListener(5140, this);
        AppCore.getService().addListener(12387, this);
        AppCore.getService().addListener(12584, this);
        AppCore.getService().addListener(12387, this);
        registerNetListener();
        addBroadcastReceiver();
    }

    /**
     * Must run before the first checkVersionUpdate, because the flag is copied into
     * UpdateVersionUtil only when it is built.
     */
    private void readShowUpdateFlag() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            showUpdateDialog = getIntent().getExtras().getBoolean("show_update_dialog", false);
        }
    }

    private void clearLiveStatus() {
        LiveStatusManager.Companion.getInstance().clear();
    }

    /**
     * Runs synchronously on the main thread during onCreate; the log records its duration under
     * the next task id.
     */
    private void initLiveModule() {
        long startTime = System.currentTimeMillis();
        LiveDataManager.getInstance().init();
        AppRouter.Live.liveCommonModule.liveModuleInit();
        Logger2.debug(TASK_TAG + " TaskId=%s,直播数据初始化,耗时：%s", ++mTaskId, System.currentTimeMillis() - startTime);
    }

    /**
     * If canStart() is false the method returns without setting startupTasksDone, so a later call
     * can still run the tasks. Once they have run, the flag makes every further call return at
     * once.
     */
    private void runIdleStartup() {
        if (!AppStartChecker.canStart()) {
            return;
        }
        if (startupTasksDone) {
            return;
        }
        startupTasksDone = true;
        StartupDelayHelper.Companion.delay(1000L);
        UserGuideManager.Companion.init(getApplication());
        prepareStartup();
        markFirstHomeEntry();
        checkAppVersion();
        loadAdMaterialDelayed();
        // Caches this activity with ActivityWatcher once startup is allowed.
        ActivityWatcher.cache(this);
        long time1 = System.currentTimeMillis();
        Logger2.debug(TASK_TAG + " TaskId=%s,直播恢复检查,耗时：%s", ++mTaskId, System.currentTimeMillis() - time1);
        long time3 = System.currentTimeMillis();
        registerPromoImageScene();
        Logger2.debug(TASK_TAG + " TaskId=%s,请求图片弹窗,耗时：%s", ++mTaskId, System.currentTimeMillis() - time3);
        long time4 = System.currentTimeMillis();
        // showScreenTopMessage reads DiskCacheUtil.lastClearSize, both in onResume and when a
        // DisCacheClearEvent arrives.
        DiskCacheUtil.getInstance().scheduleClearWhenLowSpace(AppContextHolder.getContext());
        Logger2.debug(TASK_TAG + " TaskId=%s,检查磁盘缓存,耗时：%s", ++mTaskId, System.currentTimeMillis() - time4);
    }

    /**
     * The first-enter-home flag is written each time startup runs for a new instance, not only
     * once per install.
     */
    private void markFirstHomeEntry() {
        long time = System.currentTimeMillis();
        // 需要记录首次进入首页的标记
        AppSettings.setFirstEnterHome(true);
        Logger2.debug(TASK_TAG + " TaskId=%s,设置首次进入主页的标记,耗时：%s", ++mTaskId, System.currentTimeMillis() - time);
    }

    /**
     * Posted to the default task runner, so the notification-enabled state reaches
     * LiveVipPanelHelper after onCreate returns.
     */
    private void syncNotifications() {
        TaskRunnerHolder.post(new TriggerExecutor() {
            @Override
            public boolean execute() {
                LiveVipPanelHelper.setNotificationEnabled(CommonNotificationUtils.isNotificationEnabled(AppContextHolder.getContext()));
                return false;
            }
        },PlatformTaskRunner.getDefaultRunner());
    }

    /**
     * 初始化登录注册相关
     */
    private void initLoginModel() {
        LoginRegisterHelper.init(this);
        LoginRegisterHelper.update(this, isFirstLaunch);
    }

    /**
     * 切换tab的时候调用
     */
    private void onTabSwitched(int curTabPosition) {
        LoginRegisterHelper.update(this, isFirstLaunch);
    }

    /**
     * Tabs that match none of the four indices, such as the follow tab, report an empty name. The
     * checks run in order, so if two getters share an index the earlier name wins; for example,
     * the voice index alone reports "voice".
     */
    private void reportTabClick(int curTabPosition) {
        String tabName = "";
        if (curTabPosition == NavBottomBarDelegate.Companion.getHomeTabIndex()) {
            tabName = "home";
        } else if (curTabPosition == NavBottomBarDelegate.Companion.getVoiceTabIndex()) {
            tabName = "voice";
        } else if (curTabPosition == NavBottomBarDelegate.Companion.getMessageTabIndex()) {
            tabName = "im";
        } else if (curTabPosition == NavBottomBarDelegate.Companion.getMineTabIndex()) {
            tabName = "mine";
        }

        AnalyticsReporter.report("底部tab", "", "public", "", "", tabName, null, null, null, null, null, "", null, null, 1);
    }

    /**
     * When the live home page is in use, a fragment is added only if none exists yet. Otherwise
     * any added fragment is removed and a new one is always created and added. A null UI version
     * is passed as "". commitAllowingStateLoss keeps commits from throwing after state is saved.
     * The return value is the start timestamp, not a duration.
     */
    private long setupHomeFragment() {
        long time = System.currentTimeMillis();
        boolean useLiveHomePageStatus = AppRouter.Live.liveCommonModule.useLiveHomePage();
        Logz.i("useLiveHomePageStatus " + useLiveHomePageStatus);
        if (useLiveHomePageStatus) {
            if (homeFragment == null) {
                UiVersionConfig uiVersion = UiVersionConfig.getInstance();
                homeFragment = AppRouter.Live.liveCommonModule.getPBLiveFragment(uiVersion.version == null ? "" : uiVersion.version);
                getSupportFragmentManager().beginTransaction().add(R.id.home_navbar_container, homeFragment).commitAllowingStateLoss();
            }
        } else {
            if (homeFragment != null && homeFragment.isAdded()) {
                Logz.i("remove mPPHomeFragment");
                getSupportFragmentManager().beginTransaction().remove(homeFragment).commitAllowingStateLoss();
            }
            UiVersionConfig uiVersion = UiVersionConfig.getInstance();
            homeFragment = AppRouter.Live.liveCommonModule.getPBLiveFragment(uiVersion.version == null ? "" : uiVersion.version);
            getSupportFragmentManager().beginTransaction().add(R.id.home_navbar_container, homeFragment).commitAllowingStateLoss();
        }

        return time;
    }

    private void initHomeConfig() {
        LiveVipPanelHelper.initPanel();
    }

    private void prepareStartup() {
    }

    /**
     * Only debug builds copy the persisted "CHECK_JS_URL" flag into AppConfig, with a default of
     * false.
     */
    private void loadDebugConfig() {
        if (DebugConfig.isDebug) {
            AppConfig.checkJsUrl = AppSettings.getBoolean("CHECK_JS_URL", false);
        }
    }

    /**
     * Queues a single idle handler. A null live module skips the request.
     */
    private void requestPelreTo() {
        Looper.myQueue().addIdleHandler(() -> {
            ILiveCommonModuleService liveCommonModuleService = AppRouter.Live.liveCommonModule;
            if (liveCommonModuleService != null) {
                liveCommonModuleService.requestPelreTo(true);
                Logz.d("requestLiveHttps........");
            }
            return false;
        });
    }

    /**
     * 版本更新逻辑处理
     */
    private void checkAppVersion() {
        long time = System.currentTimeMillis();
        // 检测更新
        checkVersionUpdate(false);
        Logger2.debug(TASK_TAG + " TaskId=%s,版本更新检查,耗时：%s", ++mTaskId, System.currentTimeMillis() - time);
    }

    /**
     * 延迟加载广告物料
     */
    private void loadAdMaterialDelayed() {
        long time = System.currentTimeMillis();
        DebugConfig.mainHandler.postDelayed(() -> {
            UserStateHelper.sync(0L);
            SplashAdManager.getInstance().loadMaterial();
        }, 3000);
        Logger2.debug(TASK_TAG + " TaskId=%s,广告物料下载,耗时：%s", ++mTaskId, System.currentTimeMillis() - time);
    }

    /**
     * A logged-out user is forced to the home tab. A logged-in user gets currentTabIndex back,
     * which is the index from resolveInitialTab unless an earlier logout changed it to home.
     * Errors from the delegate are logged, not thrown.
     */
    private void onStartupDone() {
        if (SessionManager.getInstance() == null || !SessionManager.getSessionHelper().isLoggedIn()) {
            currentTabIndex = NavBottomBarDelegate.Companion.getHomeTabIndex();
        }
        try {
            bottomBarDelegate.setTabSelected(currentTabIndex);
        } catch (Exception e) {
            Logger2.info(e);
        }
    }

    /**
     * The float-manager event and the page-resume hook fire before super.onResume. The teenager
     * check with 0 delay usually returns at once, because onStart has already set
     * teenagerCheckScheduled.
     */
    @Override
    protected void onResume() {
        VoiceCallFloatManagerStateEvent voiceCallFloatManagerStateEvent = new VoiceCallFloatManagerStateEvent();
        voiceCallFloatManagerStateEvent.enabled = true;
        EventBus.getDefault().post(voiceCallFloatManagerStateEvent);
        PageLifecycleManager.getInstance().onPageResume();
        super.onResume();
        long timeStart = System.currentTimeMillis();
        applyPendingNavRefresh();
        showScreenTopMessage();
        Logger2.debug(TASK_TAG + " TaskId=%s,renderUserMsgStatus、renderUserHead,耗时：%s", ++mTaskId, System.currentTimeMillis() - timeStart);
        PushUtil.getInstance().checkPushState();
        scheduleTeenagerCheck(0L);
        AppRouter.Order.orderModule.checkUserOrdersForShowTipDialog();
        AppStateReporter.Companion.report();
    }

    /**
     * onStart runs before onResume, so this 1500 ms schedule is normally the one that takes
     * effect.
     */
    @Override
    protected void onStart() {
        super.onStart();
        scheduleTeenagerCheck(1500L);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only logs the result and does nothing else with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info("NavBarActivity onActivityResult requestCode =%s,resultCode=%s,data=%s", requestCode, resultCode, data);
    }

    /**
     * Synchronized and consumed once. onNotify calls it right after setting the flag, and onResume
     * calls it too, so whichever comes first runs onStartupDone and the other finds the flag
     * cleared.
     */
    private synchronized void applyPendingNavRefresh() {
        if (needRefreshNav) {
            needRefreshNav = false;
            onStartupDone();
        }
    }

    /**
     * 请求同步金币余额
     */
    public void onSyncCoin() {
        TaskRunnerHolder.post(new TriggerExecutor() {
            @Override
            public boolean execute() {
                try {
                    if (SessionManager.getSessionHelper().isLoggedIn()) {
                        SyncStateBus.getDefault().post(1, 4, 7, 8, 9, 16);
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
                return false;
            }
        },PlatformTaskRunner.getIoRunner());
    }

    /**
     * Needs both the presenter and a logged-in session; otherwise nothing is requested.
     */
    private void requestPPMarketPage() {
        if(teenagerPresenter != null && SessionManager.getInstance() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            teenagerPresenter.checkRequestPPMarketPage();
        }
    }

    private void reloadPPACData() {
        AppActivationManager.getInstance().reloadRequestPPACData();
    }

    /**
     * 检查是否需要引导绑定手机号
     */
    private synchronized void checkBindPhone() {
        if (isBindPhoneChecking) {
            return;
        }
        if (UserStateHelper.needBindPhone() && !PhoneBindManager.Companion.getInstance().isBound()) {
            isBindPhoneChecking = true;
            Logz.d("checkUserBindPhone start");
            cancelBindPhoneTask();
            bindPhoneTask = ThreadExecutor.IO.schedule(new Runnable() {
                @Override
                public void run() {
                    LoginBindConfigData configData = new LoginBindConfigData();
                    configData.isBackCancel = false;
                    configData.needLogout = true;
                    configData.title = ColorUtils.getString(R.string.login_bind_register_success);
                    configData.okTitle = ColorUtils.getString(R.string.login_bind_positive_button);
                    configData.cancelTitle = ColorUtils.getString(R.string.login_bind_un_positive_button);
                    Logz.d("checkUserBindPhone show");
                    AppRouter.Login.loginModule.startBindPhone(getContext(), configData);
                }
            }, 2 * 1000);

        }
    }

    /**
     * Only cancels a task that has not finished. The field is cleared either way, so a later call
     * is a no-op.
     */
    private void cancelBindPhoneTask() {
        if (bindPhoneTask != null) {
            if (!bindPhoneTask.isDone()) {
                bindPhoneTask.cancel();
            }
            bindPhoneTask = null;
        }
    }

    /**
     * Any visible frozen dialog is dismissed before a new one is built on the top activity. The
     * new dialog cannot be cancelled, and its button goes to login. Any exception, including a
     * ClassCastException when the top activity is not a BaseActivity, is logged and no dialog
     * appears.
     */
    private void showFrozenDialog() {
        String message = getString(R.string.user_ban_logout_tip);
        try {
            if (frozenDialog != null && frozenDialog.isShowing()) {
                frozenDialog.dismiss();
                frozenDialog = null;
            }
            BaseActivity activity = (BaseActivity) ActivityStackManager.getInstance().getTopActivity();
            frozenDialog = new CommonDialogHelper(activity, CommonDialog.createAlertDialog(NavBarActivity.this,
                    getResources().getString(R.string.notify),
                    message,
                    new Runnable() {
                        @Override
                        public void run() {
                            LoginNavigator.toLogin((Context) NavBarActivity.this);
                        }
                    }));
            frozenDialog.setCancelable(false);
            frozenDialog.show();
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Works like showFrozenDialog, but as a confirm dialog: the exit button has no action and the
     * relogin button goes to login. onNotify passes the notification value as the message, or ""
     * when the value is not a String.
     */
    private void showLogoutDialog(String message) {
        try {
            if (logoutDialog != null && logoutDialog.isShowing()) {
                logoutDialog.dismiss();
                logoutDialog = null;
            }
            logoutDialog = new CommonDialogHelper((BaseActivity) ActivityStackManager.getInstance().getTopActivity(), CommonDialog.createConfirmDialog(NavBarActivity.this,
                    getResources().getString(R.string.notify),
                    message,
                    getResources().getString(R.string.exit),
                    null,
                    getResources().getString(R.string.account_relogin),
                    new Runnable() {
                        @Override
                        public void run() {
                            LoginNavigator.toLogin((Context) NavBarActivity.this);
                        }
                    }, false));
            logoutDialog.show();

        } catch (Exception e) {
            Logz.e(e);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 处理返回按键的时候的任务
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.exit_tost));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The steps run in order: launch the entry activity with the finish flag, notify
            // AppExitManager, then do the normal back handling. A failure in super.onBackPressed
            // is logged so the exit steps still count.
            canFinish();
            AppExitManager.getInstance().onExit();
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logger2.info(e);
            }
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if an EntryPointActivity is already in the task, the
     * activities above it, this one included, are finished and that instance gets the intent with
     * "can_finish" set to true.
     */
    public void canFinish() {
        Intent intent = new Intent(NavBarActivity.this, EntryPointActivity.class);
        intent.putExtra("can_finish", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Mirrors registerObservers and checkVersionUpdate: the update helper's listener, the service
     * listeners, the notification observer, the network listener, EventBus and the package
     * receiver are all released. Each step checks whether it was set up first.
     */
    private void releaseListeners() {
        if (updateVersionUtil != null) {
            updateVersionUtil.setOnUpdateListener(null);
            AppCore.getService().removeListener(12290, updateVersionUtil);
        }
        AppCore.getService().removeListener(5140, this);
        AppCore.getService().removeListener(12387, this);
        AppCore.getService().removeListener(12584, this);
        AppCore.getService().removeListener(12387, this);
        AppCore.getConnectionSettings().removeObserver(this);
        unregisterNetListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        removeBroadcastReceiver();
    }

    /**
     * 注册网络监听
     */
    private void registerNetListener() {
        if (networkStateListener == null) {
            networkStateListener = new NetworkStateListener();
        }
        AppCore.addNetworkListener(networkStateListener);
    }

    /**
     * 反注册网络监听
     */
    private void unregisterNetListener() {
        if (networkStateListener != null) {
            AppCore.removeNetworkListener(networkStateListener);
        }
    }

    /**
     * Only NAV_PUSH_INDEX is handled. The -1 default and any index outside 0 to navCount-1 are
     * ignored; for example, with 4 nav entries an index of 4 does nothing. Exceptions are logged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.hasExtra(NAV_PUSH_INDEX)) {
                    Logz.d("onNewIntent from push");
                    int index = intent.getIntExtra(NAV_PUSH_INDEX, -1);
                    if (bottomBarDelegate != null && index >= 0 && index < PageNavIndexManager.Companion.getInstance().getNavCount()) {
                        bottomBarDelegate.setTabSelected(index);
                    }
                }
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    /**
     * Listeners are released before super.onDestroy. The promo model is released and a pending
     * promo scene cancelled. After super, the lifecycle manager (when CommonConfig.enabled is
     * set), presenter, bottom bar delegate, SyncStateBus and host module are shut down.
     * bottomBarDelegate is used without a null check, so initBottomBar must have run.
     */
    @Override
    protected void onDestroy() {
        PageLifecycleManager.getInstance().onPageDestroy();
        releaseListeners();
        if (imageDialogModel != null) {
            imageDialogModel.release();
        }
        if (promoImageDialogScene != null) {
            AppCore.getService().cancelScene(promoImageDialogScene);
        }

        super.onDestroy();
        if (CommonConfig.enabled) {
            AppLifecycleManager.getInstance().release();
        }
        if(teenagerPresenter != null) {
            teenagerPresenter.onDestroy();
        }
        removeDelegate(bottomBarDelegate);
        bottomBarDelegate.release();
        SyncStateBus.getDefault().unRegister(this);
        AppRouter.Host.hostModule.onDestroy();
    }

    /**
     * Returns the activity itself; the bind-phone task and the teenager view contract use it as
     * their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    /**
     * A new scene is pushed on each call. end() matches replies to the field by identity, so only
     * the latest scene's reply is handled.
     */
    private void registerPromoImageScene() {
        promoImageDialogScene = new PromoImageDialogScene();
        AppCore.getService().pushScene(promoImageDialogScene);
    }

    /**
     * Logged-in users only. Any earlier scene is cancelled and replaced, and end() accepts a reply
     * only from the instance held in myGameRoomScene.
     */
    private void registerMyGameRoomScene() {
        if (!SessionManager.getSessionHelper().isLoggedIn()) {return;}
        if (myGameRoomScene != null) {
            AppCore.getService().cancelScene(myGameRoomScene);
        }
        myGameRoomScene = new MyGameRoomScene();
        AppCore.getService().pushScene(myGameRoomScene);
    }

    /**
     * 刷新直播配置相关数据
     */
    private void refreshLiveConfig() {
        if (!SessionManager.getSessionHelper().isLoggedIn()) {return;}
        IMyLiveModuleService moduleService = AppRouter.Live.myLiveModule;
        if (moduleService != null) {moduleService.updateOpenLiveConfig();}
    }

    private void loadNavConfig() {
        NavConfigManager.Companion.getInstance().loadConfig();
    }

    /**
     * Forces the bar to the message tab; it assumes initBottomBar has already created the
     * delegate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceToMessage(ForceToMessageEvent event) {
        bottomBarDelegate.setTabSelected(NavBottomBarDelegate.Companion.getMessageTabIndex());
    }

    /**
     * Registered once while packageReceiver is null. The "package" data scheme is required because
     * package broadcasts carry a package: URI, and an IntentFilter without a data scheme matches
     * only intents with no data.
     */
    public void addBroadcastReceiver() {
        if (packageReceiver == null) {
            packageReceiver = new PackageAddedBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
            filter.addDataScheme("package");
            registerReceiver(packageReceiver, filter);
        }
    }

    /**
     * Clears the field after unregistering, so a second call does not unregister twice.
     */
    public void removeBroadcastReceiver() {
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    /**
     * Login and logout both queue and apply the nav refresh and post LoginStateChangedEvent, with
     * true only for "notifiLoginOk". Login also reruns the per-user fetches. The trailing ifs sit
     * outside the else-chain, so logout also clears user data, resets the adapter and posts
     * LogoutEvent.
     */
    @Override
    public void onNotify(String key, Object value) {
        Logger2.debug("onNotify key=%s", key);
        if ("notifiLoginOk".equals(key) || "notifiLogOutOk".equals(key)) {
            Logger2.debug("syncMyProfile data onNotify");
            needRefreshNav = true;
            StartupDelayHelper.Companion.delay(1000L);
            applyPendingNavRefresh();
            EventBus.getDefault().post(new LoginStateChangedEvent(new LoginStateChangedEvent.LoginState("notifiLoginOk".equals(key))));
            if ("notifiLoginOk".equals(key)) {
                onSyncCoin();
                registerMyGameRoomScene();
                refreshLiveConfig();
                initHomeConfig();
                requestPPMarketPage();
                clearLiveStatus();
                reloadPPACData();
            }
        } else if ("update_version_no_dialog".equals(key)) {
            checkVersionUpdate(true);
            Logger2.debug(" update version");
        } else if ("my_logout_force".equals(key)) {
            showLogoutDialog((value != null && value instanceof String) ? (String) value : "");
        } else if ("my_forzened_force".equals(key)) {
            showFrozenDialog();
        } else if ("notifiIgnoreLogin".equals(key)) {
            reloadPPACData();
        }

        if ("notifiLogOutOk".equals(key)) {
            UserDataCleaner.Companion.clear();
            if(mainAdapter != null) {
                mainAdapter.reset();
            }
            EventBus.getDefault().post(new LogoutEvent());
        }
        if ("bind_phone_switch".equals(key)) {
            checkBindPhone();
        }
        if ("pp_logout_action".equals(key)) {
            onLogoutApp();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {}

    /**
     * Replies are dispatched by op. Each branch checks that the scene is the one this activity
     * pushed, so replies for other instances of the same op are ignored.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        switch (scene.getOp()) {
            case 12584: {
                // Acts only on a reply with a positive live id and a type: type 0 shows the
                // play-game tip, type 1 the other tip, and any other type does nothing.
                if ((errType == 0 || errType == 4) && errCode < 246 && scene == myGameRoomScene) {
                    ZalneRaBusiness.ResponseLZPPMyGameRoom r = ((MyGameRoomScene) scene).reqResp.getResponse().pbResp;
                    if (r != null && r.hasLiveId() && r.getLiveId() > 0L && r.hasType()) {
                        if (r.getType() == 0) {
                            AppRouter.Live.liveCommonModule.showPlayGameRoomTip(r.getLiveId());
                        } else if (1 == r.getType()) {
                            AppRouter.Live.liveCommonModule.showLantaRenTip(r.getLiveId());
                        }
                    }
                }
                break;
            }
            case 12387: {
                // A successful logout stops any pending bind prompt and resets its guard so the
                // next login can check again. It clears the session if still logged in, shows the
                // success toast and opens login from the current top activity.
                if ((errType == 0 || errType == 4) && errCode < 246 && scene == logoutScene) {
                    dismissProgressDialog();
                    cancelBindPhoneTask();
                    isBindPhoneChecking = false;
                    if (SessionManager.getSessionHelper().isLoggedIn()) {
                        AppComponent.clearSession();
                    }
                    toastError(getString(R.string.settings_logout_success_title));
                    LoginNavigator.toLoginAfterLogout(ActivityStackManager.getInstance().getTopActivity());
                }
                break;
            }
            case 5140: {
                // An identity mismatch or an unaccepted errType returns at once.
                if (promoImageDialogScene != scene) {
                    return;
                }
                if (errType != 0 && errType != 4) {
                    return;
                }
                if (scene == null) {
                    return;
                }
                LZCommonBusinessPtlbuf.ResponsePromoImageDialog response = ((PromoImageDialogResponse) promoImageDialogScene.reqResp.getResponse()).pbResp;
                if (response != null && response.hasRcode()) {
                    // rcode 0 parses the dialog into the reused model. With isAutoJump its action
                    // runs directly; otherwise the dialog is displayed. rcode 1 only shows the
                    // server prompt, and other rcodes are ignored.
                    switch (response.getRcode()) {
                        case 0:
                            try {
                                boolean isAutoJump = false;
                                if (response.hasIsAutoJump()) {
                                    isAutoJump = response.getIsAutoJump();
                                }
                                Logger2.debug("isAutoJump=%s", isAutoJump);
                                if (response.hasDialog()) {
                                    if (imageDialogModel == null) {
                                        imageDialogModel = new ImageDialogModel();
                                        imageDialogModel.setActivityContext(this);
                                    }
                                    // The ImageDialog object is created once and refilled by
                                    // parseFromPtlbuf on each later reply.
                                    if (imageDialogModel.data == null) {
                                        imageDialogModel.data = new ImageDialog();
                                    }
                                    imageDialogModel.data.parseFromPtlbuf(response.getDialog());
                                    if (isAutoJump) {
                                        ActionEngine.getInstance().action(imageDialogModel.data.action, this,
                                                "");
                                        Logger2.info("ITPromoImageDialogScene action.type=%s", imageDialogModel.data.action.type);
                                    } else {
                                        imageDialogModel.setIsFromJson(false);
                                        imageDialogModel.setData(imageDialogModel.data);
                                        imageDialogModel.setAction(imageDialogModel.data.action);
                                        ImageDialogHelper.getInstance().display(imageDialogModel.data, imageDialogModel);
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.info(e);
                            }
                            break;
                        case 1:
                            ToastUtils.showToast(this, response.getPrompt());
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * When the activity is finishing, both background steps are skipped; the anim-effect send
     * happens at most once per instance.
     */
    @Override
    protected void onPause() {
        PageLifecycleManager.getInstance().onPagePause();
        super.onPause();
        if (!isFinishing()) {
            scheduleAnimEffect();
            checkExternalStorage();
        }
    }

    /**
     * The fade-out exit animation must be set after super.finish to take effect.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * 刷新网络状态
     */
    private void refreshNetState() {
        if (isFinishing()) {
            return;
        }
        ensureNetView();
        if (netState == 0) {
            netUnconnectView.setNetState(0);
        } else {
            netUnconnectView.setNetState(-1);
        }
    }

    /**
     * Shows the cache-cleared banner only when lastClearSize holds a value, then empties it, so
     * each clear is announced once. The stub is inflated on first use, and its button just hides
     * the banner.
     */
    private void showScreenTopMessage() {
        if (StringUtils.isNullOrEmpty(DiskCacheUtil.lastClearSize)) {
            return;
        }
        if (screenTopMessageView == null) {
            ViewStub screenTopMessageViewStub = (ViewStub) findViewById(R.id.screen_top_message_view_stub);
            View screenTopMessage = screenTopMessageViewStub.inflate();
            screenTopMessageView = (ScreenTopMessageView) screenTopMessage.findViewById(R.id.screen_top_message_view);
            screenTopMessageView.setOnScreenTopMessage(new ScreenTopMessageView.OnScreenTopMessage() {
                @Override
                public void onMessageWillBeShown() {}

                @Override
                public void onMessageBeenShown() {}

                @Override
                public void onMessageWillBeHidden() {}

                @Override
                public void onMessageBeenHidden() {}

                @Override
                public void onMessageButtonClick() {
                    if (screenTopMessageView != null) {
                        screenTopMessageView.hideMessage();
                    }
                }
            });
        }
        screenTopMessageView.setMessage(getString(R.string.screen_top_message_clear_discache, DiskCacheUtil.lastClearSize),
                R.string.confirm_another);
        screenTopMessageView.showMessage();
        DiskCacheUtil.lastClearSize = "";
    }

    /**
     * Reacts only to state changes. On 0 after a non-0 state, the disconnected view waits 5000 ms
     * and appears only if netState is still 0. For example, 5 then 0 then 5 within 3 seconds shows
     * no banner, because the delayed check sees 5. Reconnecting straight from 0 also triggers a
     * login status sync.
     */
    class NetworkStateListener extends IOnNetworkChange.Stub {

        @Override
        public void fireState(int state) throws RemoteException {
            if (state == 5) {
                if (netState == 0) {
                    LoginStatuSyncManager.getInstance().syncByNetwork();
                }
                if (netState != 5) {
                    netState = 5;
                    refreshNetState();

                    PPLAppStateChangedManager.Companion.getInstance().onNetworkConnected();

                    Logger2.debug(" fireState EVENT_NETWORK_CONNECTED time = %s", System.currentTimeMillis());
                }
            } else if (state == 0 && netState != 0) {
                netState = 0;
                Logger2.debug(" fireState EVENT_NETWORK_LOST time = %s", System.currentTimeMillis());

                DebugConfig.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (netState == 0) {
                            refreshNetState();
                            Logger2.debug(" fireState postDelayed show time = %s", System.currentTimeMillis());
                        }
                    }
                }, 5000);

                PPLAppStateChangedManager.Companion.getInstance().onNetworkLost();
            }
            Logger2.debug(" fireState state = %s", state);
        }
    }

    /**
     * 确保netUnconnectView初始化
     */
    private void ensureNetView() {
        if (netUnconnectView == null && !isFinishing()) {
            ViewStub netUnconnectViewStub = (ViewStub) findViewById(R.id.nav_home_unconnect_view_stub);
            View netUnconnectView = netUnconnectViewStub.inflate();
            this.netUnconnectView = (UnConnectView) netUnconnectView.findViewById(R.id.net_unconnected_view);
        }
    }

    /**
     * The flag is set before the send, so later calls from this instance return at once.
     */
    private void sendAnimEffectPaks() {
        if (animEffectSent) {
            return;
        }
        animEffectSent = true;
        AppRouter.Live.animEffectModule.sendAnimEffectPaksScene();
    }

    /**
     * The early check avoids posting work once the send has happened; sendAnimEffectPaks checks
     * again on the executor thread.
     */
    private void scheduleAnimEffect() {
        if (animEffectSent) {
            return;
        }
        TaskExecutor.DEFAULT.execute(new Runnable() {
            @Override
            public void run() {
                sendAnimEffectPaks();
            }
        });
    }

    /**
     * The helper is created once so onRequestPermissionsResult can pass results to it. A remote
     * switch value of 2 requests the permission; any other value calls skip().
     */
    private void requestStoragePermission() {
        if (permissionHelper == null) {
            permissionHelper = new StoragePermissionHelper();
        }
        boolean reqAuth = RemoteSwitchConfig.getInstance().getSwitch("reqStorePermission") == 2;
        if (reqAuth) {
            permissionHelper.request(this);
        } else {
            permissionHelper.skip();
        }
    }

    /**
     * Posting to the main handler and then adding an idle handler delays the check until the main
     * queue is idle after the pause. Only a granted permission is reported; returning false
     * removes the handler.
     */
    private void checkExternalStorage() {
        DebugConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        if (PermissionChecker.hasPermissions(NavBarActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                            PPLAppStateChangedManager.Companion.getInstance().onStoragePermissionGranted();
                        }
                        return false;
                    }
                });

            }
        });
    }

    /**
     * Only the first gain of focus asks for storage permission; onPrivacyAgreeEvent can ask again
     * later.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logz.d("onWindowFocusChanged :%s", hasFocus);
        if (hasFocus && isFirstFocus) {
            isFirstFocus = false;
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stores the certification role in the session under key 1002 through an RxDB task instead of
     * writing it inline.
     */
    @SubscriberSync(9)
    public void onCertification(Certification certification) {
        RxDB.exec(new RxDB.RxDBTask<Boolean>() {
            @Override
            public Boolean setData() {
                SessionManager.getInstance().setValue(1002, certification.getRole());
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionOutEvent(SessionOutEvent event) {
        SessionDialogHelper.dismissAll();
    }

    /**
     * Only an agreed privacy event triggers the request; a decline does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onPrivacyAgreeEvent(PrivacyAgreeEvent event) {
        if(event.agreed) {
            requestStoragePermission();
        }
    }

    /**
     * State 1 hides the banner (-1) and state 2 sets it to 1; other states and null events or
     * results leave the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyNetConnStateAndRefresh(NetConnStateEvent event) {
        if (event == null) {
            return;
        }
        if (event.result == null) {
            return;
        }
        ensureNetView();
        Logger2.debug("NetCheckTaskManager onNotifyNetConnState  conn server= %s", event.result.getState() == 1 ? "success" : "fail");
        if (event.result.getState() == 1) {
            netUnconnectView.setNetState(-1);
        }
        else if (event.result.getState() == 2) {
            netUnconnectView.setNetState(1);
        }
    }

    /**
     * Reads three AppConfig values with type checks, falling back to 0 or "" for missing or
     * wrongly typed values, and only logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(RegisterEvent event) {
        Object switchValue = AppConfig.getInstance().getValue(3007);
        int switchFlag = switchValue != null && switchValue instanceof Integer ? ((Integer) switchValue).intValue() : 0;
        Object urlValue = AppConfig.getInstance().getValue(3009);
        String url = urlValue != null && urlValue instanceof String ? urlValue.toString() : "";
        Object titleValue = AppConfig.getInstance().getValue(3008);
        String title = titleValue != null && titleValue instanceof String ? titleValue.toString() : "";
        Logger2.debug("NavBarActivity onRegisterEvent switch=%s,url=%s,title=%s", switchFlag, url, title);
    }

    /**
     * Any earlier logout scene is cancelled, push is stopped and a new scene is sent. Its reply is
     * handled in end() by identity. The progress dialog is cancelable, and cancelling it cancels
     * the scene.
     */
    public void onLogoutApp() {
        if (logoutScene != null) {
            AppCore.getService().cancelScene(logoutScene);
        }
        //收到登出app的通知，关闭推送通道
        PushUtil.getInstance().stopPush();
        logoutScene = new LogoutScene();
        AppCore.getService().pushScene(logoutScene);
        showProgressDialog("", true, new Runnable() {
            @Override
            public void run() {
                if (logoutScene != null) {
                    AppCore.getService().cancelScene(logoutScene);
                }
            }
        });
    }

    /**
     * Called by the teenager presenter through ITeenagerEnterComponent.IView.
     */
    @Override
    public void showTeenagerEnterActivity() {
        TeenagerConfigActivity.start(this);
    }

    /**
     * The banner shows only when this exact class is the top activity and the app is activated;
     * the class-name comparison means a subclass would not match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisCacheClearEvent(DiskCacheUtil.DisCacheClearEvent event) {
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (topActivity != null && topActivity.getClass().getName().equals(NavBarActivity.class.getName())) {
            if (AppActivationManager.getInstance().isActivated()) {
                showScreenTopMessage();
            }
        }
    }

    /**
     * Only a successful subscribe of type 1 with a positive live id is passed to the user guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomSubscribeEvent(LiveSubscribeSuccessEvent event) {
        if (event != null && event.liveId > 0 && event.type == 1 && event.isSuccess()) {
            UserGuideManager.Companion.onLiveSubscribed();
        }
    }

    /**
     * A dismissed web page clears the guard, so the next onStart or onResume can schedule another
     * teenager check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebPageDisplayedEvent(WebPageDisplayedEvent event) {
        if (event.isDismissed()) {
            teenagerCheckScheduled = false;
        }
    }

    /**
     * Toggles the teenager overlay inflated in initBottomBar, changing visibility only when it
     * differs from the requested state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerStateEvent(TeenagerStateEvent event) {
        Logz.i("open event=" + event);
        if (event.isOpen) {
            if (teenagerView.getVisibility() != View.VISIBLE) {
                teenagerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (teenagerView.getVisibility() == View.VISIBLE) {
                teenagerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The guard is set before the canStart test. A blocked start therefore also blocks later calls
     * until a dismissed WebPageDisplayedEvent clears it. When allowed, the config check runs after
     * the delay unless the activity is finishing, and the market-page request runs at once.
     */
    private void scheduleTeenagerCheck(long delay) {
        if (teenagerCheckScheduled) {
            return;
        }
        teenagerCheckScheduled = true;
        if (AppStartChecker.canStart()) {
            // 验证青少年模式是否开启
            TaskExecutor.DEFAULT.executeDelayed(() -> {
                if (!isFinishing()) {
                    ITeenagerEnterComponent.IPresenter presenter = teenagerPresenter;
                    if (presenter != null) {
                        presenter.checkTeenagerConfig();
                    }
                }
            }, delay);

            requestPPMarketPage();
        }
    }

    /**
     * Skipped while an update is in progress. The helper is built once, from config entry 26 with
     * a fallback of 16 plus the showUpdateDialog flag. A manual check (true) also drops its update
     * listener. releaseListeners removes the listener registered here.
     */
    private void checkVersionUpdate(boolean showDialog) {
        if (UpdateCheckManager.getInstance().isUpdating()) {
            return;
        }
        if (updateVersionUtil == null) {
            updateVersionUtil = new UpdateVersionUtil(this,
                    AppComponent.getConfig().get(26, Integer.valueOf(16)).intValue(),
                    showUpdateDialog, null);
        }
        updateVersionUtil.setManualCheck(showDialog);
        if (showDialog) {
            updateVersionUtil.setOnUpdateListener(null);
        }
        AppCore.getService().addListener(12290, updateVersionUtil);
        updateVersionUtil.checkVersion();
    }
}
