package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchLyricType

/**
 * A parsed lyric file: its format, the LRC/QRC header tags (ti, ar, al, by, offset), the timed
 * lines sorted by begin time, the raw file text, and the flagged lines keyed by line index (QRC
 * empty word segments by "line-offset") with a ConchLyricExceptionReason value.
 */
data class ConchLyricDataModel(
    val type: ConchLyricType,
    val title: String?,
    val artist: String?,
    val album: String?,
    val by: String?,
    val offset: String?,
    val lines: List<ConchLyricLineModel>,
    val lyricContent: String?,
    val exceptionalLines: Map<String, Int> = emptyMap()
)
