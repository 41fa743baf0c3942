package com.zalnera.common.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's class as the net checker shows it: 0 low-end, 1 mid-range, 2 high-end, from the
 * memory the system reports and the number of processor cores.
 */
public class DeviceLevelUtils {

    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MIDDLE = 1;
    public static final int LEVEL_HIGH = 2;

    private static final long GB = 1024L * 1024L * 1024L;

    public static int getDeviceLevel(Context context) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.isLowRamDevice()) {
            return LEVEL_LOW;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        int cores = Runtime.getRuntime().availableProcessors();
        if (info.totalMem <= 3 * GB || cores <= 4) {
            return LEVEL_LOW;
        }
        if (info.totalMem <= 6 * GB || cores < 8) {
            return LEVEL_MIDDLE;
        }
        return LEVEL_HIGH;
    }
}
