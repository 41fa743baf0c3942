/*
 * Queries the verification state through VerifyManager and sends it to the page from the query
 * callback, with state, verifyType and the time of sending in milliseconds. invoke itself sends
 * nothing, so a reply is sent only if the callback is called.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.verify.data.AuthenticationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVerifyStateFunction extends JSFunction {
    public final void sendVerifyState(AuthenticationResult authenticationResult) {
        MethodTracer.i(45522);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", authenticationResult.getState());
            jsonObject.put("verifyType", authenticationResult.getVerifyType());
            jsonObject.put("timestamp", System.currentTimeMillis());
            sendResult(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTracer.o(45522);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView view, JSONObject params) throws JSONException {
        MethodTracer.i(45521);
        VerifyManager.getInstance().queryVerifyState(result -> sendVerifyState(result));
        MethodTracer.o(45521);
    }
}
