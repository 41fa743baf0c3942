/*
 * Bridge handler that ignores its activity, web view and parameters, any of which may be null, and
 * always answers with a success status.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class GenericFunction extends JSFunction {

    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject paramsObject) {
        MethodTracer.i(44318);
        sendStatus(true);
        MethodTracer.o(44318);
    }
}
