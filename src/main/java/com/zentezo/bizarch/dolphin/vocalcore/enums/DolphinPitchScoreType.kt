package com.zentezo.bizarch.dolphin.vocalcore.enums

import com.dorvinia.cylavik.audio.PitchScoreType

/** Which pitch score to read: the total so far, or the average so far. */
enum class DolphinPitchScoreType {
    TOTAL,
    AVERAGE;

    /** The engine's score type of the same meaning. */
    fun toDorePitchScoreType(): PitchScoreType = when (this) {
        TOTAL -> PitchScoreType.kTotal
        AVERAGE -> PitchScoreType.kAverage
    }
}
