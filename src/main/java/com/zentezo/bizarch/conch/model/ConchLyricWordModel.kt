package com.zentezo.bizarch.conch.model

/**
 * One timed word of a lyric line, in milliseconds.
 */
data class ConchLyricWordModel(
    val beginTime: Long,
    val endTime: Long,
    val word: String
)
