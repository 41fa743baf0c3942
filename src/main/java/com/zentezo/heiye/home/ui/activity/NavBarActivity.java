/*
 * The home screen: it hosts the tab pages in a ViewPager, drives tab selection through a bottom
 * navigation-bar delegate, and reacts to login, logout, network, version, teenager-mode, privacy
 * and event-bus signals. onCreate sets the content view (a cached view or the layout), then init()
 * loads data and schedules background registration and config refreshes, and initView() shows the
 * splash ad and builds the tabs. After the ad closes, or straight away when there is none, an idle
 * handler runs the one-time startup tasks. Shared state such as currentTabIndex and networkState,
 * together with pending flags (syncProfilePending, teenagerCheckPending, privacyAlertPending,
 * initTasksDone, bindPhoneChecking), decides when work may run again. Observers, scene listeners,
 * EventBus and the network listener are registered together and released together in onDestroy.
 */
package com.zentezo.heiye.home.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewStub;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import app.manager.ActivityStack;
import app.manager.SpectrumAnimManager;
import appevent.ForceToMessageEvent;
import appevent.SessionOutEvent;
import events.UserAgreeEvent;
import app.common.AppContextHolder;
import app.common.MainThread2;
import app.common.ResourceStrings;
import common.StringUtils;
import app.core.AppCore;
import app.core.LzAppManager;
import app.flags.FlagConfig;
import flags.LogoutEvent;
import flags.RegisterEvent;
import hometab.HomeBottomBgEvent;
import hometab.HomeTabClickEvent;
import live.floatsvga.JockeyMatcher;
import app.network2.DefaultRequestScene;
import mainpage.MainPageSetTabEvent;
import app.main.tab.MainTab;
import order.ConversationUpdateEvent;
import order.MessageRefreshEvent;
import config.FeatureSwitch;
import live.mini.MiniPlayerManager;
import app.navhome.MessageTabEvent;
import app.navhome.ResultCode;
import navhome.SoundNavTabEvent;
import app.netbase.NetScene;
import netstate.NetStateChangedEvent;
import app.notification.NotificationCenter;
import app.notification.NotificationHelper;
import app.prefs.AppSettings;
import app.session.SessionUserChecker;
import app.splash.SplashAdUtils;
import splashad.SplashAdManager;
import square.SquareTabClickEvent;
import app.sync.SyncSubscriberBus;
import teenager.TeenagerStateEvent;
import threading.ExecutorProvider;
import threading.TaskScheduler;
import app.tips.ActivityTipTracker;
import ui.util.NetworkErrorUtils;
import walrus.viewcache.ViewCache;

import com.google.android.material.appbar.AppBarLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.mainPage.navigationBar.delegate.HomeMainPageNavigationBarDelegate;
import com.zentezo.heiye.home.mvvm.component.ITeenagerEnterComponent;
import com.zentezo.heiye.home.mvvm.presenter.TeenagerConfigPresenter;
import com.zentezo.heiye.home.privacy.bean.HomePrivacyUpdateAlertBean;
import com.zentezo.heiye.home.privacy.repository.HomePrivacyRepository;
import com.zentezo.heiye.home.privacy.utils.HomePrivacyUpdateDataHelper;
import com.zentezo.heiye.home.utils.HomeNavBarActivityManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.listeners.NavbarActivityInterface;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.appMarketScore.manager.CommonAppMarketScoreManager;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.home.MainAdapter;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.zentezo.hy.common.common.user.manager.SignActionState;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.hy.common.common.user.manager.UserSignManager;
import com.zentezo.hy.common.common.user.utils.UserActiveReporter;
import com.zentezo.hy.common.common.user.utils.UserAuthHelper;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager;
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity;
import com.zentezo.hy.common.manager.AppFunStrategyManager;
import com.zentezo.hy.common.manager.AppStatisticsManager;
import com.zentezo.hy.common.manager.CloudTestManager;
import com.zentezo.hy.common.manager.FDogInitTask;
import com.zentezo.hy.common.manager.MarketTokenClipboard;
import com.zentezo.hy.common.manager.OnDefaultTabChangeListener;
import com.zentezo.hy.common.manager.PendingActionRunner;
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.push.manager.GlobalFloatViewManager;
import com.zentezo.hy.common.push.topic.global.GlobalPushSubscribeTopic;
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.hy.common.syncstate.model.syncresult.Certification;
import com.zentezo.hy.common.ui.widget.dialog.CommonSplashDialog;
import com.zentezo.hy.common.upload.UpLoadManager;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.utils.DiskCacheUtil;
import com.zentezo.hy.common.utils.LogoutDispatcher;
import com.zentezo.hy.common.utils.LoginStatusSyncManager;
import com.zentezo.hy.common.utils.PhonePermissionHelper;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.common.utils.SignToastHelper;
import com.zentezo.hy.resource.pre.download.manager.HYResourcePreDownloadManager;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.permission.PermissionChecker2;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.sdk.platformtools.executor.CancellableTimerTask;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

