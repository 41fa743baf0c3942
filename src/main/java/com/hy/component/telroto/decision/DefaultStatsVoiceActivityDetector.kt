/*
 * Combines the sound level and lyric flows into a voice-active flag, and drops repeated results.
 * With no lyrics, the volume tracker judges the level against a bounded threshold. When lyrics are
 * present, only the plain threshold check applies.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * 基于统计阈值的 voice 触发器。
 * 输入为瞬时 soundLevel：无可用歌词时交由统计器判定；存在歌词时仅做瞬时阈值判定。
 */
internal class DefaultStatsVoiceActivityDetector(
    private val config: HYSpeakingConfig,
    private val stats: SpeakingVolumeTracker,
) : HYTelroToVoiceActivityDetector {
    override fun detect(
        soundLevel: Flow<Int?>,
        lyricLines: Flow<List<HYTelroToLyricLine>?>,
    ): Flow<VoiceActivityResult> {
        // combine first emits once both flows have emitted. After that it emits on every update of
        // either flow, using the latest value of each.
        return combine(soundLevel, lyricLines) { level, lines ->
            val levelExceedsThreshold = level != null && level > config.volumeThreshold
            // A null lyric list and an empty one both count as no lyrics.
            val hasVoice = if (lines.isNullOrEmpty()) {
                stats.exceedsBoundedThreshold(
                    volume = level,
                    legacyThreshold = config.volumeThreshold,
                )
            } else {
                // A null level is never voice, and the level must be strictly above the threshold.
                levelExceedsThreshold
            }
            // distinctUntilChanged below drops any result equal to the previous one, so the debug
            // log fires only on changes.
            VoiceActivityResult(hasVoice = hasVoice)
        }
            .distinctUntilChanged()
            .onEach { output ->
                TelroToLog.debug(
                    "StatsVoice voiceOutput hasVoice=${output.hasVoice}",
                )
            }
    }
}
