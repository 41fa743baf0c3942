/*
 * Java side of a JNI bridge to the native library named probe. The constructor creates a native
 * instance and keeps its handle. Start, Stop, SetDebug and Test each pass that handle to the
 * matching native method and return its int result unchanged. The native side receives the shared
 * ProbeObserver, whose handler is set by the constructor and can be swapped by reinitialize;
 * doDestroy releases the native instance.
 */
package com.dorvinia.cylavik.probe;

import android.content.Context;

import androidx.annotation.Keep;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

@Keep
public class ProbeImpl extends ProbeApi {

    private final String TAG = "ProbeImpl";

    private static boolean isLibLoaded = false;

    /**
     * Holds the context weakly so this object does not keep it alive.
     */
    private final WeakReference mContext;

    /**
     * Handle returned by nativeInit and passed to each later native call; doDestroy resets it to
     * 0.
     */
    @Keep
    private long mNativeHandle;

    @Keep
    public ProbeImpl(Context context, ProbeEventHandler handler) {
        mContext = new WeakReference(context);
        ProbeObserver.getInstance().setObserver(handler);
        // nativeInit is a native method, so the probe library must already be loaded, for instance
        // through initializeNativeLibs.
        mNativeHandle = nativeInit(context, ProbeObserver.getInstance());
    }

    public static synchronized boolean initializeNativeLibs() {
        MethodTracer.enter(16166);
        // The method holds the class lock, so concurrent callers load the library once. The flag
        // is set only after loadLibrary returns, so a load that throws leaves it false.
        if (!isLibLoaded) {
            loadNativeLibrary();
            isLibLoaded = true;
        }
        boolean loaded = isLibLoaded;
        MethodTracer.exit(16166);
        return loaded;
    }

    public static synchronized void loadNativeLibrary() {
        MethodTracer.enter(16165);
        System.loadLibrary("probe");
        MethodTracer.exit(16165);
    }

    @Keep
    public static native int nativeUninit(long handle);

    @Keep
    private native int nativeStart(long handle, String ip, String port, String token);

    @Keep
    private native int nativeSetDebug(long handle, String strDomain);

    @Keep
    private native int nativeTest(long handle);

    @Keep
    private native int nativeStop(long handle);

    @Keep
    private native long nativeInit(Context context, ProbeObserver probeObserver);

    @Override
    public int Start(String ip, String port, String token) {
        MethodTracer.enter(16169);
        int nativeStart = nativeStart(mNativeHandle, ip, port, token);
        MethodTracer.exit(16169);
        return nativeStart;
    }

    @Override
    public int Stop() {
        MethodTracer.enter(16170);
        int nativeStop = nativeStop(mNativeHandle);
        MethodTracer.exit(16170);
        return nativeStop;
    }

    @Override
    public int SetDebug(String strDomain) {
        MethodTracer.enter(16171);
        int nativeSetDebug = nativeSetDebug(mNativeHandle, strDomain);
        MethodTracer.exit(16171);
        return nativeSetDebug;
    }

    @Override
    public int Test() {
        MethodTracer.enter(16172);
        int nativeTest = nativeTest(mNativeHandle);
        MethodTracer.exit(16172);
        return nativeTest;
    }

    @Keep
    public void reinitialize(Context context, ProbeEventHandler eventHandler) {
        MethodTracer.enter(16168);
        ProbeObserver.getInstance().setObserver(eventHandler);
        MethodTracer.exit(16168);
    }

    @Keep
    public void doDestroy() {
        MethodTracer.enter(16167);
        nativeUninit(mNativeHandle);
        mNativeHandle = 0L;
        MethodTracer.exit(16167);
    }
}
