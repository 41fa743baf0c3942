package com.zentezo.hy.live.component.roomGift.sendGift.model

/**
 * @describe 赠送礼物入参
 * @param targetUserId 用户id
 * @param liveId  直播id
 * @param productId 道具id
 * @param amount  金额
 * @param giftReceiveStatus  赠送状态
 * @param repeatCount 观众连击次数
 */
class LiveRoomGiftSendGiftRdsModel {
    var targetUserId = 0L
    var liveId = 0L
    var productId = 0L
    var title: String? = null
    var giftReceiveStatus = 1
    var countString = ""
    var repeatCount = 0
    var rawData: String? = null
    var amount = 0L
    var message = ""
    var description = ""
    var quantity = 0

    /**
     * Empty companion object that exists so extension functions can be declared on
     * LiveRoomGiftSendGiftRdsModel.Companion.
     */
    companion object
}
