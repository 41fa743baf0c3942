// Stand-in for the hot-patch SDK's ApplicationLike: the app's delegate that the host Application
// (TinkerApplication) hands its lifecycle calls to. No patch is ever loaded.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class ApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    public ApplicationLike(Application application) {
        this(application, 0, false, 0L, 0L, null);
    }

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }

    public boolean getTinkerLoadVerifyFlag() {
        return tinkerLoadVerifyFlag;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }
}
