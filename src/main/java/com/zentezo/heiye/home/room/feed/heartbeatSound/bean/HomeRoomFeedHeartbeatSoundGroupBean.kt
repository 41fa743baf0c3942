/*
 * Converts a heartbeat-sound group business model into a card bean for the room home list. from
 * builds each entry with the item bean's own from, and the bean answers false to both layout
 * questions its base card class asks.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.heartbeatSound.network.model.HomeRoomFeedHeartbeatSoundGroupBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

/**
 *
 * 描述 房间首页全屏card - 心跳声音GroupBean
 *
 */
class HomeRoomFeedHeartbeatSoundGroupBean : HomeRoomMainBaseCardBean() {

    var heartbeatSoundItemBeanList: List<HomeRoomFeedHeartbeatSoundItemBean>? = null

    override fun isSingleLine(): Boolean {
        return false
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {

        fun from(cardGroupItem: HomeRoomFeedHeartbeatSoundGroupBizModel): HomeRoomFeedHeartbeatSoundGroupBean {
            MethodTracer.i(30791)
            val bean = HomeRoomFeedHeartbeatSoundGroupBean()

            // A null list in the business model stays null here, and an empty one becomes an empty
            // list, so callers must handle both. Entry order is kept.
            bean.heartbeatSoundItemBeanList = cardGroupItem.beatSoundItemBeanList?.map {
                HomeRoomFeedHeartbeatSoundItemBean.from(it)
            }

            MethodTracer.o(30791)
            return bean
        }
    }

}
