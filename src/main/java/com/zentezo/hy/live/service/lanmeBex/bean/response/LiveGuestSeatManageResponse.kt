package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description: 管理上麦接口
 */
class LiveGuestSeatManageResponse : LiveBaseNetworkResponse()
