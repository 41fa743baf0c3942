package com.dorvinia.cylavik.page.json.js.functions;

import android.content.Intent;

import app.core.AppCore;
import com.dorvinia.cylavik.activities.wallet.RechargeActivity;
import com.dorvinia.cylavik.common.base.cobub.CobubEventUtils;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import navigation.LoginNavigator;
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
        LoginNavigator.startLogin(baseActivity,
                4098);
    }

    /**
     * Only logged-in users reach the recharge screen. Everyone else is sent to login and gets
     * failed, so the page has to call again after login.
     */
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        if (AppCore.getAccountStorage().getSessionDbHelper().isLogin()) {
            // A null intent opens nothing, but success is still reported below.
            Intent intent = RechargeActivity.intentFor(baseActivity, 0L, 0);
            if (null != intent) {
                baseActivity.startActivity(intent);
            }
            int source = 0;
            // source defaults to 0. A non-numeric value makes getInt throw after the screen has
            // already opened, and no result is sent.
            if (jsonObject.has("source")) {
                source = jsonObject.getInt("source");
            }
            UmsAgent.onEvent(baseActivity, "EVENT_RANK_OPEN_RECHARGE_CENTER",
                    CobubEventUtils.getRechargeSourceLabel(source), 1);
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            gotoLogin(baseActivity);
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
