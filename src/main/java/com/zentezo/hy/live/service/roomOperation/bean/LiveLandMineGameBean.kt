package com.zentezo.hy.live.service.roomOperation.bean

import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean

/**
 * The land-mine game as the room shows it: the game's times (milliseconds, server clock), who
 * holds the mine and in what state, and the gift that passes it on.
 */
class LiveLandMineGameBean {
    var gameStatus: Int = 0
    var startTime: Long = 0L
    var serverTime: Long = 0L
    var endTime: Long = 0L

    /** The mine holder's state: 1 counting down, 2 punished. */
    var holderMineStatus: Long = 0L
    var holderMineUserId: Long = 0L

    /** Seconds left before the mine goes off. */
    var remainMineTime: Int = 0

    /** The full countdown, in seconds. */
    var safeTime: Int = 0
    var giftProduct: LiveMiniGameGiftProductBean? = null

    val isCountDownState: Boolean
        get() = holderMineStatus == 1L

    val isPunishmentState: Boolean
        get() = holderMineStatus == 2L
}
