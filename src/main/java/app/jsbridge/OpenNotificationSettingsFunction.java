/*
 * Bridge handler that, regardless of its parameters, calls AccountLogoutHelper.startLoginForResult
 * for the activity with request code 4098 and then reports success without waiting for any result.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenNotificationSettingsFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45558);
        AccountLogoutHelper.startLoginForResult(activity, 4098);
        sendStatus(true);
        MethodTracer.o(45558);
    }
}
