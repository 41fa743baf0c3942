/*
 * Holds the result of a group request: the mapped groups, the group index, group id and product id
 * to select, and a hasRefresh flag, all starting at zero, false or empty.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 礼物面板分组请求返回的数据
 */
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelGiftGroupDataBean {

    val giftGroupList = mutableListOf<LiveRoomGiftGiftPanelGiftGroupBean>()
    var selectedGroupId = 0L
    var selectedGroupIndex = 0
    var selectedProductId = 0L
    var hasRefresh = false

    //默认选中
    @StabilityInferred(parameters = 0)
    open class LiveGiftGroupDefaultSelectedParams(
        var groupIndex: Int = 0,
        var groupId: Long = 0L,
        var productId: Long = 0L
    )

    companion object {
        const val TAG = "LiveRoomGiftGiftPanelResultData"
    }
}
