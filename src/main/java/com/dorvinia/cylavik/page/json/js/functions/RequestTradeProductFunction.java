/*
 * Starts a trade payment for the products a page sends, then calls the page's tradeProductFinish
 * JavaScript function with the matching network result. invoke needs an LZTradeActivity and
 * non-null JSON. It parses RequestParam, calls pay on the activity, keeps the product list, udid
 * and web view, and adds a CallbackManager end listener under 264. CallbackManager compares each
 * finished scene's products with the stored list and, on a match, removes itself and reports
 * through tradeProductFinish. Detaching the web view from its window also removes the listener.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.dorvinia.cylavik.model.ProductIdCountList;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.pay.order.trade.scene.TradeNetScene;
import com.dorvinia.cylavik.pay.order.trade.scene.TradeRequest;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求交易商品
 */
class RequestTradeProductFunction extends JSFunction
    implements View.OnAttachStateChangeListener {
  /**
   * Set during invoke; tradeProductFinish skips the JavaScript call while it is null.
   */
  private LWebView mWebView;
  /**
   * Products of the latest trade; CallbackManager compares finished scenes against this list's
   * JSON form.
   */
  private List<ProductIdCount> mProductList;
  /**
   * Created once and reused, so the same object is both added and removed under 264.
   */
  private CallbackManager mCallbackManager;
  private String mUdid;

  /**
   * Gson target for the page's JSON; keys absent from the JSON leave their field null.
   */
  private static class RequestParam {
    @SerializedName("productIdCountList")
    public List<ProductIdCount> productIdCountList;
    @SerializedName("extraData")
    public String extraData;
    @SerializedName("source")
    public String source;
    @SerializedName("receiverId")
    public String receiverId;
    @SerializedName("udid")
    public String udid;
  }

  /**
   * Builds an object of errCode, errMsg and the stored udid, then calls the page function by name
   * rather than going through the result listener.
   */
  private void tradeProductFinish(int errCode, String errMsg) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("errCode", errCode)
          .put("errMsg", errMsg)
          .put("udid", mUdid);
      if (mWebView != null) {
        mWebView.callJsFunction("tradeProductFinish", jsonObject.toString());
      }
    } catch (JSONException e) {
      Logger2.error(e);
    }
  }

  @Override
  public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject)
      throws JSONException {
    // Becomes success right after pay returns; any exception thrown before that point leaves this
    // failed reply.
    String returnResult = "{ \"status\": \"failed\"}";
    if ((activity instanceof LZTradeActivity) && jsonObject != null) {
      LZTradeActivity tradeActivity = (LZTradeActivity) activity;
      try {
        RequestParam param = new Gson().fromJson(jsonObject.toString(), RequestParam.class);
        if (param != null) {
          Gson gson = new Gson();
          String reqParam = gson.toJson(new ProductIdCountList(mProductList).list);

          for (ProductIdCount productIdCount : param.productIdCountList) {
            // Missing rawData values are replaced with the empty string before the list is passed
            // to pay.
            if (productIdCount.rawData == null) {
              productIdCount.rawData = "";
            }
          }
        }
        long receiverId = 0;
        if (!StringUtils.isNullOrEmpty(param.receiverId)) {
          // receiverId arrives as a string. An empty one means 0, and a non-numeric one throws, is
          // caught below, and leaves the reply failed.
          receiverId = Long.parseLong(param.receiverId);
        }
        mProductList = param.productIdCountList;
        tradeActivity.pay(3, param.productIdCountList, 0L, receiverId, param.source, param.extraData);
        returnResult = "{ \"status\": \"success\"}";
        mUdid = param.udid;
        mWebView = webView;
        webView.addOnAttachStateChangeListener(this);

        if (mCallbackManager == null) {
          mCallbackManager = new CallbackManager();
        }
        AppComponent.get()
            .addEndListener(264, mCallbackManager);
      } catch (Exception e) {
        Logger2.error(e);
      }
    }

    callOnFunctionResultInvokedListener(returnResult);
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    return;
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    AppCore.getService().removeListener(264, mCallbackManager);
  }

  public class CallbackManager implements ITNetSceneEnd {

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
      // Only error types 0 and 4 with errCode below 246 are handled; other results leave the
      // listener registered.
      if (scene != null && (errType == 0 || errType == 4) && errCode < 246) {
        TradeRequest request = (TradeRequest) ((TradeNetScene) scene).netSceneTask.getRequest();
        Gson gson = new Gson();

        String orignInfo = gson.toJson(mProductList);
        String currentInfo = gson.toJson(request.productList);
        // This is a substring test on the two JSON strings. When the scene carries the same
        // products as mProductList, the strings are equal and the test matches.
        if (currentInfo.contains(orignInfo)) {
          AppCore.getService().removeListener(264, this);
          tradeProductFinish(errCode, errMsg);
        }
      }
    }
  }
}
