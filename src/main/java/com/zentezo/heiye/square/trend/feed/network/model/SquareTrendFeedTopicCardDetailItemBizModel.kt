/*
 * Wraps one topic card entry from the protocol as an ItemBean, so it can sit in a multi-type
 * adapter list, copying each field across. Unlike the music-club mapper, from returns null for
 * null input, so callers must handle a null result.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem

class SquareTrendFeedTopicCardDetailItemBizModel : ItemBean {
    companion object {
        const val TAG = "SquareTrendFeedTopicCardDetailItemBizModel"
        fun from(data: SquareTrendFeedTopicCardDetailItem?): SquareTrendFeedTopicCardDetailItemBizModel? {
            if (data == null) return null
            return SquareTrendFeedTopicCardDetailItemBizModel().apply {
                // Missing isValid and topicID values fall back to 0, the same as the fields'
                // initial values, so the two numeric fields are never null.
                isValid = data.isValid ?: 0
                topicID = data.topicID ?: 0
                topicCoverURL = data.topicCoverURL
                topicLabelURL = data.topicLabelURL
                topicTitle = data.topicTitle
                topicDescription = data.topicDescription
                topicBubble = data.topicBubble
            }
        }
    }

    var isValid: Int = 0
    var topicID: Long = 0
    var topicCoverURL: String? = null
    var topicLabelURL: String? = null
    var topicTitle: String? = null
    var topicDescription: String? = null
    var topicBubble: String? = null
}
