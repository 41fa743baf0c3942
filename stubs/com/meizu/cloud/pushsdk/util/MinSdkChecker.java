// Stand-in for the Meizu push SDK's MinSdkChecker: whether Notification.Builder can be used.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public final class MinSdkChecker {
    private MinSdkChecker() {
    }

    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
