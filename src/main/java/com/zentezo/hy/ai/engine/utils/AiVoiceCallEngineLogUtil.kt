/*
 * Sends debug and info messages to the Logz logger under one fixed tag, through a single lazily
 * created instance returned by get().
 */
package com.zentezo.hy.ai.engine.utils

import com.dorvinia.cylavik.lzlogan.Logz

class AiVoiceCallEngineLogUtil {
    companion object{
        /**
         * 获取单例
         */
        private val instance:AiVoiceCallEngineLogUtil by lazy {
            AiVoiceCallEngineLogUtil()
        }
        fun get() = instance
    }

    /**
     * Debug 级别日志
     */
    fun logDebug(msg:String?){
        // A null message is accepted and passed to Logz unchanged.
        Logz.tag("AiVoiceCallEngineLogTag").d(msg)
    }

    /**
     * Info 级别日志
     */
    fun logInfo(message:String){
        Logz.tag("AiVoiceCallEngineLogTag").i(message)
    }
}
