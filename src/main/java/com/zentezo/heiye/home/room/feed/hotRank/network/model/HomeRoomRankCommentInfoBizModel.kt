/*
 * Converts a CommentInfo into a comment model whose avatar and content are never null, using empty
 * strings in place of missing values.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.CommentInfo

/**
 *
 *<p>评论信息</p>
 */
class HomeRoomRankCommentInfoBizModel {

    /**
     * 头像
     */
    var avatar: String = ""

    /**
     * 评论内容
     */
    var content: String = ""

    companion object {

        fun from(commentInfo: CommentInfo): HomeRoomRankCommentInfoBizModel {
            MethodTracer.i(31061)
            val model = HomeRoomRankCommentInfoBizModel()
            // Null fields become empty strings, so callers can read both fields without null
            // checks.
            model.avatar = commentInfo.avatar ?: ""
            model.content = commentInfo.content ?: ""
            MethodTracer.o(31061)
            return model
        }
    }

}
