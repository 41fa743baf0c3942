/*
 * Describes one seat holder by id, name and portrait, plus two gift values and a description.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class VipSeat(
    @JvmField var userId: Long?,
    @JvmField var userName: String?,
    @JvmField var portrait: String?,
    @JvmField var firstGiftValue: Int?,
    @JvmField var secondGiftValue: Int?,
    @JvmField var vipDesc: String?
) : Struct
