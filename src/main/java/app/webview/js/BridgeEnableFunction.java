/*
 * A JavaScript-callable function that sets its enabled flag whenever invoke runs. The activity,
 * web view and JSON arguments are ignored, and nothing here clears the flag.
 */
package app.webview.js;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class BridgeEnableFunction extends JSFunction {

    /** Whether the page has turned this function on (set by invoke). */
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView lWebView, @Nullable JSONObject jsonObject) {
        MethodTracer.i(44557);
        // Set to true on every call, so repeated calls leave it true.
        setEnabled(true);
        MethodTracer.o(44557);
    }
}
