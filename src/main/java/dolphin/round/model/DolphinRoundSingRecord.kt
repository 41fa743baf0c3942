/*
 * Immutable record of one singer's performance: who sang, which song segment and its length, how
 * they joined, the record's status, per-scorer vote details and the system, scorer, popularity and
 * total scores.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSingJoinType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSingRecordStatus

/**
 * Every field has a default (zero, empty string or list, UNKNOWN enums, a default-constructed
 * user), so a record can be built with no arguments.
 */
data class DolphinRoundSingRecord(
    val singRecordID: Long = 0L,
    val singer: DolphinRoundUser = DolphinRoundUser(),
    val recordType: String = "",
    val joinType: DolphinRoundSingJoinType = DolphinRoundSingJoinType.UNKNOWN,
    val recordStatus: DolphinRoundSingRecordStatus = DolphinRoundSingRecordStatus.UNKNOWN,
    val isPopularityScoreMaxReached: Boolean = false,
    val scorerVoteDetails: List<ScorerVoteDetail2> = emptyList(),
    val songID: String = "",
    val segmentID: String = "",
    val segmentDurationSeconds: Int = 0,
    val songName: String = "",
    val systemScore: Int = 0,
    val scorerScore: Int = 0,
    val popularityScore: Int = 0,
    val totalScore: Int = 0,
)
