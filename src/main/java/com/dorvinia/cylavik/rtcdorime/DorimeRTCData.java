package com.dorvinia.cylavik.rtcdorime;

import com.dorvinia.cylavik.audio.IRtcEngineListener;

/**
 * The audio frame observer DorimeRTCEngine registers with the engine. It keeps the engine listener
 * set last, the receiver of the frames; the engine stand-in (RtcEngineHolder) delivers no frames.
 */
public class DorimeRTCData {

    private volatile IRtcEngineListener engineListener;

    public void setEngineListener(IRtcEngineListener listener) {
        engineListener = listener;
    }
}
