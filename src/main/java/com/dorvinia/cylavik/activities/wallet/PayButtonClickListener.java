/*
 * Handles the pay button on the recharge screen by checking that the agreement is ticked and a
 * package is selected, sending a click analytics event, and making sure QQ wallet can be used when
 * that channel is chosen. It then passes a one-item order for the selected package to the
 * activity's payment helper. The result comes back through a PayResultCallback, which is given
 * this listener together with the fee and channel captured at click time.
 */
package com.dorvinia.cylavik.activities.wallet;

import android.view.View;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.pay.order.modle.ProductIdCount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description 支付button的点击监听
 */
class PayButtonClickListener implements View.OnClickListener {

  /**
   * All state comes from the activity when the button is clicked: protocolChecked,
   * selectedProduct, payType and payHelper. The callback and runnable also reach the activity
   * through this field.
   */
  final RechargeActivity rechargeActivity;

  PayButtonClickListener(RechargeActivity rechargeActivity) {
    this.rechargeActivity = rechargeActivity;
  }

  @Override
  public void onClick(View view) {
    // Payment stops while the agreement is unticked; the dialog's button runs an empty action.
    if (!rechargeActivity.protocolChecked) {
      rechargeActivity.showDialog(
          rechargeActivity.getString(R.string.recharge_tip),
          rechargeActivity.getString(R.string.recharge_protocol_selected),
          rechargeActivity.getString(R.string.recharge_dialog_ok),
          new Runnable() {
            @Override
            public void run() {
            }
          });

      return;
    }
    // Nothing is selected until the product list has loaded, so taps before then are ignored.
    if (rechargeActivity.selectedProduct == null) {
      return;
    }
    // Because of the return above, this list always ends up with exactly one entry, with count 1.
    List<ProductIdCount> productIdCounts = new ArrayList<>();
    if (rechargeActivity.selectedProduct != null) {
      ProductIdCount pic = new ProductIdCount();
      pic.count = 1;
      pic.productId = rechargeActivity.selectedProduct.id;
      pic.rawData = rechargeActivity.selectedProduct.rawData;
      productIdCounts.add(pic);
    }
    // Integer division drops the remainder: a fee of 650 gives 6.
    int amount = 0;
    if (rechargeActivity.selectedProduct != null) {
      amount = rechargeActivity.selectedProduct.fee / 100;
    }
    // Fee and channel are captured here, so the result is reported with this click's values even
    // if the user changes channel before the result arrives.
    int fee = rechargeActivity.selectedProduct.fee;
    String payType = rechargeActivity.payType;
    // An analytics failure is only logged; payment still goes ahead.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("fee", fee);
      jsonObject.put("rechargeType", payType);
      UmsAgent.onEvent(rechargeActivity, "EVENT_RANK_RECHARGE_CENTER_PAY_BUTTON", jsonObject.toString());
    } catch (Exception e) {
      Logz.e(e);
    }
    if ("qpay".equals(rechargeActivity.payType)) {
      if (!rechargeActivity.isQqPaySupported(rechargeActivity)) {
        rechargeActivity.showDialog(
            rechargeActivity.getResources().getString(R.string.dialog_qwallet_unsupport_header),
            rechargeActivity.getResources().getString(R.string.dialog_qwallet_unsupport_content),
            rechargeActivity.getResources().getString(R.string.dialog_qwallet_unsupport_btn),
            new Runnable() {
              @Override
              public void run() {
              }
            });
        return;
      }
    }

    if (productIdCounts.size() > 0) {
      // 发起支付
      rechargeActivity.payHelper.pay2(productIdCounts.get(0),
          rechargeActivity.payType,
          new PayResultCallback(this, fee, payType));
    }
  }
}
