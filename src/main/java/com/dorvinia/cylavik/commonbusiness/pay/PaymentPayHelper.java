/*
 * Takes a payment from a chosen product to a result callback for an LZPayActivity. pay2 sends "wx"
 * and "alipay" through an order created by PaymentService. It then shows a confirm dialog and
 * launches the SDK payment through PayManger, while other channels are handed to the activity's
 * own pay method. Results come back through OnPayListener and reach handlePayResult, which routes
 * them to the IPayResult stored under the orderId. Confirming the dialog also starts a
 * PayStatusPoller with a HelperPayListener wrapping this helper. The activity is held weakly, and
 * release() cancels pollers and clears the shared state.
 */
package com.dorvinia.cylavik.commonbusiness.pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.dialog.SpiderUiDialog;
import com.zalnera.base.ext.DialogExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.LZPayActivity;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.model.ProductIdCountList;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.payway.PayManger;

import app.platform.env.PayEnv;
import app.common.business.pay.order.PayParams;
import app.common.business.pay.order.OrderManager;
import app.common.business.pay.order.PayTypes;
import app.common.business.pay.order.HelperPayListener;
import app.common.business.pay.order.PaymentService;
import app.common.business.log.util.PayLog;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import pay.cylavik.dorvinia.com.core.OnPayListener;

import vendor.pay.status.query.task.PayStatusPoller;

public class PaymentPayHelper implements OnPayListener {

  public static final String fallbackPayId = "<PAY_APP_ID>";
  public static final String primaryPayId = "4";
  /**
   * Static, so it is shared by all instances; initPayId overwrites it on each construction, and
   * the latest helper's PayEnv check decides it for every helper.
   */
  public static String payId;

  /**
   * 40000 ms is 40 seconds, passed both to PayManger.pay and to each PayStatusPoller.
   */
  public static final long payTimeoutMs = 40000;

  /**
   * pay2 checks membership with contains, and "alipay_wap" is not in the list, so pay2 sends it
   * down the activity.pay path even though startPayChannel accepts it.
   */
  public static LinkedList<String> supportedPayChannels = new LinkedList<>();

  /**
   * Held weakly so the helper does not keep the activity alive; every UI step checks get() for
   * null and skips its work once the activity is gone.
   */
  public WeakReference<Activity> activityRef;
  /**
   * The most recent poller only; the progress dialog's cancel action stops this one and not
   * earlier ones.
   */
  public PayStatusPoller pendingPayTask;
  /**
   * Every poller started by startPayTask, kept so release() can cancel all of them.
   */
  public List<PayStatusPoller> pendingTasks;

  public OrderManager orderManager;
  public PaymentService paymentService;
  /**
   * Keyed by orderId. ConcurrentHashMap rejects null values, so pay2 with a null callback throws
   * when the order succeeds. Entries stay until the order's first success or release().
   */
  public Map<Long, IPayResult> payResultCallbacks;

  /**
   * The last confirm dialog shown; it is dismissed before a new one opens and whenever a payment
   * result arrives.
   */
  public SpiderUiDialog confirmDialog;

  /**
   * onPaySuccess reports success true with errorCode 0; onPayFail passes the channel's rCode
   * through unchanged.
   */
  public interface IPayResult {
    void onPayResult(boolean success, int errorCode, long orderId);
  }

  // Channels handled through the new order flow; others go through LZPayActivity.pay
  static {
    supportedPayChannels.add("wx");
    supportedPayChannels.add("alipay");
  }

  public PaymentPayHelper(LZPayActivity activity) {
    activityRef = new WeakReference<>(activity);
    payResultCallbacks = new ConcurrentHashMap<>();
    paymentService = new PaymentService();
    pendingTasks = new ArrayList<>();
    orderManager = new OrderManager();
    initPayId();
  }

  /**
   * Chooses primaryPayId when PayEnv reports primary pay, otherwise fallbackPayId.
   */
  private void initPayId() {
    MethodTracer.onEnter(77086);
    if (PayEnv.INSTANCE.isPrimaryPay()) {
      payId = primaryPayId;
    } else {
      payId = fallbackPayId;
    }
    MethodTracer.onExit(77086);
  }



