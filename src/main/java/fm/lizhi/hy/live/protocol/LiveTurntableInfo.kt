package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播转盘游戏信息
 */
public data class LiveTurntableInfo(
    @JvmField
    var turntableTypeInfo: LiveTurntableTypeInfo?,

    @JvmField
    var resultOptionId: Long?,

    @JvmField
    var resultUserName: String?,

) : Struct
