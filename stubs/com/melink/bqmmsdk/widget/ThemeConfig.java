// Stand-in for the emoji store SDK's ThemeConfig: no theme is configured, so every key answers the given default colour.
package com.melink.bqmmsdk.widget;

public final class ThemeConfig {
    private ThemeConfig() {
    }

    public static int getColor(String key, int defaultColor) {
        return defaultColor;
    }
}
