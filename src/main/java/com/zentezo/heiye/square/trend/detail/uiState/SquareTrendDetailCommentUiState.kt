/*
 * Builds one comment row for the detail list from SquareTrendDetailCommentBizModel. from copies
 * the model's fields, turns integer flags into booleans, and rebuilds each mention entry as a
 * SquareTrendDetailAtInfoUiState. trendId comes from the caller rather than the model, and from
 * leaves replies empty.
 */
package com.zentezo.heiye.square.trend.detail.uiState

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SquareTrendDetailCommentUiState : ItemBean {
    var trendId: Long = 0
    var performanceId: String? = null
    var hasMore = false
    var highlighted = false
    var userInfo: SquareTrendUserInfo? = null

    var commentId: Long = 0
    var contentText: String? = null
    var emojiUrl: String? = null
    var imageUrl: String? = null
    var myLike = false
    /**
     * This is a read-only reference, so fill or clear the list in place.
     */
    val atInfos = arrayListOf<SquareTrendDetailAtInfoUiState>()
    var timestamp: Long = 0
    var likeCount = 0
    var contentType = 0
    /**
     * The replies loaded so far; replyCount carries the server's total.
     */
    val replies = arrayListOf<SquareTrendDetailCommentUiState>()
    var replyCount = 0

    companion object {
        fun from(
            data: SquareTrendDetailCommentBizModel?,
            trendId: Long
        ): SquareTrendDetailCommentUiState? {
            // A null model gives a null row.
            return data?.let {
                SquareTrendDetailCommentUiState().apply {
                    this.trendId = trendId
                    performanceId = it.performanceID
                    // Any isLastPage value other than 1, including 0, means more pages exist.
                    hasMore = it.isLastPage != 1
                    userInfo = it.userInfo
                    commentId = it.commentID
                    contentText = it.contentTxt
                    emojiUrl = it.emojiURL
                    imageUrl = it.imageURL
                    // The comment counts as liked only when isMyLike is exactly 1.
                    myLike = it.isMyLike == 1
                    // Each entry is copied field by field, using the same mapping as
                    // SquareTrendDetailAtInfoUiState.from, and appended in source order to the
                    // new, empty list.
                    it.atInfoList.forEach { firstChildAtInfo ->
                        atInfos.add(
                            SquareTrendDetailAtInfoUiState().apply {
                                text = firstChildAtInfo.text
                                userID = firstChildAtInfo.userID
                                action = firstChildAtInfo.action
                                rule = firstChildAtInfo.rule
                                operateType = firstChildAtInfo.operateType
                            }
                        )
                    }
                    timestamp = it.timestamp
                    likeCount = it.likeCount
                    contentType = it.contentType
                    replyCount = it.replyCount
                }
            }
        }
    }
}
