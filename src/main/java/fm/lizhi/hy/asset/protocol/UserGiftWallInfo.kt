package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 用户礼物墙
 */
data class UserGiftWallInfo(
    @JvmField var backgroundUrl: String,
    @JvmField var mark: String,
    @JvmField var nameColor: String,
    @JvmField var countColor: String,
    @JvmField var desc: String,
    @JvmField var coinAmount: Int,
    @JvmField var cover: String,
    @JvmField var name: String,
    @JvmField var count: Int,
    @JvmField var isLighten: Boolean,
    @JvmField var userPortrait: String,
    @JvmField var userId: String,
    @JvmField var giftId: Long,
    @JvmField var userGiftWallState: UserGiftWallGiftState?
) : Struct
