/*
 * Combines lyric lines with the playback position to yield two facts: whether any lyrics exist,
 * and whether the position falls inside some line's span. Every combined emission is logged and
 * passed on without deduplication.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * 默认行为：组合歌词流与播放位置流，判断“有歌词”与“当前时间落在某句歌词区间”。
 */
class DefaultTelroToLyricActivityDetector : HYTelroToLyricActivityDetector {
    override fun detect(
        lyricLines: Flow<List<HYTelroToLyricLine>?>,
        position: Flow<Long?>,
    ): Flow<LyricActivityResult> = combine(lyricLines, position) { lines, posMs ->
        LyricActivityResult(
            hasLyrics = !(lines.isNullOrEmpty()),
            inWindow = hasLineAt(lines, posMs),
        ).also {
            TelroToLog.info("lyricInput position=$posMs lineCount=${lines?.size ?: 0} hasLyrics=${it.hasLyrics} inWindow=${it.inWindow}")
        }
    }

    private fun hasLineAt(
        lines: List<HYTelroToLyricLine>?,
        posMs: Long?,
    ): Boolean {
        // A missing position or no lines means the position is not in any window.
        if (lines.isNullOrEmpty() || posMs == null) return false
        return lines.any { line ->
            val start = line.beginTime
            val end = start + line.duration
            // The span is inclusive at both ends: beginTime 1000 with duration 500 matches
            // positions 1000 through 1500. Lines starting below 1 never match.
            start >= 1L && posMs in start..end
        }
    }
}
