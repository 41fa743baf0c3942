/*
 * Groups per-phase durations in seconds with score options, a perfect threshold and a pitch
 * difficulty.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty

/**
 * Defaults give a 3-second prepare phase, 10-second counts and 5-second ready phases, with zero
 * wait, display and threshold.
 */
data class DolphinRoundScoreConfig(
    val prepareDurationSec: Int = 3,
    val waitRespondDurationSec: Int = 0,
    val grabCountDurationSec: Int = 10,
    val respondCountDurationSec: Int = 10,
    val grabReadyDurationSec: Int = 5,
    val respondReadyDurationSec: Int = 5,
    val scoredDisplayDurationSec: Int = 0,
    val scoreOptions: List<DolphinRoundJudgeScoreOption> = emptyList(),
    val perfectThreshold: Int = 0,
    val pitchScoreDifficulty: DolphinPitchScoreDifficulty = DolphinPitchScoreDifficulty.EASIEST
)
