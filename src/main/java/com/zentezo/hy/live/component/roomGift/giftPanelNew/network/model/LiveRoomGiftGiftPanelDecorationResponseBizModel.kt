package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

/**
 * The decoration products request's result, with the paging id to send next time.
 */
class LiveRoomGiftGiftPanelDecorationResponseBizModel {
    var hasNewData: Boolean = false
    var performanceId: String? = null
    val productList: MutableList<LiveRoomGiftGiftPanelDecorationGiftBizModel> = mutableListOf()
}
