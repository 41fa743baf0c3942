/*
 * Receives the page's chargeback submit result. When result is 1 and messageID is non-empty, it
 * posts a ChatOrderBackSubmitSuccessEvent on the default EventBus for native subscribers.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zalnera.common.events.ChatOrderBackSubmitSuccessEvent;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天撤回提交结果，成功时按messageID发送事件
 */
public class ChatChargeBackSubmitResultFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException{
        MethodTracer.enter(90727);
        if(null != params) {
            // A missing result defaults to -1 and a missing messageID to an empty string, so
            // either absence suppresses the event.
            int result = params.optInt("result",-1);
            String messageID = params.optString("messageID", "");

            if(-1 != result
                    && !StringUtils.isEmpty(messageID)
                    && 1 == result){
                EventBus.getDefault().post(new ChatOrderBackSubmitSuccessEvent(messageID));
            }
        }

        // Success is reported in every case, even for null params or when no event was posted.
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

        MethodTracer.exit(90727);
    }

}
