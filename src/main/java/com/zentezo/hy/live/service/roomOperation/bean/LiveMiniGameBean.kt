/*
 * Holds mini game state; type and status are nullable but start at 0, and both game beans start
 * null.
 */
package com.zentezo.hy.live.service.roomOperation.bean

class LiveMiniGameBean {
    var gameType: Int? = 0             // 游戏类型
    var gameStartUserId: Long = 0L              // 游戏发起用户id
    var gameStatus: Int? = 0         // 游戏状态
    var landMineGameBean: LiveLandMineGameBean? = null
    var grabCrownGameBean: LiveGrabCrownGameBean? = null
    var pollingInterval: Long = 0               // 轮询间隔时间
}
