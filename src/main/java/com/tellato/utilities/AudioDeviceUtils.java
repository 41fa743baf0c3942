package com.tellato.utilities;

import android.annotation.TargetApi;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.os.Build;

/**
 * Helpers around the system audio device callbacks.
 */
public class AudioDeviceUtils {

    /**
     * Hands devices that are already connected to a callback as one "added" event, as the system
     * does when a callback is registered.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void dispatchDevices(AudioDeviceCallback callback, AudioDeviceInfo[] devices) {
        if (callback == null || devices == null || devices.length == 0) {
            return;
        }
        callback.onAudioDevicesAdded(devices);
    }
}
