/*
 * Response carrying live user info as a list that starts empty.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 获取用户信息响应
 */
class LiveUserInfoResponse : LiveBaseNetworkResponse() {
    var userList: MutableList<LiveUser> = mutableListOf()
        set(value) {
            MethodTracer.i(11705)
            field = value
            MethodTracer.o(11705)
        }
}
