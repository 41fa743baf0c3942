/*
 * Obtains a token for the page through a third-party authorization flow. invoke checks for a web
 * view, a logged-in session and an auth provider that is a WeChatAuthProvider. weChatAuth then
 * subscribes this object to the default EventBus and starts the login module's thirdAuth. When the
 * ThirdAuthEvent arrives on the main thread, its code and the web view's user agent are sent in a
 * RequestPPGetWithdrawToken request. The response decides whether the page gets the token or a
 * failed status. The web view is kept in a field because the event and network callbacks run after
 * invoke has returned.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.view.View;
import android.webkit.WebView;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.event.bus.events.ThirdAuthEvent;
import app.base.main.network.PbHeadHelper;
import app.base.main.common.base.rx.SimpleObserver;
import app.base.main.common.base.router.ActionRouter;
import app.base.main.common.base.utils.TextHelper;
import app.base.main.sdk.utils.storage.db.session.SessionHolder;
import app.base.main.sdk.utils.LogUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.component.kit.auth.sdk.platform.wechat.WeChatAuthProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWeChatToken extends JSFunction {
	/**
	 * Set before authorization starts; sendRequestWeChatScene reads the view from it to obtain the
	 * user agent.
	 */
	public LWebView mLWebView = null;

	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(89036);
		// When the returned provider is not a WeChatAuthProvider, the call fails without starting
		// authorization.
		boolean isWeChatAuthSupported = LzAuthManager.getInstance().getAuthProvider(baseActivity, 1) instanceof WeChatAuthProvider;
		if (lWebView == null || SessionHolder.getSession() == null ||
				!SessionHolder.getSession().isLogin() ||
				!isWeChatAuthSupported) {
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
			Logz.d("getToken fail");
			MethodTracer.exit(89036);
			return;
		}
		mLWebView = lWebView;

		weChatAuth();
		MethodTracer.exit(89036);
	}

	/**
	 * 微信登录
	 */
	private void weChatAuth() {
		MethodTracer.enter(89039);
		// EventBus throws when an object registers twice, so a second invoke before the event
		// arrives keeps the existing registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		ActionRouter.LoginRouter.loginModuleService.thirdAuth(mLWebView.getContext(), 1);
		MethodTracer.exit(89039);
	}

	/**
	 * 微信登录获取到缓存code之后
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onThirdAuthEventRec(ThirdAuthEvent WeChatAuthInfo) {
		MethodTracer.enter(89041);
		// A missing event or missing auth info reports failed directly, without a network request.
		if (WeChatAuthInfo != null && WeChatAuthInfo.getAuthInfo() != null) {
			String authCode = WeChatAuthInfo.getAuthInfo().getCode();
			sendRequestWeChatScene(authCode);
		} else {
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
		// The sticky event is removed and this object unregistered after each event, so an old
		// auth result is not handed to a later registration and the next invoke registers afresh.
		EventBus.getDefault().removeStickyEvent(ThirdAuthEvent.class);
		EventBus.getDefault().unregister(this);
		MethodTracer.exit(89041);
	}

	private void sendRequestWeChatScene(String authCode) {
		MethodTracer.enter(89042);
		View view = mLWebView.getWebView();
		// Stays empty when the view is neither of the two WebView types.
		String userAgent = "";
		if (view instanceof WebView) {
			userAgent = ((WebView) view).getSettings().getUserAgentString();
		} else if (view instanceof com.tencent.smtt.sdk.WebView) {
			userAgent = ((com.tencent.smtt.sdk.WebView) view).getSettings().getUserAgentString();
		}
		try {
			ZalneRaBusiness.RequestPPGetWithdrawToken.Builder builder =
					ZalneRaBusiness.RequestPPGetWithdrawToken.newBuilder();
			builder.setHead(PbHeadHelper.getPbHead()).setCode(authCode)
					.setUserAgent(userAgent);
			ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder responseBuilder = ZalneRaBusiness.ResponsePPGetWithdrawToken
					.newBuilder();
			PBRxTask<ZalneRaBusiness.ResponsePPGetWithdrawToken.Builder> task = new PBRxTask<>(builder, responseBuilder);
			task.setOP(12418);
			// The mapping step builds the response message from the filled builder before the
			// observer receives it.
			task.observe().v(
					byteRes -> {
						MethodTracer.enter(89044);
						ZalneRaBusiness.ResponsePPGetWithdrawToken response = byteRes.build();
						MethodTracer.exit(89044);
						return response;
					})
					.a(k.d.h.d.a.a())
					.subscribe(new SimpleObserver<ZalneRaBusiness.ResponsePPGetWithdrawToken>() {
						// Errors are logged and reported to the page as "failed".
						@Override
						public void onError(Throwable e) {
							MethodTracer.enter(80939);
							super.onError(e);
							Logz.e(e);
							callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
							MethodTracer.exit(80939);
						}

						@Override
						public void onSuccess(ZalneRaBusiness.ResponsePPGetWithdrawToken responsePPGetWithdrawToken) {
							MethodTracer.enter(80938);
							// Any server prompt is shown whether or not the request succeeded.
							if (responsePPGetWithdrawToken.hasPrompt()) {
								PromptUtil.getInstance().showPrompt(responsePPGetWithdrawToken.getPrompt());
							}
							// Success needs an rcode that is present and 0, plus a non-empty
							// token; for example, rcode 0 with an empty token still reports
							// failed.
							if (responsePPGetWithdrawToken.hasRcode() && responsePPGetWithdrawToken.getRcode() == 0) {
								if (responsePPGetWithdrawToken.hasToken() && !TextHelper.isEmpty(responsePPGetWithdrawToken
										.getToken())) {
									callOnFunctionResultInvokedListener(getTokenJson(responsePPGetWithdrawToken
											.getToken()));
								} else {
									callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
								}
							} else {
								callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
							}
							MethodTracer.exit(80938);
						}
					});
		} catch (Exception e) {
			Logz.w(e);
		}
		MethodTracer.exit(89042);
	}

	/**
	 * Same JSON shape as in GetTokenFunction: status success plus the token, or an empty string if
	 * building the JSON fails.
	 */
	private String getTokenJson(String token) {
		MethodTracer.enter(89043);
		try {
			JSONObject resultData = new JSONObject();
			resultData.put("status", "success");
			resultData.put("token", token);
			String resultJson = resultData.toString();
			MethodTracer.exit(89043);
			return resultJson;
		} catch (JSONException e) {
			LogUtil.error(e);
			MethodTracer.exit(89043);
			return "";
		}

	}
}
