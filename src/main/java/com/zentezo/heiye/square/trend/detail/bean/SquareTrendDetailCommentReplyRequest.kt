/*
 * Mutable holder for one comment or reply request: whether the target is a second-level comment,
 * the replied-to comment with its 1-based position and item view, the replied-to user, and the
 * @-targeted comment id. Left at its defaults (false, null, 0), it describes a comment on the
 * trend itself.
 */
package com.zentezo.heiye.square.trend.detail.bean

import android.view.View
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.hy.basic.bean.BasicUserInfo

/**
 * 评论/回复请求
 */
class SquareTrendDetailCommentReplyRequest {

    companion object{
        const val TAG = "SquareTrendDetailCommentReplyRequest"
    }
    /**
     * 是否是二级评论
     * true：是二级评论
     * false: 不是二级评论
     */
    var isSecondComment: Boolean = false

    /**
     * 被回复的评论自身。
     * null表示对动态进行评论
     */
    var commentData: SquareTrendDetailCommentUiState? = null

    /**
     * 评论的位置
     * 0 : 表示对动态进行评论， >0 表示对评论进行回复，位置从1开始，取值范围[1,count]
     */
    var commentPosition: Int = 0

    /**
     * 被回复评论的 ItemView
     * 对动态进行评论，为null
     */
    var commentItemView : View? = null

    /**
     * 被回复评论的用户信息
     * 二级评论和动态评论时，为null
     */
    var targetCommentUserInfo: BasicUserInfo? = null

    /**
     * 被@的评论id
     */
    var targetCommentId :Long = 0L
}
