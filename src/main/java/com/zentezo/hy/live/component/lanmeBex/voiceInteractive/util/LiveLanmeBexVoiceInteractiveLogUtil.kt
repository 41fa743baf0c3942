package com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexVoiceInteractiveLogUtil {
    /**
     * 日志打印
     */
    val main: BasicAbstractLogProvider by lazy {
        // Created on first access; all callers share this one provider.
        VoiceInteractiveLogProvider()
    }

    // The studio screens reach the same provider under these names.
    fun getLogProvider(): BasicAbstractLogProvider = main

    fun getInstance(): BasicAbstractLogProvider = main
}
