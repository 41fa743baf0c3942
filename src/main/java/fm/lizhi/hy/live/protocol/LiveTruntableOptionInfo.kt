package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播转盘游戏选项
 */
public data class LiveTruntableOptionInfo(
    @JvmField
    var optionId: Long?,

    @JvmField
    var title: String?,

    @JvmField
    var weight: Long?,

) : Struct
