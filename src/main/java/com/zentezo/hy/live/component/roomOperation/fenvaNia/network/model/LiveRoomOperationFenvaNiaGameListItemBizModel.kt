/*
 * Holds one game-list entry built from a LiveGameIntroduceInfo by from(). Its gameType and
 * gameConfigId match the two values the want-to-play request takes alongside liveId.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model

import fm.lizhi.hy.live.protocol.LiveGameIntroduceInfo

class LiveRoomOperationFenvaNiaGameListItemBizModel {

    /**
     * Stays 0 when the source bean or its id is null.
     */
    var gameConfigId:Long =0

    //游戏玩法
    var gameType: Int = 0

    //玩法名字
    var name: String? = null

    //玩法简介
    var introduce: String? = null

    //玩法icon
    var iconURL: String? = null

    //玩法弹窗背景图
    var backgroundURL: String? = null

    //玩法标签
    var labelURL: String? = null

    companion object {

        const val TAG = "LiveRoomOperationFenvaNiaGameListItemBizModel"

        fun from(bean: LiveGameIntroduceInfo?): LiveRoomOperationFenvaNiaGameListItemBizModel {

            val model = LiveRoomOperationFenvaNiaGameListItemBizModel()

            if (bean != null) {
                // The elvis fallbacks turn a missing id or type into 0, so 0 cannot be told apart
                // from an absent value. The string fields copy nulls through unchanged.
                model.gameConfigId = bean.gameConfigId ?: 0
                model.gameType = bean.gameType ?: 0
                model.name = bean.name
                model.introduce = bean.introduce
                model.iconURL = bean.iconURL
                model.backgroundURL = bean.backgroundURL
                model.labelURL = bean.labelURL
            }

            return model

        }

    }
}
