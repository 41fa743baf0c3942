/*
 * Holds a live mark's type, text and url. from copies those three fields unchanged from the
 * network HomeRoomFeedLiveMarkBizModel.
 */
package com.zentezo.heiye.home.livehome.bean

import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveMarkBizModel

data class HomeLiveMarkBean(
    val type: Int = 0,
    val text: String? = null,
    val url: String? = null
){
    companion object {
        fun from(data: HomeRoomFeedLiveMarkBizModel): HomeLiveMarkBean {
            return HomeLiveMarkBean(
                type = data.type,
                text = data.text,
                url = data.url
            )
        }
    }
}
