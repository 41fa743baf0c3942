package com.dorvinia.cylavik.audio.camera;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the camera capturer's own events (onCameraEventRDS) as video RTC status events.
 */
public final class CameraRdsEvents {

    public static final String EVENT_NAME = "EVENT_VIDEO_RTC_STATUS";

    private CameraRdsEvents() {
    }

    /**
     * source names the object the event came through, for the log.
     */
    public static void report(Object source, String event, String value) {
        String from = source == null ? "" : source.getClass().getSimpleName();
        AudioLogger.logInfo("CameraRdsEvents", from + " camera event " + event + "=" + value);
        try {
            JSONObject actionInfo = new JSONObject();
            actionInfo.put(event, value);
            JSONObject params = new JSONObject();
            params.put("info", event);
            params.put("actionInfo", actionInfo.toString());
            RdsAgentUtils.getInstance().postEvent2(EVENT_NAME, params);
        } catch (JSONException e) {
            AudioLogger.logError("CameraRdsEvents", "report failed: " + e.getMessage());
        }
    }
}
