package com.dorvinia.cylavik.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import feedback.FeedbackPaths;

public class FeedbackConfigLoader {

    /**
     * The feedback categories ("category") and their problems by category id ("problem") of the
     * feedback package, which FeedbackUpdater downloads to FeedbackPaths.filePath when the app
     * config names a newer one; an empty object when there is none or it does not parse.
     */
    public static JSONObject load(Context context) {
        File file = new File(FeedbackPaths.filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new JSONObject(new String(bytes, "UTF-8"));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
