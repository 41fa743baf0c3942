package com.zentezo.bizarch.conch.constants

/**
 * Which resources of a song are asked for, as bit flags: audio 1, lyrics 2, pitch 4; the
 * combined entries are the unions of these.
 */
enum class ConchSongResourceType(val value: Int) {
    Unknown(0),
    Audio(1),
    Lyrics(2),
    Pitch(4),
    AudioLyrics(1 or 2),
    AudioPitch(1 or 4),
    LyricsPitch(2 or 4),
    All(1 or 2 or 4);

    /** True when every flag of [other] is set here; nothing has Unknown. */
    fun has(other: ConchSongResourceType): Boolean {
        return other.value != 0 && (value and other.value) == other.value
    }
}
