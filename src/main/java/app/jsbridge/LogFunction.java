/*
 * Writes the page's msg to the app log with the javascript_log prefix. It then echoes the whole
 * params object back as the result.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

/**
 * 记录日志
 */
public class LogFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45564);
        // getString throws JSONException when msg is missing. The bridge then logs it and sends no
        // reply.
        String msg = params.getString("msg");
        Logger2.logFormatted("javascript_log: %s", msg);
        sendResult(params.toString());
        MethodTracer.o(45564);
    }
}
