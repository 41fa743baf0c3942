/*
 * Holds the settings the config center starts from: a numeric app id plus device, channel,
 * version, session, region, role, language, mode and long link ops. Builder takes the app id in
 * its constructor and every other value through chained setters. build then copies the Builder's
 * current values into an options object whose fields are final; any field whose setter never ran
 * stays null. The only constructor is private and takes a Builder, so options come into being only
 * through build.
 */
package com.zentezo.itnet.configure;

import com.zentezo.itnet.configure.model.Region;

/**
 * What the itnet config center is set up with: the app, the device and the long link's
 * registration. Made only through Builder.
 */
public class CloudConfigOptions {
    private final int appId;
    private final String deviceId;
    private final String channel;
    private final String appVersion;
    private final String sessionKey;
    /**
     * This is the same array reference passed to Builder.setLongLinkOps, and getLongLinkOps
     * returns it as is, so later changes to that array by anyone holding it show up here.
     */
    private final String[] longLinkOps;
    private final Region region;
    private final String role;
    private final String language;
    private final String mode;

    /**
     * Copies each Builder field once, so setters called on the Builder afterwards leave an options
     * object that is already built unchanged.
     */
    private CloudConfigOptions(Builder builder) {
        appId = builder.appId;
        deviceId = builder.deviceId;
        channel = builder.channel;
        appVersion = builder.appVersion;
        sessionKey = builder.sessionKey;
        longLinkOps = builder.longLinkOps;
        region = builder.region;
        role = builder.role;
        language = builder.language;
        mode = builder.mode;
    }

    public int getAppId() {
        return appId;
    }

    /** The app key of the config is the app id in decimal. */
    public String getAppKey() {
        return String.valueOf(appId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String[] getLongLinkOps() {
        return longLinkOps;
    }

    public Region getRegion() {
        return region;
    }

    public String getRole() {
        return role;
    }

    public String getLanguage() {
        return language;
    }

    public String getMode() {
        return mode;
    }

    public static class Builder {
        private final int appId;
        private String deviceId;
        private String channel;
        private String appVersion;
        private String sessionKey;
        private String[] longLinkOps;
        private Region region;
        private String role;
        private String language;
        private String mode;

        /**
         * appId is the one value fixed at construction; every other field starts null until its
         * setter runs.
         */
        public Builder(int appId) {
            this.appId = appId;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setLongLinkOps(String[] longLinkOps) {
            this.longLinkOps = longLinkOps;
            return this;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setRole(String role) {
            this.role = role;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        /**
         * May be called more than once; each call returns a new options object made from the
         * Builder's values at that moment.
         */
        public CloudConfigOptions build() {
            return new CloudConfigOptions(this);
        }
    }
}
