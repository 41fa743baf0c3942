package com.zentezo.hy.live.component.roomOperation.teamWar.network.contract

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomOperation.teamWar.network.model.LiveRoomOperationTeamWarResultBizModel

/**
 * 直播间运营 - 横刀立马
 *
 */
interface LiveRoomOperationTeamWarNetworkContract {

    /**
     * 获取横请立马结果
     *
     * @param liveId 直播间id
     * @param callback 成功/失败回调
     */
    fun fetchTeamWarResult(
        liveId: Long,
        callback: ((bizModel: LiveRoomOperationTeamWarResultBizModel) -> Unit)?
    )

    /**
     * 开启横刀立马玩法
     *
     * @param liveId 直播间id
     * @param duration 时间
     * @param leftCampName 左方的名称
     * @param rightCampName 右方的名称
     * @param callback 成功/失败回调
     */
    fun startOperation(
        liveId: Long,
        duration: Int,
        leftCampName: String,
        rightCampName: String,
        callback: CommonArchitectureNetworkCallbackContract<Boolean>?
    )

    /**
     * 延长横刀立马玩法
     *
     * @param liveId 直播间id
     * @param callback 成功/失败回调
     */
    fun delayedOperation(
        liveId: Long,
        callback: CommonArchitectureNetworkCallbackContract<Boolean>?
    )

    /**
     * 结束横刀立马玩法
     *
     * @param liveId 直播间id
     * @param callback 成功/失败回调
     */
    fun endOperation(
        liveId: Long,
        callback: CommonArchitectureNetworkCallbackContract<Boolean>?
    )
}
