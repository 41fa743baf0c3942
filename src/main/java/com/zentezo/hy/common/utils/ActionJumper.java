/*
 * Turns a server-configured action group into a navigation action. Each entry point looks up a
 * JSON action by key in ServerConfigManager and shows a short error toast when that entry is
 * empty. Otherwise it parses the entry with Action.parseJson and hands the result to the host
 * service. Malformed JSON is only logged, so the user sees nothing in that case.
 */
package com.zentezo.hy.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionJumper {
    /**
     * Same as jumpToActionWithUrlSuffix with no suffix, so the configured URL is used unchanged.
     */
    public static void jumpToAction(Context context, String actionGroupKey) {
        MethodTracer.i(45174);
        jumpToActionWithUrlSuffix(context, actionGroupKey, (String) null);
        MethodTracer.o(45174);
    }

    /**
     * The action group is fixed to "mycoin"; action type 2691 opens the payment page with source, and
     * any other type is routed like a normal action.
     */
    public static void jumpToMyCoin(Context context, String source) {
        MethodTracer.i(45176);
        String actionGroup = ServerConfigManager.getInstance().getActionGroup("mycoin");
        if (TextUtils.isEmpty(actionGroup)) {
            SpiderToastManagerKt.toastShort(R.string.common_action_group_goto_error);
            MethodTracer.o(45176);
            return;
        }
        try {
            Action action = Action.parseJson(new JSONObject(actionGroup), "");
            // Only the wallet branch passes source on; other action types are routed without it.
            if (action.type == Action.ACTION_TYPE_OPEN_WALLET) {
                PaymentCenter.openPayment(source);
            } else {
                ModuleServiceUtil.HostService.instance.action(action, context);
            }
        } catch (JSONException e) {
            Logz.e((Throwable) e);
        }
        MethodTracer.o(45176);
    }

    /**
     * A non-empty urlSuffix is appended to the parsed URL verbatim, with no separator added. For
     * example, a url of /p/page with suffix ?src=home becomes /p/page?src=home. A null or empty
     * suffix leaves the URL as configured.
     */
    public static void jumpToActionWithUrlSuffix(Context context, String actionGroupKey, String urlSuffix) {
        MethodTracer.i(45175);
        String actionGroup = ServerConfigManager.getInstance().getActionGroup(actionGroupKey);
        if (TextUtils.isEmpty(actionGroup)) {
            SpiderToastManagerKt.toastShort(R.string.common_action_group_goto_error);
            MethodTracer.o(45175);
            return;
        }
        try {
            Action action = Action.parseJson(new JSONObject(actionGroup), "");
            if (!TextUtils.isEmpty(urlSuffix)) {
                action.url = String.format("%s%s", new Object[]{action.url, urlSuffix});
            }
            ModuleServiceUtil.HostService.instance.action(action, context);
        } catch (JSONException e) {
            Logz.e((Throwable) e);
        }
        MethodTracer.o(45175);
    }
}
