package com.dorvinia.cylavik.util;

import android.content.Context;

import com.zentezo.hy.common.utils.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackConfigLoader {
    public static final String KEY_FEEDBACK_CONFIG = "key_feedback_config";

    /**
     * The feedback categories ("category") and their problems by category id ("problem") kept in
     * the app's preferences; an empty object when none are kept or they do not parse.
     */
    public static JSONObject load(Context context) {
        try {
            return new JSONObject(AppPreferences.getString(KEY_FEEDBACK_CONFIG));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
