/*
 * Maps each sound level to a voice flag with a strict threshold check, then drops repeated
 * results. The lyric flow is ignored entirely.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * 默认行为：从原始语音音量流中判断 voice 是否激活。
 * 阈值来源于 [config.volumeThreshold]，仅做阈值判定。
 */
class DefaultVoiceActivityDetector(
    private val config: HYSpeakingConfig = HYSpeakingConfig(),
) : HYTelroToVoiceActivityDetector {
    /**
     * A null level counts as silence, and a level equal to the threshold is not voice.
     */
    override fun detect(
        soundLevel: Flow<Int?>,
        lyricLines: Flow<List<HYTelroToLyricLine>?>,
    ): Flow<VoiceActivityResult> = soundLevel
        .map { level ->
            val decision = VoiceActivityResult(hasVoice = level != null && level > config.volumeThreshold)
            // This runs for every input level before duplicates are removed.
            TelroToLog.info("DefaultVoice voiceInput soundLevel=$level hasVoice=${decision.hasVoice}")
            decision
        }
        .distinctUntilChanged()
        .onEach { output ->
            TelroToLog.debug(
                "DefaultVoice voiceOutput hasVoice=${output.hasVoice}",
            )
        }
}
