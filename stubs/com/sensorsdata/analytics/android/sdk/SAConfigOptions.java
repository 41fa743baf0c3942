// Stand-in for the Sensors analytics SDK's SAConfigOptions: keeps the options the callers set.
package com.sensorsdata.analytics.android.sdk;

/**
 * Unlike the Sensors SDK, nothing here acts on these options, so no auto-tracking or logging
 * follows from them.
 */
public class SAConfigOptions {
    private final String serverUrl;
    private int autoTrackEventType;
    private boolean logEnabled;
    private boolean dataCollectEnable = true;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        this.autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public boolean isDataCollectEnable() {
        return dataCollectEnable;
    }
}
