package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchPitchType

/**
 * A parsed pitch file: its format, the raw file text that the scorer and the music player take,
 * the flagged segments keyed by segment index with their exception reason value, and the timed
 * pitch points with the span they cover (begin and duration in milliseconds, null when unknown).
 */
data class ConchPitchDataModel(
    val type: ConchPitchType,
    val pitchContent: String?,
    val exceptionalLines: Map<String, Int> = emptyMap(),
    val beginTime: Long? = null,
    val duration: Long? = null,
    val pitches: List<ConchPitchLineModel> = emptyList()
)
