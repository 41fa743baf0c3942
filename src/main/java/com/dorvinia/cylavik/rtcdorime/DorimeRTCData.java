package com.dorvinia.cylavik.rtcdorime;

import com.dorvinia.cylavik.audio.IRtcEngineListener;

/**
 * The audio frame observer DorimeRTCEngine registers with the engine; it hands the frames to the
 * engine listener set last (null drops them).
 */
public class DorimeRTCData {

    private volatile IRtcEngineListener engineListener;

    public void setEngineListener(IRtcEngineListener listener) {
        engineListener = listener;
    }
}
