package com.zentezo.bizarch.conch.model

/**
 * One timed lyric line, in milliseconds. words is null for LRC lines; lineExceptionalWords maps a
 * word index of a QRC line to a ConchLyricExceptionReason value.
 */
data class ConchLyricLineModel(
    val beginTime: Long?,
    val endTime: Long?,
    val lyricText: String,
    val words: List<ConchLyricWordModel>?,
    val lineExceptionalWords: Map<Int, Int>? = null
)
