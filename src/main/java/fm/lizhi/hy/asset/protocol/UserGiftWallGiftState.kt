package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 礼物墙单个礼物状态实体
 */
data class UserGiftWallGiftState(
    @JvmField
    var state: Int?,
    @JvmField
    var title: String?,
    @JvmField
    var subTitle: String?,
    @JvmField
    var action: String?,
    @JvmField
    var availableTimes: Int?,
    @JvmField
    var confirmOperateAlert: String?
) : Struct {
}
