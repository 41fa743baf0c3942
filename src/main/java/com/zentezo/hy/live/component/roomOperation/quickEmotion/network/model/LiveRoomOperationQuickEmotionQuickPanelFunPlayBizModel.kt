/*
 * Represents one quick-panel fun-play entry as an ItemBean, filled from the protocol's quick-panel
 * info.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.LiveQuickPanelFunPlayInfo

/**
 * @功能描述 快捷玩法项实体类
 **/
class LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel : ItemBean {

    /**
     * 图标URL
     */
    var iconURL: String? = null

    /**
     * 玩法类型
     */
    var funPlayType: Int = 0

    /**
     * 玩法名称
     */
    var funPlayName: String? = null

    companion object {

        private const val TAG =
            "LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel"

        /**
         * Always returns a new instance; a null input or a null funPlayType leaves funPlayType at
         * 0, and a null input also leaves both strings null.
         */
        fun from(data: LiveQuickPanelFunPlayInfo?): LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel {
            val bizModel = LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel()
            data?.let {
                bizModel.iconURL = it.iconURL
                bizModel.funPlayType = it.funPlayType ?: 0
                bizModel.funPlayName = it.funPlayName
            }
            return bizModel
        }

    }

}
