package com.zentezo.hy.live.service.lanmeBex.network.contract

import com.zentezo.hy.live.component.common.contract.LiveINetworkService
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveClearCharmResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSelectGuestResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSwitchResponse

/**
 *
 * @description 玩法业务接口
 *
 */
interface LiveIPlayNetworkService : LiveINetworkService {

    /**
     * 心动时刻排麦接口
     */
    fun requestLiveHeartbeatSelectGuest(liveId: Long, operation: Int, likeMomentStartTime: Long, targetUserId: Long, callback: (LiveHeartbeatMomentSelectGuestResponse) -> Unit)

    /**
     * 心动时刻开关
     */
    fun requestLiveHeartbeatMomentSwitch(liveId: Long, operation: Int, callback: (LiveHeartbeatMomentSwitchResponse) -> Unit, onError: ((Throwable) -> Unit)?)

    /**
     * 清除魅力
     */
    fun requestLiveClearCharm(liveId: Long, callback: (LiveClearCharmResponse) -> Unit)
}
