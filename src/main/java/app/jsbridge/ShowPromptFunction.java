/*
 * Builds a Prompt protocol message from the type, msg and action parameters, hands it to
 * PromptUtil and always reports success. Missing values fall back to 0 from optInt and an empty
 * string from optString, so a call with no parameters still passes a prompt of type 0 to
 * showPrompt.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示消息提示框
 */
public class ShowPromptFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45628);
        int type = params.optInt("type");
        String msg = params.optString("msg");
        String action = params.optString("action");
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
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "success");
        sendResult(jsonObject.toString());
        MethodTracer.o(45628);
    }
}
