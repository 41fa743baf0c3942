package com.dorvinia.cylavik.cobub;

import android.content.Context;

import app.common.NativeLibraryLoader;

/**
 * Collecting statistics SDK data communication class
 */

public class Cobub {

    //cobub sdk class data
    public static int COBUB_CHECK_CODE = 0;
    public static String COBUB_SO_VERSION = "3.0.4";

    static{
        // Runs once, the first time the class is used. Every native method below depends on this
        // library being loaded.
        NativeLibraryLoader.loadLibrary("cobub");
    }

    /**
     * Initialization Cobub
     */
    public static native void initCobub(String context_app, String channel, int reportPolicy);

    /**
     * notificy user to resume
     */
    public static native void onResume(Context context, long time_app);

    /**
     * notificy user to pause
     */
    public static native String onPause(Context context, String fragment_pageName, String fragment_time, long time_app);

    /**
     * Sets the user-defined events
     */
    public static native String getEventString(Context context, String eventId, String label, String account, int version, int code);

    public static native String getJSONObject(Context context, int version);

    public static native void destroy();

    /**
     * Like the other natives, this has no Java body; its behaviour lives entirely in the loaded
     * library.
     */
    public static native String getClientDataString(Context context, String key, int version);

    /**
     * getting event built-in data string
     *
     * @param context       applicate context
     * @param version       version number
     * @return  assembly cobub data string
     */
    public static native String getCobubString(Context context, int version, String insCommEvents_eventName, String[] insCommEvents_eventwz,
                                               int insCommEvents_eventSign, String insCommEvents_eventType, String insCommEvents_s,
                                               String insCommEvents_s1, String insCommEvents_s2, int insCommEvents_eventVersion);

}
