/*
 * Converts a HotRankInfo entry into a hot-rank model, copying its action, links, image, title,
 * label and the live and owner ids with empty-string or zero defaults. The nested hot content is
 * built by a separate model's factory, which receives this model's already-resolved liveId. For
 * that reason, liveId must be assigned before the nested content is created.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.HotRankInfo

class HomeRoomRankHotRankInfoBizModel {

    var hotContentInfo: HomeRoomRankContentInfoBizModel? = null
    var rankUrl: String = ""
        set(value) {
            MethodTracer.i(31075)
            field = value
            MethodTracer.o(31075)
        }

    var imageUrl: String = ""
        set(value) {
            MethodTracer.i(31076)
            field = value
            MethodTracer.o(31076)
        }

    /**
     * This is zero when the source has no live id, and the nested content factory then receives
     * that same zero.
     */
    var liveId: Long = 0
    var roomOwnerId: Long = 0
    var action: String = ""
        set(value) {
            MethodTracer.i(31077)
            field = value
            MethodTracer.o(31077)
        }

    var title: String = ""
        set(value) {
            MethodTracer.i(31078)
            field = value
            MethodTracer.o(31078)
        }

    var label: String = ""
        set(value) {
            MethodTracer.i(31079)
            field = value
            MethodTracer.o(31079)
        }

    companion object {
        fun from(rankInfo: HotRankInfo): HomeRoomRankHotRankInfoBizModel {
            MethodTracer.i(31074)
            val bizModel = HomeRoomRankHotRankInfoBizModel()
            bizModel.action = rankInfo.action.orEmpty()
            bizModel.rankUrl = rankInfo.rankUrl.orEmpty()
            bizModel.liveId = rankInfo.liveId ?: 0
            bizModel.roomOwnerId = rankInfo.roomOwnerId ?: 0
            bizModel.imageUrl = rankInfo.imageUrl.orEmpty()
            bizModel.title = rankInfo.title.orEmpty()
            // The nested content stays null when the source has none. Otherwise it receives the
            // liveId resolved above, so a missing source liveId passes 0.
            rankInfo.hotContentInfo?.let {
                bizModel.hotContentInfo = HomeRoomRankContentInfoBizModel.from(bizModel.liveId, it)
            }
            // Applies the same empty-string default as orEmpty, written with the elvis operator.
            bizModel.label = rankInfo.label ?: ""
            MethodTracer.o(31074)
            return bizModel
        }
    }
}
