/*
 * Loads the native crashcapture library when the class is first used and declares the native
 * initial entry point. onNativeCrash is a callback for native code that logs the given message
 * together with the current Java stack trace.
 */
package com.dorvinia.cylavik.sdk.platformtools;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;
import app.common.NativeLibraryLoader;

public class JNICrashCapture {
    static {
        NativeLibraryLoader.loadLibrary("crashcapture");
    }

    public static native void initial(String name);

    public static void onNativeCrash(String message) {
        MethodTracer.onMethodEnter(75728);
        Logger2.info(message + " " + Log.getStackTraceString(new Throwable()));
        MethodTracer.onMethodExit(75728);
    }
}
