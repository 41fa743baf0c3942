/*
 * Converts a topic card into a list of topic detail models, with one entry per protocol item in
 * the same order.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardItem

class SquareTrendFeedTopicCardItemBizModel {
    companion object {
        const val TAG = "SquareTrendFeedTopicCarItemBizModel"
        fun from(data: SquareTrendFeedTopicCardItem?): SquareTrendFeedTopicCardItemBizModel? {
            if (data == null) return null
            return SquareTrendFeedTopicCardItemBizModel().apply {
                data.topicList?.forEach {
                    // The detail mapper returns null for a null item, so the list can hold nulls;
                    // that is why its element type is nullable.
                    topicList.add(SquareTrendFeedTopicCardDetailItemBizModel.from(it))
                }
            }
        }
    }

    var topicList = mutableListOf<SquareTrendFeedTopicCardDetailItemBizModel?>()
}
