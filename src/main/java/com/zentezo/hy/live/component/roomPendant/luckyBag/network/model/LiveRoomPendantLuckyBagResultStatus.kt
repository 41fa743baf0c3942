/*
 * Supplies the winningResult codes that the result model uses. They are declared var, so they can
 * be reassigned at runtime.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

/**
 * 中奖结果状态
 */
object LiveRoomPendantLuckyBagResultStatus {
    var LUCKY_BAG_RESULT_UNKNOWN = 0
    var LUCKY_BAG_RESULT_WIN = 1
    var LUCKY_BAG_RESULT_LOSE = 2
}
