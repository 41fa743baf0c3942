/*
 * A thin holder that forwards styling, full line binding and progress-only updates to its
 * DolphinLyricItemView. The adapter calls applyStyle and then bindLine on a full bind, and only
 * updateProgress for the current row's progress payload.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.widget

import androidx.recyclerview.widget.RecyclerView
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricStyleConfig
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricAlignmentMode
import lyric.LyricLine

class DolphinLyricViewHolder(
    val lyricItemView: DolphinLyricItemView
) : RecyclerView.ViewHolder(lyricItemView) {

    fun applyStyle(styleConfig: DolphinLyricStyleConfig) {
        lyricItemView.applyStyle(styleConfig)
    }

    /**
     * The alignment, single-line and color arguments come from the same config the adapter just
     * passed to applyStyle.
     */
    fun bindLine(
        line: LyricLine,
        isCurrentLine: Boolean,
        currentOffsetMs: Long,
        currentPlayTimeMs: Long,
        alignmentMode: DolphinLyricAlignmentMode,
        singleLineMode: Boolean,
        playedColors: List<Int>?
    ) {
        lyricItemView.updateLine(
            line = line,
            isCurrentLine = isCurrentLine,
            currentOffsetMs = currentOffsetMs,
            currentPlayTimeMs = currentPlayTimeMs,
            alignmentMode = alignmentMode,
            singleLineMode = singleLineMode,
            playedColors = playedColors
        )
    }

    /**
     * Passes only timing, so everything else shown still comes from the last full bindLine.
     */
    fun updateProgress(currentOffsetMs: Long, currentPlayTimeMs: Long) {
        lyricItemView.updatePlayTime(currentOffsetMs, currentPlayTimeMs)
    }
}
