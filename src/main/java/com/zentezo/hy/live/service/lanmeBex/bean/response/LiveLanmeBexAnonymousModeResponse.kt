package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description 直播间匿名模式操作响应
 */
class LiveLanmeBexAnonymousModeResponse() : LiveBaseNetworkResponse() {
    /**
     * 直播间id
     */
    var liveId = 0L

    /**
     * 操作是否成功
     */
    var isSuccess = false

    /**
     * 目标操作类型
     */
    var targetOperationType = 0
}
