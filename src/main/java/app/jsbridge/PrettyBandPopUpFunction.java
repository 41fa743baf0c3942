/*
 * Opens the live service's pretty-send dialog with the prettyBand value when that parameter is
 * present, passing the activity through even when it is null. The page is told success in every
 * case, including when no prettyBand was given and no dialog was requested.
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

public final class PrettyBandPopUpFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.i(44336);
        if (params != null && params.has("prettyBand")) {
            String prettyBand = params.optString("prettyBand");
            ModuleServiceUtil.LiveService.DIALOG_SERVICE.showPrettySendDialog(activity, prettyBand);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "success");
        sendResult(jsonObject.toString());
        MethodTracer.o(44336);
    }
}
