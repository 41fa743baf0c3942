/*
 * Collects device identifiers and reports them. The static oaid, imei and mac fields feed
 * buildDeviceInfoJson, a flat JSON of product, channel, user agent and OS details. On the instance
 * path, initDeviceIdentity either calls uploadOaid with an empty string below API 26, or runs
 * startIdentityFetch on a background executor. That asks CommonDeviceIdentityUtil for the
 * identity, and the onIdentityFetched callback converts the bean with toIdentityJson and passes it
 * to uploadIdentity. uploadIdentity tracks an event and then hands the oaId on to uploadOaid.
 */
package com.zentezo.hy.common.utils;

import android.os.Build;

import com.zentezo.component.push.lzpushbase.utils.DeviceUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.maven.bean.LtDeviceIdentityBean;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import kotlin.Unit;

import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.SystemUtils;
import threading.ExecutorProvider;
import threading.TaskScheduler;

/**
 * 设备身份信息上报工具类，负责采集设备OAID等信息并上报。
 */
public class DeviceIdentityReporter {

    /**
     * Shared static values read by buildDeviceInfoJson; they start as empty strings and are
     * written to the JSON as "" until something assigns them.
     */
    public static String oaid = "";
    public static String imei = "";
    public static String mac = "";

    public static String buildDeviceInfoJson() {
        MethodTracer.i(45182);
        JSONObject jsonObj = new JSONObject();
        // An exception while filling the object is logged and the partly filled object is still
        // serialized, so the result can lack the later keys; the outer catch swallows any other
        // Throwable without logging.
        try {
            try {
                jsonObj.put("productId", "2155");
                jsonObj.put("packageId", PPChannelProvider.INSTANCE.getChannelId(AppContextHolder.getContext()));
                jsonObj.put("os", "Android");
                jsonObj.put("oaid", oaid);
                jsonObj.put("imei", imei);
                jsonObj.put("mac", mac);
                jsonObj.put("ua", WebUserAgentUtils.INSTANCE.getUserAgent(AppContextHolder.getContext()));
                jsonObj.put("phoneModel", SystemUtils.getModel());
                // For example, a release string of "13" becomes "Android 13".
                jsonObj.put("osVersion", String.format("Android %s", Build.VERSION.RELEASE));
            } catch (Exception e) {
                Logz.e(e);
            }
        } catch (Throwable e) {
        }
        String deviceInfoJson = jsonObj.toString();
        MethodTracer.o(45182);
        return deviceInfoJson;
    }

    public static boolean isOreoOrAbove() {
        // API level 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }

    public final JSONObject toIdentityJson(LtDeviceIdentityBean bean) {
        MethodTracer.i(45179);
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys here differ from buildDeviceInfoJson's (oaId vs oaid, macAddr vs mac);
            // uploadIdentity reads "oaId" back, so that key name must stay in sync with it.
            jsonObj.put("oaId", bean.getOaid());
            jsonObj.put("vaId", bean.getVaid());
            jsonObj.put("aaId", bean.getAaid());
            jsonObj.put("isSupported", bean.getSupport());
            jsonObj.put("imei", bean.getImei());
            jsonObj.put("androidId", bean.getAndroidId());
            jsonObj.put("model", bean.getModel());
            jsonObj.put("serailNo", bean.getSerial());
            jsonObj.put("macAddr", bean.getMacAddress());

            jsonObj.put("attribute_ua", WebUserAgentUtils.INSTANCE.getUserAgent(AppContextHolder.getContext()));
            jsonObj.put("channelId", PPChannelProvider.INSTANCE.getChannelId(AppContextHolder.getContext()));
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(45179);
        return jsonObj;
    }

    public final void fetchDeviceIdentity() {
        MethodTracer.i(45177);

        // The method reference is the completion callback; when and on which thread it runs is up
        // to CommonDeviceIdentityUtil.
        CommonDeviceIdentityUtil.getIdentityInfo(this::onIdentityFetched);

        MethodTracer.o(45177);
    }

    /**
     * Returns Unit.INSTANCE so the method fits a Kotlin function type that returns Unit.
     */
    public final Unit onIdentityFetched(LtDeviceIdentityBean bean) {
        MethodTracer.i(45184);
        uploadIdentity(toIdentityJson(bean));
        MethodTracer.o(45184);
        return Unit.INSTANCE;
    }

    public final boolean startIdentityFetch() {
        MethodTracer.i(45183);
        fetchDeviceIdentity();
        MethodTracer.o(45183);
        // Always false; the value says nothing about whether the fetch succeeded.
        return false;
    }

    public final void uploadOaid(String deviceOaid) {
        MethodTracer.i(45181);
        try {
            // The referrer request is sent only when DeviceUtils reports model code 31; any
            // exception is logged, not rethrown.
            if (DeviceUtils.getPhoneModel() == 31) {
                new HuaweiMarketReferrer().requestReferrer(deviceOaid);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(45181);
    }

    public final void uploadIdentity(JSONObject identityJson) {
        MethodTracer.i(45180);

        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_PUBLIC_ACTIVE_UPLOAD_OAID_RESULT",
                identityJson, true);

        // A null oaid from the bean leaves no oaId key, because JSONObject.put with null removes
        // the key, so optString falls back to an empty string.
        uploadOaid(identityJson.optString("oaId", ""));

        MethodTracer.o(45180);
    }

    public void initDeviceIdentity() {
        MethodTracer.i(45178);
        try {
            // Below API 26 no identity fetch runs and uploadOaid gets an empty identifier; at 26
            // and above the fetch runs off the calling thread.
            if (!isOreoOrAbove()) {
                uploadOaid("");
            } else {
                TaskScheduler.runAsync(this::startIdentityFetch, ExecutorProvider.background());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(45178);
    }
}
