// Stand-in for the emoji store SDK's Dimensions: dp to pixels with the system display density.
package com.melink.baseframe.utils;

import android.content.res.Resources;

public final class Dimensions {
    private Dimensions() {
    }

    public static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
