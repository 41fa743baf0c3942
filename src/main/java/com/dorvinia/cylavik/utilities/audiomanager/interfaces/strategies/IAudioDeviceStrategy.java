/*
 * Interface through which the audio manager drives one routing approach. start hands in the event
 * sink that receives route and device changes. The device and broadcast calls feed the strategy's
 * view of what is connected, which getDevices and the two obtainCurrentDevice calls read back. The
 * speaker, mode and room calls ask the strategy to act on the system audio state.
 */
package com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies;

import android.content.Intent;
import android.media.AudioDeviceInfo;

import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.AudioManagerImpl;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioManagerEvents;

/**
 * A device strategy as AudioManagerImpl drives it. Every call comes on the manager's queue thread;
 * the manager hands in the device callbacks and broadcasts it receives.
 */
public interface IAudioDeviceStrategy {

    void start(IAudioManagerEvents audioManagerEvents);

    void stop();

    AudioManagerImpl.StrategyType getStrategyType();

    BaseAudioRouterType[] getDevices();

    void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices);

    void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices);

    void onReceive(Intent intent);

    void setDefaultAudioRoute(int type);

    void notifyJoinChannel();

    void notifyLeaveChannel();

    String obtainCurrentDevice();

    int obtainCurrentDeviceIndex();

    void setEnableSpeakerphone(AudioManagerImpl.SpeakerSourceType speakerSourceType);

    void setSpeakerphone(boolean on);

    void setMode(int mode);

    void isInRoom(boolean inRoom);

    void isOutsideRoom(boolean outsideRoom);

    /**
     * AgoraDeviceStrategy and BaseDeviceStrategy act here only when the manager is not in a room.
     * prepare saves the system audio state and release restores it.
     */
    void prepareResourceOutsideRoom();

    void releaseResourceOutsideRoom();

    void restoreSpeakerPhoneOut();
}
