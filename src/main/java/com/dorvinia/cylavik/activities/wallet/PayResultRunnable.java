/*
 * Applies a payment result on the main thread. The progress dialog is dismissed in both outcomes.
 * On success the activity gets result code 3, which triggers a wallet sync and the follow-up for
 * where the screen was opened from, and success is reported. On failure the error code is reported
 * and a toast picked by that code is shown.
 */
package com.dorvinia.cylavik.activities.wallet;

import android.widget.Toast;

import com.dorvinia.cylavik.R;

import org.json.JSONObject;

/**
 * @Description 在主线程上处理支付结果
 */
class PayResultRunnable implements Runnable {
  final PayResultCallback payResultCallback;
  final boolean success;
  final long orderId;
  final int errorCode;

  PayResultRunnable(PayResultCallback payResultCallback,
                    boolean success, long orderId, int errorCode) {
    this.payResultCallback = payResultCallback;
    this.success = success;
    this.orderId = orderId;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    payResultCallback.payButtonClickListener.rechargeActivity.dismissProgressDialog();
    if (success) {
      payResultCallback.payButtonClickListener.rechargeActivity.onPayCallBack(3, new JSONObject());
      payResultCallback.payButtonClickListener.rechargeActivity.reportPayResult(
          payResultCallback.fee, payResultCallback.rechargeType, orderId, 1, 0);
    } else {
      payResultCallback.payButtonClickListener.rechargeActivity.reportPayResult(
          payResultCallback.fee, payResultCallback.rechargeType, orderId, 0, errorCode);
      String error = null;
      // Codes -4, -1 and -3 each have their own message. Any other code uses a generic message
      // with the number appended; for example, -2 shows the error text followed by "-2".
      if (errorCode == -4) {// 取消支付
        error = payResultCallback.payButtonClickListener.rechargeActivity.getResources().getString(R.string.dialog_tip_recharge_pay_cancel);
      } else if (errorCode == -1) {// 支付失败
        error = payResultCallback.payButtonClickListener.rechargeActivity.getResources().getString(R.string.dialog_tip_recharge_pay_failed);
      } else if (errorCode == -3) {// 订单找不到
        error = payResultCallback.payButtonClickListener.rechargeActivity.getResources().getString(R.string.dialog_tip_recharge_pay_order_not_fount);
      } else {
        error = payResultCallback.payButtonClickListener.rechargeActivity.getResources().getString(R.string.dialog_tip_recharge_pay_error) + errorCode;
      }

      // Code -5 is still reported above, but no toast is shown for it.
      if (errorCode != -5) {
        Toast.makeText(payResultCallback.payButtonClickListener.rechargeActivity, error, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
