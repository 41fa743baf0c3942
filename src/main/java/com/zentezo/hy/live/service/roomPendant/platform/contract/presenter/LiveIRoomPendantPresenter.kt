package com.zentezo.hy.live.service.roomPendant.platform.contract.presenter

import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys

/**
 * 直播间坠件服务接口
 */
interface LiveIRoomPendantPresenter {

    /**
     * 请求直播间运营活动坠件数据
     * @param liveId 直播id
     * @param clientType 客户端类型
     * @param callback 接收数据回调
     */
    fun requestLiveOperationActivity(
        liveId: Long,
        clientType: Int,
        callback: ((LiveOperationActivitys) -> Unit)?
    )

}
