/*
 * Holds the gift panel's result: the list of gift groups, the chosen gift id and its position, the
 * combo amount and a selected flag.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

//礼物面板回执数据都
class LiveRoomGiftGiftPanelResultData {
     val giftGroups : MutableList<LiveRoomGiftGiftPanelGiftGroup> = mutableListOf()
     var giftId = 0L//礼物id
     var selectedIndex = 0//选择礼物位置
     var amount = 0L//礼物连击系数
     var selected = false

     open class GiftGroupKey(var groupIndex: Int,  var groupId: Long,  var productId: Long )

     companion object
}
