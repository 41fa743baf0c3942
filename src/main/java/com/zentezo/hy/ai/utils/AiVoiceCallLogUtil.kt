package com.zentezo.hy.ai.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * Ai通话日志
 */
class AiVoiceCallLogUtil {

    companion object {

        /**
         * Created on the first get() call. Kotlin's lazy is synchronized by default, so all
         * callers share one instance.
         */
        private val instance by lazy { AiVoiceCallLogUtil() }

        fun get() = instance

    }

    /**
     * 调试输出日志
     * @param message String
     */
    fun logDebug(message: String) {
        Logz.tag("AIVoiceCall").d(message)
    }

    /**
     * 常规输出日志
     * @param message String
     */
    fun logInfo(message: String) {
        Logz.tag("AIVoiceCall").i(message)
    }

    /**
     * 错误输出日志
     * @param message String
     */
    fun logError(message: String) {
        Logz.tag("AIVoiceCall").e(message)
    }
}
