/*
 * Sets up process-wide context, then starts a boot-task configuration chosen by process name, and
 * moves user-agent and debug setup onto a background executor. attachBaseContext runs first. It
 * stores the context and application in AppContextHolder, creates the default notification
 * channel, sets MainThread2.enabled from the debuggable flag, records channel info and schedules
 * initAfterStart. onCreate then calls startBootTasks, which hands addStartTasks to BootTaskManager
 * as its start callback. The memory callbacks clear caches only in the process named
 * MainBootConfig.packageName, and they touch Glide only after privacy consent. Each method pairs
 * MethodTracer enter and exit calls with one id, and an early return calls exit first.
 */
package com.dorvinia.cylavik;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.PrivacyPreferences;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.utils.DiskCacheUtil;
import com.dorvinia.cylavik.boot.config.MainBootConfig;
import com.dorvinia.cylavik.boot.config.PlayerBootConfig;
import com.dorvinia.cylavik.boot.config.PushBootConfig;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.boot.core.IBootTaskConfig;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import app.login.LoginStateRegistrar;
import app.notification.NotificationChannelHelper;

import app.common.AppContextHolder;
import app.common.AppInfo;
import app.common.MainThread2;
import app.common.MarketChannel;

import ui.util.ScreenUtils;

public class CylaVikApplication extends Application {

    /**
     * Runs on the TaskExecutor thread that scheduleDeferredInit queues, so neither step delays
     * attachBaseContext; the user agent is rewritten before the debug setting is applied.
     */
    public final void initAfterStart() {
        MethodTracer.onMethodEnter(146126);
        updateUserAgent();
        configureAppSettings();
        MethodTracer.onMethodExit(146126);
    }

    /**
     * Used as the start callback for BootTaskManager.initialize. BOOT_START is always sent. The
     * consent event goes out here only if consent was already stored; otherwise EntryPointActivity
     * sends it after the user agrees.
     */
    public static void addStartTasks(BootTaskManager bootTaskManager) {
        MethodTracer.onMethodEnter(146125);
        bootTaskManager.sendEventAsync("BOOT_START");
        if (PrivacyPreferences.INSTANCE.isPermissionAgreed()) {
            //如果已经同意隐私协议，则执行所有自启动服务
            bootTaskManager.sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        }
        MethodTracer.onMethodExit(146125);
    }

    @Override
    public void attachBaseContext(Context base) {
        MethodTracer.onMethodEnter(146116);
        super.attachBaseContext(base);
        AppContextHolder.setContext(base);
        AppContextHolder.setApplication(this);
        NotificationChannelHelper.createDefaultChannel();
        // The debug flag comes from the installed app's FLAG_DEBUGGABLE bit, not from
        // BuildConfig.DEBUG; a debuggable install gives true, and configureAppSettings later
        // passes it to AppConfig.setDebug.
        MainThread2.enabled = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        initAnalytics();
        // Scheduled last, so AppContextHolder is already filled when initAfterStart runs on the
        // other thread.
        scheduleDeferredInit();
        MethodTracer.onMethodExit(146116);
    }

    public final void configureAppSettings() {
        MethodTracer.onMethodEnter(146120);
        // Only the first start touches AppConfig; later starts never call setDebug here.
        if (AppPreferences.isFirstStart()) {
            // Debug can be turned on only when netType equals this exact value and the app is
            // debuggable; any other netType forces it off.
            if (AppInfo.netType.equals("0CylaVik")) {
                AppConfig.setDebug(MainThread2.enabled);
            } else {
                AppConfig.setDebug(false);
            }
        }
        MethodTracer.onMethodExit(146120);
    }

    public final void scheduleDeferredInit() {
        MethodTracer.onMethodEnter(146118);
        TaskExecutor.INSTANCE.execute(this::initAfterStart);
        MethodTracer.onMethodExit(146118);
    }

    public final void initAnalytics() {
        MethodTracer.onMethodEnter(146122);
        MarketChannel.setChannelInfo("heiye:APP_KEY_PLACEHOLDER");
        MethodTracer.onMethodExit(146122);
    }

