// Stand-in for the Geetest OneLogin SDK's OneLoginThemeConfig and its Builder (settings accepted, unused).
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    private OneLoginThemeConfig() {
    }

    public static class Builder {
        public Builder setPrivacyCheckBox(String uncheckedImage, String checkedImage, boolean checked,
                                          int width, int height, int offsetY) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
