/*
 * Declares analytics reports for the service-order popup: display, open/close switch clicks and
 * single-service clicks, each carrying the live id.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.lanvoTix.contract

interface LiveRoomPendantServiceOrderLanvoTixContract {
    // 埋点上报 - 服务单弹窗展示
    fun reportServiceOrderPanelViewScreen(liveId: Long)

    // 埋点上报 - 服务单窗口开关点击
    fun reportServiceOrderSwitchAppClick(isOpen: Boolean, liveId: Long)

    // 埋点上报 - 服务单单个服务点击
    fun reportServiceOrderSwitchItemClick(
        orderName: String,
        giftId: String,
        liveId: Long
    )
}
