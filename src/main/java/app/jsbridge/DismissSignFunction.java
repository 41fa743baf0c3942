/*
 * Handles the page's dismissSign call, which is registered in JsFunctionBridge's table, and
 * reports back through sendStatus.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关闭签署
 */
public class DismissSignFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45515);

        // This dismisses the shared MileTro instance and always reports success. params are
        // ignored.
        MileTro.getInstance().dismiss();
        // The status is sent only after dismiss returns. If dismiss throws, the bridge logs the
        // exception and the page gets no reply.
        sendStatus(true);
        MethodTracer.o(45515);
    }
}
