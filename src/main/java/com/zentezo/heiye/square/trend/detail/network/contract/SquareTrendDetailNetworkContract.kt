package com.zentezo.heiye.square.trend.detail.network.contract

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedLikeBizModel

/**
 * Network calls for the trend detail page. Every result arrives through an optional callback, and
 * passing null discards it. Only getTrendDetail reports errors, with the failure or result code,
 * or -1 when the code is absent.
 */
interface SquareTrendDetailNetworkContract {

    /**
     * 请求接口：社区:帖子详情页面  getTrendDetail
     * @param trendId 社区帖子id
     * @param commentId 评论id
     * @param targetCommentID 目标评论id
     * @param performanceID 会话id
     * @param callback 数据回调
     * @param error 接口异常回调
     */
    fun getTrendDetail(
        trendId: Long,
        commentId: Long,
        targetCommentID: Long,
        performanceID: String?,
        callback: ((SquareTrendDetailBizModel) -> Unit)?,
        error: ((errorCode: Int) -> Unit)?
    )


    /**
     * 请求接口：社区:点赞操作  fetchSquareTrendLike
     * @param trendId 社区帖子id
     * @param commentId 评论id
     * @param operateType 操作类型
     * @param callback 数据回调
     */
    fun fetchSquareTrendLike(
        trendId: Long,
        commentId: Long,
        operateType: Int,
        callback: ((SquareTrendFeedLikeBizModel) -> Unit)?
    )


    /**
     * 请求接口：社区:删除发布  fetchDeleteTrend
     * @param trendID 社区帖子id
     * @param commentID 评论id
     * @param callback 数据回调
     */
    fun fetchDeleteTrend(
        trendID: Long,
        commentID: Long,
        callback: (() -> Unit)?
    )
}
