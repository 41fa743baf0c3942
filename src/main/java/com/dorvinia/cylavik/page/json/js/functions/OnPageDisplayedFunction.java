/*
 * Posts a ResultCode event on the default EventBus when the page reports a positive "pageType",
 * and always answers {"status":"success"}.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.navhome.ResultCode;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OnPageDisplayedFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        if (params.has("pageType")) {
            // optInt gives -1 for a value that cannot be read as a number, and the check below
            // also skips 0 and negatives, so for example "3" posts ResultCode(3) while "abc" posts
            // nothing.
            int pageType = params.optInt("pageType", -1);
            if (pageType > 0) {
                EventBus.getDefault().post(new ResultCode(pageType));
            }
        }
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
