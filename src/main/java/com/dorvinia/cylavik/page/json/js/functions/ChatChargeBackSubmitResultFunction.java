/*
 * Turns a page's chat order-back submit result into an app-wide EventBus event and answers success
 * in every case.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zalnera.common.events.ChatOrderBackSubmitSuccessEvent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatChargeBackSubmitResultFunction extends JSFunction {


    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A missing or non-numeric result reads as -1 and a missing messageID as empty, and
            // either one skips the event.
            int result = jsonObject.optInt("result", -1);
            String messageId = jsonObject.optString("messageID", "");
            if (result != -1 && !StringUtils.isEmpty(messageId)) {
                if (1 == result) {
                    EventBus.getDefault().post(new ChatOrderBackSubmitSuccessEvent(messageId));
                }
            }
        }
        // Reached for every input, including a null object, so the page cannot tell whether an
        // event was posted.
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }


}
