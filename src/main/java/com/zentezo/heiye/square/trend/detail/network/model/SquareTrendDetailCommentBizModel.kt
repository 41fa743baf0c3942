/*
 * Converts a SquareTrendComment into a comment model. Child comments are converted recursively by
 * this same method, and at-mentions go through SquareTrendDetailAtInfoBizModel.from. A null input
 * yields null, missing numeric fields become zero, and string fields keep their nulls. The model's
 * lists are created empty and filled only inside from, so callers receive a fully populated
 * object.
 */
package com.zentezo.heiye.square.trend.detail.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import fm.lizhi.hy.asset.protocol.SquareTrendComment

class SquareTrendDetailCommentBizModel {

    companion object {
        const val TAG = "SquareTrendDetailCommentBizModel"

        fun from(comment: SquareTrendComment?): SquareTrendDetailCommentBizModel? {
            MethodTracer.i(36001)
            if (comment === null) {
                MethodTracer.o(36001)
                return null
            }
            val result = SquareTrendDetailCommentBizModel()
            result.performanceID = comment.performanceID
            result.isLastPage = comment.isLastPage ?: 0
            // User info conversion is delegated to SquareTrendUserInfo.from.
            result.userInfo = SquareTrendUserInfo.from(comment.userInfo)
            result.commentID = comment.commentID ?: 0L
            // The protocol's contentText is stored under the name contentTxt.
            result.contentTxt = comment.contentText
            result.emojiURL = comment.emojiURL
            result.imageURL = comment.imageURL
            result.isMyLike = comment.isMyLike ?: 0
            // Mentions that convert to null are dropped, so a list of three with one null entry
            // yields two items; a null list leaves atInfoList empty.
            comment.atInfoList?.forEach {
                SquareTrendDetailAtInfoBizModel.from(it)?.apply {
                    result.atInfoList.add(this)
                }
            }
            result.timestamp = comment.timestamp ?: 0L
            result.likeCount = comment.likeCount ?: 0
            result.contentType = comment.contentType ?: 0
            // Each child is converted by this same method, so its own mentions and children are
            // converted too, and the nesting depth follows the response.
            comment.childCommentList?.forEach {
                SquareTrendDetailCommentBizModel.from(it)?.apply {
                    result.childCommentList.add(this)
                }
            }
            // replyCount is copied from the response and not taken from childCommentList.size, so
            // the two can differ, e.g. replyCount 10 with only 2 children present.
            result.replyCount = comment.replyCount ?: 0
            MethodTracer.o(36001)
            return result
        }
    }


    /**
     * 会话id
     */
    var performanceID: String? = null

    /**
     * 是否为最后一页
     */
    var isLastPage: Int = 0

    /**
     * 用户信息
     */
    var userInfo: SquareTrendUserInfo? = null

    /**
     * 评论id
     */
    var commentID: Long = 0

    /**
     * 评论文字内容
     */
    var contentTxt: String? = null

    /**
     * emoji 表情
     */
    var emojiURL: String? = null

    /**
     * 评论/回复的图片
     */
    var imageURL: String? = null

    /**
     * 当前用户对该评论/回复的点赞状态
     */
    var isMyLike: Int = 0

    /**
     * @提示内容
     */
    val atInfoList: MutableList<SquareTrendDetailAtInfoBizModel> = arrayListOf()

    /**
     * 评论时间
     */
    var timestamp: Long = 0L

    /**
     * 点赞数
     */
    var likeCount: Int = 0

    /**
     * 内容类型
     */
    var contentType: Int = 0


    /**
     * 子评论（回复）列表
     */
    val childCommentList: MutableList<SquareTrendDetailCommentBizModel> =
        arrayListOf()


    /**
     * 回复数
     */
    var replyCount: Int = 0
}
