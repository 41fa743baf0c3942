package com.dorvinia.cylavik.rtcagora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * A listener of the shared Agora engine's events, registered with AgoraMainEngine. By default
 * events reach it on whatever thread the SDK calls back on; a listener that returns true from
 * postToMainThread gets them posted to the main thread instead.
 */
public abstract class AgoraEngineEventHandler extends IRtcEngineEventHandler {

    public boolean postToMainThread() {
        return false;
    }
}