// 主页面
@RouteNode(path = "/NavBarActivity")
public class NavBarActivity extends NeedLoginOrRegisterActivity implements NotificationObserver, ITNetSceneEnd,
        AppBarLayout.OnOffsetChangedListener, NavbarActivityInterface, ITeenagerEnterComponent.IView, OnDefaultTabChangeListener {


    public static final String TAG = "NavBarActivity";

    /**
     * Prefix for the timing logs that number each step with the static mTaskId counter.
     */
    public static final String TASK_TAG = "NavBarActivity Task:";


    public static final int RESULT_FOR_NAV = 1000;
    /**
     * At most one force-logout dialog is tracked; showing a new one first dismisses the one still
     * visible.
     */
    public DialogFragment forceLogoutDialog;
    /**
     * Same single-instance rule as forceLogoutDialog, for the account-ban logout dialog.
     */
    public DialogFragment banLogoutDialog;

    /**
     * Last network state acted on by NetworkStateListener. The start value 2 matches neither 5 nor
     * 0, so the first report of either value counts as a change.
     */
    public int networkState = 2;
    /**
     * Time of the back press that opened the two-second exit window in handleBackPress.
     */
    public long lastBackPressTime;
    /**
     * Created on first use in requestStoragePermission and then reused; onRequestPermissionsResult
     * forwards results to it only once it exists.
     */
    public PhonePermissionHelper storagePermissionHelper;
    /**
     * Set by the login and logout notifications and cleared by syncProfileIfPending, which then
     * re-selects the current tab.
     */
    public boolean syncProfilePending = false;//个人资料刷新
    /**
     * Cleared on the first focus gain, so the storage permission request happens once per activity
     * instance.
     */
    public boolean firstFocus = true;
    /**
     * Created once in initTeenagerPresenter during initView. Delayed teenager checks and the
     * market-page request tolerate it being null.
     */
    public ITeenagerEnterComponent.IPresenter teenagerPresenter;
    /**
     * Created in initTabViews during onCreate and destroyed in onDestroy. Tab selection, unread
     * counts and red dots all go through it.
     */
    public HomeMainPageNavigationBarDelegate navigationBarDelegate;
    public MainAdapter mainAdapter;
    /**
     * Read from the "show_update_dialog" intent extra, defaulting to false. It is only passed to
     * UpdateVersionUtil when that object is first created.
     */
    public boolean showUpdateDialog;

    /**
     * The logout scene now in flight. end() acts only on a scene that is this exact instance, and
     * a new logout cancels the previous one first.
     */
    public DefaultRequestScene logoutListener;

    /**
     * Set by checkBindPhone once a bind prompt is scheduled. After that it blocks further checks
     * until a successful logout in end() resets it.
     */
    public boolean bindPhoneChecking;  // 是否正在检查绑定手机
    /**
     * Created lazily by checkUpdateVersion and registered there as the listener for command 12290.
     * releaseListeners unregisters it.
     */
    public UpdateVersionUtil updateVersionUtil;
    /**
     * Created once and reused, so registering and unregistering pass the same instance to AppCore.
     */
    public NetworkStateListener networkListener;

    /**
     * Inflated from its ViewStub the first time a cache-clear message must be shown, then kept.
     */
    public ScreenTopMessageView screenTopMessageView;
    /**
     * Guards sendAnimEffectPaks so the scene is sent at most once per activity instance.
     */
    public boolean animEffectSent;


    /**
     * Static, so the numbering of timing logs continues across activity instances.
     */
    public static int mTaskId = 0;

    /**
     * Created by requestPrivacyUpdate during init(). onDestroy calls release() on it.
     */
    public HomePrivacyRepository privacyRepository;
    /**
     * 是否已经请求过未成年模式，防止重复请求
     **/
    public boolean teenagerCheckPending = false;
    /**
     * Inflated from its stub in initTabViews and kept hidden until a TeenagerStateEvent reports
     * the mode as open.
     */
    public View teenagerDefaultView;

    /**
     * Privacy alert data that arrived while another activity was on top. It is replayed from
     * onResume.
     */
    public HomePrivacyUpdateAlertBean pendingPrivacyAlert;
    /**
     * True when the bottom navigation-bar inset falls in (0, 60]. It enables status-bar tinting.
     */
    public boolean hasBottomNavInset = false;

    /**
     * Tab to select: the home tab until loadHomeTabIndex resolves the saved default for a
     * logged-in user.
     */
    public int currentTabIndex = HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME();

    /**
     * True while pendingPrivacyAlert still waits to be handled with this activity on top.
     */
    public boolean privacyAlertPending = false;

    /**
     * Makes runStartupTasks run its body once, even though both the ad path and the no-ad path
     * reach it.
     */
    public boolean initTasksDone = false;

    /**
     * Set in onCreate to measure how long onCreate takes.
     */
    public long startTime;

    /**
     * Pending delayed bind-phone prompt. cancelBindPhoneTask cancels it and nulls it.
     */
    public CancellableTimerTask bindPhoneTask;



    /**
     * Order matters: loadHomeTabIndex sets currentTabIndex before initView builds the tabs with
     * it. Registration and config refreshes are handed to the common executor, so they may finish
     * after onCreate returns.
     */
    private void init() {
        MethodTracer.onMethodEnter(33538);
        readShowUpdateFlag();
        loadHomeTabIndex();
        initLiveModule();
        scheduleRegisterEvents();
        scheduleRuntimeTasks();
        requestPrivacyUpdate();
        updateGrayConfig();
        subscribeGlobalPush();
        observeUserSign();
        MethodTracer.onMethodExit(33538);
    }

    public final void observeUserSign() {
        MethodTracer.onMethodEnter(33597);
        // The callback turns each sign message into a toast. Returning null satisfies the Kotlin
        // function type.
        UserSignManager.INSTANCE.fetchUserActionConfig(message -> {
            showSignToast(message);
            return null;
        });
        MethodTracer.onMethodExit(33597);
    }

    /**
     * Returns null as the Unit value the Kotlin callback expects.
     */
    public final Unit showSignToast(String msg) {
        MethodTracer.onMethodEnter(33625);
        SignToastHelper.openAction(this, msg);
        MethodTracer.onMethodExit(33625);
        return null;
    }

    public final void scheduleRegisterEvents() {
        MethodTracer.onMethodEnter(33558);
        // Runs registration on the common executor. The task returns false, which ends it after
        // one run.
        TaskScheduler.execute(() -> {
            registerEventsTask();
            return false;
        }, ExecutorProvider.commonExecutor());
        MethodTracer.onMethodExit(33558);
    }

    /**
     * Wraps registration as a boolean task for TaskScheduler. It always returns false.
     */
    public final boolean registerEventsTask() {
        MethodTracer.onMethodEnter(33635);
        registerEventBusAndNotifications();
        MethodTracer.onMethodExit(33635);
        return false;
    }

    public final void scheduleRuntimeTasks() {
        MethodTracer.onMethodEnter(33549);
        // Config refreshes run on the common executor, off the thread that calls init().
        TaskScheduler.execute(() -> {
            refreshUserConfigs();
            return false;
        }, ExecutorProvider.commonExecutor());
        MethodTracer.onMethodExit(33549);
    }

    /**
     * Runs four refreshes in order. Only the live config refresh checks login; the other three run
     * either way. Always returns false.
     */
    public final boolean refreshUserConfigs() {
        MethodTracer.onMethodEnter(33637);
        refreshOpenLiveConfig();
        refreshUserSettings();
        refreshUserAuth();
        reloadPpAcData();
        MethodTracer.onMethodExit(33637);
        return false;
    }

    /**
     * Posted with high priority from onCreate. Registering with SyncSubscriberBus lets
     * onCertification receive sync results; onDestroy unregisters it.
     */
    public final void runDeferredLoginTasks() {
        MethodTracer.onMethodEnter(33638);
        onSyncCoin();
        checkNotificationEnable();
        reportActiveUsers();
        NotificationCenter.getInstance().post("pp_dismiss_login_start");
        SyncSubscriberBus.getInstance().register(this);
        sendAnimEffectPaks();
        ModuleServiceUtil.HostService.authModuleService.getAuthState();
        MethodTracer.onMethodExit(33638);
    }

    /**
     * The splash ad is shown before the tab views are built. The teenager presenter is created
     * here, after scheduleTeenagerCheck was already posted with a 1500 ms delay in onCreate.
     */
    private void initView() {
        MethodTracer.onMethodEnter(33539);
        reportVoiceCallLeave();
        showSplashAd();
        FDogInitTask.Companion.startTask();
        initTeenagerPresenter();
        initTabViews();
        MethodTracer.onMethodExit(33539);
    }

    public final void initTeenagerPresenter() {
        MethodTracer.onMethodEnter(33547);
        // Creates the presenter once; later calls keep the existing one.
        if (teenagerPresenter == null) {
            teenagerPresenter = new TeenagerConfigPresenter(this);
        }
        MethodTracer.onMethodExit(33547);
    }

    /**
     * 升级弹窗在前台时不检查未成年模式
     */
    public final void checkTeenagerConfig2() {
        MethodTracer.onMethodEnter(33629);
        // Runs after a delay from scheduleTeenagerCheck, so the upgrade-dialog check and the
        // finishing check look at the state at run time.
        if (ActivityStack.getInstance().getActiveActivity() instanceof CommonUpgradeDialogActivity) {
            MethodTracer.onMethodExit(33629);
            return;
        }
        if(!isFinishing() && teenagerPresenter != null){
            teenagerPresenter.checkTeenagerConfig();
        }
        MethodTracer.onMethodExit(33629);

    }

    private void handleBackPress() {
        MethodTracer.onMethodEnter(33601);
        // Two presses within 2000 ms exit. Example: a press at t=10000 shows the toast and stores
        // 10000; a press at t=11500 gives a difference of 1500, which is at most 2000, so the app
        // exits. A press at t=12500 instead restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.exit_tost));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Before the default back handling, this brings the entry activity to the front with
            // can_finish set, posts statistics and leaves the live mini state.
            canFinish();
            AppStatisticsManager.getInstance().schedulePostStatistics();
            ModuleServiceUtil.LiveService.liveModuleService.exitLiveForMiniState();
            // Exceptions from the default back handling are only logged, so the exit path never
            // crashes here.
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logz.tag("NavBarActivity").e(e);
            }
        }
        MethodTracer.onMethodExit(33601);
    }

    public final void refreshSelectedTab(){
        MethodTracer.onMethodEnter(33623);
        // Unlike loadHomeTabIndex, this asks PageNavIndexManager with a null context and false,
        // and it does not check login first.
        currentTabIndex = PageNavIndexManager.Companion.get().getDefaultTabIndex(null, false);
        navigationBarDelegate.selectTab(currentTabIndex);
        MethodTracer.onMethodExit(33623);
    }


    /**
     * 有存储权限时恢复上传任务
     */
    public final boolean resumeUpload() {
        MethodTracer.onMethodEnter(33628);
        // Runs as an idle handler. Without read-storage permission it skips resuming uploads.
        boolean isGrant = PermissionChecker2.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!isGrant) {
            MethodTracer.onMethodExit(33628);
            return false;
        }
        UpLoadManager.Companion.get().checkPendingUploads();
        MethodTracer.onMethodExit(33628);
        // Returns false on both paths, so the idle handler is removed after it runs once.
        return false;
    }

    public final void addIdleUploadHandler() {
        MethodTracer.onMethodEnter(33627);
        // Looper.myQueue belongs to the calling thread. scheduleIdleUploadHandler posts this call
        // to the main handler, so the handler lands on the main queue.
        MessageQueue myQueue = Looper.myQueue();
        myQueue.addIdleHandler(this::resumeUpload);
        MethodTracer.onMethodExit(33627);
    }


    /**
     * 请求PP应用市场页面配置
     */
    public final void requestPpMarketPage() {
        MethodTracer.onMethodEnter(33599);
        // Needs both the presenter and a logged-in session; otherwise no request is made.
        if (teenagerPresenter != null) {
            if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                teenagerPresenter.checkRequestPPMarketPage();
            }
        }
        MethodTracer.onMethodExit(33599);
    }


    /**
     * 刷新用户认证信息
     */
    public final void refreshUserAuth() {
        MethodTracer.onMethodEnter(33595);
        UserAuthHelper.Companion.get().reset();
        MethodTracer.onMethodExit(33595);
    }

    /**
     * 获取用户直播相关的配置
     */
    public final void refreshOpenLiveConfig() {
        MethodTracer.onMethodEnter(33598);
        // Only a logged-in user with the live service available triggers the refresh; otherwise
        // nothing happens.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            if (ModuleServiceUtil.LiveService.myLiveModuleService != null) {
                ModuleServiceUtil.LiveService.myLiveModuleService.updateOpenLiveConfig();
            }
        } else {
            MethodTracer.onMethodExit(33598);
            return;
        }
        MethodTracer.onMethodExit(33598);
    }

    /**
     * 请求PP AC数据
     */
    public final void reloadPpAcData() {
        MethodTracer.onMethodEnter(33596);
        LzAppManager.getInstance().reloadRequestPPACData();
        MethodTracer.onMethodExit(33596);
    }

    /**
     * 刷新用户设置列表
     */
    public final void refreshUserSettings() {
        MethodTracer.onMethodEnter(33594);
        UserSettingManager.Companion.get().reloadSettingList();
        MethodTracer.onMethodExit(33594);
    }

    public final void postLoginCheckIdle() {
        MethodTracer.onMethodEnter(33561);
        MessageQueue myQueue = Looper.myQueue();
        // The preload runs once when the main queue first goes idle after startup tasks.
        myQueue.addIdleHandler(NavBarActivity::preloadPelreTo);
        MethodTracer.onMethodExit(33561);
    }

    /**
     * Returns false, so the idle handler is dropped after one run. If the live common service is
     * missing, nothing is requested.
     */
    public static boolean preloadPelreTo() {
        MethodTracer.onMethodEnter(33631);
        if (ModuleServiceUtil.LiveService.liveCommonModuleService != null) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.requestPelreTo(true);
            Logz.d("requestLiveHttps........");
        }
        MethodTracer.onMethodExit(33631);
        return false;
    }

    public void updateNavTabSelect() {
        MethodTracer.onMethodEnter(33546);
        // Reloads the index before comparing. Calling selectTab only when the shown tab differs
        // avoids re-selecting, and so re-posting tab-click events, for the current tab.
        loadHomeTabIndex();
        int currentItem = navigationBarDelegate.getCurrentTab();
        if (currentItem != currentTabIndex)
            navigationBarDelegate.selectTab(currentTabIndex);
        MethodTracer.onMethodExit(33546);
    }

    public final void loadHomeTabIndex() {
        MethodTracer.onMethodEnter(33541);
        // Logged-in users get the saved default tab (with this context and true); everyone else
        // starts on the home tab.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            currentTabIndex = PageNavIndexManager.Companion.get().getDefaultTabIndex(this , true);
        } else {
            currentTabIndex = HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME();
        }
        MethodTracer.onMethodExit(33541);
    }


    public final void reportVoiceCallLeave() {
        MethodTracer.onMethodEnter(33540);
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            // 直播ID
            long liveId = ModuleServiceUtil.LiveService.myLiveModuleService.getLiveId();
            // 通话ID
            long callId = ModuleServiceUtil.AIService.aiModuleService.getVoiceCallId();
            // Reports the leave only when both the live ID and the voice call ID are non-zero; a
            // zero in either means there is nothing to report.
            if (liveId != 0 && callId != 0) {
                ModuleServiceUtil.AIService.aiModuleService.reportVoiceCallLeaveStatus(liveId);
            }
        }
        MethodTracer.onMethodExit(33540);
    }

    @NotNull
    @Override
    public Context getContext() {
        // The activity itself serves as the context for interface callers and for the bind-phone
        // prompt.
        return this;
    }

    public final void updateGrayConfig() {
        MethodTracer.onMethodEnter(33553);
        // 有用户id时才更新灰度数据
        if (SessionUserChecker.INSTANCE.currentUserId() > 0L) {
            HYGrayManagerProtocol.Companion.get().updateGrayData();
        }
        MethodTracer.onMethodExit(33553);
    }

    /**
     * 延迟下载广告物料
     */
    public final void loadAdMaterial() {
        MethodTracer.onMethodEnter(33583);
        long start = System.currentTimeMillis();
        // The ad request runs on the main handler 3000 ms later, and the request counter is reset
        // to 0 first.
        MainThread2.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.onMethodEnter(33531);
                AppSettings.setReqAdTimes(0L);
                SplashAdManager.getInstance().requestLatestAds();
                MethodTracer.onMethodExit(33531);
            }
        }, 3000L);
        // The logged time covers only posting the delayed task, not the download itself.
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s," + "广告物料下载,耗时：%s", ++mTaskId, System.currentTimeMillis() - start);
        MethodTracer.onMethodExit(33583);
    }

    /**
     * 设置首次进入主页的标记
     */
    public final void markFirstHomeEntry() {
        MethodTracer.onMethodEnter(33585);
        long markTime = System.currentTimeMillis();
        // Persists the first-entry flag. This runs only inside runStartupTasks, after privacy
        // consent.
        AppPreferences.setFirstTimeHomeInitSuccess(true);
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s," + "设置首次进入主页的标记,耗时：%s", ++mTaskId, System.currentTimeMillis() - markTime);
        MethodTracer.onMethodExit(33585);
    }

    /**
     * 检查版本更新
     */
    public final void checkAppVersion() {
        MethodTracer.onMethodEnter(33584);
        final long checkVersionTime = System.currentTimeMillis();
        // false selects the silent path: no install when the download finishes and the version
        // listener is kept.
        checkUpdateVersion(false);
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s," + "版本更新检查,耗时：%s", ++mTaskId, System.currentTimeMillis() - checkVersionTime);
        MethodTracer.onMethodExit(33584);
    }


    /**
     * 按配置请求手机权限
     */
    public final void requestStoragePermission() {
        MethodTracer.onMethodEnter(33548);
        if (storagePermissionHelper == null) {
            storagePermissionHelper = new PhonePermissionHelper();
        }
        // Only a strategy value of 2 shows the system permission request. Any other value goes
        // straight to the helper's granted path.
        if (AppFunStrategyManager.getInstance().getStrategy("reqStorePermission") == 2) {
            storagePermissionHelper.requestPhonePermission(this);
        } else {
            storagePermissionHelper.onPermissionGranted();
        }
        MethodTracer.onMethodExit(33548);
    }

    /**
     * Live sdk
     */
    public final void initLiveModule() {
        MethodTracer.onMethodEnter(33556);
        long liveModuleTime = System.currentTimeMillis();
        // Shares the market token to the clipboard before the live module starts. This runs during
        // init(), whether or not a user is logged in.
        MarketTokenClipboard.getInstance().shareTokenToClipboard();
        ModuleServiceUtil.LiveService.liveCommonModuleService.liveModuleInit();
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s," + "直播数据初始化,耗时：%s", ++mTaskId, System.currentTimeMillis() - liveModuleTime);
        MethodTracer.onMethodExit(33556);
    }


    public final void subscribeGlobalPush() {
        MethodTracer.onMethodEnter(33554);
        // Subscribes only when a user ID above 0 exists. It runs again after each login
        // notification.
        if (SessionUserChecker.INSTANCE.currentUserId() > 0L) {
            final GlobalPushSubscribeTopic topic = new GlobalPushSubscribeTopic();
            LtInStationPushManager.getShared().subscribeTopic(topic);
        }
        MethodTracer.onMethodExit(33554);
    }

    public final void unsubscribeGlobalPush() {
        MethodTracer.onMethodEnter(33555);
        // Unsubscribes through a fresh topic instance. This is called on logout and in onDestroy,
        // with no user-ID check.
        final GlobalPushSubscribeTopic topic = new GlobalPushSubscribeTopic();
        LtInStationPushManager.getShared().unsubscribeTopic(topic);
        MethodTracer.onMethodExit(33555);
    }


    /**
     * 设置状态栏样式。
     *
     * @param curTabPosition
     */
    public final void updateStatusBarStyle(int curTabPosition) {
        MethodTracer.onMethodEnter(33557);
        //根据tab切换变换状态栏颜色
        if (HomeMainPageNavigationBarDelegate.Companion.getTAB_AI() == curTabPosition) {
            StatusBarUtils.setTranslucentStatusBar(this, false);
        } else if (HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME() == curTabPosition || HomeMainPageNavigationBarDelegate.Companion.getTAB_MESSAGE() == curTabPosition ||
                HomeMainPageNavigationBarDelegate.Companion.getTAB_ACCOMPANY() == curTabPosition || HomeMainPageNavigationBarDelegate.Companion.getTAB_SQUARE() == curTabPosition) {
            StatusBarUtils.setTranslucentStatusBar(this, true);
        }
        MethodTracer.onMethodExit(33557);
    }

    public final void checkPublishingLive() {
        MethodTracer.onMethodEnter(33564);
        // If the logged-in user's published live ID is 0, there is no unfinished broadcast and no
        // dialog is shown.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            final long pubLiveId = ModuleServiceUtil.LiveService.myLiveModuleService.getPubLivingId();
            if (pubLiveId == 0) {
                MethodTracer.onMethodExit(33564);
                return;
            }
            // Listener for command 372. It removes itself on the first callback and dismisses the
            // progress dialog. If the scene matches 372, it clears the publishing ID and hands the
            // result to the live module with the original ID.
            ITNetSceneEnd scene = new ITNetSceneEnd() {
                @Override
                public void end(int errType, int errCode, String errMsg, NetScene netScene) {
                    MethodTracer.onMethodEnter(33529);
                    AppCore.getService().removeListener(372, this);
                    dismissProgressDialog();
                    if (netScene == null) {
                        MethodTracer.onMethodExit(33529);
                        return;
                    }
                    if (netScene.getCmdId() == 372) {
                        IMyLiveModuleService liveService = ModuleServiceUtil.LiveService.myLiveModuleService;
                        liveService.setPubLivingId(0L);
                        liveService.handleMyLivesScene(
                                errType, errCode, errMsg, netScene, NavBarActivity.this, pubLiveId,
                                R.string.live_status_is_end, AppPreferences.getLiveSetting());
                    }
                    MethodTracer.onMethodExit(33529);
                }
            };
            // Confirming sends the request with the listener above. A dialog that is never
            // confirmed sends nothing.
            DialogExtKt.showConfirmDialog(this,
                    getString(R.string.mlive_doing_tip),
                    getString(R.string.live_crash_tips_content),
                    getString(R.string.confirm_another),
                    () -> sendMyLivesRequest(scene)
            );

            // The exposure is reported whenever the dialog is shown, whether or not the user
            // confirms.
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postLiveLiveHomeErrorEndExposure();
        }
        MethodTracer.onMethodExit(33564);
    }

    public final Unit sendMyLivesRequest(ITNetSceneEnd scene) {
        MethodTracer.onMethodEnter(33630);
        // Without record permission, no progress dialog appears and no request is sent.
        if (hasRecordPermission()) {
            showProgressDialog("", false, null);
            ModuleServiceUtil.LiveService.myLiveModuleService.sendMyLivesScene(NavBarActivity.this, scene);
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(33630);
        return unit;
    }

    private boolean hasRecordPermission() {
        MethodTracer.onMethodEnter(33620);
        // Checks the top activity on the stack, not this one, and asks for RECORD permission with
        // request code 1010. It returns false when that activity is missing, is not a
        // BaseActivity, or is finishing or destroyed.
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null || !(currentActivity instanceof BaseActivity) || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            MethodTracer.onMethodExit(33620);
            return false;
        }
        boolean flag=PermissionUtil.requestPermissionIfNeeded(currentActivity, 1010, PermissionUtil.PermissionEnum.RECORD);
        MethodTracer.onMethodExit(33620);
        return flag;

    }

    public final void checkNotificationEnable() {
        MethodTracer.onMethodEnter(33612);
        // Reads notification state and reports it on the common executor. The task returns false,
        // so it runs once.
        TaskScheduler.execute(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.onMethodEnter(33535);
                boolean flag=NotificationHelper.areNotificationsEnabled2(AppContextHolder.getContext());
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postNotificationEnable(flag);
                MethodTracer.onMethodExit(33535);
                return false;
            }
        }, ExecutorProvider.commonExecutor());
        MethodTracer.onMethodExit(33612);
    }

    public final void reportActiveUsers() {
        MethodTracer.onMethodEnter(33613);
        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postActiveUsers();
        MethodTracer.onMethodExit(33613);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onMethodEnter(33537);
        // The translucent status bar is set before super.onCreate. The teenager check is scheduled
        // before the view exists and fires 1500 ms later.
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        super.onCreate(savedInstanceState);
        scheduleTeenagerCheck(1500L);
        startTime = System.currentTimeMillis();
        Logz.i("AppStart NavBarActivity onCreate");
        // Reuses a pre-inflated view when one is cached under "KEY_NAV". Rebasing its
        // MutableContextWrapper points the view's context at this activity, and removing the cache
        // entry stops it being reused twice.
        final View view = ViewCache.INSTANCE.getView("KEY_NAV");
        if (view != null) {
            if (view.getContext() instanceof MutableContextWrapper) {
                ((MutableContextWrapper) view.getContext()).setBaseContext(this);
            }
            setContentView(view);
            ViewCache.INSTANCE.removeView("KEY_NAV");
        } else {
            setContentView(R.layout.home_activity_main);
        }
        ModuleServiceUtil.HostService.hostModuleService.pushHandleNotifyAction(this);
        // Reads the same extra as readShowUpdateFlag, which init() calls right after.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showUpdateDialog = getIntent().getExtras().getBoolean("show_update_dialog", false);
        }
        // 数据赋值等，需要在initView的前面
        init();
        // 主要是UI构建
        initView();

        Logz.d(TASK_TAG + " TaskId=%s,onCreate,耗时：%s", ++mTaskId, System.currentTimeMillis() - startTime);
        // Session sync, notification checks, reporting and bus registration run through
        // TaskExecutor at high priority, not inline in onCreate.
        TaskExecutor.INSTANCE.executeWithPriority(() -> runDeferredLoginTasks(), Priority.HIGH);
        ModuleServiceUtil.HostService.bootModuleService.sendBootStartEnterHomeCommand();
        HYResourcePreDownloadManager.getGiftEffectSceneContract().getEffectPreDownloadList(2);
        CommonAppMarketScoreManager.get().showPendingGuide();

        // The same initialisation also runs from onNotify after a later login.
        if (SessionUserChecker.INSTANCE.isSessionLoggedIn()) {
            ModuleServiceUtil.LiveService.liveModuleService.initConchAndDolphin();
        }
        MethodTracer.onMethodExit(33537);
    }

    public final void readShowUpdateFlag() {
        MethodTracer.onMethodEnter(33559);
        // A missing intent or missing extras keep the previous value, false unless set earlier.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showUpdateDialog = getIntent().getExtras().getBoolean("show_update_dialog", false);
        }
        MethodTracer.onMethodExit(33559);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.onMethodEnter(33581);
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.hasExtra("nav_push_index")) {
                    Logz.d("onNewIntent from push");
                    // -1 is the default when the extra is absent. The index must satisfy 0 ≤ index
                    // < tab count; with 5 tabs, 5 and -1 are both ignored.
                    int pushTabIndex = intent.getIntExtra("nav_push_index", -1);
                    if (navigationBarDelegate != null && pushTabIndex >= 0 && pushTabIndex < PageNavIndexManager.Companion.get().getTabCount()) {
                        navigationBarDelegate.selectTab(pushTabIndex);
                    }
                }
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.onMethodExit(33581);
    }

    /**
     * super is not called, so the activity writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodTracer.onMethodEnter(33565);
        super.onWindowFocusChanged(hasFocus);
        Logz.d("onWindowFocusChanged :%s", hasFocus);
        if (hasFocus) {
            // 仅首次获得焦点时请求权限
            if (firstFocus) {
                firstFocus = false;
                requestStoragePermission();
            }
        }
        MethodTracer.onMethodExit(33565);
    }

    public final void registerEventBusAndNotifications() {
        MethodTracer.onMethodEnter(33562);
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each key listed here is handled in onNotify. removeObservers in releaseListeners drops
        // them all at once.
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);//注册登出通知
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);//注册登录通知
        AppCore.getConnectionSettings().addObserver("updateMessageState", this);
        AppCore.getConnectionSettings().addObserver("newAppVersionChanged", this);//更新版本
        AppCore.getConnectionSettings().addObserver("update_version_no_dialog", this);
        AppCore.getConnectionSettings().addObserver("trend_timeline_update", this);
        AppCore.getConnectionSettings().addObserver("trend_message_update", this);
        AppCore.getConnectionSettings().addObserver("nav_bind_phone", this);
        AppCore.getConnectionSettings().addObserver("my_logout_force", this);//强制退出登录通知
        AppCore.getConnectionSettings().addObserver("my_forzened_force", this);//封禁强制退出通知
        AppCore.getConnectionSettings().addObserver("bind_phone_switch", this);
        AppCore.getConnectionSettings().addObserver("pp_logout_action", this);
        AppCore.getConnectionSettings().addObserver("notifiIgnoreLogin", this);
        // Scene results for command 12387 arrive in end(), which handles the logout scene.
        AppCore.getService().addListener(12387, this);
        AppCore.getService().addListener(12387, this);
        registerNetworkListener();
        MethodTracer.onMethodExit(33562);
    }

    public final void unregisterNetworkListener() {
        MethodTracer.onMethodEnter(33589);
        // Unregisters only when registerNetworkListener has created the listener.
        if (networkListener != null) {
            AppCore.removeNetworkListener(networkListener);
        }
        MethodTracer.onMethodExit(33589);
    }

    public final void registerNetworkListener() {
        MethodTracer.onMethodEnter(33588);
        if (networkListener == null) {
            networkListener = new NetworkStateListener();
        }
        AppCore.addNetworkListener(networkListener);
        MethodTracer.onMethodExit(33588);
    }


    public final void cancelBindPhoneTask() {
        MethodTracer.onMethodEnter(33619);
        // Cancels only a task that is still pending. The field is nulled either way, so later
        // calls do nothing.
        if (bindPhoneTask != null) {
            if (!bindPhoneTask.isCancelled()) {
                bindPhoneTask.cancel();
            }
            bindPhoneTask = null;
        }
        MethodTracer.onMethodExit(33619);
    }

    /**
     * 检查版本更新，云测环境下不检查
     */
    public final void checkUpdateVersion(boolean isNoSilentDownLoad) {
        MethodTracer.onMethodEnter(33591);
        // A cloud-test environment skips the version check entirely.
        if (CloudTestManager.getInstance().isCloudTest()) {
            MethodTracer.onMethodExit(33591);
            return;
        }
        if (updateVersionUtil == null) {
            // Built once with a session value and the intent's showUpdateDialog flag. Later calls
            // only change install mode and listener.
            updateVersionUtil = new UpdateVersionUtil(this, AppCore.getSessionDbHelper().getValue(26, 16), showUpdateDialog, null);
        }
        updateVersionUtil.setInstallWhenDone(isNoSilentDownLoad);
        // true (from the "update_version_no_dialog" notification) installs when the download
        // finishes and clears the listener.
        if (isNoSilentDownLoad) {
            updateVersionUtil.setListener(null);
        }
        // Registers the util for command 12290 on every call. releaseListeners removes it.
        AppCore.getService().addListener(12290, this.updateVersionUtil);
        updateVersionUtil.checkVersion();
        MethodTracer.onMethodExit(33591);
    }

    /**
     * Receives network state changes and updates uploads and login sync only on a real change of
     * networkState.
     */
    public class NetworkStateListener extends IOnNetworkChange.Stub {
        @Override
        public void fireState(int network) {
            MethodTracer.onMethodEnter(33536);
            // 5：网络已连接，0：网络断开
            if (network == 5) {

                // Login status is resynced only when coming back from a lost network (0). Going
                // from the initial 2 to 5 skips it.
                if (networkState == 0) {
                    LoginStatusSyncManager.getInstance().syncLoginStatusByNetwork();
                }
                // Example: state 0, then 5 arrives: login resync, state becomes 5, uploads resume.
                // A second 5 only logs. A value other than 5 or 0 leaves the state unchanged.
                if (networkState != network) {
                    networkState = 5;
                    //网络变化时如果可以上传则上传，上传函数中自带逻辑判断是否可上传
                    UpLoadManager.Companion.get().onNetworkConnected();
                    Logz.tag(TAG).d(" fireState EVENT_NETWORK_CONNECTED time = %s", System.currentTimeMillis());
                }
            } else if (network == 0) {
                if (networkState != network) {
                    networkState = 0;
                    Logz.tag(TAG).d(" fireState EVENT_NETWORK_LOST time = %s", System.currentTimeMillis());
                    UpLoadManager.Companion.get().onNetworkLost();
                }
            }
            Logz.tag(TAG).d(" fireState state = %s", network);
            MethodTracer.onMethodExit(33536);
        }
    }

    @Override
    public void onBackPressed() {
        MethodTracer.onMethodEnter(33600);
        handleBackPress();
        MethodTracer.onMethodExit(33600);
    }

    @Override
    public void finish() {
        MethodTracer.onMethodEnter(33602);
        super.finish();
        // Replaces the default exit animation with no animation in and a fade out.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_fade_out);
        MethodTracer.onMethodExit(33602);
    }

    public void canFinish() {
        MethodTracer.onMethodEnter(33590);
        // CLEAR_TOP brings the entry activity forward and clears activities above it. The
        // can_finish extra is for the entry activity to read.
        Intent intent = new Intent(this, ModuleServiceUtil.HostService.hostModuleService.getEntryPointActivityClass());
        intent.putExtra("can_finish", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MethodTracer.onMethodExit(33590);
    }

    public final void showForceLogoutDialog(String desc) {
        MethodTracer.onMethodEnter(33592);
        try {
            // Only a dialog that is actually showing is dismissed before the new one replaces it.
            if (forceLogoutDialog != null && forceLogoutDialog.getDialog() != null && forceLogoutDialog.getDialog().isShowing()) {
                forceLogoutDialog.dismiss();
                forceLogoutDialog = null;
            }
            // desc may be the empty string when the notification carried no String. The relogin
            // action clears the login state.
            forceLogoutDialog = CommonDialog.createConfirmDialog(this,
                    getResources().getString(R.string.notify),
                    desc,
                    getResources().getString(R.string.exit),
                    null,
                    getResources().getString(R.string.home_account_relogin),
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.onMethodEnter(33532);
                            AccountLogoutHelper.clearLoginState(NavBarActivity.this);
                            MethodTracer.onMethodExit(33532);
                        }
                    }
                    , false);
            forceLogoutDialog.show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(33592);
    }

    public final void showBanLogoutDialog() {
        MethodTracer.onMethodEnter(33593);
        String desc = getString(R.string.home_user_ban_logout_tip);
        try {
            if (banLogoutDialog != null && banLogoutDialog.getDialog() != null && banLogoutDialog.getDialog().isShowing()) {
                banLogoutDialog.dismiss();
                banLogoutDialog = null;
            }
            SpiderDialogAlertDialogBuilder builder = new SpiderDialogAlertDialogBuilder();
            builder.setTitle(getResources().getString(R.string.notify));
            builder.setMessage(desc);
            // Any content selection logs the user out. Outside touches and cancel are disabled, so
            // a selection is the only way out.
            builder.setOnContentSelected(s -> {
                logoutCurrentUser(s);
                return null;
            });
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            banLogoutDialog = builder.build();
            banLogoutDialog.show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(33593);
    }

    public final Unit logoutCurrentUser(String fromSource) {
        MethodTracer.onMethodEnter(33626);

        // The source argument is not used; every caller gets the same logout.
        AccountLogoutHelper.clearLoginState(this);

        MethodTracer.onMethodExit(33626);

        return null;
    }

    public final void releaseListeners() {
        MethodTracer.onMethodEnter(33563);
        // Clears the version listener before unregistering it from command 12290.
        if (null != updateVersionUtil) {
            updateVersionUtil.setListener(null);
            AppCore.getService().removeListener(12290, updateVersionUtil);
        }

        AppCore.getService().removeListener(12387, this);
        AppCore.getService().removeListener(12387, this);

        // Drops every connection-settings observer this activity added, so each onNotify key stops
        // arriving.
        AppCore.getConnectionSettings().removeObservers(this);

        unregisterNetworkListener();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        MethodTracer.onMethodExit(33563);
    }

    /**
     * Failure callback for the privacy request; it does nothing and returns null for the Kotlin
     * lambda.
     */
    public static Unit onPrivacyRequestFailed(String message) {
        return null;
    }


    @Override
    public void onPause() {
        MethodTracer.onMethodEnter(33576);
        // The spectrum animation loop runs only between onResume and onPause.
        SpectrumAnimManager.getInstance().stopLoop();
        super.onPause();
        // Upload resumption is queued only when the activity is paused and not finishing.
        if (!isFinishing()) {
            scheduleIdleUploadHandler();
        }
        MethodTracer.onMethodExit(33576);
    }

    @Override
    public void onResume() {
        MethodTracer.onMethodEnter(33566);
        SpectrumAnimManager.getInstance().startLoop();
        super.onResume();
        final long renderUserStatusTime = System.currentTimeMillis();
        // Consumes a login or logout that arrived while in the background, and shows a pending
        // cache-clear message.
        syncProfileIfPending();
        showScreenTopMessage();

        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s,renderUserMsgStatus、renderUserHead," + "耗时：%s", ++mTaskId, System.currentTimeMillis() - renderUserStatusTime);
        ModuleServiceUtil.HostService.hostModuleService.againPushTokenToServer();
        // Delay 0, but it has no effect while an earlier check is still pending (see
        // scheduleTeenagerCheck).
        scheduleTeenagerCheck(0L);

        UserActiveReporter.INSTANCE.reportInBackground();
        // Replays a privacy alert that arrived while another activity was on top.
        showPendingPrivacyAlert();
        MethodTracer.onMethodExit(33566);
    }

    @Override
    public void onStop() {
        MethodTracer.onMethodEnter(33577);
        super.onStop();
        MethodTracer.onMethodExit(33577);
    }

    @Override
    public void onDestroy() {
        MethodTracer.onMethodEnter(33580);
        Logz.tag("privacyUpdateDialog").d("navBarActivity onDestroy()");
        // privacyRepository is created in init(), which onCreate always runs before this.
        privacyRepository.release();
        HomeNavBarActivityManager.Companion.get().clearActivity();
        SpectrumAnimManager.getInstance().stopAll();
        unsubscribeGlobalPush();
        // Listeners, observers, EventBus and the network listener are released before
        // super.onDestroy.
        releaseListeners();

        super.onDestroy();
        if (FeatureSwitch.enabled) {
            MiniPlayerManager.getInstance().release();
        }
        if (teenagerPresenter != null) {
            teenagerPresenter.onDestroy();
        }
        //释放tab
        removeDelegate(navigationBarDelegate);
        if (navigationBarDelegate != null) {
            navigationBarDelegate.onDestroy();
        }
        // Counterpart of the registration in runDeferredLoginTasks.
        SyncSubscriberBus.getInstance().unregister(this);
        GlobalFloatViewManager.getManager().stopPushing();
        MethodTracer.onMethodExit(33580);

    }


    //region user注销事件

    /***
     * 退出登录
     */
    public void onLogoutApp() {
        MethodTracer.onMethodEnter(33621);
        // Only one logout scene is in flight: any earlier one is cancelled before a new one is
        // pushed.
        if (logoutListener != null) {
            AppCore.getService().cancelScene(logoutListener);
        }
        ModuleServiceUtil.HostService.hostModuleService.pushLogout();
        logoutListener = new DefaultRequestScene();
        AppCore.getService().pushScene(logoutListener);
        // The progress dialog is cancelable, and cancelling it cancels the logout scene. end()
        // then gets no success for it.
        showProgressDialog("", true, new Runnable() {
            @Override
            public void run() {
                MethodTracer.onMethodEnter(33526);
                if (logoutListener != null) {
                    AppCore.getService().cancelScene(logoutListener);
                }
                MethodTracer.onMethodExit(33526);

            }
        });
        MethodTracer.onMethodExit(33621);
    }

    //endregion


    /**
     * 获取用户SESSION变化
     */
    public void onSyncCoin() {
        MethodTracer.onMethodEnter(33604);
        // Runs the sync on the dedicated sync executor. The lambda returns false, so it runs once.
        TaskScheduler.execute(() -> {
            requestSessionSync();
            return false;
        }, ExecutorProvider.syncExecutor());
        MethodTracer.onMethodExit(33604);
    }


    public static boolean requestSessionSync() {
        MethodTracer.onMethodEnter(33624);
        try {
            SessionDBHelper helper = SessionManager.getSessionHelper();
            if (helper != null && helper.isLoggedIn()) {
                // Asks only while logged in. Type 9 is the one onCertification subscribes to.
                SyncSubscriberBus.getInstance().requestSyncStates(1, 4, 7, 8, 9, 16);
            }

        } catch (Exception e) {
            // Any failure while reading the session is logged and the request is skipped.
            Logz.e(e);
        }
        MethodTracer.onMethodExit(33624);
        return false;
    }

    /**
     * Receives sync results of type 9 once runDeferredLoginTasks has registered this activity with
     * SyncSubscriberBus.
     */
    @SubscriberSync(9)
    public void onCertification(Certification certification) {
        MethodTracer.onMethodEnter(33605);
        // 保存认证角色到会话数据库
        RxDB.execute(new RxDB.RxDBTask() {
            @Override
            public Object setData() {
                MethodTracer.onMethodEnter(33534);
                Boolean result = saveRole();
                MethodTracer.onMethodExit(33534);
                return result;
            }

            public Boolean saveRole() {
                MethodTracer.onMethodEnter(33533);
                SessionDBHelper helper = SessionManager.getSessionHelper();
                if (helper != null) {
                    // Stores the role under session key 1002.
                    helper.putValue(1002, certification.role);
                }
                Boolean result = Boolean.TRUE;
                MethodTracer.onMethodExit(33533);
                return result;
            }
        });
        MethodTracer.onMethodExit(33605);
    }

    /**
     * 同步Profile开关
     */
    public final synchronized void syncProfileIfPending() {
        // Synchronized, and the flag is cleared before re-selecting, so a concurrent or repeated
        // call does nothing.
        MethodTracer.onMethodEnter(33568);
        if (syncProfilePending) {
            syncProfilePending = false;
            restoreCurrentTab();
        }
        MethodTracer.onMethodExit(33568);
    }

    public final void restoreCurrentTab() {
        MethodTracer.onMethodEnter(33587);
        // A logged-out user is sent back to the home tab; otherwise the stored index is kept.
        if (SessionManager.getSessionHelper() == null || !SessionManager.getSessionHelper().isLoggedIn()) {
            currentTabIndex = HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME();
        }
        // Selection errors are logged rather than thrown.
        try {
            navigationBarDelegate.selectTab(currentTabIndex);
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
        }
        MethodTracer.onMethodExit(33587);
    }

    /**
     * @param delayTime 延期时间
     */
    public final void scheduleTeenagerCheck(long delayTime) {
        MethodTracer.onMethodEnter(33567);
        // At most one check is pending. onCreate schedules with 1500 ms and sets the flag, so the
        // onResume call with 0 returns here. A successful ResultCode event clears it.
        if (teenagerCheckPending) {
            MethodTracer.onMethodExit(33567);
            return;
        }
        // The flag is set even when privacy is not agreed, so no check is scheduled until a
        // ResultCode success clears it.
        teenagerCheckPending = true;
        if (PrivacyPermissionUtils.isPermissionAgreed()) {
            TaskExecutor.INSTANCE.postDelayedToMain(() -> checkTeenagerConfig2(), delayTime);
            requestPpMarketPage();
        }
        MethodTracer.onMethodExit(33567);
    }

    //region 显示顶部通知

    /**
     * 显示屏幕顶部通知
     */
    public final void showScreenTopMessage() {
        MethodTracer.onMethodEnter(33569);
        String clearSize = DiskCacheUtil.lastClearSize;
        // An empty or null size means no cache clear is waiting to be announced.
        if (StringUtils.isNullOrEmpty(clearSize)) {
            MethodTracer.onMethodExit(33569);
            return;
        }
        if (screenTopMessageView == null) {
            // The stub can be inflated only once, so the view is kept in the field for later
            // messages.
            screenTopMessageView = ((ViewStub) findViewById(R.id.screen_top_message_view_stub)).inflate().findViewById(R.id.screen_top_message_view);
            screenTopMessageView.setOnScreenTopMessage(new ScreenTopMessageView.OnScreenTopMessage() {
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
                public void onMessageButtonClick() {
                    MethodTracer.onMethodEnter(33530);
                    if (screenTopMessageView != null) {
                        screenTopMessageView.hide();
                    }
                    MethodTracer.onMethodExit(33530);
                }
            });
        }
        // Shows the cleared size and then empties DiskCacheUtil.lastClearSize, so each clear is
        // announced once.
        screenTopMessageView.setMessage(getString(R.string.screen_top_message_clear_discache, clearSize), R.string.confirm_another);
        screenTopMessageView.show();
        DiskCacheUtil.lastClearSize = "";
        MethodTracer.onMethodExit(33569);
    }

    //endregion

    @Override
    public void onNotify(String type, Object object) {
        MethodTracer.onMethodEnter(33603);
        Logz.tag(TAG).d("onNotify key=%s", type);
        // Login and logout share this path: the profile flag is set and consumed at once, pending
        // actions run after 1000 ms, and FlagConfig carries true for login and false for logout.
        if ("notifiLoginOk".equals(type) || "notifiLogOutOk".equals(type)) {
            Logz.tag(TAG).d("syncMyProfile data onNotify");
            syncProfilePending = true;
            PendingActionRunner.INSTANCE.runPendingActionDelayed(1000L);
            syncProfileIfPending();
            EventBus.getDefault().post(new FlagConfig(new FlagConfig.Flags("notifiLoginOk".equals(type))));
            //以下是登录成功后的操作
            if ("notifiLoginOk".equals(type)) {
                ModuleServiceUtil.LiveService.liveModuleService.initConchAndDolphin();
                onSyncCoin();
                refreshOpenLiveConfig();
                reportActiveUsers();
                requestPpMarketPage();
                refreshUserAuth();
                reloadPpAcData();
                requestPrivacyUpdate();
                updateGrayConfig();
                subscribeGlobalPush();
            }
        } else if ("update_version_no_dialog".equals(type)) {
            checkUpdateVersion(true);
            Logz.tag(TAG).d(" update version");
        } else if ("my_logout_force".equals(type)) {
            String desc = "";
            // A non-String payload leaves desc empty and the dialog still appears.
            if (object != null && object instanceof String) {
                desc = (String) object;
            }
            showForceLogoutDialog(desc);
        } else if ("my_forzened_force".equals(type)) {
            showBanLogoutDialog();
        } else if ("bind_phone_switch".equals(type)) {
            checkBindPhone();
        } else if ("pp_logout_action".equals(type)) {
            onLogoutApp();
        } else if ("notifiIgnoreLogin".equals(type)) {
            reloadPpAcData();
        }
        // A separate check, not part of the else-if chain, so a logout runs both the shared branch
        // above and this cleanup.
        if ("notifiLogOutOk".equals(type)) {

            SignActionState.INSTANCE.resetStateOpen();
            if (mainAdapter != null) {//用户登出需要清理相关cache
                mainAdapter.notifyLoginOut();
            }
            //注销Global push
            unsubscribeGlobalPush();
            EventBus.getDefault().post(new LogoutEvent());
            ModuleServiceUtil.LiveService.liveModuleService.onLoginOutEvent();
        }
        MethodTracer.onMethodExit(33603);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.onMethodEnter(33586);
        // Only logs the result; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        Logz.tag(TAG).e("NavBarActivity onActivityResult requestCode =%s,resultCode=%s,data=%s", requestCode, resultCode, data);
        MethodTracer.onMethodExit(33586);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodTracer.onMethodEnter(33617);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the storage helper only once requestStoragePermission has
        // created it.
        if (storagePermissionHelper != null) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        MethodTracer.onMethodExit(33617);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene bkScene) {
        MethodTracer.onMethodEnter(33614);
        // Acts only on command 12387 results that MediaTypeChecker accepts and that come from the
        // current logoutListener. Stale or cancelled scenes are ignored.
        if (bkScene.getCmdId() == 12387) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode) && bkScene == logoutListener) {
                dismissProgressDialog();
                // A successful logout cancels any pending bind prompt and clears
                // bindPhoneChecking, so a later bind_phone_switch can check again.
                cancelBindPhoneTask();
                bindPhoneChecking = false;
                if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                    AppCore.logoutUser();
                }
                toastError(getString(R.string.settings_logout_success_title));
                // Opens login from the activity on top of the stack, which may not be this one.
                AccountLogoutHelper.startLoginDefault(ActivityStack.getInstance().getActiveActivity());
            }
        }
        MethodTracer.onMethodExit(33614);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public void showTeenagerEnterActivity() {
        MethodTracer.onMethodEnter(33615);
        TeenagerConfigActivity.start(this);
        MethodTracer.onMethodExit(33615);
    }

    /**
     * 直播间订阅事件
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomSubscribeEvent(JockeyMatcher event) {
        MethodTracer.onMethodEnter(33608);
        // Needs a non-null event with a positive user ID, type 1 and isJockey() true; anything
        // else is ignored.
        if (event != null && event.userId > 0 && event.type == 1 && event.isJockey()) {
            ActivityTipTracker.INSTANCE.checkLiveStudioActive();
        }
        MethodTracer.onMethodExit(33608);
    }

    /**
     * 接收新消息更新主页Tab数字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageReciveEvent(ConversationUpdateEvent event) {
        MethodTracer.onMethodEnter(33609);
        // Both message events lead to the same unread-count refresh.
        if (navigationBarDelegate != null) {
            navigationBarDelegate.refreshUnreadMessageCount();
        }
        MethodTracer.onMethodExit(33609);
    }

    /**
     * 接收新消息更新主页Tab数字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageReciveEvent(MessageRefreshEvent event) {
        MethodTracer.onMethodEnter(33610);
        if (navigationBarDelegate != null) {
            navigationBarDelegate.refreshUnreadMessageCount();
        }
        MethodTracer.onMethodExit(33610);
    }

    /**
     * 会话过期，退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionOutEvent(SessionOutEvent event) {
        MethodTracer.onMethodEnter(33611);
        // The logout is handed to LogoutDispatcher; this activity keeps no state of its own for
        // it.
        LogoutDispatcher.logoutBySessionOut();
        MethodTracer.onMethodExit(33611);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyNetConnStateAndRefresh(NetStateChangedEvent event) {
    }


    /**
     * 刷新升级红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUpgradeRedDotEvent(CommonUpgradeRedDotEvent event) {
        MethodTracer.onMethodEnter(33622);
        if (navigationBarDelegate != null) {
            navigationBarDelegate.refreshUpgradeRedDot();
        }
        MethodTracer.onMethodExit(33622);
    }

    /**
     * 是否接受个人信息
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyAgreeEvent(UserAgreeEvent event) {
        MethodTracer.onMethodEnter(33573);
        // Only agreement (data true) triggers the storage request. A refusal does nothing.
        if (event.data) {
            requestStoragePermission();
        }
        MethodTracer.onMethodExit(33573);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(RegisterEvent event) {
        MethodTracer.onMethodEnter(33606);
        // Each config value falls back when missing or of the wrong type: the switch to 0, the URL
        // and the title to "". The values are only logged.
        Object switchValue = AppConfig.getInstance().getValue(3007);
        int registerSwitch = switchValue != null && switchValue instanceof Integer ? ((Integer) switchValue).intValue() : 0;
        Object urlValue = AppConfig.getInstance().getValue(3009);
        String url = urlValue != null && urlValue instanceof String ? urlValue.toString() : "";
        Object titleValue = AppConfig.getInstance().getValue(3008);
        String title = titleValue != null && titleValue instanceof String ? titleValue.toString() : "";
        Logz.tag(TAG).d("NavBarActivity onRegisterEvent switch=%s,url=%s,title=%s", registerSwitch, url, title);
        MethodTracer.onMethodExit(33606);
    }

    /**
     * 磁盘缓存清理后，在当前页面显示顶部通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisCacheClearEvent(DiskCacheUtil.DisCacheClearEvent event) {
        MethodTracer.onMethodEnter(33572);
        Activity activity = ActivityStack.getInstance().getActiveActivity();
        // Shown at once only when the top activity is of this class and the app is active.
        // Otherwise lastClearSize stays set and onResume shows it later.
        if (activity != null && activity.getClass().getName().equals(getClass().getName()) && LzAppManager.getInstance().isActivated()) {
            showScreenTopMessage();
        }
        MethodTracer.onMethodExit(33572);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerStateEvent(TeenagerStateEvent event) {
        MethodTracer.onMethodEnter(33570);
        Logz.v("onTeenagerStateEvent isOpen = " + (event != null ? event.data.booleanValue() : false));
        // A null event counts as closed. Visibility changes only when it differs, in either
        // direction.
        if (event != null && event.data) {
            if (teenagerDefaultView.getVisibility() != View.VISIBLE) {
                teenagerDefaultView.setVisibility(View.VISIBLE);
            }
        } else if (teenagerDefaultView.getVisibility() == View.VISIBLE) {
            teenagerDefaultView.setVisibility(View.GONE);
        }
        MethodTracer.onMethodExit(33570);
    }

    /**
     * 页面展示成功后允许再次检查未成年模式
     *
     * @param event ResultCode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebPageDisplayedEvent(ResultCode event) {
        MethodTracer.onMethodEnter(33571);
        // Only a successful display clears teenagerCheckPending, which allows the next
        // scheduleTeenagerCheck.
        if (event.isSuccess()) {
            teenagerCheckPending = false;
        }
        MethodTracer.onMethodExit(33571);
    }

    /**
     * 切换到消息Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceToMessage(ForceToMessageEvent event) {
        MethodTracer.onMethodEnter(33574);
        // Selects the message tab through the delegate, which also moves the pager.
        navigationBarDelegate.selectTab(HomeMainPageNavigationBarDelegate.Companion.getTAB_MESSAGE());
        MethodTracer.onMethodExit(33574);
    }

    /**
     * Main page set tab selected event
     * 回到首页的事件
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageSetTabSelectedEvent(MainPageSetTabEvent event) {
        MethodTracer.onMethodEnter(33575);
        navigationBarDelegate.selectTab(HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME());
        MethodTracer.onMethodExit(33575);
    }

    /**
     * 更新主页背景以及动效
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHomeBottomBgEvent(HomeBottomBgEvent event) {
        MethodTracer.onMethodEnter(33607);
        // Skipped while the delegate does not exist yet.
        if (navigationBarDelegate != null) {
            navigationBarDelegate.updateBackgroundEffect();
        }
        MethodTracer.onMethodExit(33607);
    }


	/**
     * 展示开屏广告，没有广告时直接检查直播状态并执行启动任务
     */
    public final void showSplashAd() {
        MethodTracer.onMethodEnter(33560);
        long startTime = System.currentTimeMillis();
        // Both branches check for an unfinished live broadcast and, once the main queue is idle,
        // run the startup tasks. With an ad, both wait until the dialog is dismissed.
        if (SplashAdUtils.hasSplashAds()) {
            CommonSplashDialog adDialog = new CommonSplashDialog(this, true, dialog -> {
                onAdDialogDismissed(dialog);
            });
            adDialog.show();
        } else {
            checkPublishingLive();
            Looper.myQueue().addIdleHandler(() -> onSplashIdle());
        }
        // The logged time covers only showing the dialog or queueing the idle handler.
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s," + "开屏广告,耗时：%s", ++mTaskId, System.currentTimeMillis() - startTime);
        MethodTracer.onMethodExit(33560);
    }

    /**
     * 广告弹窗关闭后的处理
     *
     * @param adDialog 广告dialog
     */
    public final void onAdDialogDismissed(DialogInterface adDialog) {
        MethodTracer.onMethodEnter(33633);
        checkPublishingLive();
        // Startup tasks wait for the first idle moment after the ad closes.
        MessageQueue.IdleHandler idleHandler = () -> runDelayedStartupTasks();
        Looper.myQueue().addIdleHandler(idleHandler);
        MethodTracer.onMethodExit(33633);
    }

    /**
     * Returns false so the idle handler runs only once.
     */
    public final boolean runDelayedStartupTasks() {
        MethodTracer.onMethodEnter(33634);
        runStartupTasks();
        postLoginCheckIdle();
        MethodTracer.onMethodExit(33634);
        return false;
    }

    /**
     * Same body as runDelayedStartupTasks, used on the path without an ad.
     */
    public final boolean onSplashIdle() {
        MethodTracer.onMethodEnter(33632);
        runStartupTasks();
        postLoginCheckIdle();
        MethodTracer.onMethodExit(33632);
        return false;
    }

    public final void runStartupTasks() {
        MethodTracer.onMethodEnter(33582);
        // 用户未同意隐私权限的话，则后续投递的任务也不进行执行
        if (!PrivacyPermissionUtils.isPermissionAgreed()) {
            MethodTracer.onMethodExit(33582);
            return;
        }
        if (initTasksDone) {
            MethodTracer.onMethodExit(33582);
            return;
        }
        // Set before the work starts, so a second caller returns even while this one is still
        // running.
        initTasksDone = true;
        PendingActionRunner.INSTANCE.runPendingActionDelayed(1000L);
        // 活跃时长任务监听
        ActivityTipTracker.INSTANCE.registerCallbacks(getApplication());
        prepareStartupTasks();
        markFirstHomeEntry();
        checkAppVersion();
        loadAdMaterial();
        final long liveCheckTime = System.currentTimeMillis();
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s,直播恢复检查,耗时：%s", ++mTaskId, System.currentTimeMillis() - liveCheckTime);
        final long filesCheckTime = System.currentTimeMillis();
        /**
         * 检查磁盘缓存
         */
        DiskCacheUtil.getInstance().scheduleStorageCheck(AppContextHolder.getContext());
        Logz.tag(TAG).d(TASK_TAG + " TaskId=%s,检查磁盘缓存,耗时：%s", ++mTaskId, System.currentTimeMillis() - filesCheckTime);
        MethodTracer.onMethodExit(33582);

    }

    public final void prepareStartupTasks() {}

    public final synchronized void checkBindPhone() {
        MethodTracer.onMethodEnter(33618);
        // Synchronized with a flag: once a prompt is scheduled, later notifications return here
        // until a successful logout clears bindPhoneChecking.
        if (bindPhoneChecking) {
            MethodTracer.onMethodExit(33618);
            return;
        }
        // Prompts only when the bind switch is on and the phone is not bound.
        if (AppSettings.getBindPhoneSwitch()) {
            if (!UserAuthOperator.Companion.get().isPhoneBound()) {
                bindPhoneChecking = true;
                Logz.d("checkUserBindPhone start");
                cancelBindPhoneTask();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.onMethodEnter(33525);
                        LoginBindConfigData configData = new LoginBindConfigData();
                        // The prompt cannot be closed or backed out of, and choosing the negative
                        // option requires logout.
                        configData.isBackCancel = false;
                        configData.showClose = false;
                        configData.needLogout = true;
                        configData.title = ResourceStrings.getString(R.string.login_bind_tip);
                        configData.okTitle = ResourceStrings.getString(R.string.login_bind_positive_button);
                        configData.cancelTitle = ResourceStrings.getString(R.string.login_bind_un_positive_button);
                        Logz.d("checkUserBindPhone show");
                        ModuleServiceUtil.LoginService.loginModuleService.startBindPhone(getContext(), configData, 0);
                        MethodTracer.onMethodExit(33525);
                    }
                };
                // Shown on the main executor 2000 ms later. cancelBindPhoneTask can still stop it
                // before then.
                bindPhoneTask = ThreadExecutor.MAIN.schedule(runnable, 2000L);
            }
        }
        MethodTracer.onMethodExit(33618);

    }

    @Override
    public Context getObserverContext() {
        return this;
    }


    public final void scheduleIdleUploadHandler() {
        MethodTracer.onMethodEnter(33578);
        // Posting ensures the idle handler is added to the main looper's queue.
        MainThread2.mainHandler.post(() -> addIdleUploadHandler());
        MethodTracer.onMethodExit(33578);

    }

    public final void sendAnimEffectPaks() {
        MethodTracer.onMethodEnter(33579);
        if (!animEffectSent) {
            // The flag is set before sending, so repeated calls send nothing more.
            animEffectSent = true;
            ModuleServiceUtil.LiveService.liveModuleService.sendAnimEffectPaksScene();
        }
        MethodTracer.onMethodExit(33579);
    }

    @Override
    public void defaultTabChanged() {
        MethodTracer.onMethodEnter(33616);
        // The change may arrive on any thread, so the re-selection is moved onto the UI thread.
        runOnUiThread(() -> refreshSelectedTab());
        MethodTracer.onMethodExit(33616);
    }

    /**
     * 请求隐私协议更新数据
     */
    public final void requestPrivacyUpdate() {
        MethodTracer.onMethodEnter(33550);
        if (privacyRepository == null) {
            privacyRepository = new HomePrivacyRepository();
        }
        Logz.tag("privacyUpdateDialog").d("request privacy update data");
        // Success goes to onPrivacyAlertLoaded. Failure goes to onPrivacyRequestFailed, which
        // ignores it.
        privacyRepository.requestPrivacyUpdateData(bean -> {
            onPrivacyAlertLoaded(bean);
            return null;
        }, s -> {
            onPrivacyRequestFailed(s);
            return null;
        });
        MethodTracer.onMethodExit(33550);
    }

    public final Unit onPrivacyAlertLoaded(HomePrivacyUpdateAlertBean bean) {
        MethodTracer.onMethodEnter(33636);
        handlePrivacyAlert(bean);
        MethodTracer.onMethodExit(33636);
        return null;
    }

    public final void handlePrivacyAlert(HomePrivacyUpdateAlertBean bean) {
        MethodTracer.onMethodEnter(33551);
        // Handled now only when this activity is on top. Otherwise the data is stored and onResume
        // replays it.
        if (ActivityStack.getInstance().getCurrentActivity() == this) {
            privacyAlertPending = false;
            HomePrivacyUpdateDataHelper.Companion.get().handlePrivacyUpdateData(bean);
        } else {
            privacyAlertPending = true;
            pendingPrivacyAlert = bean;
        }
        MethodTracer.onMethodExit(33551);
    }

    public final void showPendingPrivacyAlert() {
        MethodTracer.onMethodEnter(33552);
        // The stored bean is not cleared. handlePrivacyAlert clears privacyAlertPending once this
        // activity is on top, which stops further replays.
        if (privacyAlertPending) {
            if (pendingPrivacyAlert != null) {
                handlePrivacyAlert(pendingPrivacyAlert);
            }
        }
        MethodTracer.onMethodExit(33552);
    }

    /**
     * 初始化导航栏相关的View
     */
    public final void initTabViews() {
        MethodTracer.onMethodEnter(33542);
        ViewPager viewpager = findViewById(R.id.viewpager);
        View bottomBar = findViewById(R.id.main_bottomBar);
        // Inflated once; the view starts hidden until a teenager-state event shows it.
        if (teenagerDefaultView == null) {
            ViewStub teenagerViewStub = findViewById(R.id.teenager_default_view_stub);
            teenagerDefaultView = teenagerViewStub.inflate();
            teenagerDefaultView.setVisibility(View.GONE);
        }

        mainAdapter = new MainAdapter(this);
        navigationBarDelegate = new HomeMainPageNavigationBarDelegate(this, bottomBar);
        // Fragment additions go to the delegate, and refresh requests re-check the selected tab.
        mainAdapter.initFragments(new MainAdapter.OnNavFragmentInitListener() {
            @Override
            public void onFragmentAdded(MainTab fragment) {
                MethodTracer.onMethodEnter(33523);
                navigationBarDelegate.handleTabPreferEvent(fragment);
                MethodTracer.onMethodExit(33523);
            }

            @Override
            public void onRefreshSelect() {
                MethodTracer.onMethodEnter(33524);
                updateNavTabSelect();
                MethodTracer.onMethodExit(33524);
            }
        });
        viewpager.setAdapter(mainAdapter);
        // The first page uses currentTabIndex directly, while later switches map tab positions
        // through mainAdapter.mapBottomTab.
        viewpager.setCurrentItem(currentTabIndex);

        navigationBarDelegate.setOnTabChangedListener(new HomeMainPageNavigationBarDelegate.OnTabChangedListener() {

            @Override
            public void onTabChanged(int curTabPosition, int preTabPosition) {
                MethodTracer.onMethodEnter(33527);
                Logz.d("curTabPosition = %s,preTabPosition = %s", curTabPosition, preTabPosition);
                // A real switch updates the status bar and moves the pager without animation.
                // Re-tapping the selected tab posts a click event for the home, sound-nav, message
                // or square tab.
                if (curTabPosition != preTabPosition) {
                    updateStatusBarStyle(curTabPosition);
                    int viewPagerCurrentItem = mainAdapter.mapBottomTab(curTabPosition);
                    viewpager.setCurrentItem(viewPagerCurrentItem, false);
                }

                if (HomeMainPageNavigationBarDelegate.Companion.getTAB_HOME() == curTabPosition) {
                    if (curTabPosition == preTabPosition) {
                        EventBus.getDefault().post(new HomeTabClickEvent());
                    }
                }
                if (HomeMainPageNavigationBarDelegate.Companion.getTAB_SOUND_NAV_INDEX() == curTabPosition) {
                    if (curTabPosition == preTabPosition) {
                        EventBus.getDefault().post(new SoundNavTabEvent());
                    }
                }


                if (HomeMainPageNavigationBarDelegate.Companion.getTAB_MESSAGE() == curTabPosition && (curTabPosition == preTabPosition)) {
                    EventBus.getDefault().post(new MessageTabEvent());
                }

                // Entering the "my" tab hides the upgrade red dot.
                if (HomeMainPageNavigationBarDelegate.Companion.getTAB_MY() == curTabPosition) {
                    navigationBarDelegate.hideUpgradeRedDot();
                }
                if (HomeMainPageNavigationBarDelegate.Companion.getTAB_SQUARE() == curTabPosition) {
                    if (curTabPosition == preTabPosition) {
                        EventBus.getDefault().post(new SquareTabClickEvent());
                    }
                }
                UserActiveReporter.INSTANCE.reportInBackground();
                // Every tab change except the first (previous position -1) makes the upgrade cache
                // manager check and request.
                clearUpgradeCache(preTabPosition);
                MethodTracer.onMethodExit(33527);
            }

            @Override
            public void onTabFastDoubleClick(int position) {

            }
        });
        // The tab listener is attached before this first selection, so any callback it triggers
        // reaches it.
        navigationBarDelegate.selectTab(currentTabIndex);


        // Registered with the base activity here and removed again in onDestroy.
        addDelegate(navigationBarDelegate);
        addBottomInsetListener(bottomBar);
        MethodTracer.onMethodExit(33542);
    }

    public final void clearUpgradeCache(int preTabPosition) {
        MethodTracer.onMethodEnter(33545);
        // -1 as the previous position skips the upgrade check.
        if (preTabPosition != -1) {
            CommonUpgradeRequestCacheManager.Companion.getInstance().checkAndRequest();
        }
        MethodTracer.onMethodExit(33545);
    }

    public final void addBottomInsetListener(View bottomBar) {
        MethodTracer.onMethodEnter(33543);
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                MethodTracer.onMethodEnter(33528);
                try {
                    // Insets are read when the bar attaches to the window, when they are
                    // available.
                    int bottomInset = getNavBarInset(v);
                    // 底部导航栏高度在 (0, 60] 之间时视为有导航栏
                    if (bottomInset <= 60 && bottomInset > 0) {
                        hasBottomNavInset = true;
                        navigationBarDelegate.updateTabBarHeight(bottomInset);
                        StatusBarUtils.setStatusBarHeight(bottomInset);
                    } else {
                        hasBottomNavInset = false;
                    }
                    StatusBarUtils.setTintEnabled(hasBottomNavInset);
                    // The status bar style is re-applied for the current tab after tinting
                    // changes.
                    updateStatusBarStyle(currentTabIndex);
                } catch (Exception e) {
                    Logz.tag(TAG).e(e);
                }
                MethodTracer.onMethodExit(33528);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        bottomBar.addOnAttachStateChangeListener(listener);
        MethodTracer.onMethodExit(33543);
    }

    public final int getNavBarInset(View bottomBar) {
        MethodTracer.onMethodEnter(33544);
        // Without root insets (the view is not attached), the method returns 0, which the caller
        // treats as no navigation bar.
        WindowInsetsCompat window = ViewCompat.getRootWindowInsets(bottomBar);
        if (window != null) {
            int inset = window.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            MethodTracer.onMethodExit(33544);
            return inset;
        }
        MethodTracer.onMethodExit(33544);
        return 0;
    }
}
