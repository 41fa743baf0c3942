/*
 * Keeps one AiVoiceCallCaller, created on first use, behind a singleton reached through get().
 * Each method passes straight through to one caller method.
 */
package com.zentezo.hy.ai.engine

import app.aivoice.AiVoiceCallCaller
import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel

class AiVoiceCallEngine private constructor() {

    private val engineCallerLazy = lazy {
        AiVoiceCallCaller()
    }

    private val engineCaller: AiVoiceCallCaller
        get() = engineCallerLazy.value

    /**
     * Skips initEngine while a call is active, so calling this during a call leaves the running
     * engine alone.
     */
    fun startIfIdle() {
        if (engineCaller.isCallActive()) return
        engineCaller.initEngine()
    }

    fun isReady(): Boolean {
        return engineCaller.isMicEnabled()
    }

    fun attachChannel(callChannel: AiVoiceCallChannel?) {
        engineCaller.joinChannel(callChannel)
    }

    fun release() {
        engineCaller.resetState()
    }

    fun pause() {
        engineCaller.toggleMic()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * only one instance.
         */
        private val instanceLazy = lazy {
            AiVoiceCallEngine()
        }

        private val instance: AiVoiceCallEngine
            get() = instanceLazy.value

        // 获取单例实例
        fun get(): AiVoiceCallEngine {
            return instance
        }
    }
}
