/*
 * Handles a page call by asking the host activity to run addFullSoftHelperListener, or the dialog
 * host's addFullSoftHelperListenter, and then answers with a JSON status string.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.dorvinia.cylavik.page.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5打开全面屏UI软件盘监听
 */
public class AddFullSoftListenterFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        if (activity != null) {
            // Failure is reported only for a null activity or one that is not a JSWebViewActivity.
            // Any JSWebViewActivity gets success, even when it is finishing or matches neither
            // subtype below and no listener is attached.
            if (activity instanceof JSWebViewActivity) {
                if (!activity.isFinishing()) {
                    // WebViewActivity takes a false flag, while H5DialogWebViewActivity uses its
                    // no-argument method.
                    if (activity instanceof WebViewActivity) {
                        ((WebViewActivity)activity).addFullSoftHelperListener(false);
                    } else if (activity instanceof H5DialogWebViewActivity) {
                        ((H5DialogWebViewActivity) activity).addFullSoftHelperListenter();
                    }
                }
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
