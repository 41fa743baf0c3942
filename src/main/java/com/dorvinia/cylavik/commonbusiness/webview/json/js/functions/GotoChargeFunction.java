/*
 * Opens the recharge center for a logged-in user, records an EVENT_RANK_OPEN_RECHARGE_CENTER
 * tracking event carrying the page's source, and reports success. A user who is not logged in is
 * sent to the login screen instead, and the page gets failed.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import navigation.LoginNavigator;
import app.core.AppCore;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class GotoChargeFunction extends JSFunction {
	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(79623);
		if (AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
			PaymentCenter.openRechargeCenter();
			// source defaults to 0 when the page omits it; getInt throws JSONException for a
			// present value that is not a number, which leaves invoke after the recharge center
			// has already opened.
			int source = 0;
			if (jsonObject.has("source")) {
				source = jsonObject.getInt("source");
			}
			SpiderLanvoTixManager.getInstance().trackEvent("EVENT_RANK_OPEN_RECHARGE_CENTER",
					BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().getJumbToRecharageActivityJson(source),
					true);
			callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		} else {
			/*在js方法中,发现是没有登录的,需要执行的操作:
			 * 1.打开 登录的页面
			 * */
			gotoLogin(baseActivity);
			// failed is reported straight away, and the later login outcome does not change this
			// answer.
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
		MethodTracer.exit(79623);
	}

	private void gotoLogin(BaseActivity baseActivity) {
		MethodTracer.enter(79624);
		LoginNavigator.openLoginForResult(baseActivity, 4098);
		MethodTracer.exit(79624);
	}
}
