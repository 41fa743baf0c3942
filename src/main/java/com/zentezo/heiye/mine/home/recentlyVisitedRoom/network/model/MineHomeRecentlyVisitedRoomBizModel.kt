/*
 * Converts a possibly null RecentlyVisitedRoom protocol object into a list item bean whose fields
 * are never null, filling in a default for each missing value.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.RecentlyVisitedRoom

class MineHomeRecentlyVisitedRoomBizModel : ItemBean {

    var name: String =""
    var liveId: Long = -1
    var avatarURL: String = ""
    var typeName: String = ""
    var typeImageUrl: String = ""
    var totalListeners = 0
    var lockState: Int = 2
    var liveState: Int = 2


    companion object {
        /**
         * A null input returns a model that keeps every default: empty strings, liveId -1, zero
         * listeners, and lockState and liveState of 2. A null field falls back to its own default
         * through the elvis operator. Note that typeImageUrl is filled from the protocol's
         * tagImageURL.
         */
        fun from(recentlyVisitedRoom: RecentlyVisitedRoom?): MineHomeRecentlyVisitedRoomBizModel {
            MethodTracer.i(26128)
            val model = MineHomeRecentlyVisitedRoomBizModel()
            recentlyVisitedRoom?.run {
                model.name = name ?: ""
                model.liveId = liveId ?: -1
                model.avatarURL = avatarURL ?: ""
                model.typeName = typeName ?: ""
                model.typeImageUrl = tagImageURL ?: ""
                model.totalListeners = totalListeners ?: 0
                model.lockState = lockState ?: 2
                model.liveState = liveState ?: 2
            }

            MethodTracer.o(26128)
            return model
        }

    }

}
