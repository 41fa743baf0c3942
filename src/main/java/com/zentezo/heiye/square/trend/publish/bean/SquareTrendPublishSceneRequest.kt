/*
 * Main-scene publish request: adds a topic ID to the shared fields and maps everything onto a
 * PublishTrendRequest with operate type 1.
 */
package com.zentezo.heiye.square.trend.publish.bean

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel

import fm.lizhi.hy.social.protocol.service.PublishTrendRequest

/**
 *@description: 广场动态模型 主场景Bean
 */
class SquareTrendPublishSceneRequest : SquareTrendPublishBaseSceneRequest() {
    companion object {
        const val TAG = "SquareTrendPublishMainRequestBean"
    }

    var topicID: Long = 0 //topic_id

    /**
     * Returns a new request filled from the arguments; the instance it is called on is left
     * unchanged.
     */
    fun createBean(
        contentTxt: String?,
        atInfoList: List<SquareTrendPublishMentionInfoBizModel>?,
        imageList: List<String>?,
        dynamicEmojiList: List<String>?,
        videoInfo: SquareTrendFeedVideoInfoBizModel?,
        topicID: Long): SquareTrendPublishSceneRequest {
        return SquareTrendPublishSceneRequest().apply {
            this.contentTxt = contentTxt
            this.atInfoList = atInfoList
            this.imageList = imageList
            this.dynamicEmojiList = dynamicEmojiList
            this.videoInfo = videoInfo
            this.topicID = topicID
        }
    }

    /**
     * Arguments are positional: the two leading slots and the last one are zero here, while the
     * comment request fills them with trend, comment and target-comment IDs. Null lists stay null;
     * non-null ones are copied into mutable lists, with mentions converted item by item.
     */
    fun toPublishTrendRequest(): PublishTrendRequest {
        return PublishTrendRequest(
          0L,
          0L,
          getOperateType(),
          getResourceType(),
          contentTxt,
          atInfoList?.map { it -> it.toSquareTrendAtInfo() }?.toMutableList(),
          imageList?.toMutableList(),
          dynamicEmojiList?.toMutableList(),
          videoInfo?.toSquareTrendFeedVideoInfo(),
          topicID,
          0L
        )
    }

    override fun getSceneOperateType(): Int {
        return 1
    }
}
