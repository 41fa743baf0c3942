package com.dorvinia.cylavik.sdk.platformtools.utils.audio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local audio file offered as room background music: where it is, what it is called, its
 * length, and whether it is a sound effect rather than a song. It is stored as a JSON object in
 * the saved music list.
 */
public class SongInfo implements java.io.Serializable {

    private static final String KEY_PATH = "path";
    private static final String KEY_NAME = "name";
    private static final String KEY_SINGER = "singer";
    private static final String KEY_TIME = "time";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_EXTENSION = "extension";
    private static final String KEY_AUDIO_EFFECT = "isAudioEffect";

    public String path;
    public String name;
    public String singer;
    /** The length as shown, "mm:ss". */
    public String time;
    /** The length in milliseconds. */
    public int duration;
    public String extension;
    public boolean isAudioEffect;

    public SongInfo() {
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    /**
     * Null when the song cannot be written as JSON.
     */
    public JSONObject getJsonObject() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_PATH, path);
            json.put(KEY_NAME, name);
            json.put(KEY_SINGER, singer);
            json.put(KEY_TIME, time);
            json.put(KEY_DURATION, duration);
            json.put(KEY_EXTENSION, extension);
            json.put(KEY_AUDIO_EFFECT, isAudioEffect);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads a song written by getJsonObject; missing keys keep the defaults.
     */
    public static SongInfo parseJsonObject(JSONObject json) {
        SongInfo songInfo = new SongInfo();
        if (json == null) {
            return songInfo;
        }
        songInfo.path = json.optString(KEY_PATH, null);
        songInfo.name = json.optString(KEY_NAME, null);
        songInfo.singer = json.optString(KEY_SINGER, null);
        songInfo.time = json.optString(KEY_TIME, null);
        songInfo.duration = json.optInt(KEY_DURATION);
        songInfo.extension = json.optString(KEY_EXTENSION, null);
        songInfo.isAudioEffect = json.optBoolean(KEY_AUDIO_EFFECT);
        return songInfo;
    }

    @Override
    public String toString() {
        return "SongInfo{path='" + path + "', name='" + name + "', time='" + time + "', duration=" + duration
                + ", isAudioEffect=" + isAudioEffect + "}";
    }
}
