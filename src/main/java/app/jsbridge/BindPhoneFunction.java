/*
 * Bridge handler that asks the registered login module service, if there is one, to start phone
 * binding for the calling activity with argument 0, and then answers the page with a success
 * status.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45557);
        if (ModuleServiceUtil.LoginService.loginModuleService != null) {
            ModuleServiceUtil.LoginService.loginModuleService.startBindPhone(activity, 0);
        }
        // Success is sent on both paths, including when no login service is registered.
        sendStatus(true);
        MethodTracer.o(45557);
    }
}
