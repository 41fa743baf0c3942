/*
 * Struct pairing gift text and icon strings with nullable integer count.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class RoomGiftInfo(
    @JvmField
    var giftContent: String?,
    @JvmField
    var giftIconUrl: String?,
    @JvmField
    var giftCount: Int?,
) : Struct
