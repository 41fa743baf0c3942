/*
 * Collects the fun-play configuration for the quick panel and the sing panel. It converts a fetch
 * response into a list of quick-panel biz models and a sing-panel list kept as protocol objects.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model

import fm.lizhi.hy.asset.protocol.MelnoRixPanelFunPlayInfo
import fm.lizhi.hy.social.protocol.service.ResponseFetchFunPlayConfigList

/**
 * @功能描述 扯着玩配置实体类
 **/
class LiveRoomOperationQuickEmotionFunPlayConfigListBizModel {

    /**
     * Nullable: from() sets it to null when the response has no quick-panel list, so readers must
     * check for null.
     */
    var quickPanelFunPlayList: MutableList<LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel>? =
        ArrayList()


    var singPanelFunPlayList: MutableList<MelnoRixPanelFunPlayInfo> =
        ArrayList()
        set(value) {
            field = value
        }

    companion object {

        private const val TAG =
            "LiveRoomOperationQuickEmotionFunPlayConfigListBizModel"

        fun from(data: ResponseFetchFunPlayConfigList?): LiveRoomOperationQuickEmotionFunPlayConfigListBizModel {
            val bizModel = LiveRoomOperationQuickEmotionFunPlayConfigListBizModel()
            data?.let {
                bizModel.quickPanelFunPlayList =
                    it.quickPanelFunPlayList?.map { protocol ->
                        LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel.from(
                            protocol
                        )
                    }?.toMutableList()
                // Unlike the quick-panel list, a missing sing-panel list becomes an empty list and
                // is never null.
                bizModel.singPanelFunPlayList =
                    it.singPanelFunPlayList?.toMutableList() ?: mutableListOf()
            }
            return bizModel
        }

    }

}
