/*
 * Starts signing a contract through the MileTro SDK for the user described by the page. invoke
 * requires uid, then validates contractId, uid, token and roleType and builds an LZSUserIfo. It
 * stores that user and the return URL on the shared MileTro instance and calls sign with the
 * contract id. When the activity is a running JSWebViewActivity that is also a
 * NotificationObserver, it subscribes it to sign_agreement_close, guarded by
 * SignAgreementCloseListener.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.lizhi.miletro.bean.LZSUserIfo;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.page.json.model.MileTroRoleType;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.notification.NotificationCenter;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class SignAgreenmentFunction extends JSFunction{
    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(56904);
        // Only the presence of uid is checked here; an empty uid is rejected by the checks below.
        if (params != null && params.has("uid")) {
            String contractId = params.optString("contractId", "");
            String userId = params.optString("uid", "");
            String token = params.optString("token", "");
            int roleType = params.optInt("roleType", 0);
            String familyId = params.optString("familyId", "");
            String returnUrl = params.optString("returnUrl", "");

            // An empty required string, or a role type that MileTroRoleType.isSupport rejects,
            // ends the call with failed before MileTro is touched. The tracer is exited on this
            // early path as well, so enter and exit stay paired.
            if (StringUtils.isEmpty(contractId) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(token) || !MileTroRoleType.isSupport(roleType)) {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                MethodTracer.exit(56904);
                return;
            }
            LZSUserIfo userIfo = new LZSUserIfo();
            if (!StringUtils.isEmpty(familyId)) {
                // A non-numeric familyId such as "x1" throws NumberFormatException out of invoke,
                // so no status reply is sent.
                userIfo.setFamilyId(Long.valueOf(familyId));
            }
            userIfo.setUserId(userId);
            userIfo.setToken(token);
            userIfo.setRoleType(MileTroRoleType.getRoleType(roleType));
            // The return URL and user info are set on the shared MileTro instance before sign() is
            // called.
            MileTro.getInstance().setReturnUrl(returnUrl);
            MileTro.getInstance().setUserInfo(userIfo);
            MileTro.getInstance().sign(baseActivity, contractId);

            // Subscription is attempted only after sign() has been started, and its result does
            // not change the success status sent below.
            if ((baseActivity != null && !baseActivity.isFinishing())) {
                if (baseActivity instanceof JSWebViewActivity) {
                    if (baseActivity instanceof NotificationObserver) {
                        if (SignAgreementCloseListener.getInstance().register()) {
                            // 注册签约关闭通知监听
                            NotificationCenter.getInstance().addObserver("sign_agreement_close",(NotificationObserver)baseActivity);
                        }
                    }
                }
            }
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(56904);
    }
}
