package com.zentezo.bizarch.dolphin.commonui.lyric

import lyric.LyricLine

/**
 * One-shot lyric view operations:
 * - Feed lyric data into the view.
 * - Update playback progress.
 * - Reset the view.
 */
sealed interface DolphinLyricUiEffect {
    /**
     * Provide lyric lines to the view.
     *
     * @property lines Lyric lines to render.
     * @property maintainProgress Whether to keep the current progress when replacing lines.
     */
    data class SetLyricData(
        val lines: List<LyricLine>,
        val maintainProgress: Boolean = false
    ) : DolphinLyricUiEffect

    /**
     * Update playback progress.
     *
     * @property playTimeMs Playback position in milliseconds.
     */
    data class UpdateProgress(
        val playTimeMs: Long
    ) : DolphinLyricUiEffect

    /** Reset the view to a clean state. */
    data object Reset : DolphinLyricUiEffect
}
