package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description: 心动时刻选人接口
 */
class LiveHeartbeatMomentSelectGuestResponse : LiveBaseNetworkResponse()
