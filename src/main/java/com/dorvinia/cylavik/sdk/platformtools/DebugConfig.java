package com.dorvinia.cylavik.sdk.platformtools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import app.common.AppContextHolder;

/**
 * Debug switch and the shared main-thread handlers.
 */
public final class DebugConfig {

    /**
     * True when the installed app is debuggable. Read once, when this class is first used; false
     * while no application context has been set yet.
     */
    public static final boolean isDebug = readDebuggable();

    public static final boolean enabled = isDebug;

    public static final boolean DEBUG = isDebug;

    /**
     * Both post to the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Handler mainHandler = handler;

    private DebugConfig() {
    }

    private static boolean readDebuggable() {
        try {
            Context context = AppContextHolder.getContext();
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
