package com.zentezo.hy.basic.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Device checks for effects that are too heavy on weak phones (SVGA animations).
 */
public class DisplayUtil {

    /** Whether the system counts this device as low on memory. */
    public static boolean isLowEndDevice(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }

    /** Whether the system runs only 32-bit code. */
    public static boolean isLowEndSystem() {
        return Build.SUPPORTED_64_BIT_ABIS.length == 0;
    }
}
