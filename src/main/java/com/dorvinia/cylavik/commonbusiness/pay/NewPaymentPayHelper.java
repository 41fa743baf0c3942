/*
 * Runs one payment per product. requestPayment checks the channel, asks OrderRequester for an
 * order, lets the listener confirm, and hands the order to PayManger for WeChat or Alipay with
 * parameters from PayParams. Results come back by two routes: PayManger calls this object as
 * OnPayListener, and after the user confirms, a PayResultPoller started by startTimeoutTimer polls
 * the order. Both routes meet in notifyPayResult, which informs the process listener and the
 * per-order IPayResult kept in pendingResults. payMerchantId is static and set on each
 * construction, so every instance shares the last value; release stops all pollers this instance
 * started and drops pending results.
 */
package com.dorvinia.cylavik.commonbusiness.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvinia.cylavik.model.ProductIdCountList;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.payway.PayManger;

import app.env.config.EnvSwitch;
import app.shared.common.base.utils.LogUtil;
import app.shared.common.business.module.pay.task.PayRequestTask;
import app.shared.common.core.pay.OrderRequester;
import app.shared.common.core.pay.PayParams;
import app.shared.common.core.pay.PaymentSession;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pay.cylavik.dorvinia.com.core.OnPayListener;

import payment.query.order.status.poll.PayResultPoller;

/**
 * Implements OnPayListener so that PayManger can report back to this object directly; a success on
 * that route carries status 0.
 */
public class NewPaymentPayHelper implements OnPayListener {
    /**
     * 默认的商户ID
     */
    public static final String DEFAULT_MERCHANT_ID = "YOUR_PAY_APP_ID";

    /**
     * 开关开启时使用的商户ID
     */
    public static final String SPECIAL_MERCHANT_ID = "YOUR_SPECIAL_PAY_APP_ID";

    /**
     * Static; initMerchantId overwrites it in every constructor, and it is passed to both
     * PayManger.pay and each PayResultPoller.
     */
    public static String payMerchantId;

    /**
     * 40 * 1000 = 40000 ms, used as the timeout both for PayManger.pay and for each poller.
     */
    public static final long PAY_TIMEOUT_MS = 40 * 1000L;


    public OrderRequester  orderRequester;

    public OnPayProcessListener payProcessListener;

    /**
     * Every poller this helper has started, kept so release can stop them all; currentTimeoutTask
     * points only at the latest.
     */
    public List<PayResultPoller> timeoutTasks;

    public PaymentSession paymentSession;

    /**
     * Caller callbacks keyed by order ID, added before the payment starts and removed on success
     * or on release.
     */
    public Map<Long, IPayResult> pendingResults;

    public PayResultPoller currentTimeoutTask;

    /**
     * Channels requestPayment accepts, only wx and alipay, so requestPayment rejects alipay_wap
     * with onChennelNotSupport before isChannelAvailable is asked.
     */
    public static LinkedList<String> PAY_CHANNELS = new LinkedList<>();

    static {
        PAY_CHANNELS.add("wx");
        PAY_CHANNELS.add("alipay");
    }

    public PayRequestTask pendingTask;

    /**
     * Per-order callback given to requestPayment; notifyPayResult passes it success, status and
     * order ID.
     */
    public interface IPayResult {

        void onPayResult(boolean a, int status, long orderId);
    }


    /**
     * Host-side callbacks: the order outcome, the confirm and paying dialogs, channel errors,
     * every payment result, and the Activity used to start payments.
     */
    public interface OnPayProcessListener {

        void onOrderRsult(boolean a, long orderId);

        void onChennelNotSupport();

        void onReady();

        void showConfirmPayDialog(String describe, long orderId, Runnable paySuccessRunnable, Runnable qutRunnable);

        void showConfirmPayingDialog(Runnable qutRunnable);

        void onCurrentWxClientVersionLow();

        void handlerPayResult(long orderId, boolean isSuccess, int status);

        Activity getActivity();

        void showPayFailedDialog();
    }

    /**
     * Builds fresh per-instance state and resets the shared payMerchantId from the environment
     * switch.
     */
    public NewPaymentPayHelper(OnPayProcessListener payProcessListener){
        this.payProcessListener = payProcessListener;
        pendingResults = new ConcurrentHashMap<>();
        orderRequester = new OrderRequester();
        timeoutTasks = new ArrayList<>();
        paymentSession = new PaymentSession();
        this.initMerchantId();
    }

    private void resetState() {

    }

    public static NewPaymentPayHelper createHelper(OnPayProcessListener payProcessListener) {
        MethodTracer.enter(78234);
        NewPaymentPayHelper helper = new NewPaymentPayHelper(payProcessListener);
        MethodTracer.exit(78234);
        return helper;
    }

