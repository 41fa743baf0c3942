/*
 * Converts one protocol message item into a model with non-null ids. A missing messageID, userID
 * or commentID becomes 0, and the text fields keep their nulls.
 */
package com.zentezo.heiye.square.trend.message.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendMessageItem

/**
 * 广场动态消息（SquareTrendMessageItem）
 */
class SquareTrendMessageListItemBizModel {

    companion object {
        /**
         * The item must not be null, and its trend detail is converted by
         * SquareTrendMessageSimpleDetailBizModel.from.
         */
        fun from(data: SquareTrendMessageItem): SquareTrendMessageListItemBizModel {
            return SquareTrendMessageListItemBizModel().also {
                it.messageID = data.messageID ?: 0L
                it.userID = data.userID ?: 0L
                it.avatarURL = data.avatarURL
                it.nickName = data.nickName
                it.time = data.time
                it.content = data.content
                it.commentID = data.commentID ?: 0L
                // This stays null when the protocol item has no trendSimpleDetail.
                it.trendSimpleDetail = SquareTrendMessageSimpleDetailBizModel.from(data.trendSimpleDetail)
            }
        }
    }

    var messageID: Long = 0L
    var userID: Long = 0L
    var avatarURL: String? = null
    var nickName: String? = null
    var time: String? = null
    var content: String? = null
    /**
     * 0 when the message has no comment id.
     */
    var commentID: Long = 0L
    var trendSimpleDetail: SquareTrendMessageSimpleDetailBizModel? = null
}
