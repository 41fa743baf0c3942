package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 踢出/解封操作响应
 */
class LiveKickUserOperationResponse : LiveBaseNetworkResponse()
