/*
 * Contract for deriving voice activity results from sound level and lyric streams, as input to the
 * state machine.
 */
package com.hy.component.telroto.decision

import kotlinx.coroutines.flow.Flow

/**
 * 人声活跃检测器。
 *
 * 输出结构化结果，供状态机消费。
 */
internal fun interface HYTelroToVoiceActivityDetector {
    fun detect(
        soundLevel: Flow<Int?>,
        lyricLines: Flow<List<HYTelroToLyricLine>?>
    ): Flow<VoiceActivityResult>
}
