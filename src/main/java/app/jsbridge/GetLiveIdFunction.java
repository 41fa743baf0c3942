/*
 * Answers the page with the current live id, read from the live player service and sent as a
 * string under liveId, for example {"liveId":"123"}. The activity and the parameters are ignored.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetLiveIdFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.i(44324);
        JSONObject jsonObject = new JSONObject();
        // String.valueOf turns the id into a JSON string whatever its numeric type.
        jsonObject.put("liveId", String.valueOf(ModuleServiceUtil.LiveService.livePlayerService.getLiveId()));
        sendResult(jsonObject.toString());
        MethodTracer.o(44324);
    }
}
