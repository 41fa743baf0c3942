/*
 * Supplies the voice-interaction log tag to the base log provider and returns true from its
 * analysis-check hook.
 */
package com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 用于处理日志打印信息
 */
internal class VoiceInteractiveLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【音频互动】"
    }

    override fun isCheckAnalysisEnabled(): Boolean {
        return true
    }
}
