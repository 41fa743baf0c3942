package com.dorvinia.cylavik.utilities.audiomanager.interfaces;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.dorvinia.cylavik.utilities.audiomanager.base.BaseAudioManager;

/**
 * What a device strategy may ask of its audio manager: the system audio calls and the manager's
 * one work queue.
 */
public interface IAudioManager {

    Context getContext();

    AudioManager obtainAudioManager();

    AudioDeviceInfo[] getDevices();

    void setMicrophoneMute(boolean on);

    void setMode(int modeType);

    int getMode();

    void setSpeakerphone(boolean on);

    void setBluetoothScoOn(boolean state);

    boolean isBluetoothScoOn();

    boolean isSpeakerphoneOn();

    boolean hasEarpiece();

    boolean hasBluetoothPermission();

    void startBluetoothSco();

    void stopBluetoothSco();

    void actionInQueue(BaseAudioManager.Action action);

    <T> T actionInQueue(BaseAudioManager.ActionWithReturnValue<T> actionWithReturnValue);
}
