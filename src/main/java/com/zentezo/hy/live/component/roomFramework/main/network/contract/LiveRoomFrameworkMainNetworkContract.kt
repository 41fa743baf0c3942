package com.zentezo.hy.live.component.roomFramework.main.network.contract

import app.disposable.DisposableGroup
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveMainData

/**
 * 直播间主功能网络服务
 */
interface LiveRoomFrameworkMainNetworkContract {

    /**
     * 请求直播间总入口数据; resultCallback gets true with the response, or false with null.
     */
    fun requestLiveMainData(
        rxLifeManager: DisposableGroup,
        liveId: Long,
        ext: String?,
        entryTime: Long,
        flag: Int,
        rFlag: Int,
        comeSource: Int,
        comeJson: String?,
        userComeSource: Int,
        resultCallback: Function2<Boolean, ResponseLiveMainData?, Unit>?
    )
}
