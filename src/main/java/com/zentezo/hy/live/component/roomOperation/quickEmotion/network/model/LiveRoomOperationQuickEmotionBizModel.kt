/*
 * Holds one quick emotion as plain mutable fields and is built from the protocol's emotion info.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model

import fm.lizhi.hy.live.protocol.LiveQuickEmotionInfo

/**
 * @功能描述 快捷表情业务层实体类
 **/
class LiveRoomOperationQuickEmotionBizModel {

    /**
     * 表情ID
     */
    var emotionId: Long = 0L

    /**
     * 表情图标图片URL
     */
    var iconURL: String? = null

    /**
     * 表情选中图标图片URL
     */
    var selectedIconURL: String? = null

    /**
     * 表情标题
     */
    var title: String? = null

    companion object {

        const val TAG = "LiveRoomOperationQuickEmotionBizModel"

        /**
         * Always returns a new instance; a null info yields the defaults, with emotionId 0 and all
         * strings null.
         */
        fun from(info: LiveQuickEmotionInfo?): LiveRoomOperationQuickEmotionBizModel {
            val bizModel = LiveRoomOperationQuickEmotionBizModel()
            info?.let {
                // A missing emotionId in the info becomes 0L, the same as the default.
                bizModel.emotionId = it.emotionId ?: 0L
                bizModel.iconURL = it.iconURL
                bizModel.selectedIconURL = it.selectedIconURL
                bizModel.title = it.title
            }
            return bizModel
        }

    }


}
