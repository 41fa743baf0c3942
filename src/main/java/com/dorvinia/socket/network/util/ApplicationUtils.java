package com.dorvinia.socket.network.util;

import android.content.Context;

import app.common.AppContextHolder;

/**
 * The network library's application state: the context it runs in, the debug switch and the
 * country the client was located in.
 */
public final class ApplicationUtils {
    public static Context context;
    public static boolean IS_DEBUG = false;
    public static String mCountry;

    private ApplicationUtils() {
    }

    /**
     * The context given by setContext, or the application's when none was given.
     */
    public static Context getContext() {
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static void setMCountry(String country) {
        mCountry = country;
    }
}
