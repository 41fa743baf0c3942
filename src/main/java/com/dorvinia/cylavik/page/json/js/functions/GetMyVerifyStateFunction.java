package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.common.AuthenticationHelper;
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
        AuthenticationHelper.getInstance().getMyVerifyState(new LZAuthentication.MyVerifyStateListener() {
            @Override
            public void onState(int state, IdentityInfo identityInfo, String failedReason) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("state", state);
                    callOnFunctionResultInvokedListener(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
