/*
 * Queries the current user's verification state through VerifyManager and answers the page from
 * the listener callback with that state.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.verify.data.AuthenticationResult;
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名身份认证客户端验证状态获取
 */
public class GetMyVerifyStateFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        VerifyManager.getInstance().queryVerifyState(new IVerifyStateListener() {
            @Override
            public void onState(AuthenticationResult authenticationResult) {
                try {
                    JSONObject result = new JSONObject();
                    // The reply is only {"state": ...}, with no status field. authenticationResult
                    // is used without a null check, so the manager must deliver a non-null value.
                    result.put("state", authenticationResult.getState());
                    callOnFunctionResultInvokedListener(result.toString());
                } catch (JSONException e) {
                    // On a JSON error the page receives no reply.
                    e.printStackTrace();
                }
            }
        });
    }
}
