/*
 * Routes a user toward recharging: logged-in users go through a server-configured recharge action,
 * and others are sent to login. payOrLogin checks the session and calls handleZchongAction on the
 * shared instance. That method reads the "zchongV3" action group from ServerConfigManager, parses
 * it as JSON into an Action and opens the recharge page it describes. It falls back to the default
 * recharge page when the value is empty or malformed.
 */
package app.payment;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import navigation.LoginNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeHelper {

    public static final RechargeHelper instance = new RechargeHelper();

    /**
     * Requires a non-null session helper; the context is passed on unchanged to the action handler
     * or to LoginNavigator.
     */
    public static final void payOrLogin(Context context) {
        MethodTracer.onMethodEnter(35470);
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            if (
                    !instance.handleZchongAction(
                            context)
                            &&
                            (context instanceof LZTradeActivity)
            ) {
                PaymentCenter.gotoRecharge();
            }
        }
        else {
            LoginNavigator.openLogin(
                    context
            );
        }
        MethodTracer.onMethodExit(35470);
    }

    /**
     * Returns false only for a null context; every other path opens a recharge page and returns
     * true.
     */
    public final boolean handleZchongAction(Context context) {
        MethodTracer.onMethodEnter(35471);
        if (null == context) {
            MethodTracer.onMethodExit(35471);
            return false;
        }
        String jsonActionStoreKey = "zchongV3";
        String jsonActionStoreValue = ServerConfigManager.getInstance().getActionGroup(jsonActionStoreKey);
        if (!TextUtils.isEmpty(jsonActionStoreValue)) {
            try {
                JSONObject actionJson = new JSONObject(jsonActionStoreValue);
                // The parsed action's url and extraData are handed to gotoRechargeByJson with the
                // source "other".
                Action action = Action.parseJson(actionJson, "");
                PaymentCenter.gotoRechargeByJson(action.url, action.extraData, "other");
            }
            catch (JSONException e) {
                // A malformed action is logged and the default recharge page opens instead.
                e.printStackTrace();
                PaymentCenter.gotoRecharge("other", true);
            }
        }
        else {
            PaymentCenter.gotoRecharge("other", true);
        }
        MethodTracer.onMethodExit(35471);
        return true;
    }

}
