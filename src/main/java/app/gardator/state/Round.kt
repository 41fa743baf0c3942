package app.gardator.state

import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

/**
 * One sung round of the settlement: who sang what for which team, and the scores it got.
 */
data class Round(
    val member: MemberInfo,
    val songName: String,
    val sideScore: Int,
    val judgeScore: Int,
    val popularityScore: Int,
    val totalScore: Int,
    val teamSide: DolphinGardaTorTeamType
)
