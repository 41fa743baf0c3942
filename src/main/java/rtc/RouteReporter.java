package rtc;

import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the call routes the engine is asked to switch to, with the result code of the request,
 * as audio device route events.
 */
public class RouteReporter {

    private static final RouteReporter INSTANCE = new RouteReporter();

    private final AudioDeviceRouteRDSHelper rdsHelper = new AudioDeviceRouteRDSHelper("routeReporter");

    private RouteReporter() {
    }

    public static RouteReporter getInstance() {
        return INSTANCE;
    }

    public void report(String route, int code) {
        JSONObject info = new JSONObject();
        try {
            info.put("route", route);
            info.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rdsHelper.post("switchCallRouter", info);
    }
}