  /**
   * After this, getActivity returns null, so later dialog and progress calls do nothing, and
   * results still arriving find no callback to invoke.
   */
  public void release() {
    MethodTracer.onEnter(77089);
    if (activityRef.get() != null) {
      activityRef.clear();
    }

    // Cancels pollers that may already have finished as well; null entries are skipped.
    for (PayStatusPoller task : pendingTasks) {
      if (task != null) task.cancel();
    }

    pendingTasks.clear();
    payResultCallbacks.clear();
    paymentService.release();
    orderManager.release();
    PayManger.getInstance().reset();
    MethodTracer.onExit(77089);
  }

  public static PaymentPayHelper create(LZPayActivity activity) {
    MethodTracer.onEnter(77085);
    PaymentPayHelper paymentPayHelper = new PaymentPayHelper(activity);
    MethodTracer.onExit(77085);
    return paymentPayHelper;
  }

  /**
   * Returns null once the activity is collected or release() cleared the reference; the cast
   * relies on the constructor only accepting an LZPayActivity.
   */
  public LZPayActivity getActivity() {
    MethodTracer.onEnter(77087);
    LZPayActivity lzPayActivity = null;
    if (activityRef.get() != null) {
      lzPayActivity = (LZPayActivity) activityRef.get();
    }
    MethodTracer.onExit(77087);
    return lzPayActivity;
  }

  /**
   * "wx" is available only when PayManger reports WeChat installed; "alipay" and "alipay_wap"
   * always are; any other channel, or a missing activity, gives false.
   */
  private boolean isPayChannelAvailable(String payChannel) {
    MethodTracer.onEnter(77088);
    LZPayActivity activity = getActivity();
    if (activity == null) {
      MethodTracer.onExit(77088);
      return false;
    }
    if ("wx".equals(payChannel)) {
      boolean installed = PayManger.getInstance().isWxInstalled(getActivity());
      MethodTracer.onExit(77088);
      return installed;
    } else if ("alipay".equals(payChannel)
        || "alipay_wap".equals(payChannel)) {
      MethodTracer.onExit(77088);
      return true;
    }
    MethodTracer.onExit(77088);
    return false;
  }

  /**
   * OK resets PayManger, shows the confirm-pay progress and starts polling the order's status;
   * Cancel only resets PayManger, so no poller runs for that order.
   */
  private void showPayConfirmDialog(String payChannel, long orderId) {
    MethodTracer.onEnter(77093);
    AppCompatActivity activity = getActivity();
    if (activity != null) {
      dismissConfirmDialog();
      confirmDialog = DialogExtKt.showDoubleButtonDialog(activity,
          activity.getResources().getString(
              com.dorvinia.cylavik.pay.R.string.pay_confirm_title),
          activity.getResources().getString(
              com.dorvinia.cylavik.pay.R.string.pay_confirm_content),
          activity.getResources().getString(
              com.dorvinia.cylavik.pay.R.string.pay_confirm_cancel),
          activity.getResources().getString(
              com.dorvinia.cylavik.pay.R.string.pay_confirm_ok),
          () -> {
            MethodTracer.onEnter(77102);
            PayManger.getInstance().reset();
            showPayProgress();
            startPayTask(orderId,
                new HelperPayListener(PaymentPayHelper.this));
            Unit unit = Unit.INSTANCE;
            MethodTracer.onExit(77102);
            return unit;
          }, () -> {
            MethodTracer.onEnter(77101);
            PayManger.getInstance().reset();
            Unit unit = Unit.INSTANCE;
            MethodTracer.onExit(77101);
            return unit;
          });
    }
    MethodTracer.onExit(77093);
  }

  private void dismissConfirmDialog() {
    MethodTracer.onEnter(77094);
    if (null != confirmDialog) {
      confirmDialog.dismiss();
    }
    MethodTracer.onExit(77094);
  }

  /**
   * The progress dialog is cancellable, and cancelling it stops only pendingPayTask; earlier
   * pollers keep running until release().
   */
  private void showPayProgress() {
    MethodTracer.onEnter(77095);
    LZPayActivity activity = getActivity();
    if (null != activity) activity.showProgressDialog(
        activity.getResources()
            .getString(R.string.common_dialog_tip_recharge_confirm_pay), true, new Runnable() {
          @Override
          public void run() {
            MethodTracer.onEnter(81442);
            if (pendingPayTask != null) pendingPayTask.cancel();
            MethodTracer.onExit(81442);
          }
        });
    MethodTracer.onExit(77095);
  }

