/*
 * Comment-scene publish request: adds trend, comment and target-comment IDs to the shared fields
 * and maps them onto a PublishTrendRequest with operate type 2.
 */
package com.zentezo.heiye.square.trend.publish.bean

import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel

import fm.lizhi.hy.social.protocol.service.PublishTrendRequest

class SquareTrendPublishSendCommentSceneRequest : SquareTrendPublishBaseSceneRequest() {

    companion object{
        const val TAG = "SquareTrendPublishSendCommentSceneRequest"
    }

    var trendID: Long = 0 //所属动态的id
    var commentID: Long = 0 //被评论的id
    var targetCommentID: Long = 0 //评论后的评论

    /**
     * Returns a new request; unlike the main scene, it takes no video argument.
     */
    fun createBean(
        trendID: Long, commentID: Long,
        targetCommentID: Long,
        contentTxt: String?,
        atInfoList: List<SquareTrendPublishMentionInfoBizModel>?,
        imageList: List<String>?,
        dynamicEmojiList: List<String>?
    ): SquareTrendPublishSendCommentSceneRequest {
        return SquareTrendPublishSendCommentSceneRequest().apply {
            this.contentTxt = contentTxt
            this.atInfoList = atInfoList
            this.imageList = imageList
            this.dynamicEmojiList = dynamicEmojiList
            this.videoInfo = this@SquareTrendPublishSendCommentSceneRequest.videoInfo
            this.trendID = trendID
            this.commentID = commentID
            this.targetCommentID = targetCommentID
        }
    }

    /**
     * Uses the same slot order as the main scene, with trendID and commentID in the first two
     * slots, topicID fixed at 0 and targetCommentID last. getResourceType still reads videoInfo,
     * so a set video yields 4 when there are no images or GIFs.
     */
    fun toPublishTrendRequest(): PublishTrendRequest {
        return PublishTrendRequest(
            trendID,
            commentID,
            getOperateType(),
            getResourceType(),
            contentTxt,
            atInfoList?.map { it -> it.toSquareTrendAtInfo() }?.toMutableList(),
            imageList?.toMutableList(),
            dynamicEmojiList?.toMutableList(),
            videoInfo?.toSquareTrendFeedVideoInfo(),
            0L,
            targetCommentID
        )
    }

    override fun getSceneOperateType(): Int {
        return 2
    }
}
