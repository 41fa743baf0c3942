/*
 * Starts an in-app purchase for a web page and later tells the page how it ended. invoke hands the
 * request to the hosting LZPayActivity and replies at once with success, failed or
 * paymentTypeNotSupported; the final outcome arrives later through the inner CallbackManager and
 * handleNotifyPaySuc. These callbacks share mOrderId and mUdid: the network response sets the
 * order id, and each later notification acts only when its order id matches and a udid is present,
 * then resets both. Detaching the WebView from its window removes every registration and clears
 * the shared state.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import app.core.AppCore;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.LZPayActivity;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.model.ProductIdCountList;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.page.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.pay.PayTypeChecker;
import com.dorvinia.cylavik.pay.order.scene.BuyProductFallbackScene;
import com.dorvinia.cylavik.pay.order.scene.BuyProductRequest;
import com.dorvinia.cylavik.pay.order.scene.BuyProductResponseHolder;
import com.dorvinia.cylavik.pay.order.scene.BuyProductScene;
import com.dorvinia.cylavik.pay.order.modle.EventPayState;
import com.dorvinia.cylavik.pay.order.modle.Order;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.pay.order.pay.PayEvents;
import com.dorvinia.cylavik.protocol.LZPayPtlbuf;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(12)
class RequestBuyProductFunction extends JSFunction {

    /**
     * Products of the latest request, compared in end() with the list the outgoing buy request
     * carried, to tell this purchase's responses apart from others.
     */
    private List<ProductIdCount> mProductList;
    /**
     * Order id of the pending purchase; 0 means none, and the handlers that report to the page do
     * nothing while it is 0.
     */
    private long mOrderId;
    /**
     * Identifier the page sent with the request and gets back with each result; a null or empty
     * value also suppresses every report.
     */
    private String mUdid;
    private LWebView mWebView;
    /**
     * A single listener object registered as network scene listener, pay_success observer,
     * EventBus subscriber and attach-state listener; detaching nulls it, so the next invoke
     * creates a fresh one.
     */
    private CallbackManager mCallbackManager;
    /**
     * At most one of this field and mWebViewActivity is set per invoke, chosen by the activity's
     * type; callbacks try mWebViewActivity first. Neither is cleared later, so a value from an
     * earlier call stays.
     */
    private H5DialogWebViewActivity mLiveRedPacketWebViewActivity;
    private WebViewActivity mWebViewActivity;

    /**
     * Raises the page event buyProductFinish with the server's error code and message once an
     * order id is known. orderId is sent as a string, so a 64-bit id such as 9007199254740993
     * keeps every digit in JavaScript.
     */
    private void buyProductFinish(int errCode, String errMsg, long orderId) {
        if (mWebView != null && mOrderId != 0 && !StringUtils.isEmpty(mUdid)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("errCode", errCode);
                obj.put("errMsg", errMsg);
                obj.put("orderId", "" + orderId);
                obj.put("udid", mUdid);
                mWebView.triggerJsEvent("buyProductFinish", obj.toString());

            } catch (JSONException e) {

                Logger2.error(e);
            }
        }
    }

    /**
     * Gson target for the page's parameters; a missing paymentType stays 0 and a missing
     * productIdCountList stays null.
     */
    private static class RequestParam {
        @SerializedName("extraData")
        public String extraData;
        @SerializedName("paymentType")
        public int paymentType;
        @SerializedName("receiverId")
        public String receiverId;
        @SerializedName("udid")
        public String udid;
        @SerializedName("productIdCountList")
        public List<ProductIdCount> productIdCountList;
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice, and invoke may run more than once.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBust() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Any non-null event ends this subscription and drops the 4833
     * listener, even when its id belongs to another order; only a matching order reaches the page,
     * carrying the event's own state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNotifyPaySuc(EventPayState eventPayState) {
        if (eventPayState == null) {
            return;
        }
        unRegisterEventBust();
        AppCore.getService().removeListener(4833, mCallbackManager);
        long orderId = eventPayState.id;
        Logger2.debug("RequestBuyProductFunction onNotify,orderId == %s,mOrderId=%s ", orderId, mOrderId);
        if (orderId == mOrderId && mOrderId != 0 && !StringUtils.isEmpty(mUdid)) {
            if (mWebViewActivity != null) {
                mWebViewActivity.triggerPayFinishJs(eventPayState.state, mOrderId, mUdid);
            } else if (mLiveRedPacketWebViewActivity != null) {
                mLiveRedPacketWebViewActivity.triggerPayFinishJs(eventPayState.state, mOrderId, mUdid);
            }
            mOrderId = 0;
            mUdid = null;
        }
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webview, JSONObject params) throws JSONException {
        Logger2.debug("%s invoke params %s", this, params);
        if (activity instanceof WebViewActivity) {
            mWebViewActivity = (WebViewActivity) activity;
        } else if (activity instanceof H5DialogWebViewActivity) {
            mLiveRedPacketWebViewActivity = (H5DialogWebViewActivity) activity;
        }
        if (mCallbackManager == null) {
            mCallbackManager = new CallbackManager();
        }
        // These registrations happen on every call, before the request is checked, so they exist
        // even when the reply below is failed.
        AppCore.getConnectionSettings().addObserver("pay_success", mCallbackManager);
        registerEventBus();
        this.mWebView = webview;
        // Stays failed when the activity cannot pay, params is null or parsing throws, e.g. a
        // receiverId of "abc" fails parseLong before pay is called.
        String result = "{ \"status\": \"failed\"}";
        if (activity instanceof LZPayActivity && params != null) {
            LZPayActivity lzPayActivity = ((LZPayActivity) activity);
            try {
                String paramsJson = params.toString();
                RequestParam requestParam = new Gson().fromJson(paramsJson, RequestParam.class);
                Logger2.debug("%s request %s", this, new Gson().toJson(requestParam));
                // A null parse result, or a payment type that PayTypeChecker rejects, gives
                // paymentTypeNotSupported instead.
                if (requestParam != null && PayTypeChecker.isSupported(requestParam.paymentType)) {
                    long targetUserId = 0;
                    if (!StringUtils.isEmpty(requestParam.receiverId)) {
                        targetUserId = Long.parseLong(requestParam.receiverId);
                    }
                    mProductList = requestParam.productIdCountList;
                    // success here only means the purchase was started; the outcome reaches the
                    // page later through the callbacks.
                    lzPayActivity.pay(3, requestParam.paymentType, requestParam.productIdCountList, targetUserId,
                            requestParam.extraData);
                    // The two listener registrations are undone at different points: 4833 in
                    // handleNotifyPaySuc, 257 in onNotify, and both on detach.
                    AppCore.getService().addListener(257, mCallbackManager);
                    AppCore.getService().addListener(4833, mCallbackManager);
                    mUdid = requestParam.udid;
                    result = "{ \"status\": \"success\"}";
                    // mCallbackManager joins EventBus only for an accepted request, so
                    // onPayFailResult is live only after one.
                    if (!EventBus.getDefault().isRegistered(mCallbackManager)) {
                        EventBus.getDefault().register(mCallbackManager);
                    }
                } else {
                    result = "{ \"status\": \"paymentTypeNotSupported\"}";
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }

        if (mWebView != null) {
            // Removing before adding keeps a single attach-state registration when invoke runs
            // repeatedly on the same WebView.
            mWebView.removeOnAttachStateChangeListener(mCallbackManager);
            mWebView.addOnAttachStateChangeListener(mCallbackManager);
        }
        callOnFunctionResultInvokedListener(result);
    }

    /**
     * Receives network scene results, pay_success notifications, PayResultEvent posts and
     * attach-state changes on behalf of the enclosing function, reading and resetting its shared
     * fields.
     */
    private class CallbackManager implements ITNetSceneEnd, NotificationObserver, View.OnAttachStateChangeListener {

        @Override
        public void end(int errType, int errCode, String errMsg, NetScene scene) {
            // Only BuyProductScene and BuyProductFallbackScene results matter, and only while
            // mWebView is set.
            if (mWebView != null && scene instanceof BuyProductScene) {
                Logger2.debug("RequestBuyProductFunction , end", new Object[0]);
                if (errType == 0 || errType == 4) {
                    // Results go on only for errType 0 or 4 with errCode below 246; anything else
                    // is ignored without telling the page.
                    if (errCode < 246) {
                        BuyProductScene s = (BuyProductScene) scene;
                        LZPayPtlbuf.ResponseBuy buy = ((BuyProductResponseHolder) s.reqResp.getResponse()).responseBuy;
                        BuyProductRequest buyProductRequest = (BuyProductRequest) s.reqResp.getRequest();
                        String localProductIdCountList = new Gson().toJson(new ProductIdCountList(mProductList).list);
                        String cgiProductIdCountList = new Gson().toJson(buyProductRequest.productIdCounts);
                        // The request's serialized product list must contain this function's list,
                        // so a buy reply for another product list is skipped. A non-zero rcode
                        // clears mOrderId; a zero rcode without an order id keeps the previous
                        // mOrderId, and buyProductFinish stays silent if that is 0.
                        if (buy != null && buy.hasRcode() && cgiProductIdCountList.contains(localProductIdCountList)) {
                            if (buy.getRcode() != 0) {
                                mOrderId = 0;
                            } else {
                                if (buy.getOrder() != null && buy.getOrder().hasId()) {
                                    mOrderId = buy.getOrder().getId();
                                }
                                Logger2.debug("RequestBuyProductFunction , end,buyProductFinish", new Object[0]);
                                buyProductFinish(errCode, errMsg, mOrderId);
                            }
                        }
                    }
                }
            } else if (mWebView != null && scene instanceof BuyProductFallbackScene) {
                // Same checks and outcome as the branch above, for the fallback purchase scene.
                Logger2.debug("RequestBuyProductFunction , end", new Object[0]);
                if (errType == 0 || errType == 4) {
                    if (errCode < 246) {
                        BuyProductFallbackScene scene1 = (BuyProductFallbackScene) scene;
                        BuyProductRequest buyProductRequest = (BuyProductRequest) scene1.reqResp.getRequest();
                        String localProductIdCountList = new Gson().toJson(new ProductIdCountList(mProductList).list);
                        String cgiProductIdCountList = new Gson().toJson(buyProductRequest.productIdCounts);
                        LZPayPtlbuf.ResponseBuy buy = ((BuyProductResponseHolder) scene1.reqResp.getResponse()).responseBuy;
                        if (buy != null && buy.hasRcode() && cgiProductIdCountList.contains(localProductIdCountList)) {
                            if (buy.getRcode() != 0) {
                                mOrderId = 0;
                            } else {
                                if (buy.getOrder() != null && buy.getOrder().hasId()) {
                                    mOrderId = buy.getOrder().getId();
                                }
                                Logger2.debug("RequestBuyProductFunction , end,buyProductFinish", new Object[0]);
                                buyProductFinish(errCode, errMsg, mOrderId);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Handles the pay_success notification, whose value must be a Long order id. On a match
         * the page gets a successful finish, the shared state resets, and this observer and the
         * 257 listener are removed; the 4833 listener and the EventBus registrations remain until
         * handleNotifyPaySuc or detach.
         */
        @Override
        public void onNotify(String key, Object value) {
            if (mWebViewActivity != null && "pay_success".equals(key) && value instanceof Long) {
                long orderId = (long) value;
                Logger2.debug("RequestBuyProductFunction onNotify,orderId == %s,mOrderId=%s ", orderId, mOrderId);
                if (orderId == mOrderId && mOrderId != 0 && !StringUtils.isEmpty(mUdid)) {
                    mWebViewActivity.triggerPayFinishJs(true, mOrderId, mUdid);
                    mOrderId = 0;
                    mUdid = null;
                    AppCore.getConnectionSettings().removeObserver("pay_success", this);
                    AppCore.getService().removeListener(257, this);
                }
            } else if (mLiveRedPacketWebViewActivity != null && "pay_success".equals(key) && value instanceof Long) {
                long orderId = (long) value;
                Logger2.debug("RequestBuyProductFunction onNotify,orderId == %s,mOrderId=%s ", orderId, mOrderId);
                if (orderId == mOrderId && mOrderId != 0 && !StringUtils.isEmpty(mUdid)) {
                    mLiveRedPacketWebViewActivity.triggerPayFinishJs(true, mOrderId, mUdid);
                    mOrderId = 0;
                    mUdid = null;
                    AppCore.getConnectionSettings().removeObserver("pay_success", this);
                    AppCore.getService().removeListener(257, this);
                }
            }
        }

        @Override
        public Context getObserverContext() {
            return null;
        }

        /**
         * Subscribed with EventBus's default thread mode, so it runs on the posting thread. Only a
         * failed result for the pending order reaches the page here; successes are reported by
         * onNotify and handleNotifyPaySuc.
         */
        @Subscribe
        public void onPayFailResult(PayEvents.PayResultEvent payResultEvent) {
            Logger2.debug("RequestBuyProductFunction ,onPayFailResult " + payResultEvent.success);
            if (mWebViewActivity != null && payResultEvent != null && payResultEvent.order != null && mOrderId != 0
                    && ((Order) payResultEvent.order).id == mOrderId && !StringUtils.isEmpty(mUdid)) {
                if (!payResultEvent.success) {
                    mWebViewActivity.triggerPayFinishJs(false, mOrderId, mUdid);
                }
            } else if (mLiveRedPacketWebViewActivity != null && payResultEvent != null && payResultEvent.order != null
                    && mOrderId != 0 && ((Order) payResultEvent.order).id == mOrderId && !StringUtils.isEmpty(mUdid)) {
                if (!payResultEvent.success) {
                    mLiveRedPacketWebViewActivity.triggerPayFinishJs(false, mOrderId, mUdid);
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            Logger2.info("onViewAttachedToWindow");
        }

        /**
         * Tears down every registration made by invoke and resets the shared state, so a later
         * invoke on a new WebView starts from scratch.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            Logger2.info("onViewDetachedFromWindow");
            if (EventBus.getDefault().isRegistered(mCallbackManager)) {
                EventBus.getDefault().unregister(mCallbackManager);
            }
            if (mWebView != null) {
                mWebView.removeOnAttachStateChangeListener(this);
            }
            AppCore.getService().removeListener(257, this);
            AppCore.getConnectionSettings().removeObserver("pay_success", this);
            AppCore.getService().removeListener(4833, this);
            unRegisterEventBust();
            mOrderId = 0;
            mUdid = null;
            mWebView = null;
            mCallbackManager = null;
        }
    }

}
