/*
 * Gets a token for the page in two asynchronous steps: a third-party authorization on platform 22,
 * then a protobuf request that exchanges the authorization code for a token. invoke checks the web
 * view, the activity, the login state and that the platform 22 client is installed. It then stores
 * the web view, registers with EventBus and starts authorization through the login module. The
 * result arrives as a ThirdAuthEvent on the main thread; its code goes out with the web view's
 * user agent as operation 12418. The response reaches the page as token JSON or as a failed
 * status, and the object unregisters after the first event it receives.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.view.View;
import android.webkit.WebView;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.events.ThirdAuthEvent;
import com.dorvinia.cylavik.netmodule.CurrentUser;
import com.dorvinia.cylavik.common.base.route.AppRouter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: getWechatToken接口
 * <p/>
 * <p/>
 * ************************************************************************
 */
public class GetWeChatToken extends JSFunction {
    /**
     * Set by invoke before authorization starts; weChatAuth and sendRequestWeChatScene both read
     * it, so both rely on invoke having run first.
     */
    private LWebView mLWebView = null;

    /**
     * Same shape as the other token JSON: status success plus token, or an empty string when
     * building the JSON fails.
     */
    private String getTokenJson(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "success");
            jsonObject.put("token", token);
            return jsonObject.toString();
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return "";
    }

    private void sendRequestWeChatScene(String code) {
        // The user agent stays empty if the view is neither the platform WebView nor the
        // alternative WebView class; both branches read the same settings value.
        String userAgent = "";
        View webView = mLWebView.getWebView();
        if (webView instanceof WebView) {
            WebView webView1 = (WebView) webView;
            userAgent = webView1.getSettings().getUserAgentString();
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView webView1 = (com.tencent.smtt.sdk.WebView) webView;
            userAgent = webView1.getSettings().getUserAgentString();
        }

        try {
            // The request and response builders go to PBRxTask, which is given operation 12418;
            // the request carries the session head, the code and the user agent.
            ZalneRaBusiness.RequestPPGetWithdrawToken.Builder requestPPGetToken = ZalneRaBusiness
                    .RequestPPGetWithdrawToken.newBuilder();
            requestPPGetToken.setHead(CurrentUser.getHead()).setCode(code).setUserAgent(userAgent);
            ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder responseToken = ZalneRaBusiness
                    .ResponsePPGetWithdrawToken.newBuilder();
            PBRxTask task = new PBRxTask(requestPPGetToken, responseToken);
            task.setOP(12418);
            // map builds the response message once it arrives, and observeOn delivers the
            // callbacks on the main thread, where prompts and page results are handled.
            task.observe()
                    .map(builder -> builder.build())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPGetWithdrawToken>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Logz.e(e);
                            // Any error from the task ends in a failed status, after the base
                            // handler runs and the error is logged.
                            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                        }

                        @Override
                        public void onSuccess(ZalneRaBusiness.ResponsePPGetWithdrawToken
                                responseToken) {
                            // A prompt is shown whenever the response has one, even when the rcode
                            // marks a failure.
                            if (responseToken.hasPrompt()) {
                                PromptUtil.getInstance().showPrompt(responseToken.getPrompt());
                            }
                            // Success needs an rcode present and equal to 0, plus a present,
                            // non-empty token; every other combination reports failed.
                            if (responseToken.hasRcode() && responseToken.getRcode() == 0) {
                                if (responseToken.hasToken() && !CollectionUtils.isNullOrEmpty(responseToken
                                        .getToken())) {
                                    callOnFunctionResultInvokedListener(getTokenJson(responseToken
                                            .getToken()));
                                } else {
                                    callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                                }

                            } else {
                                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the task are only logged here.
            Logz.e(e);
        }
    }


    private void weChatAuth() {
        // EventBus throws if an object registers twice, so a repeated call checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppRouter.LoginModule.loginModuleService.thirdAuth(mLWebView
                .getContext(), 22);
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject) throws
            JSONException {

        // Evaluated even when the other checks would fail; a missing client yields failed without
        // starting authorization.
        boolean isInstall = ShareManager.getInstance().getPlatform(22).isClientInstalled(baseActivity);

        if ((webView != null && baseActivity instanceof BaseActivity) && SessionManager.getInstance()
                .isLogin() && isInstall) {
            mLWebView = webView;
            weChatAuth();
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            Logz.d("getToken fail");
        }
    }

    /**
     * Runs on the main thread; a null event or a null auth result reports failed instead of
     * sending a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdAuthEventRec(ThirdAuthEvent thirdAuthEvent) {
        if (thirdAuthEvent != null && thirdAuthEvent.getAuthResult() != null) {
            sendRequestWeChatScene(thirdAuthEvent.getAuthResult().code);
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        // Any sticky copy of the event is removed and the object unregisters, so later auth events
        // no longer reach this instance.
        EventBus.getDefault().removeStickyEvent(ThirdAuthEvent.class);
        EventBus.getDefault().unregister(this);
    }
}
