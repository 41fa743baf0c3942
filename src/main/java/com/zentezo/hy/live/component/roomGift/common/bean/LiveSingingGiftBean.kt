/*
 * An immutable record of a singing gift's target users, gift, song, price and choose type.
 */
package com.zentezo.hy.live.component.roomGift.common.bean

data class LiveSingingGiftBean(
    val userIds: List<Long>?,
    val giftId: Long = 0,
    val songId: Long = 0,
    val songName: String = "",
    val price: Int = 0,
    val chooseType: Int = 0
)
