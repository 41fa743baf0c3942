/*
 * Collects app and device details into one JSON object and sends it to the page in a single reply.
 * The object holds the version name and code from the manifest, manufacturer plus model, OS
 * version, device id, a debug flag, a fixed product id and two values from AppInfo.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.os.Build;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import com.zentezo.hy.basic.utils.DeviceIdUtils;
import app.common.AppContextHolder;
import app.common.AppInfo;
import app.common.MainThread2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前app的信息
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: nothing
 * </ul>
 * <ul>
 * output: {"status": "success",
 * "version" : "1.0",
 * "model" : "lenovo A680",
 * "system" : "android",
 * "deviceId" : "AAAAAAAAAAAA"}
 * </ul>
 * </li>
 * </nav>
 */
public class GetAppInfoFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity lActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(79933);
        JSONObject appInfo = new JSONObject();
        String versionCode = PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getContext());
        // The version key carries the version name read from the manifest, while buildVersion on
        // the next line carries the version code.
        appInfo.put("version", versionCode);
        appInfo.put("buildVersion", PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()));
        // Manufacturer and model are joined with one space, so manufacturer X and model Y yield "X
        // Y".
        appInfo.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        appInfo.put("system", AppInfo.osVersion);
        appInfo.put("deviceId", DeviceIdUtils.getDeviceId());
        appInfo.put("isDebug", MainThread2.enabled);
        appInfo.put("status", "success");
        appInfo.put("productId", "2155");
        appInfo.put("channel", AppInfo.channelId);
        // The key channelID holds AppInfo.netType, while the key channel above holds
        // AppInfo.channelId.
        appInfo.put("channelID", AppInfo.netType);
        callOnFunctionResultInvokedListener(appInfo.toString());
        MethodTracer.exit(79933);
    }

}
