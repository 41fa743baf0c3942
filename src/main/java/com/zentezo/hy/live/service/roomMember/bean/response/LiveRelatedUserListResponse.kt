/*
 * Response carrying recommended or followed users as invite item beans, in a list that starts
 * empty.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean

/**
 * 获取推荐/关注用户列表响应
 */
class LiveRelatedUserListResponse : LiveBaseNetworkResponse() {

    var users: MutableList<LiveInviteUserItemBean> = mutableListOf()
        set(value) {
            MethodTracer.i(11702)
            field = value
            MethodTracer.o(11702)
        }
}
