/*
 * Drives an in-app recharge from a pay page. pay2 sends the "wx" and "alipay" channels through
 * OrderService to create an order, then shows a confirm dialog, registers the caller's IPayResult
 * under the order id and hands the order to PayManger through payByChannel. Any other channel goes
 * to the page's own pay method. Results come back either through this object's OnPayListener
 * methods (from PayManger) or through a PayTask started when the user confirms, and both routes
 * end in notifyResult, which closes dialogs and calls the registered callback. The page is held
 * weakly and each UI step first checks that it still exists, so after release() or page collection
 * those steps do nothing.
 */
package com.dorvinia.cylavik.util.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnera.itnet.config.ServerEnvironment;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.LZPayActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.model.ProductIdCountList;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.payway.PayManger;
import app.common.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pay.cylavik.dorvinia.com.core.OnPayListener;
import pay.cylavik.dorvinia.com.core.PayTask;

public class PaymentPayHelper implements OnPayListener {

    /**
     * Weak so this helper does not keep a closed page alive; getActivity() returns null once the
     * page is collected or release() clears the reference.
     */
    private WeakReference<Activity> activityRef;
    /**
     * 会根据是否切换环境而改变
     */
    private static final String prodAppId = "5022031727227306035";
    private static final String testAppId = "4";
    /**
     * Static, so it is shared by all instances and overwritten by each constructor through
     * initPayAppId(); every PayManger payment and PayTask started here reads it.
     */
    private static String payAppId;
    /**
     * Only one confirm dialog is tracked: showConfirmDialog dismisses the previous one before
     * replacing it, and notifyResult dismisses it when any result arrives.
     */
    private CommonDialogHelper confirmDialog;
    /**
     * Handed unchanged to PayManger.pay and to every PayTask, so both result routes share one
     * timeout value.
     */
    private static final long payTimeout = 40000;
    /**
     * Channels that go through order creation in pay2; any other name is passed to the page's own
     * pay method. Filled once in the static block below and not changed elsewhere in this class.
     */
    private static LinkedList<String> payChannels = new LinkedList<String>();
    /**
     * Concurrent map keyed by order id. Entries are removed by the order's first success or by
     * release().
     */
    private Map<Long, IPayResult> payCallbacks;// 支付回调
    private PayTask currentPay;// 当前执行的支付task
    private List<PayTask> payTasks;// 所有的payTask
    private OrderService orderService;// 调用接口service
    private PaymentCache paymentCache;// 支付缓存

    static {
        payChannels.add("wx");
        payChannels.add("alipay");
    }

    public static PaymentPayHelper newInstance(LZPayActivity activity) {
        return new PaymentPayHelper(activity);
    }

    /**
     * Accepts only an LZPayActivity, which is why getActivity() can cast the weak reference
     * without a type check.
     */
    private PaymentPayHelper(LZPayActivity activity) {
        activityRef = new WeakReference<Activity>(activity);
        payCallbacks = new ConcurrentHashMap<Long, IPayResult>();
        orderService = new OrderService();
        payTasks = new ArrayList<PayTask>();
        paymentCache = new PaymentCache();
        initPayAppId();
    }

    private void init() {
    }

    /**
     * Clears the page reference first, so dialog and toast steps reached afterwards find no page
     * and return early. Each PayTask started by startPayTask is cancelled before the list is
     * emptied, and because payCallbacks is emptied, a result arriving later calls no callback.
     */
    public void release() {
        if (activityRef.get() != null) {
            activityRef.clear();
        }
        for (PayTask payTask : payTasks) {
            if (payTask != null) {
                payTask.cancel();
            }
        }
        payTasks.clear();
        payCallbacks.clear();
        orderService.release();
        paymentCache.release();
        PayManger.getInstance().reset();
    }

    /**
     * 获取当前的支付页面，已回收时返回 null
     */
    public LZPayActivity getActivity() {
        return activityRef.get() != null ? (LZPayActivity) activityRef.get() : null;
    }

    /**
     * 返回是否可用的支付方式
     *
     * @return
     */
    private boolean isPayChannelAvailable(String name) {
        // With no page, no channel counts as available, so pay2 takes its unavailable branch; that
        // branch also needs the page for its toast, so nothing is shown.
        Activity act = getActivity();
        if (act == null)
            return false;
        // WeChat depends on PayManger's check, both Alipay names always count as available, and
        // any other name never does.
        if ("wx".equals(name)) {
            return PayManger.getInstance().isWeChatAvailable(getActivity());
        } else if ("alipay".equals(name) || "alipay_wap".equals(name)) {
            return true;
        }
        return false;
    }

