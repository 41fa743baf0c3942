// Stand-in for the ByteDance AppLog SDK's InitConfig (obfuscated setter names kept as the callers use
// them): accepts the settings and does nothing with them; nothing is started or sent.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public void I0(int value) {
    }

    public void D0(boolean value) {
    }

    public void B0(boolean value) {
    }

    public void E0(boolean value) {
    }

    public void C0(boolean value) {
    }
}
