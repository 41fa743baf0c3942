/*
 * Holds a live card's corner mark as a type code, a text and a tip URL. from copies these fields
 * one by one from the network model into a new bean on each call.
 */
package com.zentezo.heiye.home.room.feed.liveCard.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveMarkBizModel

class HomeRoomFeedLiveMarkBean {
    /**
     * Stays 0 until from copies the model's type.
     */
    var type: Int = 0
    // 角标说明
    var text: String? = null
    // 美丽说明tip的url
    var url: String? = null

    companion object {
        fun from(liveMark: HomeRoomFeedLiveMarkBizModel): HomeRoomFeedLiveMarkBean {
            MethodTracer.i(31508)
            val liveMarkBean = HomeRoomFeedLiveMarkBean()
            liveMarkBean.type = liveMark.type
            liveMarkBean.text = liveMark.text
            liveMarkBean.url = liveMark.url
            MethodTracer.o(31508)
            return liveMarkBean
        }
    }
}
