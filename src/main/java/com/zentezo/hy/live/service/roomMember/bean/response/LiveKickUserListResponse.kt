/*
 * Response carrying the list of kicked users, which starts empty.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomMember.bean.LiveKickedUser

/**
 * 获取踢人列表响应
 */
class LiveKickUserListResponse : LiveBaseNetworkResponse() {
    var kickedUserList: MutableList<LiveKickedUser> = mutableListOf()
        set(value) {
            MethodTracer.i(11701)
            field = value
            MethodTracer.o(11701)
        }
}
