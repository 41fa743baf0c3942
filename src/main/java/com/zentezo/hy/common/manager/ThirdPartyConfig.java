/*
 * Holds one third-party component's settings: whether it is enabled, whether it launches on the
 * main thread, and an extra string, optionally read from a JSON object.
 */
package com.zentezo.hy.common.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONObject;

public class ThirdPartyConfig {
    public boolean enable = true;
    public boolean launchMainThread = false;
    public String extra = "";

    public ThirdPartyConfig() {
    }

    @Override
    public String toString() {
        MethodTracer.i(44841);
        String s = "ThirdPartyConfig{" +
                "enable=" + enable +
                ", launchMainThread=" + launchMainThread +
                ", extra='" + extra + '\'' +
                '}';
        MethodTracer.o(44841);
        return s;
    }

    /**
     * Missing keys keep the defaults. A wrongly typed value throws and is logged, leaving the keys
     * after it unread.
     */
    public ThirdPartyConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (jsonObject.has("enable")) {
                    enable = jsonObject.getBoolean("enable");
                }
                if (jsonObject.has("launchMainThread")) {
                    launchMainThread = jsonObject.getBoolean("launchMainThread");
                }
                if (jsonObject.has("extra")) {
                    extra = jsonObject.getString("extra");
                }
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }
}
