package com.dorvinia.cylavik.audio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the interactive engine.
 */
public final class AudioJsonUtil {

    private AudioJsonUtil() {
    }

    /**
     * The dispatch server's doreConfigInfo as a JSON object, or null when it is empty or not a
     * JSON object.
     */
    public static JSONObject parseDoreConfigInfo(String doreConfigInfo) {
        if (doreConfigInfo == null || doreConfigInfo.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(doreConfigInfo);
        } catch (JSONException e) {
            AudioLogger.logError("AudioJsonUtil", "parseDoreConfigInfo error: " + e.getMessage());
            return null;
        }
    }
}
