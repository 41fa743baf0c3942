/*
 * Handles the page's recharge request: a logged-in user is sent to the recharge center and an open
 * event is tracked with the page's source, while a user without a session is sent to login. Each
 * branch reports one result to the page, true for the recharge center and false for the login
 * path.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.core.AppCore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值方法
 */
public class RechargeFunction extends JSFunction {

    public final void startRecharge(BaseActivity activity) {
        MethodTracer.i(45555);
        // Only starts login under request code 4098; invoke reports false right after, without
        // waiting for login to finish.
        AccountLogoutHelper.startLoginForResult(activity, 4098);
        MethodTracer.o(45555);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        MethodTracer.i(45554);
        if (AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
            PaymentCenter.openRechargeCenter();
            // source defaults to 0 when the page omits it; a present but non-numeric value makes
            // getInt throw JSONException, which leaves invoke before any result is sent.
            int source = 0;
            if (jsonObject.has("source")) {
                source = jsonObject.getInt("source");
            }
            SpiderLanvoTixManager.getInstance().trackEvent(
                    "EVENT_RANK_OPEN_RECHARGE_CENTER",
                    BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().getJumbToRecharageActivityJson(source),
                    true
            );
            notifyResult(true);
        } else {
            startRecharge(activity);
            notifyResult(false);
        }
        MethodTracer.o(45554);
    }
}
