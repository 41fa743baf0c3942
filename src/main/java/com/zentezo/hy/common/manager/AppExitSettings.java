/*
 * Stores and reads one boolean flag under the key settings_fully_exit in the app's private shared
 * preferences, and treats a flag that was never written as true.
 */
package com.zentezo.hy.common.manager;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

public class AppExitSettings {

    public static boolean isFullyExit() {
        MethodTracer.onMethodEnter(44751);
        boolean b =  AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE).getBoolean("settings_fully_exit", true);
        MethodTracer.onMethodExit(44751);
        return b;
    }

    public static void setFullyExit(boolean fullyExit) {
        MethodTracer.onMethodEnter(44750);
        // commit() writes synchronously, so the flag is on disk before this method returns and a
        // later isFullyExit call sees the new value.
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE).edit()
                .putBoolean("settings_fully_exit", fullyExit)
                .commit();
        MethodTracer.onMethodExit(44750);
    }
}
