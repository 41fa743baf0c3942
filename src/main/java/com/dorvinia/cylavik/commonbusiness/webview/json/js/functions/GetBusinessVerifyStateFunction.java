/*
 * Looks up the verification state of one business for the page. It reads businessId from the
 * parameters, asks VerifyManager, and sends verifyResult and failedReason back from the callback.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定业务的认证状态
 *
 */

public class GetBusinessVerifyStateFunction extends JSFunction {
    public static final String KEY_BUSINESSID = "businessId";

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(64116);
        // Without params or a businessId key, nothing is sent back to the page.
        if (params != null && params.has(KEY_BUSINESSID)) {
            // getInt throws JSONException if the value can't be read as an int, and that exception
            // propagates out of invoke.
            int businessId = params.getInt(KEY_BUSINESSID);
            // The reply is sent from the callback, so it can arrive after invoke has returned. A
            // JSONException there is only printed, and the page then gets no reply.
            VerifyManager.getInstance().queryBusinessVerify(businessId, (verifyResult, failedReason) -> {
                MethodTracer.enter(64117);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("verifyResult", verifyResult);
                    jsonObject.put("failedReason", failedReason);
                    callOnFunctionResultInvokedListener(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MethodTracer.exit(64117);
            });
        }
        MethodTracer.exit(64116);
    }


}
