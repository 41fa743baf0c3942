/*
 * Builds and dispatches recharge navigation. appendRechargeParams inserts notEnoughCoin,
 * productPrice and liveId query parameters in front of a URL's fragment marker.
 * handleRechargeAction parses an action JSON, adds those parameters to first-recharge URLs and
 * passes the action to the host action service. goToH5Recharge opens the recharge page described
 * by the server-configured action group, falling back to the default recharge entry when that
 * config is missing or unreadable.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title 小礼物的充值
 */
public class RoomGiftRechargeUtils {


    /**
     * 在充值url的 # 之前追加参数
     * @param rechargeUrl 充值的url
     */
    public static String appendRechargeParams(String rechargeUrl, boolean notEnoughCoin, int productPrice, long liveId) {
        MethodTracer.onMethodEnter(15675);
        String _params = "notEnoughCoin=" + notEnoughCoin + "&productPrice=" + productPrice + "&liveId="
                + liveId;
        // The separator depends on "?" appearing anywhere in the URL, even after "#": with liveId
        // 7, "a#f?x" picks "&" and becomes "a&notEnoughCoin=true&productPrice=0&liveId=7#f?x".
        if (rechargeUrl.contains("?")) {
            _params = "&" + _params + "#";
        } else {
            _params = "?" + _params + "#";
        }
        // Every "#" is replaced, and a URL without "#" comes back unchanged. Example: with liveId
        // 7, "a?x=1#f" becomes "a?x=1&notEnoughCoin=true&productPrice=0&liveId=7#f".
        rechargeUrl = rechargeUrl.replace("#", _params);
        MethodTracer.onMethodExit(15675);
        return rechargeUrl;
    }



    public static boolean handleRechargeAction(Context context, String jsonAction, long liveID) {
        MethodTracer.onMethodEnter(15674);
        if (context != null) {
            try {
                Action action = Action.parseJson(new JSONObject(jsonAction), "");
                // Only URLs containing "#firstRecharge" are rewritten, always with notEnoughCoin
                // true and price 0; the action is dispatched whether or not it was rewritten.
                if (!TextUtils.isEmpty(action.url)) {
                    if (action.url.contains("#firstRecharge")) {
                        action.url = appendRechargeParams(action.url, true, 0, liveID);
                    }
                }

                ModuleServiceUtil.HostService.actionService.action(action, context);
            } catch (Exception e) {
                // Malformed JSON or a failing dispatch is printed and swallowed; a null context
                // skips parsing and dispatch entirely.
                e.printStackTrace();
            }
        }
        MethodTracer.onMethodExit(15674);
        return false;
    }


    /**
     * 前往H5充值
     */
    public static boolean goToH5Recharge(Context context, boolean notEnoughCoin, int productPrice, long liveId, String exceptArticle) {
        MethodTracer.onMethodEnter(15673);
        if (context == null) {
            MethodTracer.onMethodExit(15673);
            return false;
        }
        String configRechargeData = ServerConfigManager.getInstance().getActionGroup("zchongV3");
        Logz.d("goToH5Recharge" + configRechargeData);
        // An empty config goes straight to the default recharge entry, and config that fails to
        // parse is logged and falls back to the same call. The result is false only when the
        // context is null.
        if (TextUtils.isEmpty(configRechargeData)) {
            PaymentCenter.gotoRecharge(exceptArticle, true);
        } else {
            try {
                Action action = Action.parseJson(new JSONObject(configRechargeData), "");
                PaymentCenter.gotoRechargeByJson(action.url, action.extraData, exceptArticle);
            } catch (JSONException e) {
                Logz.e(e);
                PaymentCenter.gotoRecharge(exceptArticle, true);
            }
        }
        MethodTracer.onMethodExit(15673);
        return true;
    }

}
