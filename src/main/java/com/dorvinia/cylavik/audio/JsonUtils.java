package com.dorvinia.cylavik.audio;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the audio module.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The object the text holds, or null when it is empty or not a JSON object.
     */
    public static JSONObject parseObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            AudioLogger.logError("JsonUtils", "parseObject failed: " + e.getMessage());
            return null;
        }
    }
}
