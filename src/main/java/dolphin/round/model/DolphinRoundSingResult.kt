/*
 * Immutable set of four scores for one sing, each defaulting to zero.
 */
package dolphin.round.model

data class DolphinRoundSingResult(
    val systemScore: Int = 0,
    val judgeScore: Int = 0,
    val popularityScore: Int = 0,
    val totalScore: Int = 0,
)