    /**
     * The confirm button is the only place a PayTask is started, and that task reports to its own
     * listener rather than to this object.
     */
    private void showConfirmDialog(final String channel, final long orderId) {
        LZPayActivity activity = getActivity();
        if (activity == null)
            return;
        // Closes any earlier confirm dialog so confirmDialog always refers to the one on screen.
        dismissConfirmDialog();
        confirmDialog = activity.showPosiNaviDialog(
                activity.getResources().getString(R.string.pay_confirm_title),
                activity.getResources().getString(R.string.pay_confirm_content),
                activity.getResources().getString(R.string.pay_confirm_cancel),
                activity.getResources().getString(R.string.pay_confirm_ok), new Runnable() {
                    @Override
                    public void run() {
                        PayManger.getInstance().reset();
                        showPayingDialog();
                        // Whichever result comes first cancels the task so it stops reporting.
                        // Success reaches notifyResult with errorCode -1, while the PayManger
                        // route in onPaySuccess uses 0, so callers can see either value on
                        // success.
                        startPayTask(orderId, new OnPayListener() {

                            @Override
                            public void onPaySuccess(long orderId) {
                                if (currentPay != null) {
                                    currentPay.cancel();
                                }
                                notifyResult(orderId, true, -1);
                            }

                            @Override
                            public void onPayFail(long orderId, int errorCode) {
                                if (currentPay != null) {
                                    currentPay.cancel();
                                }
                                notifyResult(orderId, false, errorCode);
                            }
                        });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        PayManger.getInstance().reset();
                    }
                }, false);
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Examples: "wx" with WeChat available creates an order and ends at the confirm dialog, "wx"
     * without it only shows the unavailable toast, and a name outside payChannels never touches
     * OrderService. payResult is registered only after an order succeeds, so a failed order never
     * calls it.
     */
    public void pay2(final ProductIdCount productIdCount, final String channel, final IPayResult payResult) {
        if (payChannels.contains(channel)) {
            if (isPayChannelAvailable(channel)) {
                Logger2.v("符合新的支付方式...");
                orderService.createOrder(productIdCount, channel, new IPaymentServiceListenter() {
                    @Override
                    public void onReady() {
                        BaseActivity activity = getActivity();
                        if (activity != null) {
                            activity.showProgressDialog(
                                    activity.getResources().getString(R.string.dialog_tip_recharge_order), true, null);
                        }
                    }

                    @Override
                    public void onOrderRsult(boolean success, long orderId) {
                        Logger2.i("充值下单结果：%s", success);
                        BaseActivity activity = getActivity();
                        if (activity != null) {
                            if (success) {
                                activity.dismissProgressDialog();
                                showConfirmDialog("", orderId);
                                // Registered before payByChannel starts the payment, so a
                                // PayManger result for this orderId can already find its callback.
                                payCallbacks.put(orderId, payResult);
                                payByChannel(channel, orderId);
                            } else {
                                activity.dismissProgressDialog();
                                Toast.makeText(activity, activity.getResources().getString(R.string.dialog_tip_recharge_order_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
            } else {
                AppCompatActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.wechat_client_inavailable),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The page takes over the whole payment here. The product is copied with its count
            // forced to 1, and a null productIdCount gives an empty list.
            LZPayActivity activity = (LZPayActivity) activityRef.get();
            if (activity != null) {
                Logger2.v("不符合新的支付方式...");
                List<ProductIdCount> list = new ArrayList<ProductIdCount>();
                if (productIdCount != null) {
                    ProductIdCount productCount = new ProductIdCount();
                    productCount.count = 1;
                    productCount.productId = productIdCount.productId;
                    productCount.rawData = productIdCount.rawData;
                    list.add(productCount);
                }
                activity.pay(3,
                        PayChannelNames.fromName(channel), list);
            }
        }
    }

    public interface IPayResult {
        void onPayResult(boolean success, int errorCode, long orderId);
    }

    public void onProductList(ProductIdCountList productIdCounts, String currencyISOCode) {
    }

    /**
     * 使用统一支付入口付款
     *
     * @param channel
     * @param id
     */
    private void payByChannel(String channel, long id) {
        // Builds the channel's parameters from the static PayConfig values and starts the payment
        // with this object as listener, so results land in onPaySuccess or onPayFail. A
        // JSONException is only logged, and in that case no PayManger payment starts.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        LZPayActivity activity = (LZPayActivity) activityRef.get();
        if (channel.equals("wx")) {
            if (activity != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("appid", PayConfig.WxConfig.appId);
                    object.put("partnerid", PayConfig.WxConfig.partnerId);
                    object.put("prepayid", PayConfig.WxConfig.prepayId);
                    object.put("timestamp", PayConfig.WxConfig.timeStamp);
                    object.put("noncestr", PayConfig.WxConfig.nonceStr);
                    object.put("sign", PayConfig.WxConfig.sign);
                    object.put("package", PayConfig.WxConfig.packageValue);
                    PayManger.getInstance().pay(PayManger.PayChannel.WeiXin, activity, payAppId, id, object, PaymentPayHelper.this,
                            payTimeout);
                } catch (JSONException e) {
                    Logz.e(e);
                }
            }
        } else if (channel.equals("alipay") || channel.equals("alipay_wap")) {
            try {
                JSONObject object = new JSONObject();
                object.put("alipayParam", PayConfig.AliConfig.param);
                PayManger.getInstance().pay(PayManger.PayChannel.ALi, activity, payAppId, id, object, PaymentPayHelper.this,
                        payTimeout);
            } catch (JSONException e) {
                Logz.e(e);
            }
        }
    }

    /**
     * 开启后台支付任务
     *
     * @param transactionId 交易id
     * @param listener      任务监听器
     */
    private void startPayTask(long transactionId, OnPayListener listener) {
        // Replaces currentPay, so the paying dialog's cancel and the first-result cancel reach
        // only the newest task; older tasks stay in payTasks until release() cancels them.
        currentPay = new PayTask(payAppId, transactionId, listener, payTimeout);
        currentPay.start();
        payTasks.add(currentPay);
    }

    /**
     * 返回支付结果
     *
     * @param id
     * @param success
     * @param errorCode
     */
    private void notifyResult(long id, boolean success, int errorCode) {
        // Dialogs are dismissed for any id, but only ids registered in pay2 reach a callback. A
        // success removes the entry, so a later result for the same id does not call it again.
        dismissProgress();
        dismissConfirmDialog();
        // A failure leaves the entry in place, so a later result for the same id, including a
        // success, still reaches the callback.
        IPayResult payResult = success ? payCallbacks.remove(id) : payCallbacks.get(id);
        if (payResult != null) {
            // -5 is the only code with extra handling here: a notice dialog is shown before the
            // callback runs.
            if (errorCode == -5) {
                showAfterPaymentNotice();
            }
            PayManger.getInstance().reset();
            payResult.onPayResult(success, errorCode, id);
        }
    }

    private void initPayAppId() {
        if (ServerEnvironment.isTestEnvironment()) {
            payAppId = testAppId;
        } else {
            payAppId = prodAppId;
        }
    }

    private void showPayingDialog() {
        final LZPayActivity payActivity = getActivity();
        if (payActivity == null)
            return;
        payActivity.showProgressDialog(payActivity.getResources().getString(
                R.string.dialog_tip_recharge_confirm_pay), true, new Runnable() {
            @Override
            public void run() {
                if (currentPay != null) {
                    currentPay.cancel();
                }
            }
        });
    }

    private void showAfterPaymentNotice() {
        final LZPayActivity pageActivity = getActivity();
        if (pageActivity == null)
            return;
        // Posted through runOnUiThread so the dialog is shown on the UI thread whichever thread
        // delivered the result.
        pageActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageActivity.showAlertDialog(
                        pageActivity.getResources().getString(R.string.tips),
                        pageActivity.getResources().getString(R.string.after_payment_notice));

            }
        });
    }

    private void dismissProgress() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            activity.dismissProgressDialog();
        }
    }

    /**
     * 支付宝或者微信支付成功回调接口。
     * @param id 支付的订单ID。
     */
    @Override
    public void onPaySuccess(long id) {
        notifyResult(id, true, 0);
    }

    /**
     * 支付宝或者微信支付失败回调接口。
     * @param id 支付的订单ID。
     * @param errorCode 支付的状态码。
     */
    @Override
    public void onPayFail(long id, int errorCode) {
        notifyResult(id, false, errorCode);
    }
}
