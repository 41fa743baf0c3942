package com.dorvinia.cylavik.common.base.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards a tap (or a report) by key: isEnabled answers true for the first call of a key and then
 * false until the interval has passed since the last call it let through, so a double tap runs
 * the action once. The keys are the callers' own ("btn_key_1", "btn_key_2", ...).
 */
public class FeatureSwitchUtils {

    /** The interval the tree's callers pass for these keys. */
    public static final long DEFAULT_INTERVAL_MS = 500L;

    private static final Map<String, Long> lastTimes = new HashMap<>();

    public static boolean isEnabled(String key) {
        return isEnabled(key, DEFAULT_INTERVAL_MS);
    }

    public static synchronized boolean isEnabled(String key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastTimes.put(key, now);
        return true;
    }
}
