package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.main.modules.platform.router.service.ActionRouter;
import app.main.modules.base.utils.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5停止所有音频播放
 *
 */
public class StopAllAudioPlayFunction extends JSFunction {
    /**
     * Only the live player is stopped, and only while it is living. Other playback is not touched
     * here.
     */
    private void stopAllAudioPlay(){
        MethodTracer.enter(95045);
        if(ActionRouter.Holder.livePlayer.isLiving()){
            ActionRouter.Holder.livePlayer.destroyLivePlayer();
        }
        MethodTracer.exit(95045);
    }
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(95044);
        AppLogger.debug("StopAllAudioPlayFunction invoke");
        // Needs a WebViewActivity and a non-null params, although no parameter is read. Otherwise
        // failed is reported.
        if(activity instanceof WebViewActivity &&params!=null){
            stopAllAudioPlay();

            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        }else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(95044);
    }
}
