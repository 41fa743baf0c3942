package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播投票用户倍数
 */
public data class LiveVoteMultipleIncrementInfo(
    @JvmField
    var userId: Long?,

    @JvmField
    var incrementVotes: Long?,

) : Struct
