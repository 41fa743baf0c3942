/*
 * Holds one process-wide Context that init sets and getContext reads. getContext throws
 * IllegalStateException until init has run, and init ignores every call after the first, so the
 * first context passed is kept.
 */
package com.dorvinia.cylavik.audio;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AppContextHolder {
    public static Context appContext;
    public static boolean initialized = false;

    public static Context getContext() {
        MethodTracer.i(85080);
        if (!initialized) {
            IllegalStateException exception = new IllegalStateException("without inited");
            MethodTracer.o(85080);
            throw exception;
        }
        Context context = appContext;
        MethodTracer.o(85080);
        return context;
    }

    public static void init(Context context) {
        if (initialized) return;
        appContext = context;
        initialized = true;
    }
}
