/*
 * Forwards the page's entryType as a GNPRechargeResultEvent on the default EventBus; nothing is
 * sent back to the page, and a call without entryType does nothing.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zalnera.common.events.GNPRechargeResultEvent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 
* 充值结果回调，把 entryType 通过 EventBus 发出去
*/
public class GoodNightPlanRechargeResultFunction extends JSFunction {

    private static final String TAG = "GoodNightPlanRechargeRe";
	@Override
	public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject) throws JSONException {
	    if (jsonObject.has("entryType")) {
	        // The key is known to exist here; optInt turns a numeric string such as "2" into 2 and
	        // falls back to 1 for values that are not numbers.
	        int entrytype=jsonObject.optInt("entryType", 1);
	        Logz.tag(TAG).i("Run GoodNightPlanRechargeResultFunction entryType=" + entrytype);
	        EventBus.getDefault().post(new GNPRechargeResultEvent(entrytype));
	    }    
	}

}
