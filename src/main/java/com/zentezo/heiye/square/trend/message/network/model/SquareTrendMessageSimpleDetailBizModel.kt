/*
 * Converts a protocol SquareTrendSimpleDetail into a model the message view can read without null
 * checks on ids and lists. Missing numbers become 0 and missing lists become empty, while voice
 * and video info go through the feed's own BizModel converters. The content text keeps its null.
 */
package com.zentezo.heiye.square.trend.message.network.model

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVoiceInfoBizModel
import fm.lizhi.hy.asset.protocol.SquareTrendSimpleDetail

/**
 * 动态的简易详情（SquareTrendSimpleDetail）
 */
class SquareTrendMessageSimpleDetailBizModel {

    companion object {
        /**
         * A null input returns null.
         */
        fun from(data: SquareTrendSimpleDetail?): SquareTrendMessageSimpleDetailBizModel? {
            // A null detail makes the whole model null, so the view has to handle a null argument.
            if (data == null) return null
            return SquareTrendMessageSimpleDetailBizModel().also {
                it.trendID = data.trendID ?: 0L
                // An absent type becomes 0, which the message view treats as having no cover.
                it.resourceType = data.resourceType ?: 0
                // Empty rather than null, so firstOrNull works on both lists.
                it.imageList = data.imageList ?: emptyList()
                it.dynamicEmojiList = data.dynamicEmojiList ?: emptyList()
                it.voiceInfo = SquareTrendFeedVoiceInfoBizModel.from(data.voiceInfo)
                it.videoInfo = SquareTrendFeedVideoInfoBizModel.from(data.videoInfo)
                it.content = data.content
            }
        }
    }

    var trendID: Long = 0L

    /**
     * 2 images, 3 dynamic emojis, 4 video (as the trend detail reads it).
     */
    var resourceType: Int = 0
    /**
     * URLs of the trend's pictures; the view shows only the first one.
     */
    var imageList: List<String> = emptyList()
    var dynamicEmojiList: List<String> = emptyList()
    var voiceInfo: SquareTrendFeedVoiceInfoBizModel? = null
    /**
     * The message view reads only coverURL from this.
     */
    var videoInfo: SquareTrendFeedVideoInfoBizModel? = null
    var content: String? = null
}
