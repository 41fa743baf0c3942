/*
 * Maps a CommentInfo protocol object into an avatar and content pair, both nullable, and gives the
 * pair value equality over those two fields. equals, hashCode and from each wrap their work in
 * MethodTracer enter and exit calls with a fixed id. Every return path closes its trace first.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.CommentInfo

/**
 *<p>排行榜业务实体对象</p>
 */
class HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel {


    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 内容
     */
    var content: String? = null


    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31045)
        if (this === other) {
            MethodTracer.o(31045)
            return true
        }
        // Comparing exact classes, rather than using an is-check, means a subclass instance is
        // never equal to this one. A null other also fails here.
        if (HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel::class.java != other?.javaClass) {
            MethodTracer.o(31045)
            return false
        }
        other as HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel

        if (avatar != other.avatar) {
            MethodTracer.o(31045)
            return false
        }
        if (content != other.content) {
            MethodTracer.o(31045)
            return false
        }
        MethodTracer.o(31045)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31046)
        // Null fields hash as 0. For example, when both fields are null the result is 31*0+0 = 0.
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        MethodTracer.o(31046)
        return result
    }

    companion object {

        fun from(data: CommentInfo?): HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel? {
            MethodTracer.i(31044)
            val model = HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel()
            // A null input still yields a model with both fields null, so this nullable return is
            // never null.
            data?.let {
                model.avatar = data.avatar
                model.content = data.content
            }
            MethodTracer.o(31044)
            return model
        }

    }

}
