/*
 * Caches one SpUtils per preference file name, so repeated lookups share a single
 * SharedPreferences wrapper. Files are opened in private mode through the application held by
 * AppContextHolder. Values are strings, read with an empty-string default.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppContextHolder;

public final class SpUtils {
    /**
     * Cache of instances
     */
    public static final Map<String, SpUtils> SP_UTILS_MAP = new ConcurrentHashMap<>();
    public SharedPreferences prefs;

    /**
     * AppContextHolder's app must be set before the first instance is created.
     */
    public SpUtils(final String spName, final int mode) {
        prefs = AppContextHolder.getApp().getSharedPreferences(spName, mode);
    }

    public static SpUtils getInstance(String spName) {
        // A name made only of whitespace falls back to the default file
        boolean blank = true;
        // An empty name also counts as blank; a null name throws here.
        for (int i = 0; i < spName.length(); i++) {
            if (!Character.isWhitespace(spName.charAt(i))) {
                blank = false;
                break;
            }
        }
        if (blank) spName = "spUtils";
        // Double-checked lookup: the lock is taken only on a miss, and the second get stops two
        // threads from both creating an instance for the same name.
        SpUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils(spName, Context.MODE_PRIVATE);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }


    public void putString(String key, String value, boolean commit) {
        // commit writes synchronously and blocks the caller; apply queues the write and returns at
        // once.
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }


    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public String getString(String key) {
        // A missing key reads as "" rather than null.
        return prefs.getString(key, "");
    }
}
