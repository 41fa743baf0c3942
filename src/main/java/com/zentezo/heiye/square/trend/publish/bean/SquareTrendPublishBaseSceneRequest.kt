/*
 * Holds the text, mention, image, GIF and video fields shared by every publish request, and
 * derives two codes from them. Each subclass supplies the operate type through
 * getSceneOperateType. The resource type comes from whichever media fields are filled. Subclasses
 * add their own IDs and build the outgoing network request from these fields.
 */
package com.zentezo.heiye.square.trend.publish.bean

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel

abstract class SquareTrendPublishBaseSceneRequest {

    companion object{
        const val TAG = "SquareTrendPublishBaseSceneRequest"
    }

    var contentTxt: String? = null //动态文本内容
    var atInfoList: List<SquareTrendPublishMentionInfoBizModel>? = null //@列表
    var imageList: List<String>? = null //图片列表
    var dynamicEmojiList: List<String>? = null //GIF动态表情列表
    var videoInfo: SquareTrendFeedVideoInfoBizModel? = null //视频资源信息

    /**
     * Builds a fresh instance from creator and does not fill this one; config runs after the five
     * fields are set, so it can override them.
     */
    fun <T : SquareTrendPublishBaseSceneRequest> createBean(
        creator: () -> T,
        contentTxt: String?,
        atInfoList: List<SquareTrendPublishMentionInfoBizModel>?,
        imageList: List<String>?,
        dynamicEmojiList: List<String>?,
        videoInfo: SquareTrendFeedVideoInfoBizModel?,
        config: (T) -> Unit = {}): T {
        return creator().apply {
            this.contentTxt = contentTxt
            this.atInfoList = atInfoList
            this.imageList = imageList
            this.dynamicEmojiList = dynamicEmojiList
            this.videoInfo = videoInfo
            config(this)
        }
    }

    fun getOperateType(): Int {
        return this.getSceneOperateType()
    }

    abstract fun getSceneOperateType(): Int

    /**
     * Checks run in fixed order, so only one kind wins: images plus a video give 2. An empty
     * imageList counts as absent, so empty images with a video give 4.
     */
    fun getResourceType(): Int {
        // 1: 无资源（文本） 2:图片 3:gif动态表情 4:视频
        return if (!imageList.isNullOrEmpty()) {
            2
        } else if (!dynamicEmojiList.isNullOrEmpty()) {
            3
        } else if (videoInfo != null) {
            4
        } else {
            1
        }
    }
}
