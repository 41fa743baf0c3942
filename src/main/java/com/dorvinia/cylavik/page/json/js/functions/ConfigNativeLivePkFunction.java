/*
 * Forwards the activity, web view and raw parameters to the live service's
 * configNativeLivePkFunction and answers success.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigNativeLivePkFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        AppRouter.Services.live.configNativeLivePkFunction(activity, lWebView, jsonObject);
        // Success is sent once that call returns, without checking any outcome. An exception from
        // it skips the reply.
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
