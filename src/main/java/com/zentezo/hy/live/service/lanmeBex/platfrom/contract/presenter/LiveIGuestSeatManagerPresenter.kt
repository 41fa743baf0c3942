/*
 * Contract for guest mic-seat actions: seat operations, applying for a mic in heartbeat and free
 * host-guest modes, changing the room's mic count and checking the caller's place in the waiting
 * list.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback

/**
 * 嘉宾麦位管理接口
 */
interface LiveIGuestSeatManagerPresenter {
    /**
     * The callback is nullable, so a caller may send the operation without observing its Boolean
     * result.
     */
    fun fetchLiveGuestSeatOperation(liveId: Long, operation: Int, callback: LiveIDataCallback<Boolean>?)
    /**
     * 心动模式，申请上麦
     */
    fun fetchLiveFunModeApplyMic(liveId: Long, callback: (() -> Unit)?, errorCallback: (() -> Unit)?)

    /**
     * 心动，等麦列表，检查自己的在等麦列表是否有数据
     */
    fun checkMySelfIsLiveFunModeWaitingUsers(liveId: Long, callback: (() -> Unit)?)

    /**
     * 心动，主客自由模式变更房间麦位数量
     */
    fun fetchLiveRoomMicNumChange(liveId: Long, originMicNum: Int, targetMicNum: Int, callback: ((Int) -> Unit)?)

    /**
     * 心动模式，接收上麦邀请弹窗
     */
    fun receiverUpMicInvite(liveId: Long)

    /**
     * 心动模式，主客自由申请上麦
     */
    fun fetchLiveFunModeFreeApplyMic(liveId: Long, originMicNum: Int, targetMicNum: Int, callback: (() -> Unit)?)
}
