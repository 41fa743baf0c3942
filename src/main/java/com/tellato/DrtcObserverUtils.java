package com.tellato;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The handling shared by every DrtcObserver: the audio route the engine reports to it and the
 * lyrics it receives. The engine stores the route with setRouteDevice; an observer that was
 * given none reads an empty string. Lyrics have no receiver on the app's side (its listeners have
 * no lyrics callback), so they are dropped here.
 */
public final class DrtcObserverUtils {

    private static final Map<DrtcObserver, String> routeDevices = new WeakHashMap<>();

    private DrtcObserverUtils() {
    }

    public static synchronized void setRouteDevice(DrtcObserver observer, String routeDevice) {
        routeDevices.put(observer, routeDevice);
    }

    public static synchronized String getRouteDevice(DrtcObserver observer) {
        String routeDevice = routeDevices.get(observer);
        return routeDevice != null ? routeDevice : "";
    }

    public static void onRecvLyrics(DrtcObserver observer, long info, int lyricsType, int curPos, int totalPos, String lyrics, String extraInfo) {
    }
}
