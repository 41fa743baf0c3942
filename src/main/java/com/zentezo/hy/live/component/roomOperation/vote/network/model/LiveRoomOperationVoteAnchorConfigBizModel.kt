/*
 * Converts a protocol anchor vote config into a model whose duration list holds one bean per
 * protocol entry, each made by LiveRoomOperationVoteConfigBean.from, in the same order. A null
 * protocol list leaves the model's list empty, never null.
 */
package com.zentezo.hy.live.component.roomOperation.vote.network.model

import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import fm.lizhi.hy.live.protocol.LiveVoteAnchorConfig

/**
 * @desc: 投票主播配置解析结构
 */
class LiveRoomOperationVoteAnchorConfigBizModel {
    var durationList: MutableList<LiveRoomOperationVoteConfigBean> = mutableListOf()
        set(value) {
            field = value
        }

    companion object {
        fun from(liveVoteAnchorConfig: LiveVoteAnchorConfig): LiveRoomOperationVoteAnchorConfigBizModel {
            val configBizModel = LiveRoomOperationVoteAnchorConfigBizModel()
            val durationList = liveVoteAnchorConfig.durationList ?: listOf()
            durationList.forEach {
                // Appends to the list created with the model, so entries are added rather than
                // replacing anything.
                configBizModel.durationList.add(
                    LiveRoomOperationVoteConfigBean.from(it)
                )
            }
            return configBizModel
        }
    }
}
