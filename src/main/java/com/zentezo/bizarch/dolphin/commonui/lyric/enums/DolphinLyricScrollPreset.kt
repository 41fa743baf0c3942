package com.zentezo.bizarch.dolphin.commonui.lyric.enums

/** Scroll animation of the lyric list; DolphinLyricView maps each to a duration and interpolator. */
enum class DolphinLyricScrollPreset {
    SMOOTH,
    QUICK,
    SLOW,
    LINEAR,
    BOUNCE
}
