/*
 * Lets the page open the live gift dialog: it reads an optional live id and tab index from the
 * call's parameters, posts a LiveGiftDialogEvent on the default EventBus for whatever subscribes
 * to it, and returns a success or failed status to the page.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.commonbusiness.live.gift.events.LiveGiftDialogEvent;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class PopupLiveGiftDialogFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webview, JSONObject params) throws JSONException {
        // Any exception, including a liveId that is not a number, is printed and reported to the
        // page as a failed result.
        try {
            if (params != null) {
                long channelId = 0;
                // isNull is true both for a missing key and for a JSON null, so either leaves the
                // id at 0; getString accepts a number or a numeric string, e.g. 12345 and "12345"
                // both give 12345L.
                if (!params.isNull("liveId")) {
                    channelId = Long.parseLong(params.getString("liveId"));
                }
                int tabPosition = 0;// tab的position，无值传0
                if (!params.isNull("tabPosition")) {
                    tabPosition = params.getInt("tabPosition");
                }
                EventBus.getDefault().post(new LiveGiftDialogEvent(true, channelId, tabPosition));
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }


}
