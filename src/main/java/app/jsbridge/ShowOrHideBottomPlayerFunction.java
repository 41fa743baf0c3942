/*
 * Shows or hides the bottom player view of the hosting activity according to the isShow parameter
 * and reports true. It reports false for a null activity or any failure.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class ShowOrHideBottomPlayerFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45627);
        if (baseActivity != null) {
            try {
                // getString throws when isShow is absent, so such a call is answered with false.
                // Any value other than true, in any case, hides the player.
                String isShowString = params.getString("isShow");
                if (Boolean.valueOf(isShowString)) {
                    Logger2.info("ShowOrHideBottomPlayerFunction showBottomPlayerView");
                    baseActivity.showBottomPlayerView();
                } else {
                    Logger2.info("ShowOrHideBottomPlayerFunction hideBottomPlayerView");
                    baseActivity.hideBottomPlayerView();
                }
                sendStatus(true);
            } catch (Exception e) {
                Logger2.error(e);
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }

        MethodTracer.o(45627);
    }
}
