// Stand-in for the emoji store SDK's view ThemeColors: no theme is configured, so every key answers the given default colour.
package com.melink.bqmmsdk.view;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int get(String key, int defaultColor) {
        return defaultColor;
    }
}
