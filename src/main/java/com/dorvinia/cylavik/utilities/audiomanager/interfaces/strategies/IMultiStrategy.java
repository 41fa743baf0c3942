package com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies;

/**
 * The multi-device strategy, which switches to any route the caller names.
 */
public interface IMultiStrategy extends IAudioDeviceStrategy {

    /**
     * routerType is a BaseAudioRouterType value; returns 0 once the switch is asked for.
     */
    int switchCallRouter(int routerType);
}
