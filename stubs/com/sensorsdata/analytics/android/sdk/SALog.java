// Stand-in for the Sensors analytics SDK's SALog: writes to the platform log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public final class SALog {
    private SALog() {
    }

    public static void i(String tag, Throwable t) {
        Log.i(tag, "", t);
    }

    public static void i(String tag, String message, Throwable t) {
        Log.i(tag, message, t);
    }
}
