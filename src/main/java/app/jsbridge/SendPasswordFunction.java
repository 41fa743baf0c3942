/*
 * Sends the password from the page's params over the default EventBus inside a Comment event, then
 * replies {"status":"success"}.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.comment.Comment;

/**
 * usage: 传递密码
 */
public final class SendPasswordFunction extends JSFunction {

    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.i(44334);
        if (params != null) {
            // optString gives "" for a missing key. So whenever params is non-null an event is
            // posted, possibly with an empty string.
            String password = params.optString("password");
            if (password != null) {
                EventBus.getDefault().post(new Comment(password));
            }
        }

        // The success reply does not depend on whether an event was posted.
        JSONObject resultDataJSONObject = new JSONObject();
        resultDataJSONObject.put("status", "success");
        sendResult(resultDataJSONObject.toString());
        MethodTracer.o(44334);
    }
}
