/*
 * Gift data held in SingRecord.gift: id, name, icon, needed count and coin total, each nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class SongGift (
    @JvmField var giftId: Long?,
    @JvmField var giftName: String?,
    @JvmField var giftIcon: String?,
    @JvmField var needCount: Int?,
    @JvmField var totalCoin: Long?,
): Struct
