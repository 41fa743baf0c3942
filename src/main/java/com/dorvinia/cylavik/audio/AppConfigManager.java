package com.dorvinia.cylavik.audio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config helpers of the interactive engine.
 */
public final class AppConfigManager {

    private AppConfigManager() {
    }

    /**
     * The user config as a JSON object; throws when it is not a JSON object, so the caller can
     * fall back to the raw string.
     */
    public static JSONObject parseJson(String config) throws JSONException {
        return new JSONObject(config);
    }
}