    public final void updateUserAgent() {
        MethodTracer.onMethodEnter(146121);
        try {
            String agent = AppInfo.userAgent;
            // Only a non-empty agent that lacks the longer prefix is rewritten, so a second run
            // neither doubles the prefix nor appends the height twice; for example "CylaVik/1.0"
            // becomes "CylaVikHeiye/1.0 StatusBarHeight/" followed by the height.
            if (!TextUtils.isEmpty(agent) && !agent.startsWith("CylaVikHeiye")) {
                agent = agent.replaceFirst("CylaVik", "CylaVikHeiye");
                agent += " StatusBarHeight/" + ScreenUtils.getStatusBarHeight(this);
            }
            // The agent is written back even when unchanged; an exception, for example from the
            // status-bar lookup, is only printed and leaves the previous value in place.
            AppInfo.userAgent = agent;
            Logz.d("update agentAfx %s ", AppInfo.userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(146121);
    }

    public final void startBootTasks() {
        MethodTracer.onMethodEnter(146119);
        String processName = AppContextHolder.getProcessName();
        // With no process name no config is chosen and BootTaskManager is never initialized.
        if (processName == null) {
            MethodTracer.onMethodExit(146119);
            return;
        }
        IBootTaskConfig taskConfig = null;
        // Only the main process registers the login state listener; a process name matching none
        // of the three configs leaves taskConfig null and skips initialization.
        if (processName.equals(MainBootConfig.packageName)) {
            LoginStateRegistrar.INSTANCE.register(this);
            taskConfig = new MainBootConfig();
        } else if (processName.equals(PlayerBootConfig.playerProcessName)) {
            taskConfig = new PlayerBootConfig();
        } else if (processName.equals(PushBootConfig.pushProcessName)) {
            taskConfig = new PushBootConfig();
        }
        if (taskConfig != null) {
            BootTaskManager.getSharedInstance().initialize(taskConfig, CylaVikApplication::addStartTasks);
        }
        MethodTracer.onMethodExit(146119);
    }

    @Override
    public void onCreate() {
        MethodTracer.onMethodEnter(146117);
        super.onCreate();
        // Boot tasks start after super.onCreate, by which time attachBaseContext has filled
        // AppContextHolder.
        startBootTasks();
        MethodTracer.onMethodExit(146117);
    }

    @Override
    public void onLowMemory() {
        MethodTracer.onMethodEnter(146123);
        super.onLowMemory();
        Logz.e("AppShell onLowMemory.....................");
        try {
            // Calling equals on the constant means a null process name simply fails the check
            // instead of throwing.
            if (MainBootConfig.packageName.equals(AppContextHolder.getProcessName())) {
                if (PrivacyPreferences.INSTANCE.isPermissionAgreed()) {
                    Glide.get(this).clearMemory();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.e("AppShell onLowMemory.....................Exception");
        }
        MethodTracer.onMethodExit(146123);
    }

    @Override
    public void onTrimMemory(int level) {
        MethodTracer.onMethodEnter(146124);
        super.onTrimMemory(level);
        Logz.e("AppShell onTrimMemory................" + level);
        try {
            if (MainBootConfig.packageName.equals(AppContextHolder.getProcessName())) {
                // TRIM_MEMORY_UI_HIDDEN clears Glide memory and schedules a disk cache check, but
                // only with consent. TRIM_MEMORY_RUNNING_LOW clears the effect service caches
                // without checking consent. After either, any level reaches Glide.trimMemory once
                // consent exists.
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    if (PrivacyPreferences.INSTANCE.isPermissionAgreed()) {
                        Glide.get(this).clearMemory();
                        Logz.e("AppShell onTrimMemory................clearMemory()" + level);
                        DiskCacheUtil.getInstance().scheduleCacheCheck(this);
                    }
                } else if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    ModuleServiceUtil.HYEffectService.service
                            .clearAllMemoryCache();
                }
                if (PrivacyPreferences.INSTANCE.isPermissionAgreed()) {
                    Glide.get(this).trimMemory(level);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.e("AppShell onTrimMemory.....................Exception");
        }
        MethodTracer.onMethodExit(146124);
    }
}
