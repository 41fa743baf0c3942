/*
 * Copies the id, URL and action of a SeatManagementPanelBanner protocol object into a plain
 * mutable bean through from().
 */
package com.zentezo.hy.basic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.SeatManagementPanelBanner

class BasicBannerBean {
    var bannerId: Long? = 0
    var bannerUrl: String? = ""
    var bannerAction: String? = ""

    companion object {
        /**
         * The source field named action goes into bannerAction, and a MethodTracer i/o pair
         * brackets the copy.
         */
        fun from(source: SeatManagementPanelBanner): BasicBannerBean {
            MethodTracer.i(45973)
            val bean = BasicBannerBean()
            bean.bannerId = source.bannerId
            bean.bannerUrl = source.bannerUrl
            bean.bannerAction = source.action
            MethodTracer.o(45973)
            return bean
        }
    }
}
