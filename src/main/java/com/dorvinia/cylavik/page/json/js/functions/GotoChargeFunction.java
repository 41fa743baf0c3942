/*
 * For a logged-in user, opens the recharge center, records an analytics event built from the
 * page's source value and answers success. Otherwise it starts login for result with request code
 * 4098 and answers failed.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.core.AppCore;
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: 跳转到充值界面接口
 * <p/>
 * <p/>
 * ************************************************************************
 */
public class GotoChargeFunction extends JSFunction {

    private void gotoLogin(BaseActivity baseActivity) {
        AccountLogoutHelper.startLoginForResult(baseActivity,
                4098);
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        if (AppCore.getAccountStorage().getSessionDbHelper().isLogin()) {
            PaymentCenter.openRechargeCenter();
            // source defaults to 0 when absent; if the value is not numeric, getInt throws a
            // JSONException that invoke propagates, after the recharge center has already been
            // opened.
            int source = 0;
            if (jsonObject.has("source")) {
                source = jsonObject.getInt("source");
            }
            // The event payload is the JSON the tracking service contract builds from source,
            // passed as a string with 1 as the last argument.
            UmsAgent.onEvent(baseActivity, "EVENT_RANK_OPEN_RECHARGE_CENTER",
                    BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().getJumbToRecharageActivityJson(source).toString(), 1);
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            // The page receives failed at once; the login result returns to the activity under
            // request code 4098.
            gotoLogin(baseActivity);
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
