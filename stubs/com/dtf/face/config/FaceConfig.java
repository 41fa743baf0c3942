// Stand-in for the face verification SDK's FaceConfig: the scan page's custom UI settings; nothing is configured, so colours answer the given default, icons and dialog styles are null and the dialog alpha is 0.
package com.dtf.face.config;

public class FaceConfig {
    private int circleTxtBgColor;
    private int circleTxtColor;
    private int faceBgColor;
    private int faceTitleColor;
    private int faceProgressStartColor;
    private int faceProgressEndColor;
    private int submitTextColor;
    private double dialogBgAlpha;
    private String exitIconBase64;
    private String exitIconPath;
    private String noticeIconBase64;
    private String noticeIconPath;
    private String submitLoadingIconBase64;
    private String submitLoadingIconPath;

    public int getCircleTxtBgColor() {
        return circleTxtBgColor;
    }

    public int getCircleTxtColor(int defaultColor) {
        return defaultColor;
    }

    public int getFaceBgColor(int defaultColor) {
        return defaultColor;
    }

    public int getFaceTitleColor(int defaultColor) {
        return defaultColor;
    }

    public int getFaceProgressStartColor(int defaultColor) {
        return defaultColor;
    }

    public int getFaceProgressEndColor(int defaultColor) {
        return defaultColor;
    }

    public int getSubmitTextColor(int defaultColor) {
        return defaultColor;
    }

    public double getDialogBgAlpha() {
        return dialogBgAlpha;
    }

    public String getExitIconBase64() {
        return exitIconBase64;
    }

    public String getExitIconPath() {
        return exitIconPath;
    }

    public String getNoticeIconBase64() {
        return noticeIconBase64;
    }

    public String getNoticeIconPath() {
        return noticeIconPath;
    }

    public String getSubmitLoadingIconBase64() {
        return submitLoadingIconBase64;
    }

    public String getSubmitLoadingIconPath() {
        return submitLoadingIconPath;
    }

    // Dialog styles: the caller's own style type; none is configured, so each answers null.

    public <T> T getDialogExitConfig() {
        return null;
    }

    public <T> T getDialogInterruptConfig() {
        return null;
    }

    public <T> T getDialogNetworkFailedConfig() {
        return null;
    }

    public <T> T getDialogSDKErrConfig() {
        return null;
    }

    public <T> T getDialogCamOpenFailedConfig() {
        return null;
    }

    public <T> T getDialogArchSysFailedConfig() {
        return null;
    }

    public <T> T getDialogTimeOutConfig() {
        return null;
    }

    public <T> T getDialogTooManyRetriesConfig() {
        return null;
    }
}
