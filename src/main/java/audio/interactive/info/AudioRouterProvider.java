package audio.interactive.info;

import com.dorvinia.cylavik.audio.BaseAudioRouterType;

/**
 * The audio device routes last reported by the route manager, for getDeviceRoutes. Empty until
 * the first report, and again after reset or release.
 */
public class AudioRouterProvider {

    private BaseAudioRouterType[] routes = new BaseAudioRouterType[0];

    public synchronized void updateRoutes(BaseAudioRouterType[] routes) {
        this.routes = routes != null ? routes.clone() : new BaseAudioRouterType[0];
    }

    public synchronized BaseAudioRouterType[] getDeviceRoutes() {
        return routes.clone();
    }

    public synchronized void reset() {
        routes = new BaseAudioRouterType[0];
    }

    public void release() {
        reset();
    }
}
