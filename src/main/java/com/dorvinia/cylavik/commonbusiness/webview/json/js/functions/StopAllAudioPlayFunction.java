/*
 * Stops live audio at a page's request by destroying the live player while it reports that it is
 * live. Only the live player service is checked or touched.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5停止所有音频播放
 *
 */
public class StopAllAudioPlayFunction extends JSFunction {
    /**
     * Destroys the player only while isLiving() is true, so a call with nothing live playing does
     * nothing.
     */
    private void stopAllAudioPlay(){
        MethodTracer.enter(95045);
        if(ModuleServiceUtil.LiveService.livePlayerService.isLiving()){
            ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
        }
        MethodTracer.exit(95045);
    }
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(95044);
        AppLogger.debug("StopAllAudioPlayFunction invoke");
        // Requires both a WebViewActivity and a non-null params, although the contents of params
        // are never read. Any other caller gets failed, and playback continues.
        if(activity instanceof WebViewActivity &&params!=null){
            stopAllAudioPlay();

            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        }else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(95044);
    }
}
