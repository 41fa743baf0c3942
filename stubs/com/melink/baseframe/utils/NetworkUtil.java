// Stand-in for the emoji store SDK's NetworkUtil: the stand-in store has no network source, so it always answers not connected.
package com.melink.baseframe.utils;

import android.content.Context;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isConnected(Context context) {
        return false;
    }
}
