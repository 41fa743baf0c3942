/*
 * Declares the RxJava request calls of a live fun mode, covering polling, guest and seat actions,
 * mic count, host rights, call invites and charm clearing. Each method returns an Observable typed
 * to a response class from LZLiveBusinessPtlbuf or ZalneRaBusiness. The interface holds no shared
 * state and sets no order in which the calls must be made.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.repository

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.Observable as RxObservable

interface LiveIFunModeRepository {

    /**
     * The two polling requests take the same liveId, performanceId and timestamp parameters and
     * differ only in the response type they are typed to.
     */
    fun requestLiveFunModePolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModePolling>

    fun requestLiveWaitingUsersPolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling>

    fun requestLiveHeartbeatSelectGuest(
        liveId: Long,
        operation: Int,
        likeMomentStartTime: Long,
        targetUserId: Long,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest>

    fun requestLiveHeartbeatMomentSwitch(
        liveId: Long,
        operation: Int,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch>

    /**
     * Both the origin and target mic counts are passed together with emptyMic, and the response
     * type comes from ZalneRaBusiness rather than LZLiveBusinessPtlbuf.
     */
    fun requestLiveRoomMicNumChange(
        liveId: Long,
        originMicNum: Int,
        targetMicNum: Int,
        emptyMic: Int,
    ): RxObservable<ZalneRaBusiness.ResponseRoomMicNumOperate>

    fun requestLiveManagerSeatGuest(
        liveId: Long,
        operation: Int,
        targetUserId: Long,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest>

    fun requestLiveGuestSeatOperation(liveId: Long, operation: Int): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation>

    fun requestLiveLockSeat(liveId: Long, operation: Int, seat: Int): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat>

    fun requestChangeHostPermission(
        targetUserId: Long,
        isSetHost: Boolean,
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunHandleRoomHost>

    fun requestInviteUpMic(
        liveId: Long,
        targetIds: List<Long>,
        type: Int,
    ): RxObservable<ZalneRaBusiness.ResponsePPInviteOnCall>

    /**
     * Takes only a type, with no liveId or target, and is typed to the ZalneRaBusiness close
     * response.
     */
    fun refuseInviteOnCall(type: Int): RxObservable<ZalneRaBusiness.ResponsePPInviteOnCallClose>

    fun requestLiveClearCharm(liveId: Long): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeClearCharm>
}
