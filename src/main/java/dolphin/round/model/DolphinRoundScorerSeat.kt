/*
 * Describes one scorer seat by index and user, while its status and score can be changed in place.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerSeatStatus

data class DolphinRoundScorerSeat(
    val seatIndex: Int = 0,
    var status: DolphinRoundScorerSeatStatus = DolphinRoundScorerSeatStatus.EMPTY,
    val user: DolphinRoundUser = DolphinRoundUser(),
    var score: Int = 0
)
