package com.zentezo.heiye.square.trend.message.network.model

import fm.lizhi.hy.social.protocol.service.GetTrendMessageListResponse

/**
 * One page of trend messages (GetTrendMessageListResponse) with the unread counts per type.
 */
class SquareTrendMessageListBizModel {

    companion object {
        /**
         * A null response yields an empty last page.
         */
        fun from(data: GetTrendMessageListResponse?): SquareTrendMessageListBizModel {
            val bizModel = SquareTrendMessageListBizModel()
            data?.run {
                bizModel.performanceID = performanceID
                bizModel.isLastPage = isLastPage ?: 1
                bizModel.messageType = messageType ?: 0
                bizModel.messageList = messageList?.map { SquareTrendMessageListItemBizModel.from(it) } ?: emptyList()
                bizModel.likeUnreadCount = likeUnreadCount ?: 0L
                bizModel.commentUnreadCount = commentUnreadCount ?: 0L
                bizModel.mentionUnreadCount = mentionUnreadCount ?: 0L
            }
            return bizModel
        }
    }

    var performanceID: String? = null

    /**
     * 是否为最后一页，0 或 1；协议字段为空时为 1。
     */
    var isLastPage: Int = 1
    var messageType: Int = 0
    var messageList: List<SquareTrendMessageListItemBizModel> = emptyList()
    var likeUnreadCount: Long = 0L
    var commentUnreadCount: Long = 0L
    var mentionUnreadCount: Long = 0L

    /**
     * Whether this page replaces the list (a refresh) or is appended to it.
     */
    private var refresh: Boolean = false

    fun isRefresh(): Boolean = refresh

    fun setRefresh(isRefresh: Boolean) {
        refresh = isRefresh
    }
}
