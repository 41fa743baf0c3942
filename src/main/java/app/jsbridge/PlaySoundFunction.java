/*
 * Plays the sound named by the src parameter through the activity when the activity implements
 * SoundFunctionInterface, and reports true once playSound has been called.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

public class PlaySoundFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45576);
        if (baseActivity != null) {
            try {
                // A null activity, or one without the interface, gets no reply. Null params throw
                // inside the try and are answered with false.
                if (baseActivity instanceof SoundFunctionInterface) {
                    String src = null;
                    if (params.has("src")) {
                        src = params.getString("src");
                    }
                    // A missing or empty src sends false and plays nothing.
                    if (!StringUtils.isEmpty(src)) {
                        ((SoundFunctionInterface) baseActivity).playSound(src);
                        sendStatus(true);
                    } else {
                        sendStatus(false);
                    }
                }
            } catch (Exception e) {
                sendStatus(false);
            }
        }

        MethodTracer.o(45576);
    }
}
