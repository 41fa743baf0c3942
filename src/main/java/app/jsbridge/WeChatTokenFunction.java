/*
 * Obtains a token for the page after WeChat authorization, in steps that run across callbacks.
 * invoke requires isClientInstalled(sender, 1) to report Installed and a logged-in session, keeps
 * the web view and calls startWeChatAuth. startWeChatAuth registers this object on EventBus and
 * starts the login module's third-party auth. The resulting AuthUserInfoHolder event reaches
 * onThirdAuthEventRec, which authenticates it to get a code. requestWithdrawToken then sends that
 * code with the web view's user agent and replies to the page.
 */
package app.jsbridge;

import android.view.View;
import android.webkit.WebView;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.component.auth.base.constant.ClientInstallState;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.session2.RequestHeaderBuilder;
import auth.user.AuthUserInfoHolder;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import scheduler.SchedulerProvider;

/**
 * 微信授权后获取令牌
 * 参数：
 * {}
 * 回调：{"status":"success","token":"令牌"} 或者{"status":"failed"}
 */
public class WeChatTokenFunction extends JSFunction {

    /**
     * Set by invoke before auth starts. startWeChatAuth and requestWithdrawToken both read it, so
     * it must be non-null by then.
     */
    public LWebView webView = null;

    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams)
            throws JSONException {
        Object object = LzAuthManager.getInstance().isClientInstalled(sender, 1);
        boolean isClient = object instanceof ClientInstallState.Installed;
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn() && isClient) {
            this.webView = webView;
            startWeChatAuth();
        } else {
            this.sendStatus(false);
            Logz.tag("GetWeChatToken").i("getToken fail");
        }
    }

    /**
     * Builds the success reply {"status":"success","token":...}. If building the JSON fails, it
     * logs the error and returns an empty string.
     */
    private String buildTokenJson(String token) {
        try {
            JSONObject json = new JSONObject();
            json.put("status", "success");
            json.put("token", token);
            return json.toString();
        } catch (JSONException e) {
            Logz.tag("GetWeChatToken").e(e);
        }
        return "";
    }

    /**
     * Used by the Rx map step to build the response message from the builder that PBRxTask emits.
     */
    public static ZalneRaBusiness.ResponsePPGetWithdrawToken buildResponse(ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder builder) {
        return builder.build();
    }

    // 带上微信授权返回的code请求令牌
    public final void requestWithdrawToken(String code) {
        // The user agent is read from whichever web view backs the LWebView, either the Android
        // WebView or com.tencent.smtt.sdk.WebView. Any other view leaves it empty.
        View view = webView.getWebView();
        String userAgent = "";
        if (view instanceof WebView) {
            userAgent = ((WebView) view).getSettings().getUserAgentString();
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            userAgent = ((com.tencent.smtt.sdk.WebView) view).getSettings().getUserAgentString();
        }

        try {
            ZalneRaBusiness.RequestPPGetWithdrawToken.Builder ppGetWithdrawRequestBuilder =
                    ZalneRaBusiness.RequestPPGetWithdrawToken.newBuilder();
            ppGetWithdrawRequestBuilder.setHead(RequestHeaderBuilder.buildHead())
                    .setCode(code)
                    .setUserAgent(userAgent);

            ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder ppGetWithdrawResponseBuilder =
                    ZalneRaBusiness.ResponsePPGetWithdrawToken.newBuilder();

            PBRxTask task = new PBRxTask(ppGetWithdrawRequestBuilder, ppGetWithdrawResponseBuilder);
            task.setOP(12418);
            // observe emits the response builder; map casts and builds it, and the result is
            // handled on the main thread, where the prompt and the reply to the page run.
            task.observe()
                    .map(builder -> buildResponse((ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder) builder))
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPGetWithdrawToken>() {
                        @Override
                        public void onSuccess(ZalneRaBusiness.ResponsePPGetWithdrawToken response) {
                            handleToken(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base handling, the error is logged and the page gets a
                            // plain false status.
                            super.onError(e);
                            Logz.tag("GetWeChatToken").e(e);
                            sendStatus(false);
                        }

                        public void handleToken(ZalneRaBusiness.ResponsePPGetWithdrawToken token) {
                            // A server prompt is shown whatever the outcome. Success needs rcode 0
                            // and a non-empty token; for example, rcode 0 with an empty token
                            // still reports false.
                            if (token.hasPrompt()) {
                                PromptUtil.getInstance().showPromptSimple(token.getPrompt());
                            }
                            if (token.hasRcode() && token.getRcode() == 0) {
                                if (token.hasToken() && !ObjectUtils.isEmpty2(token.getToken())) {
                                    sendResult(buildTokenJson(token.getToken()));
                                } else {
                                    sendStatus(false);
                                }
                            } else {
                                sendStatus(false);
                            }
                        }
                    });
        } catch (Exception e) {
            Logz.tag("GetWeChatToken").e(e);
        }
    }

    /**
     * Handles one auth result and then stops listening. Whatever the outcome, the sticky
     * AuthUserInfoHolder is removed and this object is unregistered, so another auth needs a new
     * startWeChatAuth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdAuthEventRec(AuthUserInfoHolder authUserInfo) {
        if (authUserInfo != null && authUserInfo.getUserInfo() != null) {
            AuthorizeInfoBean authorizeInfoBean = AuthorizeInfoBean.Companion.createFromAuthUserInfoBean(1, authUserInfo.getUserInfo());
            LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), authorizeInfoBean, new OnLZAuthAccountListener() {
                @Override
                public void onError(int i, String s) {
                    Logz.tag("GetWeChatToken")
                            .e("authentication onError, i = " + i + ", s = " + s);
                    // Failures on this path reply with the literal {"status":"failed"} string
                    // instead of sendStatus(false).
                    sendResult("{\"status\":\"failed\"}");
                }

                @Override
                public void onSuccess(String s, AuthorizeInfoBean authorizeInfoBean) {
                    Logz.tag("GetWeChatToken").i("authentication onSuccess");
                    try {
                        JSONObject weChatCode = new JSONObject(s);
                        // The success string must be JSON with a code field. For example,
                        // {"code":"abc"} passes abc on, while invalid JSON or a missing code
                        // replies failed.
                        if (weChatCode.has("code")) {
                            String code = weChatCode.getString("code");
                            requestWithdrawToken(code);
                        } else {
                            sendResult("{\"status\":\"failed\"}");
                        }
                    } catch (Exception e) {
                        Logz.tag("GetWeChatToken").e(e);
                        sendResult("{\"status\":\"failed\"}");
                    }
                }
            });

        } else {
            sendStatus(false);
        }
        EventBus.getDefault().removeStickyEvent(AuthUserInfoHolder.class);
        EventBus.getDefault().unregister(this);
    }

    public final void startWeChatAuth() {
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // for example on a repeated invoke.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Logz.tag("GetWeChatToken").i("weChatAuth");
        ModuleServiceUtil.LoginService.module.thirdAuth(this.webView.getContext(), 1);
    }
}
