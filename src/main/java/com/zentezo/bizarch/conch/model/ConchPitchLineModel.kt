package com.zentezo.bizarch.conch.model

/**
 * One pitch point of a pitch file: the pitch value held from beginTime for duration milliseconds.
 */
data class ConchPitchLineModel(
    val beginTime: Long,
    val duration: Long,
    val value: Int
)
