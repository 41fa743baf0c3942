/*
 * Process-wide receiver of probe results: one shared instance holds the current event handler and
 * forwards onResult and onRds to it, dropping the call when no handler is set.
 */
package com.dorvinia.cylavik.probe;

import androidx.annotation.Keep;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@Keep
class ProbeObserver {

    private final String TAG = "ProbeObserver";

    @Keep
    private ProbeEventHandler mEventHandler;

    @Keep
    public static class RtcEngineObserverHolder {

        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call; the JVM's class-initialisation locking builds it once.
         */
        private static final ProbeObserver INSTANCE = new ProbeObserver();

        private RtcEngineObserverHolder() {}
    }

    @Keep
    public ProbeObserver() {}

    @Keep
    public static ProbeObserver getInstance() {
        MethodTracer.enter(16017);
        ProbeObserver probeObserver = RtcEngineObserverHolder.INSTANCE;
        MethodTracer.exit(16017);
        return probeObserver;
    }

    @Keep
    public void setObserver(ProbeEventHandler eventHandler) {
        // The last handler set takes effect for every ProbeImpl, since they all use this shared
        // instance.
        if (mEventHandler != eventHandler) {
            mEventHandler = eventHandler;
        }
    }

    @Keep
    public void onResult(String strResult) {
        MethodTracer.enter(16019);
        if (mEventHandler == null) {
            MethodTracer.exit(16019);
            return;
        }
        mEventHandler.onResult(strResult);
        MethodTracer.exit(16019);
    }

    @Keep
    public void onRds(String strRds) {
        MethodTracer.enter(16021);
        if (mEventHandler == null) {
            MethodTracer.exit(16021);
            return;
        }
        mEventHandler.onRds(strRds);
        MethodTracer.exit(16021);
    }
}
