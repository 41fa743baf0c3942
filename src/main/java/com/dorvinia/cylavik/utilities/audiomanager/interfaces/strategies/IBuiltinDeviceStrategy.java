package com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies;

/**
 * The builtin strategy, which can also carry bluetooth over A2DP on request.
 */
public interface IBuiltinDeviceStrategy extends IAudioDeviceStrategy {

    void startA2dp();

    void stopA2dp();
}
