/*
 * Settings screen that builds a column of SettingsButton rows, wires each to a navigation target,
 * a stored toggle or a confirm dialog, and keeps the login-dependent rows in step with the
 * session. onCreate runs initViews, which assigns the view fields, before initListeners and
 * refreshLoginViews, which dereference them. Logout runs as a loop: the logout row's dialog calls
 * doLogout, which sends a LogoutScene through the shared NetSceneQueue and shows a cancellable
 * progress dialog. The queue then calls end, which is registered only between onStart and onStop,
 * and end clears the account and routes to login. Version state reaches the check-version and
 * about badges through the notification center, an EventBus red-dot event and onResume.
 */
package com.zentezo.heiye.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.base.ext.DialogExtKt;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import com.luojilab.router.facade.annotation.RouteNode;
import lib.analytics.report.EventReporter;
import lib.kit.base.follow.state.NetworkStateHolder;
import lib.kit.base.session.LogoutHelper;
import lib.platform.common.base.activity.ActivityHolder;
import lib.platform.common.base.view.bar.StatusBarHelper;
import lib.platform.common.base.view.router.ActionRouter;
import lib.platform.common.base.view.router.noble.nav.NobleNavigator;
import lib.platform.common.component.ApplicationManager;
import lib.platform.common.component.ComponentManager;
import lib.platform.common.component.account.scene.LogoutScene;
import lib.platform.common.component.login.LoginNavigator;
import lib.platform.common.component.util.AppExitHelper;
import lib.platform.common.component.util.TeenagerModeHelper;
import lib.platform.common.network.scene.NetScene;
import app.common.AppContextHolder;
import lib.platform.common.sdk.util.ResourceUtils;
import lib.platform.ui.util.screen.StatusBarUtil;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.tools.upgrade.dialog.event.bus.model.UpgradeRedDotEvent;

import n.t1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/* 账号设置页面 */
@RouteNode(path = "/SettingsActivity")
public class SettingsActivity extends NeedLoginOrRegisterActivity implements NotificationObserver, ITNetSceneEnd {
    public static final String VERSION_FAQ_URL = "https://short.example/qa/android/ver_4.html";
    /* 是否开启省流量切换 */
    public static final String NETWORK_SWITCH = "network_switch";

    public static final String HEADSET_WIRE_SWITCH = "headset_wire_switch";

    /* 锁屏 */
    public static final String LOCKSCREEN_SWITCH = "lockscreen_switch";

    /* 自定义Header头 */
    public Header header;
    /* 开通青少年模式入口 */
    public SettingsButton teenagerModeButton;
    /* 查看黑名单的入口 */
    public SettingsButton blackListButton;
    /* 跳转 消息提醒设置页面 */
    public SettingsButton messageNoticeButton;
    /**
     * Row that opens the senior settings screen through SeniorSettingActivity.Companion.start; its
     * visibility does not depend on the login state.
     */
    public SettingsButton seniorSettingsButton;
    /* 绑定手机的入口 */
    public SettingsButton bindPhoneButton;
    /**
     * Switch row that flips the performance service between open and closed optimization;
     * initViews makes it visible only when isLowVersion returns true, and otherwise it keeps the
     * visibility set in the layout.
     */
    public SettingsButton demotionButton;
    /* 省流量校验 */
    public SettingsButton networkSwitchButton;
    /* 我关注的 & 其他人关注的 > 隐藏对方分组 */
    public SettingsButton followListSwitchButton;
    /* 反馈 */
    public SettingsButton feedbackButton;
    /* 更新 */
    public SettingsButton checkVersionButton;
    /* 关于 */
    public SettingsButton aboutButton;
    /* 隐私特权切换 */
    public SettingsButton privacyPrivilegeButton;
    /* 网络诊断 */
    public SettingsButton networkCheckButton;
    // 是否开启了 VIP 特权入口
    public boolean nobleEntranceEnabled;
    /* 扫一扫 */
    public SettingsButton qrCodeScanButton;
    /* 贵族专区设置 */
    public SettingsButton nobleExclusiveButton;
    /* 贵族的设置模块: 1. 如果登陆的话, 就显示出来; 2. 如果未登陆,就隐藏掉 */
    public ConstraintLayout nobleContainer;
    /* 登陆相关View */
    public View loginSection;
    /* (未登陆的时候) 点击登陆 */
    public Button loginButton;
    /* (已经登陆的时候) 点击注销 */
    public View logoutButton;
    /* 点击 退出 = 杀死进程 */
    public Button exitButton;
    /* 检查更新的操作类 */
    public UpdateVersionUtil upgradeUtil;

