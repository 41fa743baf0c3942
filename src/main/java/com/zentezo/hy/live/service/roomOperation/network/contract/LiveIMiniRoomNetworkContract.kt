/*
 * Declares the mini game requests: both config fetches take no arguments, while every start, end,
 * pass and delay call names its room by liveId, and none returns a result.
 */
package com.zentezo.hy.live.service.roomOperation.network.contract

/**
 * 房间小游戏（踩雷、抢皇冠）的配置与操作请求
 */
interface LiveIMiniRoomNetworkContract {

    fun fetchLandMineGameConfig()

    fun fetchGrabCrownGameConfig()

    fun startLandMineGame(liveId: Long, gameTime: Int, safeTime: Long)

    fun endLandMineGame(liveId: Long)

    /**
     * 踩雷传递给目标用户
     */
    fun landMineGamePassOp(liveId: Long, targetUserId: Long)

    fun startGrabCrownGame(liveId: Long)

    fun endGrabCrownGame(liveId: Long)

    fun delayLandMineGameTime(liveId: Long, gameTime: Int)

    fun delayGrabCrownGameTime(liveId: Long, gameTime: Int)
}
