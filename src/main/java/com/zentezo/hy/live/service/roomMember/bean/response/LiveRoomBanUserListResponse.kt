/*
 * Response carrying the users banned in a live room, in a list that starts empty.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomMember.bean.LiveBanUserInfo

/**
 * 获取直播间封禁人数列表响应
 */
class LiveRoomBanUserListResponse : LiveBaseNetworkResponse() {
    var banUserList: MutableList<LiveBanUserInfo> = mutableListOf()
        set(value) {
            MethodTracer.i(11703)
            field = value
            MethodTracer.o(11703)
        }
}
