package com.dorvinia.cylavik.audio;

/**
 * An audio route strategy run by a third-party engine: the engine decides the route itself and
 * reports device and route changes to the observer given to start, until stop.
 */
public interface BaseThirdDeviceStrategy {

    /**
     * The route used when no peripheral is present, as a BaseAudioRouterType value.
     */
    void setDefaultAudioRoute(int defaultRoute);

    void start(BaseThirdDeviceStrategyObserver observer);

    void stop();
}
