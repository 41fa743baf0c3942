/*
 * Looks up a live-room animation effect resource by the key the page sends and returns its url and
 * data as JSON. The host activity must implement WebAnimEffect. invoke checks the input and
 * fetches the resource, then has buildResultJson turn it into the reply string.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

/**
 * 获取直播房的动效资源文件
 */
public class GetAnimEffectResFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45562);
        // 获取直播房间的动效资源文件
        if (activity == null || !(activity instanceof WebAnimEffect) || !params.has("key")) {
            sendStatus(false);
            MethodTracer.o(45562);
            return;
        }

        // getString is reached only after has("key") was checked, so a missing key fails early
        // instead of throwing.
        String animEffectKey = params.getString("key");
        LiveAnimEffectRes liveAnimEffectRes = ((WebAnimEffect) activity).getLiveAnimEffectRes(animEffectKey);
        // An unknown key gives a null resource, and the page is told false.
        if (liveAnimEffectRes == null) {
            sendStatus(false);
            MethodTracer.o(45562);
            return;
        }

        String data = buildResultJson(liveAnimEffectRes);
        // buildResultJson returns "" when building fails. In that case nothing is sent, not even a
        // failure status.
        if (!StringUtils.isEmpty(data)) {
            sendResult(data);
        }

        MethodTracer.o(45562);
    }

    /**
     * Builds {"status":"success","url":...,"data":...} from the resource. Any exception is logged
     * and "" is returned, which invoke treats as "send nothing".
     */
    public final String buildResultJson(LiveAnimEffectRes liveAnimEffectRes) {
        MethodTracer.i(45563);
        String resStr;
        try {
            JSONObject resJson = new JSONObject();
            resJson.put("status", "success");
            resJson.put("url", liveAnimEffectRes.url);
            resJson.put("data", liveAnimEffectRes.data);
            resStr = resJson.toString();
        } catch (Exception e) {
            resStr = "";
            Logger2.logThrowable(e);
            MethodTracer.o(45563);
            return resStr;
        }

        MethodTracer.o(45563);
        return resStr;
    }
}
