// Stand-in for the face verification SDK's GuideConfig: the guide page's custom UI settings; nothing is configured, so icons and dialog styles are null.
package com.dtf.face.config;

public class GuideConfig {
    private String titleBackBase64;
    private String titleBackPath;
    private String titleCloseBase64;
    private String titleClosePath;

    public String getTitleBackBase64() {
        return titleBackBase64;
    }

    public String getTitleBackPath() {
        return titleBackPath;
    }

    public String getTitleCloseBase64() {
        return titleCloseBase64;
    }

    public String getTitleClosePath() {
        return titleClosePath;
    }

    // Dialog styles: the caller's own style type; none is configured, so each answers null.

    public <T> T getDialogExitConfig() {
        return null;
    }

    public <T> T getDialogNetworkFailedConfig() {
        return null;
    }

    public <T> T getDialogPermissionFailedConfig() {
        return null;
    }

    public <T> T getDialogSupportFailedConfig() {
        return null;
    }
}
