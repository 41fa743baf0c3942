/*
 * Lets a page start the business verification flow for the signed-in user through VerifyManager. A
 * null params or a missing businessId returns without any reply. A non-integer businessId throws
 * JSONException out of invoke. Otherwise the reply is success when the session uid is positive,
 * and failed when it is not.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.content.Context;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始业务认证流程
 */
public class StartBusinessVerifyProcessFunction extends JSFunction {
    public static final String KEY_BUSINESSID = "businessId";   //业务ID

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(89361);
        if (params == null) {
            // The tracer is exited on each early return so that enter and exit stay paired.
            MethodTracer.exit(89361);
            return;
        }

        if (!params.has(KEY_BUSINESSID)) {
            MethodTracer.exit(89361);
            return;
        }

        //业务id需为整数，否则抛出JSONException
        params.getInt(KEY_BUSINESSID);
        //用户未登录则不能进行业务认证
        if (SessionManager.getSessionHelper().getUid() > 0) {
            // The businessId value is not passed on; it only has to parse as an integer to get
            // this far.
            VerifyManager.getInstance().goToVerify((Context) baseActivity);

            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }

        MethodTracer.exit(89361);
    }
}