    /**
     * False when there is no listener or activity; wx depends on PayManger's WeChat support check,
     * alipay and alipay_wap are always available, and any other channel is not.
     */
    private boolean isChannelAvailable(String payChannel) {
        MethodTracer.enter(78236);
        if (payProcessListener == null || payProcessListener.getActivity() == null) {
            MethodTracer.exit(78236);
            return false;
        }

        if ("wx".equals(payChannel)) {
            boolean supported = PayManger.getInstance().isWxAppSupported(payProcessListener.getActivity());
            MethodTracer.exit(78236);
            return supported;
        } else if ("alipay".equals(payChannel) || "alipay_wap".equals(payChannel)) {
            MethodTracer.exit(78236);
            return true;
        }

        MethodTracer.exit(78236);
        return false;
    }

    /**
     * Stops every poller in timeoutTasks, forgets pending callbacks so earlier orders no longer
     * reach an IPayResult, and releases the requester, the session and PayManger.
     */
    public void release() {
        MethodTracer.enter(78237);
        for (PayResultPoller timeoutTask : timeoutTasks) {
            if (timeoutTask != null) {
                timeoutTask.stop();
            }
        }
        timeoutTasks.clear();
        pendingResults.clear();
        orderRequester.release();
        paymentSession.release();
        //释放pay
        PayManger.getInstance().release();
        MethodTracer.exit(78237);
    }

    public void bindProductList(ProductIdCountList productList, String payChannel) {
    }


