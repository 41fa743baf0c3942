/*
 * from converts the banner card and the topic card separately, so a model can hold one, both or
 * neither. Null input returns null.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedHeadGroup

/**
 * 列表头部 Model（banner 卡片与话题卡片）
 * 包含协议：
 *      SquareTrendFeedHeadGroup
 */
class SquareTrendFeedHeadGroupBizModel {
    companion object {
        const val TAG = "SquareTrendFeedHeadGroupBizModel"
        fun from(data: SquareTrendFeedHeadGroup?): SquareTrendFeedHeadGroupBizModel? {
            if (data == null) return null
            return SquareTrendFeedHeadGroupBizModel().apply {
                bannerCardItem = SquareTrendFeedBannerCardItemBizModel.from(data.bannerCardItem)
                topicCardItem = SquareTrendFeedTopicCardItemBizModel.from(data.topicCardItem)
            }
        }
    }

    /**
     * Null when the protocol group has no banner card.
     */
    var bannerCardItem: SquareTrendFeedBannerCardItemBizModel? = null
    var topicCardItem: SquareTrendFeedTopicCardItemBizModel? = null
}
