/*
 * Struct pairing a gift ID with its cover; neither field is nullable, so construction requires
 * both.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class GiftWallGiftInfo(
    @JvmField var giftId: Long,// 礼物ID
    @JvmField var cover: String // 礼物封面
) : Struct
