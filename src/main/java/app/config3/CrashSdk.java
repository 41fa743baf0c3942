/*
 * Sets up process crash capture once per process. init stores any version strings it is given,
 * records the context and debuggable flag, and then runs library setup on the main thread, posting
 * it there if needed. It also schedules a report pass ten seconds later. initXCrash builds a
 * parameter object: Java, native and ANR handlers are each configured or switched off according to
 * CrashConfig, and an ANRWatchDog runs when ANR capture is off. The version getters read static
 * VERSION_NAME fields by reflection and cache non-empty results in the processName and versionName
 * fields, which init can also preset.
 */
package app.config3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.rongcloud.wrapper.watchdog.ANRWatchDog;
import cn.rongcloud.wrapper.watchdog.b_2;
import cn.rongcloud.xcrash.j_2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import crash.callback.AnrCrashCallback;
import crash.callback.JavaCrashCallback;
import crash.callback.NativeCrashCallback;
import crash.core.CrashReportRegistry;
import app.common.Logger2;

public final class CrashSdk {

    /**
     * Thread-name regular expressions handed to the builder in initXCrash when Java crash capture
     * is on; NATIVE_THREAD_FILTERS plays the same role for native capture.
     */
    public static final String[] JAVA_THREAD_FILTERS = {"^main$", "^Binder:.*", ".*Finalizer.*"};

    public static final String[] NATIVE_THREAD_FILTERS = {"^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"};

    /**
     * Created at class load on the main looper; it moves setup onto the main thread and delays the
     * report pass.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public boolean debuggable = false;

    /**
     * Set only after j_2.e returns, so if setup throws, the flag stays false and a later call will
     * try again.
     */
    public boolean initialized = false;

    public Context context = null;

    public String versionName = null;

    public String processName = null;

    public ANRWatchDog anrWatchDog;

    public abstract static class InstanceHolder {
        public static final CrashSdk INSTANCE = new CrashSdk();

        public static CrashSdk getInstance() {
            return INSTANCE;
        }
    }

    public static CrashSdk getInstance() {
        MethodTracer.i(109812);
        CrashSdk instance = InstanceHolder.getInstance();
        MethodTracer.o(109812);
        return instance;
    }

