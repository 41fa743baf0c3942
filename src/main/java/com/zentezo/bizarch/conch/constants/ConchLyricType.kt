package com.zentezo.bizarch.conch.constants

/**
 * Lyric file formats. The codes are those the song record and HYKTVLyricType carry (TXT 0, LRC 1,
 * QRC 2); UNKNOWN has none of them.
 */
enum class ConchLyricType(val value: Int) {
    UNKNOWN(-1),
    TXT(0),
    LRC(1),
    QRC(2)
}
