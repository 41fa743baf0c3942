package lyric

/**
 * One timed word of a lyric line. Times are in milliseconds; a word's start is either absolute or,
 * when smaller than its line's start, an offset from it (the lyric item view handles both).
 * The start, length and text are also read as startMs/startTime, durationMs and text.
 */
data class LyricWord(
    val beginTime: Long,
    val duration: Long,
    val content: String?
) {
    val startMs: Long
        get() = beginTime

    val startTime: Long
        get() = beginTime

    val durationMs: Long
        get() = duration

    val text: String?
        get() = content
}

/**
 * One lyric line: its start and length in milliseconds, its text and its timed words (empty when
 * the lyric has no word timing).
 */
data class LyricLine(
    val beginTime: Long,
    val duration: Long,
    val content: String?,
    val words: List<LyricWord>
) {
    /** No two lines of a lyric start at the same time, so the start tells lines apart. */
    val id: Long
        get() = beginTime

    val startMs: Long
        get() = beginTime

    val startTimeMs: Long
        get() = beginTime

    val startTime: Long
        get() = beginTime

    val durationMs: Long
        get() = duration

    val text: String?
        get() = content
}

/**
 * A whole lyric: where it begins, how long it runs, its raw text and its lines.
 */
data class LyricData(
    val beginTime: Long,
    val duration: Long,
    val content: String?,
    val list: List<LyricLine>
) {
    fun lines(): List<LyricLine> = list
}
