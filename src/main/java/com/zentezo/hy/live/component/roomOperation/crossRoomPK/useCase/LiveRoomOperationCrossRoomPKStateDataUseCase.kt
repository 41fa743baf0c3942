/*
 * Holds the cross-room PK state for the current live room. It builds an invite bean from the poll
 * cache entry for the current liveId, and it records which live IDs already had their invites
 * handled. It detects PK status changes between successive polls and runs one countdown that is
 * reused across starts. isPkJustEnded must be called once per poll result, because each call
 * overwrites the previous status. The countdown provider is created on first start and then
 * reused, so a later start only replaces the duration and the callback.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.useCase

import com.zentezo.hy.basic.managers.call.BasicTempMultiCallBizManager
import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel

/**
 * Desc: 跨房 PK 状态数据用例
 * 封装状态持有、邀请构建和倒计时管理
 */
class LiveRoomOperationCrossRoomPKStateDataUseCase {

    /** 倒计时 provider */
    private var countTimeProvider: BasicCountTimeProvider? = null
    /** 当前倒计时总时长 */
    private var totalDuration = 0
    /** 当前倒计时回调 */
    private var tickCallback: ((Int) -> Unit)? = null
    /** 倒计时已过时长 */
    private var elapsedSeconds: Int = 0
    /** 上一次轮询到的 PK 状态 */
    private var lastPkStatus: Int = 0

    /** 已处理标记（防止重复处理） */
    private val inviteHandledMap = HashMap<Long, Boolean>()

    /**
     * 构建跨房 PK 邀请数据
     */
    fun buildInviteBean(): LiveRoomOperationCrossRoomPKInviteBean {
        val liveId = LivePlayerHelper.getInstance().liveId
        val inviteBean = LiveRoomOperationCrossRoomPKInviteBean()
        // The cache is keyed by the current room's liveId; a missing entry gives back an empty
        // bean that keeps its default values.
        val pollBean = LiveRoomOperationCrossRoomPKDataManager.get()
            .pollingDataCache.get(liveId) as LiveRoomOperationCrossRoomPKPollBizModel?
        if (pollBean == null) {
            return inviteBean
        }
        // inviteType is set only when poll data exists; the fields below fall back to 0, empty
        // text or -1 when the waiting data is null.
        inviteBean.inviteType = 1
        inviteBean.pkId = pollBean.pkInviteWaitingData?.pkId ?: 0L
        inviteBean.pkInvitationTime =
            pollBean.pkInviteWaitingData?.inviteWaitingDuration ?: 0
        inviteBean.cover = pollBean.pkInviteWaitingData?.liveCover ?: ""
        inviteBean.roomName = pollBean.pkInviteWaitingData?.liveName ?: ""
        inviteBean.pkDuration =
            pollBean.pkInviteWaitingData?.pkDurationText ?: ""
        inviteBean.liveId = pollBean.pkInviteWaitingData?.liveId ?: -1L
        inviteBean.hostUserId = pollBean.pkInviteWaitingData?.hostUserId ?: 0L
        return inviteBean
    }

    /**
     * 判断邀请是否已处理
     */
    fun isInviteHandled(liveId: Long): Boolean {
        // An unmarked ID gives null here, and null compared to true is false.
        return inviteHandledMap[liveId] == true
    }

    /**
     * 判断当前是否无通话状态
     */
    fun isCallIdle(): Boolean {
        return !BasicTempMultiCallBizManager.get().isCalling
    }

    /**
     * 判断 PK 状态是否从 1/3 切换到 5/10，且当前无通话
     */
    fun isPkJustEnded(pollBean: LiveRoomOperationCrossRoomPKPollBizModel): Boolean {
        // 上一次状态为 1 或 3，本次状态为 5 或 10，且无通话
        val justEnded = (lastPkStatus == 1 || lastPkStatus == 3) &&
                (pollBean.pkStatus == 5 || pollBean.pkStatus == 10) &&
                isCallIdle()
        // The status is stored even when no end is detected, so a change is reported only on the
        // first poll after it: statuses 3 then 5 return true, and a second 5 returns false.
        lastPkStatus = pollBean.pkStatus
        return justEnded
    }

    /**
     * 标记邀请已处理
     */
    fun markInviteHandled(liveId: Long) {
        inviteHandledMap[liveId] = true
    }

    /**
     * 启动倒计时
     */
    fun startCountdown(duration: Int, onTick: (Int) -> Unit) {
        // A non-positive duration is ignored and leaves any running countdown as it is.
        if (duration <= 0) return
        totalDuration = duration
        tickCallback = onTick
        if (countTimeProvider == null) {
            // The tick reads the fields rather than captured arguments, so a restart with a new
            // duration or callback drives this same provider.
            countTimeProvider = BasicCountTimeProvider {
                try {
                    // With duration 3, the ticks report 3, 2, 1 and then 0; the countdown stops
                    // after the fourth tick.
                    val remaining = totalDuration - elapsedSeconds
                    tickCallback?.invoke(remaining)
                    if (remaining <= 0) {
                        stopCountdown()
                    }
                } catch (_: Throwable) {
                }
                // This runs after the try block, so a throwing callback still advances the count.
                elapsedSeconds++
            }
        }
        // The count is reset on every start, including a restart, so the remaining time always
        // begins at the full duration.
        elapsedSeconds = 0
        countTimeProvider?.start()
    }

    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        // Stopping does not reset elapsedSeconds; the next startCountdown resets it.
        countTimeProvider?.stop()
    }

    companion object
}
