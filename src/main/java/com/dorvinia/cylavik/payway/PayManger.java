package com.dorvinia.cylavik.payway;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import app.pay.order.AliPayManager;
import pay.cylavik.dorvinia.com.core.IAliPay;
import pay.cylavik.dorvinia.com.core.OnPayListener;

/**
 * Starts the channel payment of an order the pay helpers created. Alipay goes through the IAliPay
 * that AliPayManager holds; the tree has no WeChat pay SDK, so a WeChat payment, or an Alipay one
 * with no IAliPay set, fails at once (-1) and is never reported paid.
 */
public class PayManger {

    public enum PayChannel {
        WeiXin,
        ALi
    }

    private static final PayManger INSTANCE = new PayManger();

    public static PayManger getInstance() {
        return INSTANCE;
    }

    /**
     * Whether WeChat is installed, the way the recharge screen checks it.
     */
    public boolean isWxAppSupported(Context context) {
        return context != null && WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public void pay(PayChannel channel, Activity activity, String payAppId, long orderId, JSONObject param,
                    OnPayListener listener, long timeoutMs) {
        IAliPay aliPay = AliPayManager.getInstance().aliPay;
        if (channel == PayChannel.ALi && aliPay != null && activity != null) {
            aliPay.pay(activity, param.optString("alipayParam"), 0, "", listener, orderId);
            return;
        }
        if (listener != null) {
            listener.onPayFail(orderId, -1);
        }
    }

    /**
     * Drops what the channel SDK holds for the last payment.
     */
    public void release() {
        IAliPay aliPay = AliPayManager.getInstance().aliPay;
        if (aliPay != null) {
            aliPay.clear();
        }
    }
}
