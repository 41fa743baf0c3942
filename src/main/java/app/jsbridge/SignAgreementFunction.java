/*
 * Starts contract signing through the shared MileTro instance with parameters from the page, then
 * reports whether the request was accepted. The call gets false, before anything is set, when uid
 * is absent, when contractId, uid or token is empty, or when roleType is not a valid role. On
 * acceptance the user info and return URL are stored, sign() is called, and a live
 * JSWebViewActivity that is also a NotificationObserver may be registered for the
 * sign_agreement_close notification.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.lizhi.miletro.bean.LZSUserIfo;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import app.notification.NotificationCenter;
import app.role.RoleTypes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签约
 */

public class SignAgreementFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45629);
        if (params == null || !params.has("uid")) {
            sendStatus(false);
            MethodTracer.o(45629);
            return;
        }

        String contractId = params.optString("contractId", "");
        String uid = params.optString("uid", "");
        String token = params.optString("token", "");
        // roleType defaults to 0 and must pass RoleTypes.isValidRole, so a missing roleType is
        // accepted only if 0 is a valid role.
        int roleType = params.optInt("roleType", 0);
        String familyId = params.optString("familyId", "");
        String token_url = params.optString("returnUrl", "");

        if (StringUtils.isEmpty(contractId) || StringUtils.isEmpty(uid) || StringUtils.isEmpty(token) || !RoleTypes.isValidRole(roleType)) {
            sendStatus(false);
            MethodTracer.o(45629);
            return;
        }

        LZSUserIfo userIfo = new LZSUserIfo();
        // familyId is optional, and an empty value leaves it unset on the user info.
        if (!StringUtils.isEmpty(familyId)) {
            userIfo.setFamilyId(Long.valueOf(familyId));
        }
        userIfo.setUserId(uid);
        userIfo.setToken(token);
        userIfo.setRoleType(RoleTypes.toRoleType(roleType));

        // The return URL and user info are set on the shared MileTro instance before sign() is
        // called.
        MileTro.getInstance().setReturnUrl(token_url);
        MileTro.getInstance().setUserInfo(userIfo);
        MileTro.getInstance().sign(baseActivity, contractId);

        if (baseActivity != null && !baseActivity.isFinishing()) {
            if ((baseActivity instanceof JSWebViewActivity)) {
                if (baseActivity instanceof NotificationObserver) {
                    if (SignAgreementCloseListener.getInstance().register()) {
                        NotificationCenter.getInstance().addObserver("sign_agreement_close", (NotificationObserver) baseActivity);
                    }
                }
            }
        }
        // True means that sign() was called, not that signing has finished.
        sendStatus(true);
        MethodTracer.o(45629);
    }
}
