/*
 * Wraps a like response's code. from never returns null, and a null code becomes 0.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.social.protocol.service.LikeTrendResponse

/**
 * 点赞操作结果 Model
 * 包含协议：
 *      LikeTrendResponse
 */
class SquareTrendFeedLikeBizModel {
    companion object {
        const val TAG = "SquareTrendFeedLikeBizModel"
        fun from(data: LikeTrendResponse): SquareTrendFeedLikeBizModel {
            return SquareTrendFeedLikeBizModel().apply {
                code = data.code ?: 0
            }
        }
    }

    /**
     * 错误码
     */
    var code: Int = 0
}
