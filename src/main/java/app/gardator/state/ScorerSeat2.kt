package app.gardator.state

import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus

/**
 * A judge seat: member is null while the seat is empty; desc is the judge's comment on the score,
 * if any.
 */
data class ScorerSeat2(
    val seat: Int,
    val member: MemberInfo?,
    val status: DolphinGardaTorScorerSeatStatus,
    val score: Int,
    val desc: String? = null
)
