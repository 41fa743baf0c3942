/*
 * Builds typed request messages for a live room's fun mode and returns reactive streams of their
 * responses. The calls cover room and waiting-list polling, mic invitations and refusals, seat
 * count, lock and guest management, the heartbeat moment, clearing charm and handing over host
 * rights. Every method follows one pattern: fill a request builder with a header from
 * RequestHeaderBuilder plus its arguments, create the matching response builder, and wrap both in
 * a PBRxTask tagged with that method's op code. Each emission is then built into the typed
 * response, and delivery moves onto SchedulerProvider.observeScheduler(). The methods share no
 * state and need no call order; each call creates a fresh header and fresh builders.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl

import base.BaseViewModel2 as ConversationManager
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import common.StringUtils
import io.reactivex.Observable as RxObservable
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

/**
 * Implements LiveIFunModeRepository on the aliased base class and declares no fields, so each
 * override depends only on its arguments and the static helpers it calls.
 */
class LiveFunModeRepository : ConversationManager(), LiveIFunModeRepository {

    /**
     * 间隔轮询刷新房间信息
     */
    override fun requestLiveFunModePolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModePolling> {
        // The header is built anew on every call rather than cached, so each request carries
        // whatever buildHead() returns at that moment.
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModePolling.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setTimestamp(timestamp)
            // performanceId is written only when non-empty, so an empty string leaves the field
            // unset instead of sending an empty value. liveId and timestamp are always set.
            if (!StringUtils.isEmpty(performanceId)) {
                setPerformanceId(performanceId)
            }
        }
        // A fresh response builder is paired with the request builder inside the task. The map
        // below calls build() on each emission to produce the typed response the interface
        // declares.
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModePolling.newBuilder()
        // setOP picks the operation for the task, and every method here uses a different code. A
        // method copied without changing its code would share another operation's code.
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4711)
        }.observe().map {
            // After build(), observeOn moves the rest of the downstream chain and the subscriber
            // onto the shared observe scheduler.
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 间隔轮询刷新等待上麦列表
     */
    override fun requestLiveWaitingUsersPolling(
        liveId: Long,
        performanceId: String,
        timestamp: Long
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling> {
        // Same shape as the room poll, but it uses the waiting-users messages and op 4710.
        val requestBuilder =
            LZLiveBusinessPtlbuf.RequestLiveFunModeWaitingUsersPolling.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                setLiveId(liveId)
                // An empty performanceId is skipped exactly as in requestLiveFunModePolling, so
                // both polls treat a missing performance the same way.
                if (!StringUtils.isEmpty(performanceId)) {
                    setPerformanceId(performanceId)
                }
                setTimestamp(timestamp)
            }
        val responseBuilder =
            LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4710)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 主持人邀请用户上麦	request
     */
    override fun requestInviteUpMic(
        liveId: Long,
        targetIds: List<Long>,
        seatType: Int
    ): RxObservable<ZalneRaBusiness.ResponsePPInviteOnCall> {
        // This message family uses ZalneRaBusiness types and calls setHead explicitly, whereas the
        // LZLiveBusinessPtlbuf requests assign the head property.
        val requestBuilder = ZalneRaBusiness.RequestPPInviteOnCall.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            // addAllTargetIds adds every id in the list, so one request can name several users. An
            // empty list adds no ids, and the request is still built with op 12477.
            addAllTargetIds(targetIds)
            setLiveId(liveId)
            setSeatType(seatType)
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPInviteOnCall.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12477)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 用户拒绝主持人上麦邀请	request
     */
    override fun refuseInviteOnCall(inviteType: Int): RxObservable<ZalneRaBusiness.ResponsePPInviteOnCallClose> {
        // The refusal carries only the header and inviteType, with no live or user id.
        val requestBuilder = ZalneRaBusiness.RequestPPInviteOnCallClose.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setInviteType(inviteType)
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPInviteOnCallClose.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12490)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 房主管理麦位人数	request
     */
    override fun requestLiveRoomMicNumChange(
        liveId: Long,
        operation: Int,
        count: Int,
        seatType: Int
    ): RxObservable<ZalneRaBusiness.ResponseRoomMicNumOperate> {
        // operation, count and seatType are passed through unchanged. No range check is made here,
        // so any count value reaches the request as given.
        val requestBuilder = ZalneRaBusiness.RequestRoomMicNumOperate.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setLiveId(liveId)
            setOperation(operation)
            setCount(count)
            setSeatType(seatType)
        }
        val responseBuilder = ZalneRaBusiness.ResponseRoomMicNumOperate.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12678)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 处理心动时刻	request
     */
    override fun requestLiveHeartbeatMomentSwitch(
        liveId: Long,
        operation: Int
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch> {
        // operation is forwarded as-is to switch the heartbeat moment. Its allowed values are not
        // checked in this method.
        val requestBuilder =
            LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSwitch.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                setLiveId(liveId)
                setOperation(operation)
            }
        val responseBuilder =
            LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4707)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 选择/取消选择心动嘉宾
     */
    override fun requestLiveHeartbeatSelectGuest(
        liveId: Long,
        operation: Int,
        likeMomentStartTime: Long,
        targetUserId: Long
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest> {
        // likeMomentStartTime is always sent alongside operation, whatever the target.
        val requestBuilder =
            LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSelectGuest.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                setLiveId(liveId)
                setOperation(operation)
                setLikeMomentStartTime(likeMomentStartTime)

                // targetUserId is set only when positive. For example, 0 or -1 sends no target at
                // all, while 42 sends 42.
                if (targetUserId > 0) {
                    setTargetUserId(targetUserId)
                }
            }
        val responseBuilder =
            LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4708)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 房间麦位锁定
     */
    override fun requestLiveLockSeat(
        liveId: Long,
        operation: Int,
        seat: Int
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat> {
        // seat is passed through with operation and no value is filtered out, unlike the guest
        // selection above.
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModeLockSeat.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setOperation(operation)
            setSeat(seat)
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4706)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 主持人/房管管理嘉位
     */
    override fun requestLiveManagerSeatGuest(
        liveId: Long,
        operation: Int,
        targetUserId: Long
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest> {
        // targetUserId is always set here, even when it is 0. This differs from
        // requestLiveHeartbeatSelectGuest, which drops non-positive ids.
        val requestBuilder =
            LZLiveBusinessPtlbuf.RequestLiveFunModeManageGuest.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                setLiveId(liveId)
                setOperation(operation)
                setTargetUserId(targetUserId)
            }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4705)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 主持人/VIP/房管准备/结束/开始派对 request
     */
    override fun requestLiveGuestSeatOperation(
        liveId: Long,
        operation: Int
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation> {
        // Only liveId, operation and the header are sent. The caller's operation value alone
        // decides which party action named in the doc comment is requested.
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModeGuestOperation.newBuilder().apply {
            setLiveId(liveId)
            setOperation(operation)
            head = RequestHeaderBuilder.buildHead()
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4709)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 房主清空热度值
     */
    override fun requestLiveClearCharm(liveId: Long): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunModeClearCharm> {
        // Clearing charm needs only liveId and the header, sent under op 4716.
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModeClearCharm.newBuilder().apply {
            setLiveId(liveId)
            head = RequestHeaderBuilder.buildHead()
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModeClearCharm.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4716)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * 房主移交权限	request
     */
    override fun requestChangeHostPermission(
        userId: Long,
        isManager: Boolean
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveFunHandleRoomHost> {
        // No liveId is sent for the host handover, only the target userId and a transfer type.
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunHandleRoomHost.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setUserId(userId)
            // isManager maps to the numeric type: true gives 1 and false gives 2. No other type
            // value can come from this method.
            var transferType = if (isManager) {
                1
            } else {
                2
            }
            setType(transferType)
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunHandleRoomHost.newBuilder()
        // Op 4714 goes with the handover messages. As with every other method here, the built
        // response reaches subscribers on the observe scheduler.
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(4714)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

}
