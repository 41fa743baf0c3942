/*
 * Replies to the page with {"status":"success","seatUserInfoList":...}. The list comes from the
 * live module service. None of the nullable arguments are read.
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

public final class GetLiveSeatUserInfoFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.i(44327);
        JSONObject resultDataJSONObject = new JSONObject();
        resultDataJSONObject.put("status", "success");
        // The value is used exactly as the live module service returns it, and the reply is sent
        // straight away.
        resultDataJSONObject.put("seatUserInfoList", ModuleServiceUtil.LiveService.liveModuleService.getLiveSeatUserJsonInfo());
        sendResult(resultDataJSONObject.toString());
        MethodTracer.o(44327);
    }
}
