// Stand-in for the emoji store SDK's LanguageSettings: the configured language, "Chinese" unless set.
package com.melink.bqmmsdk.config;

public final class LanguageSettings {
    private static String language = "Chinese";

    private LanguageSettings() {
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String value) {
        language = value;
    }
}
