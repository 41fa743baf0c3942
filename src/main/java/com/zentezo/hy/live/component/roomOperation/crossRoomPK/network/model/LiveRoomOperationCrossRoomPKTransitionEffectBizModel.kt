/*
 * Converts the protocol's transition effect for the PK board into a model with an id, a link and
 * text configuration entries, each entry mapped through HyEffectDynamicEntity.from.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import com.zentezo.hy.common.effect.dynamicEntity.HyEffectDynamicEntity
import fm.lizhi.hy.live.protocol.LiveTransitionEffect

/**
 * 跨房PK挡板转场动效数据业务实体类
 */
class LiveRoomOperationCrossRoomPKTransitionEffectBizModel {

    companion object {
        fun from(transitionEffect: LiveTransitionEffect?): LiveRoomOperationCrossRoomPKTransitionEffectBizModel {
            return LiveRoomOperationCrossRoomPKTransitionEffectBizModel().apply {
                transitionId = transitionEffect?.transitionId ?: -1
                url = transitionEffect?.url ?: ""
                // A null effect still fills every field with id -1, an empty url and an empty
                // list, so paddingList is never null.
                paddingList = transitionEffect?.paddingList?.map { HyEffectDynamicEntity.from(it) } ?: mutableListOf()
            }
        }
    }

    /**
     * 转场动效ID
     */
    var transitionId: Long = -1

    /**
     * 转场动效链接
     */
    var url: String = ""

    /**
     * 文字配置列表
     */
    var paddingList: List<HyEffectDynamicEntity> = mutableListOf()


}
