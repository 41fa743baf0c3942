// Stand-in for the ByteDance ads convert SDK's EncryptionTools: the device facts the callers read,
// taken from the platform; no encrypted package data is produced (getZDataP answers "").
package com.bytedance.ads.convert.broadcast.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

public final class EncryptionTools {
    private EncryptionTools() {
    }

    /** The broadcast action a click id arrives on, derived from the package name. */
    public static String encryptionAction(String packageName) {
        return packageName + ".clickid";
    }

    public static long getBootTimeMs() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getDiskTotalBytes() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public static String getZDataP(Context context) {
        return "";
    }
}
