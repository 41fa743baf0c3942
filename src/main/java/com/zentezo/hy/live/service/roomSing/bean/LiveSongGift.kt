/*
 * Holds one gift's display data and the quantity and coin total a song needs of it. Fields are
 * nullable but start at zero or empty, and toString prints all five.
 */
package com.zentezo.hy.live.service.roomSing.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveSongGift {
    var giftId: Long? = 0// 礼物的id号
    var giftName: String? = ""// 礼物的名称
    var giftIcon: String? = ""// 礼物图标url
    var needCount: Int? = 0// 本首歌曲需要该礼物的数量
    var totalCoin: Long? = 0// 本首歌曲送出该礼物所需原币

    override fun toString(): String {
        MethodTracer.i(13286)
        return "LiveSongGift(giftId=$giftId, giftName=$giftName, giftIcon=$giftIcon, needCount=$needCount, totalCoin=$totalCoin)".apply {
            MethodTracer.o(13286)
        }
    }
}
