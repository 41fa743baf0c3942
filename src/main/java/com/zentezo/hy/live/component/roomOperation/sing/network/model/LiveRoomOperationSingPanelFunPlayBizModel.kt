/*
 * Holds the background image URL, scale and play type of one panel fun-play entry as a
 * multi-adapter list item, filled from a nullable protocol message by the companion factory.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.MelnoRixPanelFunPlayInfo

class LiveRoomOperationSingPanelFunPlayBizModel: ItemBean{
    // 立即膜拜 右上角背景
    var backgroundImageURL: String? = null
    // 缩放比例
    var scale: Double = 0.0
    // 玩法类型
    var funPlayType: Int = 0

    companion object{
        private const val TAG = "LiveRoomOperationSingPanelFunPlayBizModel"

        /**
         * A null data leaves every field at its default; otherwise a null scale or funPlayType
         * becomes 0.0 or 0, while a null backgroundImageURL stays null.
         */
        fun from(data: MelnoRixPanelFunPlayInfo?): LiveRoomOperationSingPanelFunPlayBizModel {
            val bizModel = LiveRoomOperationSingPanelFunPlayBizModel()
            if(null != data){
                bizModel.backgroundImageURL = data.backgroundImageURL
                bizModel.scale = data.scale ?: 0.0
                bizModel.funPlayType = data.funPlayType ?: 0
            }
            return bizModel
        }
    }
}
