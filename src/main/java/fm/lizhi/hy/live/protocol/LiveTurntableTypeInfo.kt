package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播转盘游戏类型
 */
public data class LiveTurntableTypeInfo(
    @JvmField
    var turntableId: Long?,

    @JvmField
    var title: String?,

    @JvmField
    var optionList: List<LiveTruntableOptionInfo>?,

) : Struct
