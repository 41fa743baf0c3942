/*
 * Builds the group business model from the protocol's heartbeat-sound card item by converting each
 * detail entry in its sound card list into an item business model.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.HomeHeartbeatSoundCardItem

/**
 *
 * 描述 房间首页全屏card - 心跳声音GroupBIZModel
 *
 */
class HomeRoomFeedHeartbeatSoundGroupBizModel {

    var beatSoundItemBeanList: List<HomeRoomFeedHeartbeatSoundItemBizModel>? = null

    companion object {

        fun from(cardGroupItem: HomeHeartbeatSoundCardItem): HomeRoomFeedHeartbeatSoundGroupBizModel {
            MethodTracer.i(30805)
            val model = HomeRoomFeedHeartbeatSoundGroupBizModel()
            // A null soundCardList gives a null list, not an empty one. Entries keep their
            // protocol order.
            val tempList: List<HomeRoomFeedHeartbeatSoundItemBizModel>? = cardGroupItem.soundCardList?.map {
                HomeRoomFeedHeartbeatSoundItemBizModel.from(it)
            }

            model.beatSoundItemBeanList = tempList

            MethodTracer.o(30805)
            return model
        }
    }
}
