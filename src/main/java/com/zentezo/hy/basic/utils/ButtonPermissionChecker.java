package com.zentezo.hy.basic.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards buttons against repeated taps: check(key) lets one tap through per key and refuses the
 * taps that follow within that key's interval (RepeatClickKeyDef: btn_key_1 500 ms, btn_key_2
 * 1 s, btn_key_3 2 s; any other key 500 ms).
 */
public class ButtonPermissionChecker {

    public static final long DEFAULT_INTERVAL_MS = 500L;

    private static final Map<String, Long> LAST_CLICK = new HashMap<>();

    public static long intervalOf(String key) {
        if (RepeatClickKeyDef.BTN_KEY_2.equals(key)) {
            return 1000L;
        }
        if (RepeatClickKeyDef.BTN_KEY_3.equals(key)) {
            return 2000L;
        }
        return DEFAULT_INTERVAL_MS;
    }

    /** True when a tap on key is let through now (and then counted as the last one). */
    public static synchronized boolean check(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(key);
        if (last != null && now - last < intervalOf(key)) {
            return false;
        }
        LAST_CLICK.put(key, now);
        return true;
    }
}
