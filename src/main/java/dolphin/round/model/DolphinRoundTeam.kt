/*
 * Groups one team's type, score, members and per-round records into a data class.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType

/**
 * Only totalScore is var, so it can be updated in place after construction.
 */
data class DolphinRoundTeam(
    val teamType: DolphinRoundTeamType = DolphinRoundTeamType.UNKNOWN,
    var totalScore: Int = 0,
    val members: List<DolphinRoundUser> = emptyList(),
    val recordDetail: List<Int> = emptyList(),
    val roundRecords: List<DolphinRoundSingRecord> = emptyList()
)
