/*
 * Reads and writes two string settings, a home bottom URL and an RTC app key, through the shared
 * CommonPrefs instance under fixed key names. Each setter stores null or blank input as an empty
 * string, so the matching getter can return that empty string after such a write.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.text.StringsKt;

import common.prefs.CommonPrefs;

/**
 * 应用配置
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Static, unlike the app-key accessors, which are called through INSTANCE.
     */
    public static final String getHomeBottomUrl() {
        MethodTracer.i(43901);
        String homeBottomUrl = CommonPrefs.instance.getString("keyHomeBottomUrl");
        MethodTracer.o(43901);
        return homeBottomUrl;
    }

    public static final void setHomeBottomUrl(String url) {
        MethodTracer.i(43900);
        CommonPrefs prefs = CommonPrefs.instance;
        // Kotlin isBlank treats whitespace-only text as blank, so an input of three spaces is
        // stored as an empty string.
        if (url == null || StringsKt.isBlank(url)) {
            url = "";
        }
        prefs.putString("keyHomeBottomUrl", url);
        MethodTracer.o(43900);
    }

    public final String getZegoRtcAppKey() {
        MethodTracer.i(43903);
        String string7 = CommonPrefs.instance.getString("ZEGO_RTC_APP_KEY");
        MethodTracer.o(43903);
        return string7;
    }

    public final void setZegoRtcAppKey(String value) {
        MethodTracer.i(43902);
        CommonPrefs prefs = CommonPrefs.instance;
        if (value == null || StringsKt.isBlank(value)) {
            value = "";
        }
        prefs.putString("ZEGO_RTC_APP_KEY", value);
        MethodTracer.o(43902);
    }
}
