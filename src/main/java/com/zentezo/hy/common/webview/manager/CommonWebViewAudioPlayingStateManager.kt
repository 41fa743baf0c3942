/*
 * Keeps one shared record of whether the live service's remote audio was muted for an embedded web
 * page. handleJsPlayState turns the page's play state into a mute or an unmute through
 * setRemoteAudioMuted, which updates the record only when the live service reports success.
 * recoverAudioIfNeeded later unmutes only if the record still says muted. The single instance
 * comes from a lazy holder in the companion and is reached through get or getSharedInstance.
 */
package com.zentezo.hy.common.webview.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.webview.util.BasicWebViewLogUtil
import org.json.JSONObject

/**
 * 内嵌h5音频播放状态
 */
class CommonWebViewAudioPlayingStateManager private constructor() {
    /**
     * Becomes true after a successful mute and false after a successful unmute. A failed call
     * keeps the previous value.
     */
    private var remoteAudioMuted = false

    fun setRemoteAudioMuted(source: String, muted: Boolean): Boolean {
        MethodTracer.i(44352)
        BasicWebViewLogUtil.logProvider.log(TAG, "muteAllRemoteAudioStream", "source = $source muted = $muted")
        val success = LiveService.service.muteAllRemoteAudioStream(muted)
        if (success) {
            remoteAudioMuted = muted
        }
        MethodTracer.o(44352)
        return success
    }

    /**
     * Returns the live service's result for play state "1" (mute) and "2" (unmute). Any other
     * state, a null json, or an exception inside the block is swallowed and reported as true.
     */
    fun handleJsPlayState(json: JSONObject?): Boolean {
        MethodTracer.i(44350)
        runCatching {
            json?.let {
                val playState = json.optString("playState")
                BasicWebViewLogUtil.logProvider.log(TAG, "onJSBridgeCall", "playState = $playState")
                when (playState) {
                    JS_PLAY_STATE_BACKGROUND -> {
                        val result = setRemoteAudioMuted("onJSBridgeCall", true)
                        MethodTracer.o(44350)
                        // Because runCatching is inline, this return leaves handleJsPlayState
                        // itself, not just the lambda.
                        return result
                    }
                    JS_PLAY_STATE_FOREGROUND -> {
                        val result = setRemoteAudioMuted("onJSBridgeCall", false)
                        MethodTracer.o(44350)
                        return result
                    }
                    else -> {
                        // 其他状态不处理
                    }
                }
            }
        }
        MethodTracer.o(44350)
        return true
    }

    fun recoverAudioIfNeeded() {
        MethodTracer.i(44351)
        // When the record says unmuted, no request is sent to the live service.
        if (remoteAudioMuted) {
            setRemoteAudioMuted("recoverAudioStreamIfNeed", false)
        }
        MethodTracer.o(44351)
    }

    companion object {
        private const val TAG = "CommonWebViewAudioPlayingStateManager"

        private const val JS_PLAY_STATE_BACKGROUND = "1"
        private const val JS_PLAY_STATE_FOREGROUND = "2"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(44346)
            CommonWebViewAudioPlayingStateManager().apply {
                MethodTracer.o(44346)
            }
        }

        private fun getInstance(): CommonWebViewAudioPlayingStateManager {
            MethodTracer.i(44348)
            return instanceLazy.value.apply {
                MethodTracer.o(44348)
            }
        }

        @JvmStatic
        fun get(): CommonWebViewAudioPlayingStateManager {
            MethodTracer.i(44349)
            return getInstance().apply {
                MethodTracer.o(44349)
            }
        }

        @JvmStatic
        fun getSharedInstance(): CommonWebViewAudioPlayingStateManager = get()
    }
}
