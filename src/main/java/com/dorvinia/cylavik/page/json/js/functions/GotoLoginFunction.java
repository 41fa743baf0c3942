/*
 * Opens the login screen for result with request code 4098 and answers success straight away,
 * whether or not the login then completes.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import navigation.LoginNavigator;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: 跳转到登录界面接口
 * <p/>
 * ************************************************************************
 */
public class GotoLoginFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        LoginNavigator.openLoginForResult(baseActivity,
                4098);

        // Success here only means the login screen was requested.
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
