/*
 * Answers a page's request for the app ID with a fixed value in a JSON object.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取appid函数
 *
 */

public class GetAppIdFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {

        if (!TextUtils.isEmpty("57333013")) {

            JSONObject result = new JSONObject();
            // The reply looks like {"appId":"<id>","status":"success"}, with the ID sent as a
            // string rather than a number.
            result.put("appId", "57333013");
            result.put("status", "success");
            // toString on the org.json object produces compact JSON text for the page.
            callOnFunctionResultInvokedListener(result.toString());
        } else {

            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
