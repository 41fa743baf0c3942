/*
 * Wraps one LiveBroadcastVoiceAudition built for the given RTC type and forwards audition-audio
 * requests and connect-mode changes to it.
 */
package com.dorvinia.cylavik.livebroadcast;

import com.dorvinia.cylavik.audio.AudioLogger;

public class LiveBroadcastVoiceConnectModule {
    public LiveBroadcastVoiceAudition  voiceAudition = null;
    public int type = 1;

    public LiveBroadcastVoiceConnectModule(int rtcType ) {
        AudioLogger.logDebug("LiveBroadcastVoiceConnectModule", "LiveBroadcastVoiceConnectModule type = " + rtcType);
        type = rtcType;
        // The thread is constructed here but not started.
        voiceAudition = new LiveBroadcastVoiceAudition(type);
    }


    /**
     * Returns null until the play and remote buffers hold enough samples.
     */
    public short[]  getAuditionAudio(int len) {
        if (voiceAudition != null) {
            return voiceAudition.mixOutput(len);
        }
        return  null;
    }

    public boolean isConnected() {
        return  connected;
    }

    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean connected = false;

    public void setConnectMode(boolean isTalkBack) {
        if (voiceAudition != null) {
            voiceAudition.setConnectMode(isTalkBack);
        }
    }
}
