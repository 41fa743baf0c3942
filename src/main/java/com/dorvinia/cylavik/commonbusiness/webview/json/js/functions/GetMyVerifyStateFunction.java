/*
 * Asks VerifyManager for the current user's verification state. From the callback, it sends the
 * page a JSON object with state, verifyType and the reply time in milliseconds.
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
 * 获取当前用户的身份认证状态
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: null
 * </ul>
 * <ul>
 * output:
 * <p/>
 * {"state"：state,
 * "verifyType"：verifyType,
 * "timestamp": timestamp(毫秒)}
 * </ul>
 * </li>
 * </nav>
 */

public class GetMyVerifyStateFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(78983);
        // The reply is built inside the callback; invoke itself returns without sending anything.
        VerifyManager.getInstance().queryVerifyState(verifyState -> {
            MethodTracer.enter(78984);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("state", verifyState.getState());
                jsonObject.put("verifyType", verifyState.getVerifyType());
                // The timestamp is taken when the callback runs, not when invoke was called.
                jsonObject.put("timestamp", System.currentTimeMillis());
                callOnFunctionResultInvokedListener(jsonObject.toString());//将结果返回至js
            } catch (JSONException e) {
                // If building the JSON fails, the error is only printed and the page gets no
                // reply.
                e.printStackTrace();
            }
            MethodTracer.exit(78984);
        });
        MethodTracer.exit(78983);
    }
}
