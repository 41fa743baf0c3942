/*
 * Holds one banner's jump action, cover image and id, copied from the protocol's
 * HomeBannerCardDetailItem with missing values replaced by defaults.
 */
package com.zentezo.heiye.home.room.feed.banner.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeBannerCardDetailItem

class HomeRoomFeedBannerBizModel {
    /**
     * 跳转地址
     */
    var action: String = ""
        set(value) {
            // Each setter wraps the assignment in a matching pair of tracer calls; coverUrl
            // follows the same pattern.
            MethodTracer.i(30692)
            field = value
            MethodTracer.o(30692)
        }

    /**
     * 封面图
     */
    var coverUrl: String = ""
        set(value) {
            MethodTracer.i(30693)
            field = value
            MethodTracer.o(30693)
        }

    /**
     * banner id，缺省为-1
     */
    var bannerId: Long = -1L

    companion object {
        fun from(cardItem: HomeBannerCardDetailItem): HomeRoomFeedBannerBizModel {
            MethodTracer.i(30691)
            val bizModel = HomeRoomFeedBannerBizModel()
            bizModel.action = cardItem.action ?: ""
            bizModel.coverUrl = cardItem.coverURL ?: ""
            // A null bannerId becomes -1, the same as the field default, so -1 means no id was
            // sent.
            bizModel.bannerId = cardItem.bannerId ?: -1
            MethodTracer.o(30691)
            return bizModel
        }
    }
}
