/*
 * Mutable holder for a reply to a second-level comment, carrying the parent comment, the
 * replied-to item view and user, the @-targeted comment id and the parent's 0-based data position.
 * Unlike the 1-based position in SquareTrendDetailCommentReplyRequest, position 0 here is a real
 * first item, not a trend-level comment.
 */
package com.zentezo.heiye.square.trend.detail.bean

import android.view.View
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.hy.basic.bean.BasicUserInfo

/**
 * 回复 二级评论 的请求对象
 */
class SquareTrendDetailSecondCommentReplyRequest {

    companion object{
        const val TAG = "SquareTrendDetailSecondCommentReplyRequest"
    }

    /** 父评论数据
     * 父评论此时：会影响输入框提示、是否有@人
     *
     * 请注意，父评论不一定是入参中携带的评论
     *
     * 极端场景（网络慢、耗时长）下，若入参中携带的是二级评论-2，当用户在输入框编辑时，有可能二级评论-2 已经转变为 二级评论-5， 则入参中携带的评论此时父评论，与后续的父评论不一致
     */
    var parentCommentData: SquareTrendDetailCommentUiState? = null

    /**
     * 被回复评论的 ItemView
     */
    var commentItemView : View? = null

    /**
     * 被回复评论的用户信息
     */
    var userInfo: BasicUserInfo? = null

    /**
     * 被@的评论id
     */
    var targetCommentId :Long = 0L

    /**
     * 被回复评论的父评论位置
     * 数据位置，从0开始
     */
    var parentCommentPosition: Int = 0
}
