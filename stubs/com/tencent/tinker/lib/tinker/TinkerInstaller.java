// Stand-in for the hot-patch SDK's TinkerInstaller: patches are not applied (nothing happens).
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class TinkerInstaller {
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
    }
}
