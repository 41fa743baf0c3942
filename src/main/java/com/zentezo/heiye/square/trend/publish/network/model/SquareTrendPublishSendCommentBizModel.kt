/*
 * Wraps the comment-send response, which arrives as a PublishTrendResponse, keeping only its
 * commentDetail.
 */
package com.zentezo.heiye.square.trend.publish.network.model

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import fm.lizhi.hy.social.protocol.service.PublishTrendResponse

/**
 * Result of sending a comment: the comment as the server stored it.
 */
class SquareTrendPublishSendCommentBizModel {

    var commentDetail: SquareTrendDetailCommentBizModel? = null

    companion object {

        fun from(response: PublishTrendResponse): SquareTrendPublishSendCommentBizModel {
            return SquareTrendPublishSendCommentBizModel().apply {
                // Conversion of the response's commentDetail is left to
                // SquareTrendDetailCommentBizModel.from.
                commentDetail = SquareTrendDetailCommentBizModel.from(response.commentDetail)
            }
        }
    }
}
