// Stand-in for the MSA OAID SDK's MdidSdkHelper. The certificate is accepted, and InitSdk answers
// "device not supported" (1008612) without calling the listener, so the callers feed themselves an
// empty supplier: no id is available.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 0;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return true;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return 1008612;
    }
}
