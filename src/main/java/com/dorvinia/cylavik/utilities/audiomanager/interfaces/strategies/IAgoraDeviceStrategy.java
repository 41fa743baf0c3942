package com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies;

/**
 * The strategy used while the Agora engine routes audio itself; it is told each route the engine
 * reports.
 */
public interface IAgoraDeviceStrategy extends IAudioDeviceStrategy {

    void onAudioRouteChanged(int type);
}
