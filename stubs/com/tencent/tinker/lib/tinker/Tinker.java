// Stand-in for the hot-patch SDK's Tinker: the framework is never installed, and there is no
// patch to clean.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {
    private static final Tinker INSTANCE = new Tinker();

    public static Tinker with(Context context) {
        return INSTANCE;
    }

    public static boolean isTinkerInstalled() {
        return false;
    }

    public void cleanPatch() {
    }
}
