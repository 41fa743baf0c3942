/*
 * Maps either of two protocol badge types to one pair of url and width-to-height ratio. Both
 * builders return a model in every case.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network.model

import fm.lizhi.hy.common.protocol.CommonBadgeImage
import fm.lizhi.hy.live.protocol.NobleIcon

class LiveRoomInfoOnlineUserNobleIconBizModel {
    var badgeUrl: String = "" // 勋章url
    var badgeAspect: Float = 0f // 勋章宽高比

    companion object {
        public fun from(badgeImage: CommonBadgeImage?): LiveRoomInfoOnlineUserNobleIconBizModel {
            val model = LiveRoomInfoOnlineUserNobleIconBizModel()
            // If reading throws, the fields already set are kept. A failure on the ratio keeps the
            // url and leaves badgeAspect at 0.
            try {
                model.badgeUrl = badgeImage?.badgeUrl ?: ""
                model.badgeAspect = badgeImage?.badgeAspect?.toFloat() ?: 0f
            } catch (throwable: Throwable) {
            }
            return model
        }

        public fun from(noble: NobleIcon?): LiveRoomInfoOnlineUserNobleIconBizModel {
            val model = LiveRoomInfoOnlineUserNobleIconBizModel()
            try {
                model.badgeUrl = noble?.url ?: ""
                model.badgeAspect = noble?.aspect?.toFloat() ?: 0f
            } catch (throwable: Throwable) {
            }
            return model
        }
    }
}
