package com.dorvinia.cylavik.sdk.platformtools;

import android.content.Context;

import app.common.AppContextHolder;

/**
 * The application context and default preferences name, as AppContextHolder holds them.
 */
public class ApplicationContext {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static String getPreferencesName() {
        return AppContextHolder.getPreferencesName();
    }
}