    // 类或字段不存在、读取失败时返回空字符串
    public final String getStaticFieldValue(String clzName, String filedName) {
        // The cast means a field holding a non-String value also lands in the catch and yields an
        // empty string, as does a field that is not static.
        MethodTracer.i(109810);
        try {
            Class<?> buildConfig = Class.forName(clzName);
            String returnStr = (String) buildConfig.getField(filedName).get(null);
            MethodTracer.o(109810);
            return returnStr;
        } catch (Exception e) {
            MethodTracer.o(109810);
            return "";
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取包版本名称
     */
    public String getVersionName() {
        MethodTracer.i(109809);
        // The cache lives in the processName field; a value preset through init's version argument
        // takes priority over reflection. An empty reflective result leaves the field unchanged,
        // so the method can return null.
        if (!TextUtils.isEmpty(processName)) {
            String cachedVersionName = processName;
            MethodTracer.o(109809);
            return cachedVersionName;
        }
        String versionName = getStaticFieldValue("io.rong.libcore.BuildConfig", "VERSION_NAME");
        if (!TextUtils.isEmpty(versionName)) {
            processName = versionName;
        }
        String cachedVersionName = processName;
        MethodTracer.o(109809);
        return cachedVersionName;
    }

    /**
     * 获取包名
     */
    public String getPackageName() {
        MethodTracer.i(109813);
        Context context = getContext();
        if (context != null) {
            String packageName = context.getPackageName();
            MethodTracer.o(109813);
            return packageName;
        }
        MethodTracer.o(109813);
        return "";
    }

    /**
     * 获取RTC模块版本名
     */
    public String getRtcVersionName() {
        MethodTracer.i(109811);
        // The cache lives in the versionName field, which init's processName argument can preset;
        // if reflection finds nothing and no preset exists, null is returned.
        if (!TextUtils.isEmpty(versionName)) {
            String cachedRtcVersionName = versionName;
            MethodTracer.o(109811);
            return cachedRtcVersionName;
        }
        String versionName = getStaticFieldValue("cn.rongcloud.rtclib.BuildConfig", "VERSION_NAME");
        if (!TextUtils.isEmpty(versionName)) {
            this.versionName = versionName;
        }
        String cachedRtcVersionName = this.versionName;
        MethodTracer.o(109811);
        return cachedRtcVersionName;
    }


    public void init(Context context) {
        MethodTracer.i(109814);
        // Empty strings fail the isEmpty checks in the overload, so any previously cached values
        // are kept.
        init(context, "", "");
        MethodTracer.o(109814);
    }


    public synchronized void init(Context context, String version, String processName) {
        MethodTracer.i(109815);
        // When catching is disallowed, nothing is stored and no report pass is scheduled.
        if (CrashConfig.getInstance().isCrashCatchAllowed()) {
            if (!TextUtils.isEmpty(version)) {
                this.processName = version;
            }

            if (!TextUtils.isEmpty(processName)) {
                this.versionName = processName;
            }


            // Built from the fields after the updates above; for example, version "5.1" and
            // processName "main" give "5.1:main", and an unset field formats as "null".
            String subVersion = String.format("%s:%s", this.processName, this.versionName);
            if (context == null) {
                Logger2.log("context is null !");
                MethodTracer.o(109815);
                return;
            }

            this.debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

            this.context = context;


            // From a background thread, setup is posted rather than run, so init returns before
            // the handlers are installed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                initXCrash(context, subVersion);
            } else {
                MAIN_HANDLER.post(() -> initXCrashAsync(context, subVersion));
            }
            // Scheduled on every accepted init call, including repeated ones, even though the
            // setup itself runs only once.
            MAIN_HANDLER.postDelayed(CrashReportRegistry::reportCrashesAsync, 10 * 1000);
        } else {
            Logger2.log("init # RongCloudCrashConfig disAllowCrashCatch just return !");
        }
        MethodTracer.o(109815);
    }

    public final void initXCrash(Context context, String subVersion) {
        MethodTracer.i(109816);
        // Repeated init calls reach this check, and only the first setup that completes proceeds
        // past it.
        if (initialized) {
            Logger2.log("xCrash SDK only init once!!!");
            MethodTracer.o(109816);
            return;
        }
        Logger2.log("xCrash SDK init: start");
        j_2.a_2 params = new j_2.a_2()
                .j(subVersion);


        // When a handler is disabled, the else branches call b, c or a on the builder instead of
        // configuring options and a callback.
        if (CrashConfig.getInstance().isJavaCrashEnabled()) {
            Logger2.log("RongCloudCrashConfig enableJavaCrashHandler");
            params
                    .o(true)
                    .e()
                    .n(10)
                    .m(JAVA_THREAD_FILTERS)
                    .l(10)
                    .k(new JavaCrashCallback());
        } else {
            params
                    .b();
            Logger2.log("RongCloudCrashConfig disableJavaCrashHandler");
        }

        if (CrashConfig.getInstance().isNativeCrashEnabled()) {
            Logger2.log("RongCloudCrashConfig enableNativeCrashHandler");
            params
                    .u(true)
                    .f()
                    .t(10)
                    .s(NATIVE_THREAD_FILTERS)
                    .r(10)
                    .q(new NativeCrashCallback());
        } else {
            params.c();
            Logger2.log("RongCloudCrashConfig disableNativeCrashHandler");
        }

        if (CrashConfig.getInstance().isAnrEnabled()) {
            params.i(true)
                    .d()
                    .h(10)
                    .g(new AnrCrashCallback());
            Logger2.log("RongCloudCrashConfig enableAnrCrashHandler");
        } else {
            params.a();
            // 关闭 xCrash 的 ANR 捕获机制后，改成使用 Rong ANRWatchDog 捕获
            Logger2.log("RongCloudCrashConfig disableAnrCrashHandler And Start ANRWatchDog...");
            // Because anrEnabled defaults to false, this branch runs unless CrashConfig is changed
            // before setup; the watchdog is kept in anrWatchDog.
            anrWatchDog = new ANRWatchDog(new b_2(),context);
            anrWatchDog.start();
        }

        // The dump directory is the app's private files directory plus a fixed subpath.
        params
                .v(3)
                .w(512)
                .p(context.getFilesDir() + "/rongcloud/tombstones");

        j_2.e(context, params);
        // Set only after the library call returns normally, which marks setup as done for later
        // calls.
        initialized = true;

        Logger2.log("xCrash SDK init: end");
        MethodTracer.o(109816);
    }

    public boolean isDebuggable() {
        return this.debuggable;
    }

    /**
     * Target of the lambda that init posts to MAIN_HANDLER, so it runs on the main thread.
     */
    public final void initXCrashAsync(Context context, String subVersion) {
        MethodTracer.i(109817);
        initXCrash(context, subVersion);
        MethodTracer.o(109817);

    }
}
