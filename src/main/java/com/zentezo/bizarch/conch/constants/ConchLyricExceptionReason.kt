package com.zentezo.bizarch.conch.constants

/**
 * Why the parser flagged a lyric line; the value is stored in the model's exceptionalLines.
 */
enum class ConchLyricExceptionReason(val value: Int) {
    /** A non-blank line with neither a time tag nor a [key:value] pair. */
    UNMATCHED_FORMAT(1),
    /** A word timing pair with no text before it. */
    EMPTY_WORD_SEGMENT(2),
    /** Word timings that do not fit the line's own timing. */
    TIMESTAMP_MISMATCH(3)
}
