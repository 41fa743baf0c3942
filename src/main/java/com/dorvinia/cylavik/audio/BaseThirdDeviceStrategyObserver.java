package com.dorvinia.cylavik.audio;

/**
 * Told by a BaseThirdDeviceStrategy when a peripheral comes or goes and when the route changes.
 */
public interface BaseThirdDeviceStrategyObserver {

    void onAudioDeviceChanged(boolean isPeripheral);

    void onAudioRouteChanged(BaseAudioRouterType route);
}
