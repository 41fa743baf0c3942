package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchPitchType

/**
 * A parsed pitch file: its format, the raw file text that the scorer and the music player take,
 * and the flagged segments keyed by segment index with their exception reason value.
 */
data class ConchPitchDataModel(
    val type: ConchPitchType,
    val pitchContent: String?,
    val exceptionalLines: Map<String, Int> = emptyMap()
)