    /**
     * Called from onCreate before super.onCreate and before the content view is set, so the
     * transparent, light-mode status bar is in place first; initViews later pushes the header down
     * by the status bar height to make room for it.
     */
    private void initStatusBar() {
        MethodTracer.enter(67115);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarLightMode(this, true);
        MethodTracer.exit(67115);
    }

    /**
     * Calls super first, which finishes the activity through the finish override below and its
     * exit animation, and only then reports the back press for click tracking.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.enter(67135);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(67135);
    }

    /**
     * Scene-end callback from the NetSceneQueue, registered under 12387 only between onStart and
     * onStop. The progress dialog is dismissed on every call, whatever scene ended. The account
     * teardown runs only when the scene's op is 12387 and the session still reports logged in.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(67126);
        dismissProgressDialog();
        SessionDBHelper sessionDBHelper = ComponentManager.getAccountStorage().getSessionDBHelper();
        if (scene.getOp() == 12387 && sessionDBHelper.isLoggedIn()) {
            if (sessionDBHelper.isLoggedIn()) {
                ComponentManager.clearAccountInfo();
            }
            // 退出登陆之后，要将账户信息删除
            SpiderToastManagerKt.showToast(R.string.settings_logout_success_title);
            // After the account info is cleared, the home page's nav index is reset and the user
            // module is told about the logout.
            PageNavIndexManager.Companion.getInstance().resetIndex();

            ActionRouter.UserModule.userService.onUserLogout();
            // Login is started from whatever activity is currently on top, and then the stack is
            // unwound back to the home module's nav bar activity class.
            LoginNavigator.startLogin(ActivityHolder.getInstance().getTopActivity());
            ActivityHolder.getInstance().backToActivity(ActionRouter.HomeModule.homeService.getNavBarActivityClass());
        }
        MethodTracer.exit(67126);
    }

    /**
     * Overridden so that every close path of this screen uses a no-op enter animation and a
     * fade-out exit. These paths include the header back button, the back press, onActivityResult
     * and the logout notification.
     */
    @Override
    public void finish() {
        MethodTracer.enter(67129);
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_fade_out);
        MethodTracer.exit(67129);
    }

    /**
     * Closes the screen when a child activity started for a result returns RESULT_OK with request
     * code 4097 or 4098. 4098 is the code loginButton passes to startLoginForResult, so a
     * successful login started here also closes this screen. Any other code or result leaves the
     * screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.enter(67124);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4098 || requestCode == 4097) {
                finish();
            }
        }
        MethodTracer.exit(67124);
    }

    /**
     * Order is required: initViews assigns the view fields that initListeners and
     * refreshLoginViews dereference, so moving either call ahead of it would throw a
     * NullPointerException. The EventBus registration is guarded with isRegistered, since
     * registering the same subscriber twice makes EventBus throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(67114);
        initStatusBar();
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.user_activity_settings, true);
        initViews();
        initListeners();
        refreshLoginViews();
        // Both observer keys added here are removed under the same strings in onDestroy, and
        // onNotify dispatches on them.
        ComponentManager.getNotificationCenter().addObserver("notifiLogOutOk", this);
        ComponentManager.getNotificationCenter().addObserver("newAppVersionChanged", this);
        MethodTracer.exit(67114);
    }

    /**
     * Undoes what onCreate and the check-version click set up: the EventBus subscription, both
     * notification observers, and the scene-end listener for 10 that the check-version row adds.
     * upgradeUtil stays null if that row was never tapped, and in that case there is no listener
     * to remove.
     */
    @Override
    public void onDestroy() {
        MethodTracer.enter(67120);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ComponentManager.getNotificationCenter().removeObserver("notifiLogOutOk", this);
        ComponentManager.getNotificationCenter().removeObserver("newAppVersionChanged", this);
        if (upgradeUtil != null) {
            ComponentManager.getNetSceneQueue().removeSceneEndListener(10, upgradeUtil);
        }
        super.onDestroy();
        MethodTracer.exit(67120);
    }

    /**
     * Handles the two keys registered in onCreate. On logout success the screen closes unless it
     * is already finishing, and clearDaldeVoMsg is called on the message service either way.
     */
    @Override
    public void onNotify(String key, Object value) {
        MethodTracer.enter(67128);
        if ("notifiLogOutOk".equals(key)) {
            if (!isFinishing()) {
                finish();
            }
            ActionRouter.MessageModule.messageService.clearDaldeVoMsg();
        } else if ("newAppVersionChanged".equals(key)) {
            if (checkVersionButton != null) {
                // Config key 26 is read with default 0, so when it is unset the badge hides. For
                // example, a stored 16 or 17 shows the badge, while 0 or any other value hides it.
                int state = ComponentManager.getConfigStorage().getValue(26, Integer.valueOf(0)).intValue();
                checkVersionButton.setNewBadgeVisivility(state == 17 || state == 16);
            }
        }
        MethodTracer.exit(67128);
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views directly. It copies the
     * cache manager's red-dot flag onto the about row in both directions. It returns early when
     * aboutButton is still null, which can happen for an event posted between the register call
     * and initViews in onCreate; the tracer exit before that return keeps enter and exit paired on
     * every path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUpgradeRedDotEvent(UpgradeRedDotEvent event) {
        MethodTracer.enter(67130);
        if (aboutButton == null) {
            MethodTracer.exit(67130);
            return;
        }
        if (CommonUpgradeCacheManager.getInstance().hasNewVersionRedDot()) {
            aboutButton.setNewBadgeVisivility(true);
        } else {
            aboutButton.setNewBadgeVisivility(false);
        }
        MethodTracer.exit(67130);
    }

    /**
     * refreshLoginViews runs before super.onRestart, so coming back from another screen, such as
     * the login flow, redraws the login-dependent rows against the current session.
     */
    @Override
    public void onRestart() {
        MethodTracer.enter(67117);
        refreshLoginViews();
        super.onRestart();
        MethodTracer.exit(67117);
    }
    /**
     * Only ever turns the about badge on; clearing it is left to the about row's click and to
     * onRefreshUpgradeRedDotEvent.
     */
    @Override
    public void onResume() {
        MethodTracer.enter(67116);
        super.onResume();
        if (CommonUpgradeCacheManager.getInstance().hasNewVersionRedDot()) {
            aboutButton.setNewBadgeVisivility(true);
        }
        MethodTracer.exit(67116);
    }
    /**
     * Listens for scene op 12387 only while the screen is started; onStop removes the same
     * registration, so end is called only between onStart and onStop.
     */
    @Override
    public void onStart() {
        MethodTracer.enter(67118);
        super.onStart();
        ComponentManager.getNetSceneQueue().addSceneEndListener(12387, this);
        MethodTracer.exit(67118);
    }
    /**
     * Mirrors onStart's registration under the same op and listener.
     */
    @Override
    public void onStop() {
        MethodTracer.enter(67119);
        super.onStop();
        ComponentManager.getNetSceneQueue().removeSceneEndListener(12387, this);
        MethodTracer.exit(67119);
    }

    /**
     * Attaches a handler to each row built in initViews, so it must run after initViews;
     * networkCheckButton and qrCodeScanButton are null-checked before their handlers are attached.
     */
    private void initListeners() {
        MethodTracer.enter(67122);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(56913);
                // The time spent in the handler is measured and passed to CobraClickReport. Every
                // click handler below uses this pattern.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                finish();
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(56913);
            }
        });
        // 点击 进入 消息提醒设置页面
        messageNoticeButton.setOnClickListener(v -> {
            // Unlike the anonymous handlers, this lambda does no CobraClickReport timing; it only
            // opens the message notice settings screen.
            MethodTracer.enter(67133);
            MessageNoticeSettingActivity.start(this);
            MethodTracer.exit(67133);
        });
        bindPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(67774);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The analytics event is reported before the account security list opens.
                // refreshLoginViews hides this row with GONE when there is no session.
                EventReporter.onEvent(v.getContext(), "EVENT_SETTING_ACCOUNT");
                startActivity(AccountSecurityListActivity.intentFor(SettingsActivity.this, 5));
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(67774);
            }
        });
        nobleExclusiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(20825);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                NobleNavigator.openExclusiveSettings(SettingsActivity.this);
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(20825);
            }
        });
        teenagerModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(59211);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TeenagerModeHelper.INSTANCE.openTeenagerMode();
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(59211);
            }
        });
        blackListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(66198);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                startActivity(new Intent(SettingsActivity.this, MyBlackListActivity.class));
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(66198);
            }
        });
        seniorSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(71925);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                SeniorSettingActivity.Companion.start(SettingsActivity.this);
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(71925);
            }
        });
        demotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(24666);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The state is read live from the optimization service at click time instead of
                // from the drawn switch. It is then flipped, and the switch is redrawn to match,
                // so the row follows the service even if the service changed elsewhere.
                if (ActionRouter.PerformanceModule.optimizationService.isOpenOptimization()) {
                    ActionRouter.PerformanceModule.optimizationService.closeOptimization();
                    demotionButton.setSwitchStyles(false);
                } else {
                    ActionRouter.PerformanceModule.optimizationService.openOptimization();
                    demotionButton.setSwitchStyles(true);
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(24666);
            }
        });
        networkSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(21730);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Same preferences file and key that initViews reads to draw the switch. commit
                // writes synchronously, so the new value is stored before the switch is redrawn.
                // Example: a stored true makes the click write false and draw the switch off; a
                // missing key reads as false, so the first click writes true.
                SharedPreferences settings = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Activity.MODE_PRIVATE);
                // 如果当前是开启的,点击的时候要关闭掉
                if (settings.getBoolean(NETWORK_SWITCH, false)) {
                    settings.edit().putBoolean(NETWORK_SWITCH, false).commit();
                    networkSwitchButton.setSwitchStyles(false);
                }
                // 如果当前是 关闭的,点击的时候要开启
                else {
                    settings.edit().putBoolean(NETWORK_SWITCH, true).commit();
                    networkSwitchButton.setSwitchStyles(true);
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(21730);
            }
        });

        followListSwitchButton.setOnClickListener(v -> {
            MethodTracer.enter(67132);
            // 点击之后，要不断取反
            boolean showOthers = !NetworkStateHolder.Companion.getInstance().getFollowHasOthers();
            // The switch is drawn from the negated value before that value is written back to the
            // holder, so the view and the holder end on the same value. Like the message row, this
            // lambda skips the click timing report.
            followListSwitchButton.setSwitchStyles(showOthers);
            NetworkStateHolder.Companion.getInstance().setFollowHasOthers(showOthers);
            MethodTracer.exit(67132);
        });


        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(63781);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // 点击进入 "关于" 页面时, 进行消灭小红点
                if (CommonUpgradeCacheManager.getInstance().hasNewVersionRedDot()) {
                    // Clearing the flag in the cache manager, and not only the badge, keeps
                    // onResume from turning the badge back on when the user returns from the about
                    // screen.
                    CommonUpgradeCacheManager.getInstance().setNewVersionRedDot(false);
                    aboutButton.setNewBadgeVisivility(false);
                }
                startActivity(AboutActivity.intentFor(SettingsActivity.this));
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(63781);
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(22046);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Two analytics events are sent for the same tap before the feedback type screen
                // opens with the SETTING source.
                EventReporter.onEvent(SettingsActivity.this, "EVENT_SETTING_FEEDBACK");
                EventReporter.onEvent(SettingsActivity.this, "EVENT_PUBLIC_SETTINGS_TO_FEEDBACK");
                startActivity(FeedBackTypeActivity.intentFor(SettingsActivity.this, FeedBackTypeActivity.SETTING));
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(22046);
            }
        });

        checkVersionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(16663);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // upgradeUtil is created once, on the first tap, from config key 26 with a default
                // of 16 when unset, and is reused after that; onDestroy reads this field to
                // unregister it.
                if (upgradeUtil == null) {
                    upgradeUtil = new UpdateVersionUtil(SettingsActivity.this, ComponentManager.getConfigStorage().getValue(26, Integer.valueOf(16)).intValue(), true, null);
                }
                // On every tap, config key 51 is set to 1 and the util is added as the scene-end
                // listener for 10, both before checkUpdate starts the check.
                ComponentManager.getConfigStorage().putValue(51, Integer.valueOf(1));
                ComponentManager.getNetSceneQueue().addSceneEndListener(10, upgradeUtil);
                upgradeUtil.checkUpdate();
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(16663);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(72120);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                EventReporter.onEvent(SettingsActivity.this, "EVENT_SETTING_LOGIN ");
                // 4098 must match the request code that onActivityResult checks; a RESULT_OK
                // return under it finishes this screen.
                LoginNavigator.startLoginForResult(SettingsActivity.this, 4098);
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(72120);
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(28362);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                EventReporter.onEvent(SettingsActivity.this, "EVENT_SETTING_LOGOUT");
                // The tap only logs and asks for confirmation. doLogout runs only from the first
                // callback passed to showDoubleButtonDialog, and the second callback returns t1.a
                // without doing anything else.
                DialogExtKt.showDoubleButtonDialog(SettingsActivity.this,
                        getString(R.string.app_name),
                        getString(R.string.settings_logout_alert_msg),
                        () -> {
                            MethodTracer.enter(28363);
                            doLogout();
                            t1 result = t1.a;
                            MethodTracer.exit(28363);
                            return result; //一定要返回 unit
                        },
                        () -> t1.a
                );
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(28362);
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(74624);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Same two-callback dialog as logout. On confirm, AppExitHelper.prepareExit(false)
                // runs before ApplicationManager.setAbsolutelyExit is handed this activity.
                DialogExtKt.showDoubleButtonDialog(SettingsActivity.this,
                        getString(R.string.app_name),
                        getString(R.string.settings_exit_alert_msg),
                        () -> {
                            MethodTracer.enter(74625);
                            AppExitHelper.prepareExit(false);
                            ApplicationManager.getInstance().setAbsolutelyExit(SettingsActivity.this);
                            t1 result = t1.a;
                            MethodTracer.exit(74625);
                            return result; //一定要返回 unit
                        },
                        () -> t1.a
                );
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(74624);
            }
        });

        if (nobleEntranceEnabled) {
            privacyPrivilegeButton.setOnClickListener(v -> {
                MethodTracer.enter(67131);
                startActivity(new Intent(SettingsActivity.this, UserVipPrivilegeSwitchActivity.class));
                EventReporter.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_SETTING_NOBLE_ENTRANCE_CLICK");
                MethodTracer.exit(67131);
            });
        }

        // 网络诊断: 跳转之网络诊断页面
        if (networkCheckButton != null) {
            // Opens the network diagnosis screen; initViews also null-checks this row before
            // setting its title.
            networkCheckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(66931);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    startActivity(PromptDiagnosisActivity.intentFor(SettingsActivity.this));
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(66931);
                }
            });
        }
        // 二维码按钮
        if (qrCodeScanButton != null) {
            // Guarded like networkCheckButton; initViews guards its setup the same way, so a null
            // row is skipped in both places.
            qrCodeScanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(38846);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    startActivity(QRCodeActivity.intentFor(SettingsActivity.this));
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(38846);
                }
            });
        }
        MethodTracer.exit(67122);
    }

    /**
     * Binds each row through SettingsButton.create with a row type and seeds each switch from its
     * own store. networkSwitchButton comes from shared preferences, demotionButton from the
     * optimization service, and followListSwitchButton from NetworkStateHolder. checkVersionButton
     * and aboutButton, the two rows whose badges are toggled elsewhere, are created as NORMAL_NEW.
     */
    private void initViews() {
        MethodTracer.enter(67121);
        header = (Header) findViewById(R.id.header);
        ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight();
        messageNoticeButton = SettingsButton.create(this, R.id.settings_message_notice, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        messageNoticeButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        messageNoticeButton.setButtonTitle(R.string.user_settings_message_notice);

        bindPhoneButton = SettingsButton.create(this, R.id.settings_bind_phone, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        bindPhoneButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        bindPhoneButton.setButtonTitle(R.string.settings_bind_phone);

        // 贵族专区设置
        nobleContainer = (ConstraintLayout) findViewById(R.id.nobleExclusiveContainer);
        nobleExclusiveButton = SettingsButton.create(this, R.id.settingsNobleExclusive, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        nobleExclusiveButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        nobleExclusiveButton.setButtonTitle(R.string.base_user_noble_exclusive_settings);
        nobleExclusiveButton.setButtonTitleColor(ContextCompat.getColor(this, R.color.color_ec9837));

        teenagerModeButton = SettingsButton.create(this, R.id.setting_teenager, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        teenagerModeButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        teenagerModeButton.setButtonTitle(R.string.user_settings_teenager_mode);

        blackListButton = SettingsButton.create(this, R.id.setting_black_list, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        blackListButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        blackListButton.setButtonTitle(R.string.user_settings_black_list);

        seniorSettingsButton = SettingsButton.create(this, R.id.setting_senior_item, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        seniorSettingsButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        seniorSettingsButton.setButtonTitle(R.string.user_senior_settings_title);

        feedbackButton = SettingsButton.create(this, R.id.settings_feedback, SettingsButton.SettingsBtnType.NORMAL);
        checkVersionButton = SettingsButton.create(this, R.id.settings_check_version, SettingsButton.SettingsBtnType.NORMAL_NEW);
        aboutButton = SettingsButton.create(this, R.id.settings_about, SettingsButton.SettingsBtnType.NORMAL_NEW);
        aboutButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        demotionButton = SettingsButton.create(this, R.id.settings_demotion_btn, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        // Shown only when isLowVersion is true; otherwise the row keeps the visibility set in the
        // layout.
        if (ActionRouter.PerformanceModule.optimizationService.isLowVersion()) {
            demotionButton.setVisibility(View.VISIBLE);
        }
        networkSwitchButton = SettingsButton.create(this, R.id.settings_network_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);

        // 初始化开关的状态
        SharedPreferences sharedSettings = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Activity.MODE_PRIVATE);

        networkSwitchButton.setButtonTitle(R.string.settings_network_flow_alert_switch);
        networkSwitchButton.setSwitchStyles(sharedSettings.getBoolean(NETWORK_SWITCH, false));
        demotionButton.setButtonTitle(R.string.user_dialog_demotion_type);
        demotionButton.setSwitchStyles(ActionRouter.PerformanceModule.optimizationService.isOpenOptimization());

        followListSwitchButton = SettingsButton.create(this, R.id.settings_follow_list_has_others_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        followListSwitchButton.setButtonTitle(R.string.user_settings_follow_has_others_group);
        followListSwitchButton.setSwitchStyles(NetworkStateHolder.Companion.getInstance().getFollowHasOthers());

        feedbackButton.setButtonTitle(R.string.settings_feedback);
        checkVersionButton.setButtonTitle(R.string.settings_check_version);
        // Example: a stored state of 17 shows the badge, while a key 26 that was never written
        // falls back to 0 and hides it. onNotify applies the same rule when the version changes.
        int versionState = ComponentManager.getConfigStorage().getValue(26, Integer.valueOf(0)).intValue();
        checkVersionButton.setNewBadgeVisivility(versionState == 17 || versionState == 16);
        aboutButton.setButtonTitle(R.string.user_settings_about);

        // Plain views rather than SettingsButton rows; refreshLoginViews shows either loginSection
        // or logoutButton, never both.
        loginSection = findViewById(R.id.settings_login_section);
        loginButton = (Button) findViewById(R.id.settings_login);
        logoutButton = findViewById(R.id.settings_logout);
        exitButton = (Button) findViewById(R.id.settings_exit);

        nobleEntranceEnabled = false;
        if (false) {
            privacyPrivilegeButton = SettingsButton.create(this, R.id.settings_privacy_privilege, SettingsButton.SettingsBtnType.NORMAL_TEXT);
            privacyPrivilegeButton.setButtonTitle(R.string.user_vip_privilege_switch_entry);
            privacyPrivilegeButton.setVisibility(View.VISIBLE);
        }
        // Null-checked before use, and initListeners repeats the check before it attaches a
        // handler.
        networkCheckButton = SettingsButton.create(this, R.id.bv_net_check, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        if (networkCheckButton != null) {
            networkCheckButton.setButtonTitle(getString(R.string.user_setting_network_check));
        }
        qrCodeScanButton = SettingsButton.create(this, R.id.bv_qrcode_scan, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        if (qrCodeScanButton != null) {
            qrCodeScanButton.setButtonTitle(ResourceUtils.getString(R.string.qr_scan_title, new Object[0]));
            qrCodeScanButton.setButtonIcon(R.string.ic_right_arrows, 18, R.color.black_20);
        }
        MethodTracer.exit(67121);
    }

    /**
     * Reads isLoggedIn three times and applies one rule. When logged in, bindPhoneButton,
     * nobleContainer and logoutButton are shown and loginSection is hidden; when logged out, the
     * reverse. Called from onCreate and onRestart, and it uses GONE, so hidden rows take no space.
     */
    private void refreshLoginViews() {
        MethodTracer.enter(67123);
        SessionDBHelper sessionDBHelper = ComponentManager.getAccountStorage().getSessionDBHelper();
        if (sessionDBHelper.isLoggedIn()) {
            bindPhoneButton.setVisibility(View.VISIBLE);
        } else {
            bindPhoneButton.setVisibility(View.GONE);
        }
        // 若为登陆状态,就显示出来贵族的模块,若为注销状态,就隐藏掉贵族的模块
        if (sessionDBHelper.isLoggedIn()) {
            nobleContainer.setVisibility(View.VISIBLE);
        } else {
            nobleContainer.setVisibility(View.GONE);
        }

        if (sessionDBHelper.isLoggedIn()) {
            loginSection.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            loginSection.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
        }
        MethodTracer.exit(67123);
    }

    /**
     * Fires the logout request and returns without waiting for it. The scene is sent first, then a
     * cancellable progress dialog is shown, and LogoutHelper.onLogout runs at once, before any
     * response. The response arrives in end, which dismisses the dialog and, if the session still
     * reports logged in, clears the account and routes to login.
     */
    private void doLogout() {
        MethodTracer.enter(67125);
        // 单击退出登录的日志
        ActionRouter.ReportModule.reportService.pushLogout();

        final LogoutScene logoutScene = new LogoutScene();
        ComponentManager.getNetSceneQueue().send(logoutScene);
        // The Runnable is the dialog's cancel action and cancels the same logoutScene in the
        // queue; on a normal response, end dismisses the dialog instead.
        showProgressDialog("", true, new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(73416);
                if (logoutScene != null) {
                    ComponentManager.getNetSceneQueue().cancel(logoutScene);
                }
                MethodTracer.exit(73416);
            }
        });

        LogoutHelper.INSTANCE.onLogout();
        MethodTracer.exit(67125);
    }

    /**
     * Returns the activity itself as this observer's context for the notification center.
     */
    @Override
    public Context getObserverContext() {
        return this;
    }

}
