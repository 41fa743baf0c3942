// Stand-in for the emoji store SDK's widget ThemeColors: no theme is configured, so every key answers the given default colour.
package com.melink.bqmmsdk.widget;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int get(String key, int defaultColor) {
        return defaultColor;
    }

    public static int getColor(String key, int defaultColor) {
        return defaultColor;
    }
}
