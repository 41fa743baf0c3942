/*
 * Converts a protocol RoomToolGiftInfo into a simple gift product model with id, cover, name,
 * value and count.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.RoomToolGiftInfo

/**
 *  礼物商品信息
 *    "id":Long, //礼物id
 *    "cover":String, //封面
 *    "name":String, //商品名称
 *    "value": Long,//礼品价值
 *    "count": int, //数量
 */
class LiveLanmeBexVoteGiftProductBizModel {
    //礼物id
    var id: Long = 0

    //封面
    var cover: String? = null

    //商品名称
    var name: String? = null

    //礼品价值
    var value: Long = 0L

    //数量
    var count = 1

    companion object {
        /**
         * A null gift gives null. The default count of 1 only remains on instances built directly,
         * because this method always overwrites it.
         */
        fun from(giftInfo: RoomToolGiftInfo?): LiveLanmeBexVoteGiftProductBizModel? {
            if (giftInfo == null) {
                return null
            }
            return LiveLanmeBexVoteGiftProductBizModel().apply {
                id = giftInfo.giftId
                cover = giftInfo.giftImg
                name = giftInfo.giftName
                value = giftInfo.giftPrice
                // The protocol count passes through toInt before it is stored in the Int field.
                count = giftInfo.count.toInt()
            }
        }
    }
}
