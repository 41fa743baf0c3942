/*
 * Dismisses the MileTro singleton's current display when a page asks, then answers success.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关闭签约界面
 */
public class DismissSignFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MileTro.getInstance().dismiss();
        // Success is sent after dismiss returns, and the parameters and host are ignored.
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
