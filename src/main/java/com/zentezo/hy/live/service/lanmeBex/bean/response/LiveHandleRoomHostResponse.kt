package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 房主处理房主申请 (感性派对)
 */
class LiveHandleRoomHostResponse : LiveBaseNetworkResponse()
