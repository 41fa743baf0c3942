// Stand-in for the emoji store SDK's DisplayUtils: dp to pixels with the system display density.
package com.melink.baseframe.utils;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
