/*
 * Copies a protocol banner detail item into a list-item model. Cover url and action stay nullable,
 * and bannerId becomes 0 when absent.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.HomeBannerCardDetailItem

class HomeRoomFeedMatchBannerBannerCardDetailItemBizModel : ItemBean {
    var coverURL: String? = null
    var action: String? = null
    var bannerId: Long = 0

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerBannerCardDetailItemBizModel"
        /**
         * The banner card model calls this for each list entry. The combination model calls it
         * once, only when its single banner is present.
         */
        fun from(data: HomeBannerCardDetailItem): HomeRoomFeedMatchBannerBannerCardDetailItemBizModel {
            MethodTracer.i(32312)
            val model = HomeRoomFeedMatchBannerBannerCardDetailItemBizModel()
            model.action = data.action
            model.coverURL = data.coverURL
            model.bannerId = data.bannerId ?: 0
            MethodTracer.o(32312)
            return model
        }
    }
}
