package com.zentezo.hy.ktv.lyric.ui.widget

/**
 * How the lyric lines are aligned in the lyric list.
 */
enum class LyricAlignmentMode {
    LEFT,
    CENTER
}
