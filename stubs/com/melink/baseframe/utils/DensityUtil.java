// Stand-in for the emoji store SDK's DensityUtil: dip to pixels with the system display density.
package com.melink.baseframe.utils;

import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
