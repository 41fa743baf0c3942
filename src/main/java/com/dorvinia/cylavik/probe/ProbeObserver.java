package com.dorvinia.cylavik.probe;

import androidx.annotation.Keep;

import com.zentezo.component.tekiapm.tracer.block.BlockTracer;

/**
 * Single shared instance reached through getInstance. Native code gets it via nativeInit.
 */
@Keep
class ProbeObserver {

    private final String TAG = "ProbeObserver";

    @Keep
    private ProbeEventHandler mEventHandler;

    /**
     * The holder class defers creating INSTANCE until getInstance first touches it.
     */
    @Keep
    public static class RtcEngineObserverHolder {

        private static final ProbeObserver INSTANCE = new ProbeObserver();

        private RtcEngineObserverHolder() {}
    }

    @Keep
    public ProbeObserver() {}

    @Keep
    public static ProbeObserver getInstance() {
        BlockTracer.enter(16017);
        ProbeObserver probeObserver = RtcEngineObserverHolder.INSTANCE;
        BlockTracer.exit(16017);
        return probeObserver;
    }

    @Keep
    public void setObserver(ProbeEventHandler eventHandler) {
        // Passing null detaches the handler, after which callbacks are dropped.
        if (mEventHandler != eventHandler) {
            mEventHandler = eventHandler;
        }
    }

    @Keep
    public void onResult(String strResult) {
        BlockTracer.enter(16019);
        // With no handler set, the result is discarded silently.
        if (mEventHandler == null) {
            BlockTracer.exit(16019);
            return;
        }
        mEventHandler.onResult(strResult);
        BlockTracer.exit(16019);
    }

    @Keep
    public void onRds(String strRds) {
        BlockTracer.enter(16021);
        if (mEventHandler == null) {
            BlockTracer.exit(16021);
            return;
        }
        mEventHandler.onRds(strRds);
        BlockTracer.exit(16021);
    }
}
