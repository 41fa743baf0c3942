/*
 * Looks up the verification state of one business ID through VerifyManager and sends the result to
 * the page later, from the listener callback.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.authentication.manager.IBusinessVerifyStateListener;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名身份认证WebView验证状态获取
 */
public class GetBusinessVerifyStateFunction extends JSFunction {


    private static final String KEY_BUSINESSID = "businessId";

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        // With null params or no businessId key, no reply is sent at all.
        if (params != null && params.has(KEY_BUSINESSID)) {
            // getInt throws JSONException when the value is not numeric, which leaves invoke
            // before any query runs.
            int businessId = params.getInt(KEY_BUSINESSID);
            VerifyManager.getInstance().queryBusinessVerify(businessId, new IBusinessVerifyStateListener() {
                @Override
                public void onResult(int verifyResult, String failedReason) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("verifyResult", verifyResult);
                        result.put("failedReason", failedReason);
                        // The reply holds only verifyResult and failedReason, with no status field
                        // like the other handlers send.
                        callOnFunctionResultInvokedListener(result.toString());
                    } catch (JSONException e) {
                        // A JSON error is only printed, so the page gets no reply.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
