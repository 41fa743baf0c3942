package com.zentezo.hy.live.service.roomDating.network.contract

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.bean.response.MiteViaLoopingResponse

/**
 * Callbacks are nullable, so a caller may send a request without listening for its result. Only
 * heartChoice takes a separate error callback. The other requests have no error path in their
 * signature.
 */
interface LiveIDatingNetworkService {

    /**
     * 对于Dating的控制
     * @param liveId 直播间Id
     * @param operationType  操作类型
     * @param datingStatus  轮播状态
     * @param time 延长时间
     */
    fun datingOperation(liveId: Long, operationType: Int, datingStatus: Int, time: Int, callback: ((LiveBaseNetworkResponse) -> Unit)?)


    /**
     * 拉取轮播组件信息
     * @param liveId 直播间Id
     */
    fun fetchMiteViaPolling(liveId: Long, callback: ((MiteViaLoopingResponse) -> Unit)?)

    /**
     * 点击心动
     * @param  liveId 直播间Id
     * @param  operationType 操作类型
     * @param  selectUserId 选择用户UserID
     * @param  callback 请求返回
     * @param  errorCallback 错误回调
     */
    fun heartChoice(liveId: Long, operationType: Int, selectUserId: Long, callback:((LiveBaseNetworkResponse) -> Unit)?, errorCallback: ((String) -> Unit)?)

    /**
     * @param  liveId 直播间Id
     * @param  operationType 操作类型
     * @param  publishUserId 发起用户UserID
     * @param  callback 请求返回
     */
    fun publishChoice(liveId: Long, operationType: Int, publishUserId: Long, callback:((LiveBaseNetworkResponse) -> Unit)?)
}
