/*
 * Lets a web page add or remove a full-screen soft keyboard helper listener on the web view screen
 * that hosts it, then reports a status string back to the page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFullSoftListenterFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(88649);

        if (null != activity) {
            if (activity instanceof JSWebViewActivity) {
                if (!activity.isFinishing()) {
                    // 是否移除
                    boolean needRemove = false;
                    // params must be non-null. An absent key or {"remove":0} adds the listener,
                    // {"remove":1} removes it, and a non-numeric value falls back to 0, which
                    // adds.
                    if (params.has("remove")) {
                        // 0-添加，非0-移除
                        needRemove = params.optInt("remove", 0) != 0;
                    }
                    // A JSWebViewActivity that is neither of these two types changes nothing but
                    // still reports success.
                    if (activity instanceof WebViewActivity) {
                        if (needRemove) {
                            ((WebViewActivity) activity).removeFullSoftHelperListener();
                        } else {
                            ((WebViewActivity) activity).addFullSoftHelperListener(false);
                        }
                    } else if (activity instanceof H5DialogWebViewActivity) {
                        if (needRemove) {
                            ((H5DialogWebViewActivity) activity).removeFullSoftHelperListener();
                        } else {
                            ((H5DialogWebViewActivity) activity).addFullSoftHelperListener(false);
                        }
                    }
                }

                // Success is also reported when the activity is finishing and no listener was
                // touched.
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

            } else {
                // A host that is not a JSWebViewActivity, or a null activity, reports failed.
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }

        MethodTracer.exit(88649);
    }
}
