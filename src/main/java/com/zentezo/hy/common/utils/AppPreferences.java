/*
 * Static helpers over the app's private SharedPreferences. They provide typed getters and setters
 * keyed by the KEY_ constants, named accessors for single settings built on those, download-folder
 * lookups, and a search history stored as a JSON array string. Every write goes through edit() and
 * apply(). Readers return an empty string, 0, 0L or false for a missing key unless a default is
 * passed.
 */
package com.zentezo.hy.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.AppContextHolder;

/**
 * The app's own preference values, kept in the default preference file.
 */
public final class AppPreferences {

    /**
     * These strings are the stored key names, so renaming one loses the value saved under the old
     * name.
     */
    public static final String KEY_FIRST_START = "key_app_first_start";
    public static final String KEY_PUSH_SETTING_TYPE = "key_push_setting_type";
    public static final String KEY_SETTING_NEW_LABEL_TIME = "key_setting_new_label_time";
    public static final String KEY_TOAST_AUTO_PLAY_TIMES = "key_toast_auto_play_times";
    public static final String KEY_AUTO_PLAY_SWITCH = "key_auto_play_switch";
    public static final String KEY_PP_OFFICIAL_CONTACT = "key_pp_official_contact";
    public static final String KEY_PAGE_CHECK_ENABLED = "key_page_check_enabled";
    public static final String KEY_LIMIT_IMAGE_LOAD_SIZE = "key_limit_image_load_size";
    public static final String KEY_LAST_REPORT_COMPETITOR_TIME = "key_last_report_competitor_time";
    public static final String KEY_FIRST_TIME_HOME_INIT_SUCCESS = "key_first_time_home_init_success";
    public static final String KEY_LIVE_SETTING = "key_live_setting";
    public static final String KEY_DOWNLOAD_PATH = "key_download_path";
    public static final String KEY_EXTERNAL_DOWNLOAD_PATH = "key_external_download_path";

    /** How many search words the history keeps, newest first. */
    public static final int MAX_SEARCH_HISTORY = 10;

    private AppPreferences() {
    }

    /**
     * The preferences are fetched again through AppContextHolder on every call; nothing is cached
     * here.
     */
    public static SharedPreferences getPrefs() {
        return AppContextHolder.getPreferences(Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getPrefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply() updates the values in memory at once and writes to disk in the background
        // without reporting a failure.
        getPrefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void removePref(String key) {
        getPrefs().edit().remove(key).apply();
    }

    /** True until setAppFirstStartDone is called once after installing. */
    public static boolean isFirstStart() {
        // A missing key reads as true, so a fresh install counts as a first start until false is
        // stored.
        return getPrefs().getBoolean(KEY_FIRST_START, true);
    }

    public static void setAppFirstStartDone() {
        putBoolean(KEY_FIRST_START, false);
    }

    /** The push channel chosen on the debug screen; 0 lets the device decide. */
    public static int getPushSettingType() {
        // A missing key reads as 0, the same as the device-decides value.
        return getInt(KEY_PUSH_SETTING_TYPE, 0);
    }

    public static void setPushSettingType(int type) {
        putInt(KEY_PUSH_SETTING_TYPE, type);
    }

    public static void setSettingNewLabelTime(long time) {
        putLong(KEY_SETTING_NEW_LABEL_TIME, time);
    }

    public static void setToastAutoPlayTimes(int times) {
        putInt(KEY_TOAST_AUTO_PLAY_TIMES, times);
    }

    public static boolean isAutoPlaySwitch() {
        return getBoolean(KEY_AUTO_PLAY_SWITCH);
    }

    public static void setAutoPlaySwitch(boolean autoPlay) {
        putBoolean(KEY_AUTO_PLAY_SWITCH, autoPlay);
    }

    public static void setPpOfficialContact(String contact) {
        putString(KEY_PP_OFFICIAL_CONTACT, contact);
    }

    public static boolean isPageCheckEnabled() {
        return getBoolean(KEY_PAGE_CHECK_ENABLED);
    }

    public static void setPageCheckEnabled(boolean enabled) {
        putBoolean(KEY_PAGE_CHECK_ENABLED, enabled);
    }

    public static void setLimitImageLoadSize(boolean limit) {
        putBoolean(KEY_LIMIT_IMAGE_LOAD_SIZE, limit);
    }

    public static long getLastReportCompetitorTime() {
        return getLong(KEY_LAST_REPORT_COMPETITOR_TIME);
    }

    public static void setLastReportCompetitorTime(long time) {
        putLong(KEY_LAST_REPORT_COMPETITOR_TIME, time);
    }

    public static void setFirstTimeHomeInitSuccess(boolean success) {
        putBoolean(KEY_FIRST_TIME_HOME_INIT_SUCCESS, success);
    }

    public static boolean getLiveSetting() {
        return getBoolean(KEY_LIVE_SETTING);
    }

    /** A download folder set by the user on external storage, else the app's external one. */
    public static String getExternalDownloadPath() {
        String path = getString(KEY_EXTERNAL_DOWNLOAD_PATH);
        // A saved path is returned exactly as stored; only the fallback appends a separator.
        if (path != null && path.length() > 0) {
            return path;
        }
        File dir = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, and the result is
        // then empty.
        return dir == null ? "" : dir.getAbsolutePath() + File.separator;
    }

    public static String getDownloadPath() {
        String path = getString(KEY_DOWNLOAD_PATH);
        if (path != null && path.length() > 0) {
            return path;
        }
        // Without a saved path, the folder inside the app's internal files is used.
        return getDownloadDir();
    }

    /** The download folder inside the app's own files, usable without storage permission. */
    public static String getDownloadDir() {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "download");
        if (!dir.exists()) {
            // The path is returned whether or not the folder could be created.
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /** The words stored under key, oldest first; an empty or unreadable value gives none. */
    public static List<String> loadArray(String key) {
        List<String> list = new ArrayList<>();
        String json = getString(key);
        if (json == null || json.length() == 0) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            // Any parse error gives an empty list, dropping even the entries read before it.
            list.clear();
        }
        return list;
    }

    public static List<String> loadSearchHistory(String key) {
        // Same as loadArray.
        return loadArray(key);
    }

    /**
     * Puts word last in the history under key, where the history views (which reverse it) show it
     * first, dropping an older copy and the oldest beyond MAX_SEARCH_HISTORY; an empty word clears
     * the history.
     */
    public static void addSearchHistory(String key, String word) {
        // A word that is only whitespace also clears the history.
        if (word == null || word.trim().length() == 0) {
            putString(key, "");
            return;
        }
        List<String> list = loadArray(key);
        // remove(Object) drops the first equal entry, so a repeated word moves to the end instead
        // of appearing twice.
        list.remove(word);
        list.add(word);
        JSONArray array = new JSONArray();
        // Keeps the newest MAX_SEARCH_HISTORY entries. With 10 stored and a new word the list
        // holds 11, so copying starts at index 1 and the oldest entry is dropped.
        for (int i = Math.max(0, list.size() - MAX_SEARCH_HISTORY); i < list.size(); i++) {
            array.put(list.get(i));
        }
        putString(key, array.toString());
    }
}
