/*
 * Builds a protocol Prompt from the page's type, msg and action fields, shows it through the
 * shared PromptUtil instance, then replies success.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5通知提醒
 *
 */
public class ShowPromptFunction extends JSFunction {

    /**
     * The first three keys are read from params; kCallbackStatus names the key in the reply
     * object.
     */
    public static final String kType = "type";
    public static final String kMsg = "msg";
    public static final String kAction = "action";

    public static final String kCallbackStatus = "status";

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(82576);
        // Missing keys give type 0 and empty msg and action strings, so a sparse request still
        // builds a prompt. A null params throws NullPointerException out of invoke with no reply.
        int type = params.optInt(kType);
        String msg = params.optString(kMsg);
        String action = params.optString(kAction);
        LZModelsPtlbuf.Prompt.Builder builder = LZModelsPtlbuf.Prompt.newBuilder();
        builder.setType(type);

        if (msg != null) {
            builder.setMsg(msg);
        }

        if (action != null) {
            builder.setAction(action);
        }
        LZModelsPtlbuf.Prompt prompt = builder.build();
        PromptUtil.getInstance().showPrompt(prompt);

        JSONObject success = new JSONObject();
        success.put(kCallbackStatus, "success");
        callOnFunctionResultInvokedListener(success.toString());
        MethodTracer.exit(82576);
    }
}
