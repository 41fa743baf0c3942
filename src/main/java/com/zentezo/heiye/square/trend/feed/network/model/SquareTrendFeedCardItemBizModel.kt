/*
 * from builds the card model in two steps. First, topic, voice and video are converted by their
 * own from functions and passed to the constructor. Then apply copies the remaining fields.
 * Numeric fields fall back to 0 or 0.0 when the protocol leaves them null, text fields stay
 * nullable, and lists are appended to the empty lists the model starts with.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailAtInfoBizModel
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem

/**
 * 动态卡片 Model
 * 包含协议：
 *      SquareTrendFeedCardItem
 * topic, voiceInfo and videoInfo are set once, in from(), so readers can smart-cast them.
 */
class SquareTrendFeedCardItemBizModel(
    val topic: SquareTrendFeedTopicCardDetailItemBizModel? = null,
    val voiceInfo: SquareTrendFeedVoiceInfoBizModel? = null,
    val videoInfo: SquareTrendFeedVideoInfoBizModel? = null
) {
    companion object {
        const val TAG = "SquareTrendFeedCardItemBizModel"
        fun from(data: SquareTrendFeedCardItem?): SquareTrendFeedCardItemBizModel? {
            // Null input gives null, not an empty card.
            if (data == null) return null
            return SquareTrendFeedCardItemBizModel(
                SquareTrendFeedTopicCardDetailItemBizModel.from(data.topic),
                SquareTrendFeedVoiceInfoBizModel.from(data.voiceInfo),
                SquareTrendFeedVideoInfoBizModel.from(data.videoInfo)
            ).apply {
                resourceType = data.resourceType ?: 0
                trendID = data.trendID ?: 0L
                userInfo = SquareTrendUserInfo.from(data.userInfo)
                timestamp = data.timestamp ?: 0L
                labelURL = data.labelURL
                contentTxt = data.contentTxt
                // A missing value becomes 0, which is not 1, so the card reads as not liked.
                isMyLike = data.isMyLike ?: 0
                likeCount = data.likeCount ?: 0
                replyCount = data.replyCount ?: 0
                // A null protocol list leaves the list empty; otherwise all strings are appended
                // in order.
                data.imageList?.let { imageList.addAll(it) }
                data.dynamicEmojiList?.let { dynamicEmojiList.addAll(it) }
                // At-infos whose conversion gives null are dropped, so this list can be shorter
                // than the protocol's.
                data.atInfoList?.forEach {
                    SquareTrendDetailAtInfoBizModel.from(it)?.let { atInfo -> atInfoList.add(atInfo) }
                }
                labelAspectRatio = data.labelAspectRatio ?: 0.0
                reportJson = data.reportJson
            }
        }
    }

    /**
     * 资源类型：2 图片，3 动态表情
     */
    var resourceType: Int = 0
    var trendID: Long = 0L
    var userInfo: SquareTrendUserInfo? = null
    var timestamp: Long = 0L
    var labelURL: String? = null
    var contentTxt: String? = null

    /**
     * 1 为已点赞
     */
    var isMyLike: Int = 0
    var likeCount: Int = 0
    var replyCount: Int = 0
    /**
     * The list objects are fixed; only their contents change, and from() is what fills them.
     */
    val imageList: MutableList<String> = mutableListOf()
    val dynamicEmojiList: MutableList<String> = mutableListOf()
    val atInfoList: MutableList<SquareTrendDetailAtInfoBizModel> = mutableListOf()
    var labelAspectRatio: Double = 0.0
    var reportJson: String? = null
}
