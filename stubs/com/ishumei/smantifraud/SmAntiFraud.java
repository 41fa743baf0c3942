// Stand-in for the outside anti-fraud (device fingerprint) SDK that app.antifraud.AntiFraudManager
// starts: no fingerprint service here, so create records only that it ran and getDeviceId answers "".
package com.ishumei.smantifraud;

import android.content.Context;

public final class SmAntiFraud {
    private static volatile boolean created;

    private SmAntiFraud() {
    }

    public static synchronized boolean create(Context context, SmOption option) {
        created = true;
        return true;
    }

    public static String getDeviceId() {
        return "";
    }

    /** Options of create; the callers set none. */
    public static class SmOption {
    }
}
