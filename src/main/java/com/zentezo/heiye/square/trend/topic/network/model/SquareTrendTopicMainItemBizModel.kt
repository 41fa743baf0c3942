/*
 * Holds one topic card's display fields and builds them from the protocol item through from, which
 * copies each field and substitutes defaults for nulls.
 */
package com.zentezo.heiye.square.trend.topic.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem

class SquareTrendTopicMainItemBizModel {

    //话题id
    var topicID: Long = 0

    //话题封面URL
    var topicCoverURL: String? = null

    //话题标签URL
    var topicLabelURL: String? = null

    //话题标题
    var topicTitle: String? = null

    //话题描述
    var topicDescription: String? = null

    //气泡文案，字符串富文本。例如：<font color='#fefefe'>话题标题</font>您要起来吗。
    var topicBubble: String? = null

    /**
     * Starts at 1, and from keeps it at 1 when the source value is null.
     */
    var isValid = 1





    companion object {

        const val TAG = "SquareTrendTopicMainItemBizModel"

        fun from(data: SquareTrendFeedTopicCardDetailItem?): SquareTrendTopicMainItemBizModel {
            return SquareTrendTopicMainItemBizModel().also {
                // A null input yields a model with all defaults: topicID 0, isValid 1 and null
                // strings.
                if (data != null) {
                    it.topicID = data.topicID ?: 0
                    it.topicCoverURL = data.topicCoverURL
                    it.topicLabelURL = data.topicLabelURL
                    it.topicTitle = data.topicTitle
                    it.topicDescription = data.topicDescription
                    it.topicBubble = data.topicBubble
                    it.isValid = data.isValid ?: 1
                }
            }
        }
    }
}
