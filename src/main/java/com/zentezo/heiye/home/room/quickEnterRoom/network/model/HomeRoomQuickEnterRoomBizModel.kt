/*
 * Converts a quick-enter room response into a mutable business model. It turns the nullable
 * numeric IDs and source type into Long and Int values that default to zero, and copies the string
 * fields unchanged.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetHomeQuickEnterRoomInfo

/**
<pre>
 * 类描述  首页直播间快速进入直播间网络业务模型
 *
</pre>
 */
class HomeRoomQuickEnterRoomBizModel() {

    companion object {

        const val TAG = "HomeRoomQuickEnterRoomBizModel"
        
        fun from(data: ResponseGetHomeQuickEnterRoomInfo?): HomeRoomQuickEnterRoomBizModel? {
            // A null response yields a null model rather than an empty one, so callers must check
            // for null.
            data ?: return null
            return HomeRoomQuickEnterRoomBizModel().also { model ->
                model.liveId = data.liveId?.toLong() ?: 0L
                model.userId = data.userId?.toLong() ?: 0L
                model.coverURL = data.coverURL
                model.title = data.title
                model.subTitle = data.subTitle
                model.action = data.action
                // A missing source type becomes 0, the same as the field default, so absent and
                // zero cannot be told apart.
                model.quickEnterRoomSourceType = data.quickEnterRoomSourceType?.toInt() ?: 0
                model.quickState = data.quickState
            }
        }
        
    }

    var liveId: Long = 0 // 直播间Id

    var userId: Long = 0 // 用户Id

    var coverURL: String? = null // 封面图URL

    var title: String? = null // 标题

    var subTitle: String? = null // 副标题

    var action: String? = null // 跳转Action

    var quickEnterRoomSourceType: Int = 0 // 快速进入直播间来源类型

    var quickState: String? = null // 快速进入状态

}
