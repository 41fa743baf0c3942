/*
 * Request pairing a gift ID with an operation code; either may be null.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestOperateGiftReturn(
    @JvmField var giftId: Long?, //礼物id
    @JvmField var operate: Int? //操作类型标识
) : Struct
