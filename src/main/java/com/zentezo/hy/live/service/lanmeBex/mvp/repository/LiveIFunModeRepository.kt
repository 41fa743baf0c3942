package com.zentezo.hy.live.service.lanmeBex.mvp.repository

import io.reactivex.Observable as RxObservable

/**
 * Each request returns an RxObservable instead of a result, so callers get the outcome through
 * that stream.
 */
interface LiveIFunModeRepository {

    fun requestLiveFunModePolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long,
    ): RxObservable

    fun requestLiveWaitingUsersPolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long,
    ): RxObservable

    fun requestLiveHeartbeatSelectGuest(
        liveId: Long,
        operation: Int,
        likeMomentStartTime: Long,
        targetUserId: Long,
    ): RxObservable

    fun requestLiveHeartbeatMomentSwitch(
        liveId: Long,
        operation: Int,
    ): RxObservable

    fun requestLiveRoomMicNumChange(
        liveId: Long,
        originMicNum: Int,
        targetMicNum: Int,
        emptyMic: Int,
    ): RxObservable

    fun requestLiveManagerSeatGuest(
        liveId: Long,
        operation: Int,
        targetUserId: Long,
    ): RxObservable

    fun requestLiveGuestSeatOperation(liveId: Long, operation: Int): RxObservable

    fun requestLiveLockSeat(liveId: Long, operation: Int, seat: Int): RxObservable

    /**
     * Unlike most requests here, this one takes no liveId, only the target user and whether to set
     * or unset host.
     */
    fun requestChangeHostPermission(
        targetUserId: Long,
        isSetHost: Boolean,
    ): RxObservable

    fun requestInviteUpMic(
        liveId: Long,
        targetIds: List<Long>,
        type: Int,
    ): RxObservable

    /**
     * Takes only a type, with no liveId or target user.
     */
    fun refuseInviteOnCall(type: Int): RxObservable

    fun requestLiveClearCharm(liveId: Long): RxObservable
}
