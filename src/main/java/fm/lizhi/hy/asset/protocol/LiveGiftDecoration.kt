package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 礼物装饰信息
 */
data class LiveGiftDecoration(
    @JvmField
    var productId: Long?,
    @JvmField
    var type: Int?,
    @JvmField
    var name: String?,
    @JvmField
    var value: Long?,
    @JvmField
    var cover: String?,
    @JvmField
    var introductionImgURL: String?,
    @JvmField
    var introductionAction: String?,
    @JvmField
    var cornerImageURL: String?,
    @JvmField
    var tag: String?,
    @JvmField
    var offlineTime: String?,
    @JvmField
    var effectRoomOwner: Int?,
) : Struct
