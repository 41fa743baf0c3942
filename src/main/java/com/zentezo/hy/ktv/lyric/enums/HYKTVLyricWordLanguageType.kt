package com.zentezo.hy.ktv.lyric.enums

/**
 * The language of a lyric word; UNKNOWN until the lyric says otherwise.
 */
enum class HYKTVLyricWordLanguageType {
    UNKNOWN
}
