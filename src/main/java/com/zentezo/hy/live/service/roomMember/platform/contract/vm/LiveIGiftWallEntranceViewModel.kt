package com.zentezo.hy.live.service.roomMember.platform.contract.vm

import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance

/**
 * 直播间-礼物墙入口viewmodel接口
 */
interface LiveIGiftWallEntranceViewModel {

    /**
     * 获取礼物墙入口信息
     * @param userId 用户id
     * @param callback 结果回调
     */
    fun fetchLiveGiftWallEntranceInfo(userId: Long, callback: ((entranceInfo: CommonUserGiftWallEntrance)->Unit)?)
}
