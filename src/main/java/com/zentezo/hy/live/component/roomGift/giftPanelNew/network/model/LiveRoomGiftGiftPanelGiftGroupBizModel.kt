package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean

/**
 * One gift group request's result: the groups, the paging id and md5 to send next time, and
 * whether the server sent anything new.
 */
class LiveRoomGiftGiftPanelGiftGroupBizModel {
    var hasNewData: Boolean = false
    var performanceId: String = ""
    var md5: String? = null
    val groupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean> = mutableListOf()
}
