// Stand-in for the UTDID SDK's UTDevice: no device id is available, so both getters answer "".
package com.ta.utdid2.device;

import android.content.Context;

public final class UTDevice {
    private UTDevice() {
    }

    public static String getUtdid(Context context) {
        return "";
    }

    public static String getUtdidForUpdate(Context context) {
        return "";
    }
}
