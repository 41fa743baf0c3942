/*
 * Parses the call parameters as a LiveEffectInfoModel with GsonUtils, wraps its effect info in an
 * EffectHolder and posts that on the default EventBus, then reports true.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.LiveEffectInfoModel;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.comment.EffectHolder;
import app.logging.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PlayLiveEffectFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) {
        MethodTracer.i(44332);
        try {
            if (params != null) {
                LiveEffectInfoModel liveEffectInfoModel = (LiveEffectInfoModel) GsonUtils.fromJson(params.toString(), LiveEffectInfoModel.class);
                // When parsing yields null, no status is sent at all. Null params send false, and
                // any exception, including a parse failure, also sends false.
                if (liveEffectInfoModel != null) {
                    EventBus.getDefault().post(new EffectHolder(liveEffectInfoModel.getEffectInfo()));
                    sendStatus(true);
                }
            } else {
                sendStatus(false);
            }
        } catch (Exception e) {
            sendStatus(false);
            e.printStackTrace();
        }
        MethodTracer.o(44332);
    }
}
