/*
 * Collects app version, build number, device model, OS version and device ID into one JSON object
 * and sends it to the page with status success.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.os.Build;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.AppContextHolder;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;
import app.common.AppInfo;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取appInfo函数
 *
 */

public class GetAppInfoFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {

        JSONObject result = new JSONObject();
        // Version name and code come from the manifest through PrivacyMethodProcessor using the
        // application context, so the host activity is not needed.
        result.put("version", PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getContext()));
        result.put("buildVersion", PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()));
        // Manufacturer and model are joined by one space, so Acme and X1 give "Acme X1".
        result.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        result.put("system", AppInfo.osVersion);
        result.put("deviceId", DeviceIdUtils.getDeviceId());
        result.put("status", "success");
        result.put("productId", "2155");
        callOnFunctionResultInvokedListener(result.toString());
    }
}
