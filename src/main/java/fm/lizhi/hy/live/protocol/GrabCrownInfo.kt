package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 抢皇冠中奖信息
 */
data class GrabCrownInfo(
    // 所在座位下标
    @JvmField
    var liveSeatIndex: Int,

    @JvmField
    var avatarWidgetImg: String,

    /** 中奖者用户id */
    @JvmField
    var userId: Long
) : Struct
