package com.dorvinia.cylavik.audio;

/**
 * Agora engine profile choices set by the app: the channel profile, and the audio profile with
 * its scenario. -1 means not set, leaving the engine's own default in place.
 */
public class BaseAgoraAudioProfilePar {
    public int channelProfile = -1;
    public int audioProfile = -1;
    public int audioScenario = -1;

    @Override
    public String toString() {
        return "BaseAgoraAudioProfilePar{channelProfile=" + channelProfile + ", audioProfile=" + audioProfile
                + ", audioScenario=" + audioScenario + "}";
    }
}
