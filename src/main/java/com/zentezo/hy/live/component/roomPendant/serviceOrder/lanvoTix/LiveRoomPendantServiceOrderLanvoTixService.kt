/*
 * Reports service-order popup analytics through SpiderLanvoTixManager: one view-screen event when
 * the popup shows, and click events for the on/off switch and for single service items. Each
 * method fills a SpiderLanvoTixOption.Builder with a fixed exclusive id and title plus the live id
 * as page business id, then passes the builder's jsonObject to the tracker. A lazily created
 * instance is exposed through the companion get() as the contract type.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomPendant.serviceOrder.lanvoTix.contract.LiveRoomPendantServiceOrderLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

class LiveRoomPendantServiceOrderLanvoTixService : LiveRoomPendantServiceOrderLanvoTixContract {

    override fun reportServiceOrderPanelViewScreen(liveId: Long) {
        MethodTracer.i(7730)
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2025052201")
                setTitle("服务单弹窗")
                setPageBusinessId(liveId.toString())
            }.jsonObject
        )
        MethodTracer.o(7730)
    }

    override fun reportServiceOrderSwitchAppClick(isOpen: Boolean, liveId: Long) {
        MethodTracer.i(7731)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025052201")
                setElementName("窗口开关")
                setTitle("服务单弹窗")
                // The switch state travels in the business type field: true sends "open", false
                // sends "close".
                setPageBusinessType(if (isOpen) "open" else "close")
                setPageBusinessId(liveId.toString())
            }.jsonObject
        )
        MethodTracer.o(7731)
    }

    override fun reportServiceOrderSwitchItemClick(orderName: String, giftId: String, liveId: Long) {
        MethodTracer.i(7732)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025052202")
                setElementName("单个服务名")
                setTitle("服务单弹窗")
                // For item clicks the gift id fills the business type field, and the order name
                // goes into the menu field.
                setPageBusinessType(giftId)
                setPageBusinessId(liveId.toString())
                setMenu(orderName)
            }.jsonObject
        )
        MethodTracer.o(7732)
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the first get() from any thread creates the
         * instance that later get() calls share.
         */
        private val instance by lazy {
            MethodTracer.i(7727)
            MethodTracer.i(7726)
            val service = LiveRoomPendantServiceOrderLanvoTixService()
            MethodTracer.o(7726)
            MethodTracer.o(7727)
            service
        }

        /**
         * Typed as the contract so callers see only the three report methods.
         */
        private val INSTANCE: LiveRoomPendantServiceOrderLanvoTixContract
            get() {
                MethodTracer.i(7728)
                val value = instance
                MethodTracer.o(7728)
                return value
            }

        @JvmStatic
        fun get(): LiveRoomPendantServiceOrderLanvoTixContract {
            MethodTracer.i(7729)
            val value = INSTANCE
            MethodTracer.o(7729)
            return value
        }
    }
}
