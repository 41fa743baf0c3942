/*
 * Writes the page's "msg" param to the debug log and echoes the whole params object back as the
 * call's result.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class LogFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        // getString throws JSONException when "msg" is missing, so nothing is echoed in that case.
        Logger2.debug("javascript_log: %s", params.getString("msg"));
        callOnFunctionResultInvokedListener(params.toString());
    }
}
