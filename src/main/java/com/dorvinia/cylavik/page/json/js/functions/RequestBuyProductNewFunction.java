/*
 * Handles a page's request to buy a product through the payment helper and reports the resulting
 * order back to the page. invoke accepts only an LZPayActivity host. When the public key is not
 * yet loaded, it starts initialization and runs the purchase after a 2-second delay posted on the
 * web view. onPayDoingAction registers this object as a lifecycle observer, parses the JSON into
 * RequestParam, resolves a channel name from paymentType and, when one exists, pays for the first
 * listed product. The pay result goes to onPayFinishCall, which replies through the result
 * listener; on ON_DESTROY the helper is released and the stored web view dropped.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.LZPayActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.pay.init.PaymentInitializer;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.pay.order.modle.PublicKey;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;
import com.dorvinia.cylavik.util.pay.PaymentPayHelper;
import com.dorvinia.cylavik.util.pay.PayChannelNames;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuyProductNewFunction extends JSFunction implements LifecycleEventObserver {
   /**
    * Tag for every Logz line written by this class.
    */
   private final String TAG = "RequestBuyProductNewFunction";

   /**
    * Gson target for the page's JSON; each field is filled from the key named in its
    * SerializedName, and keys absent from the JSON leave the field at 0 or null.
    */
   private static class RequestParam {
      @SerializedName("paymentType")
      public int paymentType;
      @SerializedName("productIdCountList")
      public List<ProductIdCount> productIdCountList;
      @SerializedName("extraData")
      public String extraData;
      @SerializedName("udid")
      public String udid;
      @SerializedName("receiverId")
      public String receiverId;
   }

   /**
    * Created on the first payable request and reused by later requests on this object; released in
    * onStateChanged on ON_DESTROY.
    */
   private PaymentPayHelper paymentPayHelper;
   /**
    * Set only once a payment has been started; onPayFinishCall sends nothing while it is null, and
    * ON_DESTROY clears it.
    */
   private LWebView mWebView;

   public RequestBuyProductNewFunction() {
   }

   private void onPayDoingAction(BaseActivity activity, LWebView webView, JSONObject jsonObject) {
      // Observing the host's lifecycle lets onStateChanged release the helper when the activity is
      // destroyed.
      activity.getLifecycle().addObserver(this);
      RequestParam request = new Gson().fromJson(jsonObject.toString(), RequestParam.class);
      // An empty channel name skips the whole payment block, so for an unmapped paymentType no
      // helper call and no reply happen here.
      String payChanel = PayChannelNames.getChannelName(request.paymentType);
      Logz.tag(TAG).i("%s request %s,payChanel:%S", this, new Gson().toJson(request), payChanel);

      if (!StringUtils.isEmpty(payChanel)) {
         // invoke reaches this method only for LZPayActivity hosts, which the cast below relies
         // on.
         if (paymentPayHelper == null) {
            paymentPayHelper = PaymentPayHelper.newInstance((LZPayActivity) activity);
         }
         // Only the first entry of productIdCountList is paid, so the list must hold at least one
         // element.
         paymentPayHelper.pay2(request.productIdCountList.get(0), payChanel,
               new PaymentPayHelper.IPayResult() {
                  @Override
                  public void onPayResult(boolean isSuccess, int rCode, final long orderId) {
                     Logz.tag(TAG).i("recharge onPayResult:%s", isSuccess);
                     Logz.tag(TAG).d("recharge onPayResult orderId:%s", orderId);
                     // The udid from the original request is echoed back with the order id and the
                     // helper's result code.
                     onPayFinishCall(orderId, request.udid, rCode);
                  }
               });
         // Kept for onPayFinishCall, which needs a non-null view before it replies.
         mWebView = webView;
      }
   }

   /**
    * Passes the given JSON text unchanged to the page as the function result.
    */
   private void onPayErrorCall(String result) {
      callOnFunctionResultInvokedListener(result);
   }

   /**
    * 支付结束后回调给前端
    */
   private void onPayFinishCall(long orderId, String udid, int errCode) {
      // Nothing is sent when the view has been cleared, when no order exists (orderId 0) or when
      // the request carried no udid.
      if (null == mWebView || orderId == 0 || StringUtils.isNullOrEmpty(udid)) {
         return;
      }
      JSONObject jsonObject = new JSONObject();
      try {
         // status is always "success" in this reply; the payment outcome travels in errCode, which
         // is the helper's rCode. An orderId of 123 is sent as the string "123".
         jsonObject.put("status", "success")
               .put("errCode", errCode)
               .put("errMsg", "")
               .put("orderId", orderId + "")
               .put("udid", udid);

         callOnFunctionResultInvokedListener(jsonObject.toString());
      } catch (JSONException e) {
         Logger2.error(e);
      }
   }

   @Override
   public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
      Logz.tag(TAG).i("RequestBuyProductNewFunction invoke");

      // Only pay-capable activities can drive the helper; any other host gets the
      // paymentTypeNotSupported reply below.
      if (activity instanceof LZPayActivity) {
         //初始化公钥吧
         if (StringUtils.isNullOrEmpty(PublicKey.publicKey)) {
            PaymentInitializer.initialize();
            //这里先延迟2s再发起支付
            webView.postDelayed(new Runnable() {
               @Override
               public void run() {
                  onPayDoingAction(activity, webView, jsonObject);
               }
            }, 2 * 1000);
            // Returning here means the purchase starts once, from the delayed runnable, instead of
            // also running immediately.
            return;
         }

         onPayDoingAction(activity, webView, jsonObject);
         return;
      }
      Logz.tag(TAG).i("RequestBuyProductNewFunction paymentTypeNotSupported");

      onPayErrorCall("{ \"status\": \"paymentTypeNotSupported\"}");
   }

   @Override
   public void onStateChanged(@NonNull @NotNull LifecycleOwner source,
         @NonNull @NotNull Lifecycle.Event event) {
      // Only destruction is acted on; every other lifecycle event is ignored.
      if (event == Lifecycle.Event.ON_DESTROY) {
         Logz.tag(TAG).i("lifecycle destory call");

         if (paymentPayHelper != null) {
            paymentPayHelper.release();
         }

         if (mWebView != null) {
            // With the view cleared, any later pay result ends early in onPayFinishCall.
            mWebView = null;
         }
      }
   }
}
