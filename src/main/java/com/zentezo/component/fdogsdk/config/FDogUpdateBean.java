package com.zentezo.component.fdogsdk.config;

/**
 * The update config the FDog service returns, parsed by Gson: status 1 means a config matched,
 * id is echoed back as configId in status reports, config carries the offered apk.
 */
public class FDogUpdateBean {
    private int status;
    private String id;
    private Config config;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private ApkInfo apkInfo;
        private DialogRule dialogRule;

        public ApkInfo getApkInfo() {
            return apkInfo;
        }

        public DialogRule getDialogRule() {
            return dialogRule;
        }
    }

    /**
     * When the update dialog may show again: at least intervalDay days after it last showed.
     */
    public static class DialogRule {
        private int intervalDay;

        public int getIntervalDay() {
            return intervalDay;
        }
    }

    public static class ApkInfo {
        private String versionCode;

        public String getVersionCode() {
            return versionCode;
        }
    }
}
