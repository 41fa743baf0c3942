/*
 * Passes a recharge result from the page to the app by posting a GNPRechargeResultEvent on the
 * default EventBus with the page's entryType. Nothing is reported back to the page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zalnera.common.events.GNPRechargeResultEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class GoodNightPlanRechargeResultFunction extends JSFunction {

    public static final String TAG = "GoodNightPlanRechargeRe";

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(93525);
        // Without an entryType key no event is posted; the default of 1 applies only when the key
        // is present but its value cannot be read as an int.
        if (jsonObject.has("entryType")) {
            int entryType = jsonObject.optInt("entryType", 1);
            Logz.tag(TAG).i("Run GoodNightPlanRechargeResultFunction entryType=" + entryType);
            EventBus.getDefault().post(new GNPRechargeResultEvent(entryType));
        }
        MethodTracer.exit(93525);
    }
}