  private void dismissProgress() {
    MethodTracer.onEnter(77096);
    BaseActivity activity = getActivity();
    if (null != activity) activity.dismissProgressDialog();
    MethodTracer.onExit(77096);
  }

  /**
   * The dialog is posted with runOnUiThread so it appears on the main thread whatever thread
   * delivered the result.
   */
  private void showAfterPaymentNotice() {
    MethodTracer.onEnter(77097);
    LZPayActivity payActivity = getActivity();
    if (payActivity != null) {
      payActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          MethodTracer.onEnter(79500);
          DialogExtKt.showConfirmDialog(payActivity, payActivity.getResources().getString(
              com.dorvinia.cylavik.pay.R.string.tips),
              payActivity.getResources().getString(
                  com.dorvinia.cylavik.pay.R.string.after_payment_notice));
          MethodTracer.onExit(79500);
        }
      });
    }
    MethodTracer.onExit(77097);
  }



  public void onProductList(ProductIdCountList productIdCountList, String payChannel) {

  }

  /**
   * Example: pay2(p, "wx", cb) with WeChat missing shows a toast and returns without creating an
   * order; with WeChat installed, createOrder runs, onReady shows order progress, and a successful
   * order opens the confirm dialog, stores cb and launches the SDK.
   */
  public void pay2(ProductIdCount productIdCount, final String payChannel, final IPayResult callback) {
    MethodTracer.onEnter(77090);

    boolean isSupportedPayType = supportedPayChannels.contains(payChannel);

    if (isSupportedPayType) {

      boolean availablePayChannel = isPayChannelAvailable(payChannel);
      if (!availablePayChannel) {
        if (getActivity() != null) {
          SpiderToastManagerKt.showToast(R.string.wechat_client_inavailable);
        }
        MethodTracer.onExit(77090);
        return;
      }

      PayLog.info("符合新的支付方式...", new Object[0]);
      paymentService.createOrder(productIdCount, payChannel,
          new IPaymentServiceListenter() {
            @Override
            public void onReady() {
              MethodTracer.onEnter(80251);
              LZPayActivity activity = getActivity();
              if (null != activity) {
                activity.showProgressDialog(
                    activity.getResources()
                        .getString(
                            R.string.common_dialog_tip_recharge_order),
                    true, null);
              }
              MethodTracer.onExit(80251);
            }

            @Override
            public void onOrderRsult(boolean success, long orderId) {
              MethodTracer.onEnter(80252);
              PayLog.debug("充值互动结果：%s", success);
              BaseActivity activity = getActivity();
              // If the activity is gone when the order result arrives, nothing happens: the
              // callback is neither stored nor invoked.
              if (activity != null) {
                if (success) {
                  activity.dismissProgressDialog();
                  showPayConfirm(PaymentPayHelper.this, "", orderId);
                  // Stored before launchPay so a result delivered while the payment launches can
                  // find it.
                  payResultCallbacks.put(orderId, callback);
                  launchPay(PaymentPayHelper.this, payChannel, orderId);
                } else {
                  // On order failure the callback is never stored, so the caller gets no
                  // onPayResult, only the toast.
                  activity.dismissProgressDialog();
                  SpiderToastManagerKt.showToast(R.string.common_dialog_tip_recharge_order_failed);
                }
              }
              MethodTracer.onExit(80252);
            }
          });

    } else {
      // Fallback path: the order goes through the activity's own pay method, and this helper's
      // callback is not involved.
      LZPayActivity activity = (LZPayActivity) activityRef.get();
      if (activity != null) {
        PayLog.info("不符合新的支付方式...", new Object[0]);
        // Copies productId and rawData into a new item with count forced to 1; a null
        // productIdCount leaves the list empty, and it is still passed to pay.
        final List<ProductIdCount> productIdCounts = new ArrayList<>();
        if (productIdCount != null) {
          ProductIdCount count = new ProductIdCount();
          count.count = 1;
          count.productId = productIdCount.productId;
          count.rawData = productIdCount.rawData;
          productIdCounts.add(count);
        }
        activity.pay(3, PayTypes.toPayType(payChannel), productIdCounts);
      }
    }
    MethodTracer.onExit(77090);
  }

  public static void showPayConfirm(PaymentPayHelper helper, String payChannel,
      long orderId) {
    MethodTracer.onEnter(77103);
    helper.showPayConfirmDialog(payChannel, orderId);
    MethodTracer.onExit(77103);
  }

  public static void launchPay(PaymentPayHelper helper, String payChannel,
      long orderId) {
    MethodTracer.onEnter(77105);
    helper.startPayChannel(payChannel, orderId);
    MethodTracer.onExit(77105);
  }

  /**
   * Static entry into handlePayResult, the same path onPaySuccess and onPayFail take.
   */
  public static void notifyPayResult(PaymentPayHelper helper, long orderId, boolean success,
      int errorCode) {
    MethodTracer.onEnter(77107);
    helper.handlePayResult(orderId, success, errorCode);
    MethodTracer.onExit(77107);
  }

  /**
   * Reads the static PayParams fields at call time, so they must already hold this order's
   * parameters. "wx" sends seven WeChat fields and needs a live activity; the Alipay channels send
   * one param string under "alipayParam". Passing this as listener routes results to onPaySuccess
   * and onPayFail. An empty or unknown channel does nothing.
   */
  private void startPayChannel(String payChannel, long orderId) {
    MethodTracer.onEnter(77091);
    if (TextUtils.isEmpty(payChannel)) {
      MethodTracer.onExit(77091);
      return;
    }

    LZPayActivity activity = (LZPayActivity) this.activityRef.get();
    if (payChannel.equals("wx")) {
      if (activity != null) {
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("appid", PayParams.weChatParams.appId);
          jsonObject.put("partnerid", PayParams.weChatParams.partnerId);
          jsonObject.put("prepayid", PayParams.weChatParams.prepayId);
          jsonObject.put("timestamp", PayParams.weChatParams.timestamp);
          jsonObject.put("noncestr", PayParams.weChatParams.nonceStr);
          jsonObject.put("sign", PayParams.weChatParams.sign);
          jsonObject.put("package", PayParams.weChatParams.packageValue);
          PayManger.getInstance()
              .pay(PayManger.PayChannel.WeiXin, activity, payId, orderId, jsonObject, this,
                  payTimeoutMs);
        } catch (JSONException e) {
          Logz.e(e);
        }
      }
    } else if (payChannel.equals("alipay")
        || payChannel.equals("alipay_wap")) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("alipayParam", PayParams.aliPayParams.param);
        PayManger.getInstance().pay(PayManger.PayChannel.ALi, activity, payId, orderId, jsonObject, this,
            payTimeoutMs);
      } catch (JSONException e) {
        Logz.e(e);
      }
    }
    MethodTracer.onExit(77091);
  }

  /**
   * Replaces pendingPayTask with the new poller and also appends it to pendingTasks, so release()
   * can still reach older ones.
   */
  private void startPayTask(long orderId, OnPayListener listener) {
    MethodTracer.onEnter(77092);
    pendingPayTask = new PayStatusPoller(payId, orderId, listener, payTimeoutMs);
    pendingPayTask.start();
    pendingTasks.add(pendingPayTask);
    MethodTracer.onExit(77092);
  }

  @Override
  public void onPaySuccess(long orderId) {
    MethodTracer.onEnter(77099);
    handlePayResult(orderId, true, 0);
    MethodTracer.onExit(77099);
  }

  @Override
  public void onPayFail(long orderId, int rCode) {
    MethodTracer.onEnter(77100);
    handlePayResult(orderId, false, rCode);
    MethodTracer.onExit(77100);
  }

  /**
   * Progress and confirm dialog are dismissed even when no callback is registered for the orderId.
   */
  private void handlePayResult(long orderId, boolean success, int errorCode) {
    MethodTracer.onEnter(77098);
    dismissProgress();
    dismissConfirmDialog();
    // A failure reads without removing, so a later success for the same order still reaches the
    // callback. Example: onPayFail(42, -5) dismisses the dialogs, finds the callback for 42, shows
    // the after-payment notice, resets PayManger and calls onPayResult(false, -5, 42), leaving the
    // entry in place.
    IPayResult payResult = success ? payResultCallbacks.remove(orderId) : payResultCallbacks.get(orderId);
    if (payResult != null) {
      if (errorCode == -5) {
        showAfterPaymentNotice();
      }
      // PayManger is reset before the callback runs. A success removes the entry, so a later
      // result for the same orderId does not reach the callback again.
      PayManger.getInstance().reset();
      payResult.onPayResult(success, errorCode, orderId);
    }
    MethodTracer.onExit(77098);
  }
}
