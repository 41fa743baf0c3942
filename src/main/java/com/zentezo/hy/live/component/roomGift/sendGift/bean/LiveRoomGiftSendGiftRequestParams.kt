/*
 * Holds the receiver and count data that a send chain forwards to the presenter; the single id,
 * the id list and the user list describe receivers in different forms.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.bean

import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean

class LiveRoomGiftSendGiftRequestParams {
    var receiverUserId = 0L
    var receiverUserIds: MutableList<Long> = mutableListOf()
    var receiverUserList: MutableList<LiveAllGiftUserBean> = mutableListOf()
    var radioId: Long = 0L
    var giftCount: Int = 0
    var giftCountString: String? = null
    var eSource = 0
    var isAllAwardFull: Boolean = false
}
