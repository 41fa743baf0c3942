/*
 * Contract for heartbeat moment guest selection: one call submits an operation for a target user,
 * the other loads seat data.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * 心动时刻排麦接口
 */
interface LiveIHeartbeatMomentSelectGuestPresenter {
    fun fetchLiveHeartbeatMomentSelectGuest(liveId: Long, operation: Int, targetUserId: Long, heartbeatMomentStartTime: Long, callback: ((Boolean) -> Unit)?)
    fun fetchLiveHeartbeatMomentData(liveId: Long, callback: ((List<LiveFunSeat>) -> Unit)?)
}
