/*
 * Answers a page's request for device and app details with a single JSON object. The object is
 * built from the manifest version name and code, build info, stored app info and the device id,
 * and "status" is always "success".
 */
package app.jsbridge;

import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.AppInfo;
import app.common.MainThread2;

public class DeviceInfoFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObj) throws JSONException {
        MethodTracer.i(45518);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getContext()));
        jsonObject.put("buildVersion", PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()));
        // Manufacturer and model are joined with a space, e.g. "Acme X1".
        jsonObject.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        jsonObject.put("system", AppInfo.osVersion);
        jsonObject.put("deviceId", DeviceIdUtils.getDeviceId());
        jsonObject.put("isDebug", MainThread2.enabled);
        jsonObject.put("status", "success");
        // A fixed literal, the same on every call.
        jsonObject.put("productId", "2155");
        jsonObject.put("channel", AppInfo.channelId);
        // The "channelID" key carries AppInfo.netType, while "channel" carries AppInfo.channelId.
        jsonObject.put("channelID",AppInfo.netType);
        sendResponse(jsonObject.toString());
        MethodTracer.o(45518);
    }
}
