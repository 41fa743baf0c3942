/*
 * Answers a web page's audio-play request: the JSON goes to the shared audio playing state
 * manager, and its yes/no decision is sent back to the page as a JSON object under the key
 * isAllowedPlayAudio.
 */
package com.zentezo.hy.common.webview.json.js.functions

import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/**
 * 音频播放状态管理
 */
class CommonJSBAudioPlayingStateCallFunction : JSFunction() {

    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, jsonObject: JSONObject?) {
        MethodTracer.i(44319)
        val isAllowedPlay = CommonWebViewAudioPlayingStateManager.get().handleJsPlayState(jsonObject)
        val content = HashMap<String, String>()
        // Encoded as a string, "1" for allowed and "2" for refused, so a refusal sends
        // {"isAllowedPlayAudio":"2"}.
        content["isAllowedPlayAudio"] = if (isAllowedPlay) "1" else "2"
        sendResult(Gson().toJson(content))
        MethodTracer.o(44319)
    }
}
