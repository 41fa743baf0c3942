package com.zentezo.hy.small.game.bean

/**
 * 玩家状态
 */
data class HYFenvaNiaMyStatus(
    var status: String = "SEAL_PLAYER_STATUS_IDLE",
    var canShowUserIn: Boolean = false,
    var canShowUserOut: Boolean = false,
    var canShowGameStart: Boolean = false,
    var canShowUserReady: Boolean = false,
    var canShowUserCancelReady: Boolean = false,
) {
}
