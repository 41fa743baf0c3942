package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback

/**
 * 麦位嘉宾管理接口
 */
interface LiveISeatGuestManagerPresenter {

    /**
     * 麦位嘉宾管理操作
     * @param liveId 当前直播间id
     * @param operation 操作
     * @param targetUserId 目标用户id
     * @param callback 回调本次操作状态
     *
     * @see LiveIDataCallback -> true 成功 | false 失败
     */
    fun fetchLiveSeatGuestManager(
        liveId: Long,
        operation: Int,
        targetUserId: Long,
        callback: LiveIDataCallback<Boolean>?
    )

    /**
     * 房主锁麦功能，锁定指定的麦位
     *
     * @param liveId 当前直播间id
     * @param operation 操作
     * @param seat 需要锁麦的麦位号
     * @param callback 回调本次操作状态
     * @see LiveIDataCallback
     */
    fun fetchLockSeat(liveId: Long, operation: Int, seat: Int, callback: LiveIDataCallback<Boolean>?)

    /**
     * 设置主播权限
     * @param targetUserId 目标用户id
     * @param isSetHost 是否是设置主播权限（true：添加权限 | false：取消权限）
     * @param callback 回调本次操作状态
     * @see LiveIDataCallback
     */
    fun changeHostPermission(
        targetUserId: Long,
        isSetHost: Boolean,
        callback: LiveIDataCallback<Boolean>?
    )

}