    public void requestPayment(ProductIdCount productIdCount, final String payChnnel, final IPayResult result) {
        MethodTracer.enter(78238);
        // The whitelist check comes first, then device support; each failure reports to the
        // listener, if there is one, and returns without requesting an order.
        if (!PAY_CHANNELS.contains(payChnnel)) {
            if (payProcessListener != null) {
                payProcessListener.onChennelNotSupport();
            }
            MethodTracer.exit(78238);
            return;
        }

        // A false here, whether from a missing activity or an unsupported WeChat client, is
        // reported as a low WeChat version.
        if (!isChannelAvailable(payChnnel)) {
            if (payProcessListener != null) {
                payProcessListener.onCurrentWxClientVersionLow();
            }
            MethodTracer.exit(78238);
            return;
        }

        LogUtil.debug("符合新的支付方式...", new Object[0]);
        orderRequester.requestOrder(productIdCount, payChnnel, new IPaymentServiceListenter() {
            @Override
            public void onOrderRsult(boolean a, final long orderId) {
                MethodTracer.enter(54522);
                LogUtil.info("充值互动结果：%s", a);
                // Without a listener nothing further happens, even for a created order: no dialog,
                // no payment and no stored callback.
                if (payProcessListener != null) {
                    payProcessListener.onOrderRsult(a, orderId);
                    // On success the confirm dialog gets two actions. Confirm releases PayManger,
                    // shows the paying dialog, whose quit action stops the current poller, and
                    // starts a poller for this order; quit only releases PayManger. The payment
                    // itself starts right below, after the dialog call.
                    if (a) {
                        //创建订单成功, 提示用户支付
                        payProcessListener.showConfirmPayDialog("", orderId,  new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(54594);
                                //结束任务
                                PayManger.getInstance().release();
                                //进入等待支付流程
                                payProcessListener.showConfirmPayingDialog(new Runnable() {
                                    @Override
                                    public void run() {
                                        MethodTracer.enter(65386);
                                        if (currentTimeoutTask != null) {
                                            currentTimeoutTask.stop();
                                        }
                                        MethodTracer.exit(65386);
                                    }
                                });
                                // Poller results stop the current poller first and report success
                                // with status -1, unlike the status 0 used by the direct PayManger
                                // callback.
                                startTimeoutTimer(orderId, new OnPayListener() {
                                    @Override
                                    public void onPayFail(long orderId, int status) {
                                        MethodTracer.enter(83248);
                                        if (currentTimeoutTask != null) {
                                            currentTimeoutTask.stop();
                                        }
                                        notifyPayResult(orderId, false, status);
                                        MethodTracer.exit(83248);
                                    }

                                    @Override
                                    public void onPaySuccess(long orderId) {
                                        MethodTracer.enter(83247);
                                        if (currentTimeoutTask != null) {
                                            currentTimeoutTask.stop();
                                        }
                                        notifyPayResult(orderId, true, -1);
                                        MethodTracer.exit(83247);
                                    }
                                });
                                MethodTracer.exit(54594);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(75122);
                                //释放任务
                                PayManger.getInstance().release();
                                MethodTracer.exit(75122);
                            }
                        });
                        // Stored before startChannelPay so that a result coming back from
                        // PayManger can find the caller's callback.
                        pendingResults.put(orderId, result);
                        startChannelPay(payChnnel, orderId);
                    }
                }
                MethodTracer.exit(54522);
            }

            @Override
            public void onReady() {
                MethodTracer.enter(54521);
                if (payProcessListener != null) {
                    payProcessListener.onReady();
                }
                MethodTracer.exit(54521);
            }
        });
        MethodTracer.exit(78238);
    }

    /**
     * An empty channel or a missing activity starts nothing. The WeChat fields come from the
     * static PayParams.wxParams and the Alipay string from PayParams.aliParams, not from the order
     * callback. This object is passed as the listener, so PayManger results land in onPayFail and
     * onPaySuccess.
     */
    private void startChannelPay(String payChannel, long orderId) {
        MethodTracer.enter(78239);
        if (TextUtils.isEmpty(payChannel)) {
            MethodTracer.exit(78239);
            return;
        }

        if (payChannel.equals("wx")) {
            if (payProcessListener == null || payProcessListener.getActivity() == null) {
                MethodTracer.exit(78239);
                return;
            }

            try {
                JSONObject wxParam = new JSONObject();
                wxParam.put("appid", PayParams.wxParams.appId);
                wxParam.put("partnerid", PayParams.wxParams.partnerId);
                wxParam.put("prepayid", PayParams.wxParams.prepayId);
                wxParam.put("timestamp", PayParams.wxParams.timestamp);
                wxParam.put("noncestr", PayParams.wxParams.nonceStr);
                wxParam.put("sign", PayParams.wxParams.sign);
                wxParam.put("package", PayParams.wxParams.packageValue);

                PayManger.getInstance().pay(PayManger.PayChannel.WeiXin, payProcessListener.getActivity(), payMerchantId,
                        orderId, wxParam, this, PAY_TIMEOUT_MS);
            } catch (JSONException e) {
                // A JSON error is only logged; no payment starts, and the stored IPayResult stays
                // pending until release or a later result.
                Logz.e(e);
            }
        } else if (payChannel.equals("alipay") || payChannel.equals("alipay_wap")) {
            if (payProcessListener == null || payProcessListener.getActivity() == null) {
                MethodTracer.exit(78239);
                return;
            }

            try {
                JSONObject aliParam = new JSONObject();
                aliParam.put("alipayParam", PayParams.aliParams.payParam);
                PayManger.getInstance().pay(PayManger.PayChannel.ALi, payProcessListener.getActivity(),
                        payMerchantId, orderId, aliParam, this, PAY_TIMEOUT_MS);
            } catch (JSONException e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(78239);
    }

    private void startTimeoutTimer(final long orderId, final OnPayListener payListener) {
        MethodTracer.enter(78240);
        // Replaces currentTimeoutTask with a poller for this order; the earlier poller is not
        // stopped here and is reachable only through timeoutTasks.
        currentTimeoutTask = new PayResultPoller(payMerchantId, orderId, payListener,
                PAY_TIMEOUT_MS);
        currentTimeoutTask.start();
        timeoutTasks.add(currentTimeoutTask);
        MethodTracer.exit(78240);
    }


    /**
     * The process listener hears every result, even for unknown orders. The entry is removed on
     * the first success, so a success reaches the caller's IPayResult once per order.
     */
    private void notifyPayResult(long orderId, boolean success, int status) {
        MethodTracer.enter(78242);
        if (payProcessListener != null) {
            payProcessListener.handlerPayResult(orderId, success, status);
        }

        // Example: a failure with status 3 reaches the caller but keeps the entry, so a later
        // success for the same order is still delivered and then removes the entry; a second
        // success finds nothing.
        IPayResult payResult = success ? pendingResults.remove(orderId) : pendingResults.get(orderId);
        if (payResult != null) {
            // Status -5 also shows the failed dialog, but only for an order that still has a
            // stored callback.
            if (status == -5) {
                //弹窗处理
                if (payProcessListener != null) {
                    payProcessListener.showPayFailedDialog();
                }
            }

            // PayManger is released before the caller hears the result, and only for orders that
            // are known.
            PayManger.getInstance().release();

            payResult.onPayResult(success, status, orderId);
        }
        MethodTracer.exit(78242);
    }

    private void cancelCurrentTask() {
        MethodTracer.enter(78241);
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        MethodTracer.exit(78241);
    }

    /**
     * Picks the special merchant ID when EnvSwitch is enabled and the default otherwise; because
     * the field is static, the most recent construction decides it for all instances.
     */
    private void initMerchantId() {
        MethodTracer.enter(78235);
        if (EnvSwitch.instance.isEnabled()) {
            payMerchantId = SPECIAL_MERCHANT_ID;
        } else {
            payMerchantId = DEFAULT_MERCHANT_ID;
        }
        MethodTracer.exit(78235);
    }

    /**
     * Direct failure from PayManger; errorCode passes through unchanged as the status.
     */
    @Override
    public void onPayFail(long orderId, int errorCode) {
        MethodTracer.enter(78244);
        notifyPayResult(orderId, false, errorCode);
        MethodTracer.exit(78244);
    }

    /**
     * Direct success from PayManger, reported with status 0.
     */
    @Override
    public void onPaySuccess(long orderId) {
        MethodTracer.enter(78243);
        notifyPayResult(orderId, true, 0);
        MethodTracer.exit(78243);
    }
}
