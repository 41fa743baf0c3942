/*
 * Pitch scoring difficulty levels, each converted one to one to the engine's PitchScoreDifficulty
 * constant.
 */
package com.zentezo.bizarch.dolphin.vocalcore.enums

import com.dorvinia.cylavik.audio.PitchScoreDifficulty

/**
 * Carried as the level of a DolphinPrepareToken.
 */
enum class DolphinPitchScoreDifficulty {
    EASIEST,
    NORMAL,
    HARDEST;

    /** The engine's difficulty of the same name. */
    fun toDorePitchScoreDifficulty(): PitchScoreDifficulty = when (this) {
        EASIEST -> PitchScoreDifficulty.kEasiest
        NORMAL -> PitchScoreDifficulty.kNormal
        HARDEST -> PitchScoreDifficulty.kHardest
    }
}
