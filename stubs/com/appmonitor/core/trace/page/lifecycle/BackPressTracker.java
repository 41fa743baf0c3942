// Stand-in for the app-monitoring SDK's back-press tracker (com.appmonitor, served by no registry):
// no monitoring backend; it keeps the time of the last back press and nothing is sent.
package com.appmonitor.core.trace.page.lifecycle;

import android.os.SystemClock;

public final class BackPressTracker {
    private static volatile long lastBackPressAt;

    private BackPressTracker() {
    }

    public static void onBackPressed() {
        lastBackPressAt = SystemClock.elapsedRealtime();
    }
}
