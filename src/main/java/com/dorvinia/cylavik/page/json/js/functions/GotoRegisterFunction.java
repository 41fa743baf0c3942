/*
 * Opens the login screen for result with request code 4098, the same call GotoLoginFunction makes,
 * and answers success without waiting for the screen's result.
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
 * 方法描述: 跳到注册界面的接口
 * <p/>
 * <p/>
 * ************************************************************************
 */
public class GotoRegisterFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        LoginNavigator.openLoginForResult(baseActivity, 4098);
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
