/*
 * Runs the same user setup as the contract-signing function, but calls MileTro.authorize, so no
 * contractId is needed. invoke checks uid, token and roleType, fills an LZSUserIfo, and stores it
 * with the return URL on the shared MileTro instance. It then passes a listener whose callbacks
 * only log the profile and bank card statuses or the error code. A running WebViewActivity that is
 * also a NotificationObserver is subscribed to sign_agreement_close.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.dorvinia.lizhi.miletro.LZSAuthStatus;
import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.lizhi.miletro.bean.LZSUserIfo;
import com.dorvinia.lizhi.miletro.network.model.AuthorizeResult;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.page.json.model.MileTroRoleType;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.notification.NotificationCenter;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts MileTro authorization for the page's user, with no contract involved.
 */
public class SignAuthorizeFunction extends JSFunction{

    /**
     * Log tag used by both listener callbacks.
     */
    public static final String TAG = "SignAuthorizeFunction";

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(83874);
        // A null params or a missing uid key is answered with failed; the key's presence alone
        // passes this check.
        if (params != null && params.has("uid")) {
            String userId = params.optString("uid", "");
            String token = params.optString("token", "");
            int roleType = params.optInt("roleType", 0);
            String familyId = params.optString("familyId", "");
            String returnUrl = params.optString("returnUrl", "");

            // Rejects an empty uid or token, or a roleType that MileTroRoleType.isSupport does not
            // accept. For example, a request without roleType gets the default 0, which passes
            // only if isSupport(0) is true.
            if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(token) || !MileTroRoleType.isSupport(roleType)) {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                MethodTracer.exit(83874);
                return;
            }
            LZSUserIfo userIfo = new LZSUserIfo();
            if (!StringUtils.isEmpty(familyId)) {
                // Long.valueOf throws NumberFormatException for a non-numeric familyId, and
                // nothing in invoke catches it.
                userIfo.setFamilyId(Long.valueOf(familyId));
            }
            userIfo.setUserId(userId);
            userIfo.setToken(token);
            userIfo.setRoleType(MileTroRoleType.getRoleType(roleType));
            // The shared MileTro instance must hold the return URL and user before authorize()
            // runs.
            MileTro.getInstance().setReturnUrl(returnUrl);
            MileTro.getInstance().setUserInfo(userIfo);
            MileTro.getInstance().authorize(baseActivity, new MileTro.LZSGetAuthorizeStatusListener() {
                @Override
                public void onResult(@Nullable LZSAuthStatus profileStatus, @Nullable LZSAuthStatus bankCardStatus, @Nullable AuthorizeResult e) {
                    MethodTracer.enter(92461);
                    Logz.tag(TAG).i("查询资料认证回调：" + JSON.toJSONString(profileStatus)
                            + " ,查询银行卡认证回调" + JSON.toJSONString(bankCardStatus)+ " ,查询资料认证响应体" + JSON.toJSONString(e));
                    MethodTracer.exit(92461);
                }

                @Override
                public void onError(int i, @org.jetbrains.annotations.Nullable String s) {
                    Logz.tag(TAG).e("授权失败回调：code=" + i + " ,msg=" + s);
                }
            });

            if ((baseActivity != null && !baseActivity.isFinishing())) {
                // This checks for WebViewActivity before subscribing to sign_agreement_close,
                // whereas SignAgreenmentFunction checks for JSWebViewActivity.
                if (baseActivity instanceof WebViewActivity) {
                    if (baseActivity instanceof NotificationObserver) {
                        if (SignAgreementCloseListener.getInstance().register()) {
                            // 注册签约关闭通知监听
                            NotificationCenter.getInstance().addObserver("sign_agreement_close",(NotificationObserver)baseActivity);
                        }
                    }
                }
            }
            // Success is reported once authorize has been called, independent of which listener
            // callback later runs.
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(83874);
    }
}
