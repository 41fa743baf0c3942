package com.dorvinia.cylavik.utilities.audiomanager.interfaces;

import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;

import java.util.Map;

/**
 * One way of choosing the audio route. Every call is made on the strategy's looper thread; the
 * observer must be set before start.
 */
public interface IAudioRouteStrategy {

    /**
     * What a strategy reports; each callback names the strategy it comes from.
     */
    interface Observer {
        void onAllAudioRouteUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType[] updateRouteSet);

        void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType updateRoute, BaseAudioModeType audioMode);

        void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy, boolean isPeripheral, BaseAudioModeType audioMode);

        void onError(IAudioRouteStrategy strategy, int errCode, String errMsg);
    }

    void setObserver(Observer observer);

    /**
     * audioModeMap maps a BaseAudioRouterType to the BaseAudioModeType used on that route.
     */
    void start(AudioDeviceMonitor deviceMonitor, Map audioModeMap);

    void stop();

    void switchRoute(BaseAudioRouterType routerType);

    void resotreAudioRoute();

    void refreshCurrentRouteAndMode();

    void setDefaultBuiltinRoute(BaseAudioRouterType routerType);

    void updateAudioModeMap(Map audioModeMap);
}
