/*
 * Builds the detail page model from a GetTrendDetailResponse: the trend card, the converted
 * comment list, the top comment, the session id and the last-page flag, with comment conversion
 * delegated to SquareTrendDetailCommentBizModel.from.
 */
package com.zentezo.heiye.square.trend.detail.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedCardItemBizModel
import fm.lizhi.hy.social.protocol.service.GetTrendDetailResponse

class SquareTrendDetailBizModel {

    companion object {
        const val TAG = "SquareTrendDetailBizModel"

        fun from(data: GetTrendDetailResponse): SquareTrendDetailBizModel {
            MethodTracer.i(36000)
            val result = SquareTrendDetailBizModel()
            result.performanceID = data.performanceID
            // isLastPage stays an Int flag; if the response omits it, the flag becomes 0.
            result.isLastPage = data.isLastPage ?: 0
            result.trendDetail =
                SquareTrendFeedCardItemBizModel.from(data.trendDetail)
            // A null list leaves commentList empty, and entries that convert to null are skipped,
            // so commentList can be shorter than the response list, e.g. three entries with one
            // null give two items.
            data.commentList?.forEach {
                SquareTrendDetailCommentBizModel.from(it)?.apply {
                    result.commentList.add(this)
                }
            }
            // topComment stays null when the response carries none, because from returns null for
            // a null input.
            result.topComment =
                SquareTrendDetailCommentBizModel.from(data.topComment)
            MethodTracer.o(36000)
            return result
        }
    }


    /**
     * 社区帖子/回复详情
     */
    var trendDetail: SquareTrendFeedCardItemBizModel? = null

    /**
     * 评论列表
     */
    val commentList: MutableList<SquareTrendDetailCommentBizModel> = arrayListOf()

    /**
     * 会话id
     */
    var performanceID: String? = null

    /**
     * 是否为最后一页
     */
    var isLastPage: Int = 0

    /**
     * 置顶评论
     */
    var topComment: SquareTrendDetailCommentBizModel? = null
}
