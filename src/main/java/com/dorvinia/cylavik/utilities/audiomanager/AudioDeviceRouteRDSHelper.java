package com.dorvinia.cylavik.utilities.audiomanager;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.utilities.audiomanager.base.StrategyType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Reports what the audio route manager does (start/stop, route sets, switches and their results,
 * errors) as RDS events, each tagged with the source, the channel and the role of the current
 * call. Methods may be called from any thread.
 */
public class AudioDeviceRouteRDSHelper {

    private static final String TAG = "AudioDeviceRouteRDSHelper";
    public static final String EVENT_NAME = "EVENT_AUDIO_DEVICE_ROUTE";

    public final String source;
    public String channel = "";
    public String user = "";
    public long uid = 0;
    public BaseRoleType roleType;
    public boolean joined = false;
    public BaseAudioRouterType switchTargetRoute;
    public long switchStartTime = 0;

    public AudioDeviceRouteRDSHelper(String source) {
        this.source = source;
    }

    public synchronized void reset() {
        channel = "";
        user = "";
        uid = 0;
        joined = false;
        switchTargetRoute = null;
        switchStartTime = 0;
    }

    public synchronized void setRoleType(BaseRoleType roleType) {
        this.roleType = roleType;
    }

    public synchronized void onJoinChannel(String channel, String user, long uid, BaseRoleType roleType) {
        this.channel = channel;
        this.user = user;
        this.uid = uid;
        this.roleType = roleType;
        this.joined = false;
        post("joinChannel", new JSONObject());
    }

    public synchronized void onJoinSuccess() {
        this.joined = true;
        post("joinSuccess", new JSONObject());
    }

    public synchronized void onRoleChanged(BaseRoleType roleType) {
        this.roleType = roleType;
        post("roleChanged", new JSONObject());
    }

    public void onStart(StrategyType strategyType) {
        JSONObject info = new JSONObject();
        put(info, "strategy", String.valueOf(strategyType));
        post("start", info);
    }

    public void onStop() {
        post("stop", new JSONObject());
    }

    public void onAllAudioRouteUpdate(BaseAudioRouterType[] routes) {
        JSONObject info = new JSONObject();
        put(info, "routes", Arrays.toString(routes));
        post("allRouteUpdate", info);
    }

    public void onAudioRouteOrModeUpdate(BaseAudioRouterType route, BaseAudioModeType audioMode) {
        JSONObject info = new JSONObject();
        put(info, "route", String.valueOf(route));
        put(info, "audioMode", String.valueOf(audioMode));
        post("routeOrModeUpdate", info);
    }

    public synchronized void onSwitchRoute(BaseAudioRouterType route) {
        switchTargetRoute = route;
        switchStartTime = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        put(info, "targetRoute", String.valueOf(route));
        post("switchRoute", info);
    }

    /**
     * The outcome of one switch: whether the target route was reached, and the route in use. The
     * time is measured from the last onSwitchRoute, or -1 when none was reported.
     */
    public synchronized void onSwitchResult(boolean isSuccess, BaseAudioRouterType targetRoute, BaseAudioRouterType currentRoute) {
        JSONObject info = new JSONObject();
        put(info, "success", isSuccess);
        put(info, "targetRoute", String.valueOf(targetRoute));
        put(info, "currentRoute", String.valueOf(currentRoute));
        put(info, "costMs", switchStartTime > 0 ? System.currentTimeMillis() - switchStartTime : -1);
        switchTargetRoute = null;
        switchStartTime = 0;
        post("switchResult", info);
    }

    public void onError(int errCode, String errMsg) {
        JSONObject info = new JSONObject();
        put(info, "errCode", errCode);
        put(info, "errMsg", errMsg);
        post("error", info);
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            AudioLogger.logError(TAG, "put " + key + " failed: " + e.getMessage());
        }
    }

    public final synchronized void post(String action, JSONObject actionInfo) {
        JSONObject event = new JSONObject();
        put(event, "source", source);
        put(event, "action", action);
        put(event, "channel", channel);
        put(event, "uid", uid);
        put(event, "role", String.valueOf(roleType));
        put(event, "joined", joined);
        put(event, "actionInfo", actionInfo.toString());
        AudioLogger.logInfo(TAG, "post " + event);
        RdsAgentUtils.getInstance().postEvent2(EVENT_NAME, event);
    }
}
