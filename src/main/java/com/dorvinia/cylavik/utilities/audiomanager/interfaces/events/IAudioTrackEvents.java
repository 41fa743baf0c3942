package com.dorvinia.cylavik.utilities.audiomanager.interfaces.events;

import com.dorvinia.cylavik.audio.BaseAudioRouterType;

/**
 * Told by DeviceSwitchAudioTrackThread where its monitoring track plays. isSco tells a bluetooth
 * SCO link from A2DP; isRealResult is false when the route was inferred rather than read from the
 * track's routed device.
 */
public interface IAudioTrackEvents {

    void onAudioDeviceChange(BaseAudioRouterType route, boolean isSco, boolean isRealResult);

    void onError(int errorCode, String errorMessage);
}
