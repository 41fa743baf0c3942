/*
 * Maps video card info from the protocol into a mutable model and back again. from returns null
 * for null input and turns a missing width or height into 0. copy gives a separate instance with
 * the same four fields, and toSquareTrendFeedVideoInfo rebuilds the protocol object from them.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedVideoInfo

/**
 * 视频卡片详情相关
 */
class SquareTrendFeedVideoInfoBizModel {

    companion object {

        const val TAG = "SquareTrendFeedVideoInfoBizModel"

        fun from(data: SquareTrendFeedVideoInfo?): SquareTrendFeedVideoInfoBizModel? {
            if (data != null) {
                return SquareTrendFeedVideoInfoBizModel().also {
                    it.coverURL = data.coverURL
                    it.videoWidth = data.videoWidth ?: 0
                    it.videoHeight = data.videoHeight ?: 0
                    it.videoURL = data.videoURL
                }
            }
            return null
        }
    }

    /**
     * 视频封面图
     */
    var coverURL: String? = null

    /**
     * 视频宽
     */
    var videoWidth: Int = 0

    /**
     * 视频高
     */
    var videoHeight: Int = 0

    /**
     * 视频播放地址
     */
    var videoURL: String? = null

    /**
     * Every field is a String or an Int, so this field-by-field copy leaves the two instances
     * independent: setting a field on one does not change the other.
     */
    fun copy(): SquareTrendFeedVideoInfoBizModel {
        return SquareTrendFeedVideoInfoBizModel().apply {
            coverURL = this@SquareTrendFeedVideoInfoBizModel.coverURL
            videoWidth = this@SquareTrendFeedVideoInfoBizModel.videoWidth
            videoHeight = this@SquareTrendFeedVideoInfoBizModel.videoHeight
            videoURL = this@SquareTrendFeedVideoInfoBizModel.videoURL
        }
    }

    /**
     * A width or height that was missing on input passes back as 0, so a round trip through from
     * and this method does not restore null.
     */
    fun toSquareTrendFeedVideoInfo(): SquareTrendFeedVideoInfo = SquareTrendFeedVideoInfo(
            coverURL,
            videoWidth,
            videoHeight,
            videoURL
    )
}
