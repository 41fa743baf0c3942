package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播投票当前投票状态信息
 */
public data class LiveVoteStateInfo(
    @JvmField
    var voteState: Int?,

    @JvmField
    var remainTime: Int?,

    @JvmField
    var resultAction: String?,

) : Struct
