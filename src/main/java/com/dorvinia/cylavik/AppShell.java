/*
 * Wraps the Tinker application-like entry point. Each Application lifecycle callback goes first to
 * the Tinker base class and then to a MainApplicationLike built in the constructor, and each one
 * is bracketed by MethodTracer enter and exit calls with the same id. When the base context
 * attaches, it registers contexts with AppContextHolder, runs EarlyInitializer and may start the
 * hotfix manager, so later process-name checks depend on that holder being set first. Under memory
 * pressure in the main process it also frees Glide memory and, at particular trim levels, disk or
 * SVGA caches.
 */
package com.dorvinia.cylavik;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.zentezo.hy.common.svga.SvgaLocalManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.dorvinia.cylavik.commonbusiness.util.DiskCacheUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

import internal.client.core.MainApplicationLike;
import internal.client.core.env.AppEnv;
import internal.client.core.hotfix.HotfixManager;
import internal.client.core.settings.tinker.TinkerSwitch;
import internal.client.core.startup.init.hooks.EarlyInitializer;
import app.common.AppContextHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AppShell extends DefaultApplicationLike {

    public static final String TAG = "[App start]";

    /**
     * Key handed to HotfixManager.Companion.init when the hotfix manager starts.
     */
    public static final String appKey = "YOUR_APP_KEY";
    public static final String certSignature = "YOUR_CERT_SIGNATURE";

    /**
     * Receives every lifecycle callback after the Tinker base class has handled it; assigned once
     * in the constructor.
     */
    public ApplicationLike mApplicationLike;

    public AppShell(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        mApplicationLike = new MainApplicationLike(application);
    }

    /**
     * Returns without starting anything when the Tinker switch is off or the device runs API 21 or
     * lower. Each early return calls MethodTracer.exit first so enter and exit stay paired.
     */
    private void initTinkerManager(Application application) {
        MethodTracer.enter(1001);
        if (!TinkerSwitch.isEnabled()) {
            MethodTracer.exit(1001);
            return;
        }
        if (Build.VERSION.SDK_INT <= 21) {
            MethodTracer.exit(1001);
            return;
        }
        // Reads the process name through AppContextHolder, which onBaseContextAttached initialises
        // before calling this method.
        String currentProcessName = AppContextHolder.getProcessName();
        // only the main process and the patch process set up the hotfix manager
        if (currentProcessName.equals(AppEnv.mainProcessName) || currentProcessName.equals(AppEnv.mainProcessName + ":patch")) {
            // init is called with this shell and appKey before getInstance().start(), so start
            // runs on the configured instance.
            HotfixManager.Companion.init(this, appKey);
            HotfixManager.Companion.getInstance().start();
        }
        MethodTracer.exit(1001);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        MethodTracer.enter(995);
        super.onBaseContextAttached(base);
        // Both contexts are registered before EarlyInitializer and initTinkerManager run, because
        // initTinkerManager looks up the process name through the holder.
        AppContextHolder.init(base);
        AppContextHolder.init(getApplication());
        EarlyInitializer.initialize();
        initTinkerManager(getApplication());
        MethodTracer.exit(995);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodTracer.enter(997);
        super.onConfigurationChanged(newConfig);
        mApplicationLike.onConfigurationChanged(newConfig);
        MethodTracer.exit(997);
    }

    @Override
    public void onCreate() {
        MethodTracer.enter(996);
        // super runs first, so Tinker's own setup finishes before the main application's onCreate.
        super.onCreate();
        mApplicationLike.onCreate();
        MethodTracer.exit(996);
    }

    @Override
    public void onLowMemory() {
        MethodTracer.enter(998);
        super.onLowMemory();
        mApplicationLike.onLowMemory();
        Logz.e("AppShell onLowMemory.....................");
        try {
            // Glide memory is cleared only in the main process. Any exception is logged and
            // swallowed, so this callback does not throw.
            if (AppEnv.mainProcessName.equals(AppContextHolder.getProcessName())) {
                Glide.get(getApplication()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.e("AppShell onLowMemory.....................Exception");
        }
        MethodTracer.exit(998);
    }

    @Override
    public void onTerminate() {
        MethodTracer.enter(999);
        super.onTerminate();
        mApplicationLike.onTerminate();
        Logz.e("AppShell onTerminate()................");
        MethodTracer.exit(999);
    }

    @Override
    public void onTrimMemory(int level) {
        MethodTracer.enter(1000);
        super.onTrimMemory(level);
        mApplicationLike.onTrimMemory(level);
        Logz.e("AppShell onTrimMemory................" + level);
        try {
            if (AppEnv.mainProcessName.equals(AppContextHolder.getProcessName())) {
                // At TRIM_MEMORY_UI_HIDDEN (20) it clears Glide memory and the DiskCacheUtil disk
                // cache; at TRIM_MEMORY_RUNNING_LOW it clears only the SVGA cache. At every level
                // Glide then trims by the same level, so 20 gives clearMemory, clearDiskCache,
                // then trimMemory(20).
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    Glide.get(getApplication()).clearMemory();
                    Logz.e("AppShell onTrimMemory................clearMemory()" + level);
                    DiskCacheUtil.getInstance().clearDiskCache(getApplication());
                } else if (level == Application.TRIM_MEMORY_RUNNING_LOW) {
                    SvgaLocalManager.clearCache();
                }
                Glide.get(getApplication()).trimMemory(level);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.e("AppShell onTrimMemory.....................Exception");
        }
        MethodTracer.exit(1000);
    }
}
