/*
 * Opens the phone-binding screen through the login module service, passing the activity and 0, and
 * always answers success.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: 跳到手机绑定的接口
 * <p/>
 * <p/>
 * ************************************************************************
 */
public class GotoPhoneBindFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        ILoginModuleService iLoginModuleService = ModuleServiceUtil.LoginService.loginModuleService;
        // When no login module service is available, nothing is opened, yet the page still
        // receives success.
        if (null!=iLoginModuleService){
            iLoginModuleService.startBindPhone(baseActivity, 0);
        }
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
