/*
 * Polling reply for the fun-mode waiting list: the next poll delay plus an optional payload, null
 * until set.
 */
package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean

class LiveFunModeWaitingUsersPollingResponse : LiveBaseNetworkResponse() {
    // 下次轮询间隔时间
    var requestInterval:Int = 0
    // 轮询返回数据
    var liveFunWaitingUsersBean:LiveFunWaitingUsersBean? = null
}
