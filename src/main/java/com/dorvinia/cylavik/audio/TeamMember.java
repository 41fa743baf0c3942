package com.dorvinia.cylavik.audio;

import android.content.Context;

/**
 * The phone maker's karaoke service (in-ear monitoring with its own effects), used instead of the
 * engine's monitoring where the device offers it. This device layer has no such service, so
 * isDeviceSupportKaraoke is false and the settings below are only kept.
 */
public class TeamMember {
    private static TeamMember instance;

    private boolean karaokeOpen;
    private int playMode;
    private int voiceEffect;
    private int monitorEnabled;
    private int monitorVolume;
    private int reverbLevel;

    public static synchronized TeamMember getInstance(Context context) {
        if (instance == null) {
            instance = new TeamMember();
        }
        return instance;
    }

    public boolean isDeviceSupportKaraoke() {
        return false;
    }

    public synchronized void openKaraoke() {
        karaokeOpen = true;
    }

    public synchronized void closeKaraoke() {
        karaokeOpen = false;
    }

    public synchronized void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public synchronized void setVoiceEffect(int voiceEffect) {
        this.voiceEffect = voiceEffect;
    }

    public synchronized void setMonitorEnabled(int monitorEnabled) {
        this.monitorEnabled = monitorEnabled;
    }

    public synchronized void setMonitorVolume(int monitorVolume) {
        this.monitorVolume = monitorVolume;
    }

    public synchronized void setReverbLevel(int reverbLevel) {
        this.reverbLevel = reverbLevel;
    }
}
