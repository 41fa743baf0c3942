/*
 * Describes the gift that a song costs: its id, name, icon, required count and total coin amount.
 * Two companion factories build it from either the protocol SongGift or the service LiveSongGift
 * with the same field mapping, so equal data from either source produces equal models.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.live.service.roomSing.bean.LiveSongGift
import fm.lizhi.hy.live.protocol.SongGift

class LiveRoomOperationSingSongGiftInfoBizModel {
    // 礼物id
    var giftId: Long = 0L
    // 礼物名字
    var giftName: String = ""
    // 礼物icon
    var giftIcon: String = ""
    // 需要礼物数量
    var needCount: Int = 0
    // 总金额（星币）
    var totalCoin: Long =0

    override fun toString(): String {
        return "LiveRoomOperationSingSongGiftInfoBizModel(giftId=$giftId, giftName=$giftName, giftIcon=$giftIcon, needCount=$needCount, totalCoin=$totalCoin)"
    }

    companion object {
        const val TAG = "LiveRoomOperationSingSongGiftInfoBizModel"

        /**
         * Each null field falls back to 0 or an empty string, and a null giftInfo returns an
         * all-default model, for example with giftId 0 and needCount 0.
         */
        fun from(giftInfo: SongGift?) : LiveRoomOperationSingSongGiftInfoBizModel{
            val bizModel = LiveRoomOperationSingSongGiftInfoBizModel()
            if(null != giftInfo){
                bizModel.giftId = giftInfo.giftId ?: 0L
                bizModel.giftName = giftInfo.giftName ?: ""
                bizModel.giftIcon = giftInfo.giftIcon ?: ""
                bizModel.needCount = giftInfo.needCount ?: 0
                bizModel.totalCoin = giftInfo.totalCoin ?: 0L
            }
            return bizModel
        }

        /**
         * Mirrors the SongGift overload field for field, so a change to one mapping has to be made
         * to both to keep the two sources consistent.
         */
        fun from(giftInfo: LiveSongGift?) : LiveRoomOperationSingSongGiftInfoBizModel{
            val bizModel = LiveRoomOperationSingSongGiftInfoBizModel()
            if(null != giftInfo){
                bizModel.giftId = giftInfo.giftId ?: 0L
                bizModel.giftName = giftInfo.giftName ?: ""
                bizModel.giftIcon = giftInfo.giftIcon ?: ""
                bizModel.needCount = giftInfo.needCount ?: 0
                bizModel.totalCoin = giftInfo.totalCoin ?: 0L
            }
            return bizModel
        }
    }
}
