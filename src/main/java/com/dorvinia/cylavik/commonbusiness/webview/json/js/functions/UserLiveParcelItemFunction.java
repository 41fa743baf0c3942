/*
 * Sends a parcel item to a live-room user on the page's behalf. invoke takes the parcelProduct
 * object and turns it into a LiveParcelProduct with from. It parses receiverId and hands both,
 * plus a small JSON extras string, to the live module service. No result is reported back to the
 * page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONObject;

/**
 * 发送礼物 parcel item
 */
public final class UserLiveParcelItemFunction extends JSFunction {

    /**
     * Missing fields take the org.json opt defaults, 0 for ints. An itemId that will not parse as
     * a long becomes 0. A null object gives null.
     */
    private final LiveParcelProduct from(JSONObject jsonObject) {
        MethodTracer.enter(92374);
        LiveParcelProduct liveParcelProduct = null;
        if (jsonObject != null) {
            liveParcelProduct = new LiveParcelProduct();
            long itemId;
            try {
                itemId = Long.parseLong(jsonObject.optString("itemId"));
            } catch (Exception e) {
                e.printStackTrace();
                itemId = 0;
            }
            liveParcelProduct.itemId = itemId;
            liveParcelProduct.name = jsonObject.optString("name");
            liveParcelProduct.count = jsonObject.optInt("count");
            liveParcelProduct.value = jsonObject.optInt("itemValue");
            liveParcelProduct.tag = jsonObject.optString("tag");
        }
        MethodTracer.exit(92374);
        return liveParcelProduct;
    }

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) {
        MethodTracer.enter(92373);
        if (params != null) {
            try {
                // getJSONObject throws when parcelProduct is missing or is not an object. The
                // outer catch then drops the call without posting anything.
                JSONObject jsonObject = params.getJSONObject("parcelProduct");
                LiveParcelProduct parcelProduct = from(jsonObject);
                long receiverId = 0;
                try {
                    // A missing or unparsable receiverId leaves it at 0, and the item is still
                    // posted.
                    receiverId = Long.parseLong(params.optString("receiverId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject parseJson = new JSONObject();
                // The extras carry multiple as the item count, so count 5 gives multiple 5, with
                // type fixed at 1.
                parseJson.put("multiple", parcelProduct == null ? 0 : parcelProduct.count);
                parseJson.put("type", 1);
                ModuleServiceUtil.LiveService.liveModuleService.postLiveUserParcelItemEvent(receiverId, parcelProduct, parseJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(92373);
    }

}
