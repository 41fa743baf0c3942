/*
 * Receives the payment helper's result and always reposts it to the activity's UI thread as a
 * PayResultRunnable, along with the fee and channel captured at click time.
 */
package com.dorvinia.cylavik.activities.wallet;

import com.dorvinia.cylavik.util.pay.PaymentPayHelper;

/**
 * @Description 支付结果的回调接口实现
 */
class PayResultCallback implements PaymentPayHelper.IPayResult {
  final PayButtonClickListener payButtonClickListener;

  final int fee;
  final String rechargeType;

  PayResultCallback(PayButtonClickListener payButtonClickListener, int fee, String rechargeType) {
    this.payButtonClickListener = payButtonClickListener;
    this.fee = fee;
    this.rechargeType = rechargeType;
  }

  @Override
  public void onPayResult(boolean success, int errorCode, long tradeId) {
    // The helper's tradeId becomes the runnable's orderId; note the argument order differs, with
    // tradeId before errorCode.
    payButtonClickListener.rechargeActivity.runOnUiThread(new PayResultRunnable(this, success, tradeId, errorCode));
  }
}
