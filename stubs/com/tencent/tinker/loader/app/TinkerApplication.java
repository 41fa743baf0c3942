// Stand-in for the hot-patch SDK's TinkerApplication: the host Application. It builds the named
// ApplicationLike delegate (by its six-argument constructor) when the base context is attached
// and hands every lifecycle call on to it. No patch is loaded; the loader class name is kept only.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean tinkerLoadVerifyFlag;
    private final long startElapsedTime = SystemClock.elapsedRealtime();
    private final long startMillisTime = System.currentTimeMillis();
    private ApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName, boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this(tinkerFlags, delegateClassName, null, false);
    }

    private ApplicationLike delegate() {
        if (applicationLike == null) {
            try {
                // Each delegate gets an empty Intent as its result intent in this stub, unlike
                // Tinker, where that Intent carries the patch loader's result, so a delegate that
                // reads getTinkerResultIntent() finds no load outcome in it.
                applicationLike = (ApplicationLike) Class.forName(delegateClassName, false, getClassLoader())
                        .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                        .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, startElapsedTime, startMillisTime, new Intent());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
            }
        }
        return applicationLike;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate().onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate().onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate().onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate().onTerminate();
    }
}
