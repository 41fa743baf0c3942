// Stand-in for the hot-patch SDK's TinkerServiceInternals: there is no separate patch process.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {
    public static void killTinkerPatchServiceProcess(Context context) {
    }
}
