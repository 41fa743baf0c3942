package com.zentezo.hy.ktv.lyric.enums

/**
 * The lyric file formats, with the type codes the song record carries.
 */
enum class HYKTVLyricType(val value: Int) {
    TXT(0),
    LRC(1),
    QRC(2);

    companion object {
        /**
         * Null for a missing or unknown code.
         */
        @JvmStatic
        fun from(value: Int?): HYKTVLyricType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
