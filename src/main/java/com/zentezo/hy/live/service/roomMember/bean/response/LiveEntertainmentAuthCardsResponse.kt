/*
 * Response carrying the list of entertainment permission authorization cards, which starts empty.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard

/**
 * 获取娱乐权限授权卡列表响应bean
 */
class LiveEntertainmentAuthCardsResponse : LiveBaseNetworkResponse() {

    var liveEntertainmentAuthCardsList: MutableList<LiveEntertainmentAuthCard> = mutableListOf()
        set(value) {
            MethodTracer.i(11700)
            field = value
            MethodTracer.o(11700)
        }
}
