/*
 * Starts the normal customer-service login flow through the login service for the current
 * activity. It never sends a result, so the page's callback is not answered from here.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNormalFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45565);
        ModuleServiceUtil.LoginService.service.onStartCustomerServiceNormalLogin(activity);
        MethodTracer.o(45565);
    }
}
