package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播投票活动投票条件
 */
public data class LiveVoteConfigCondition(
    @JvmField
    var conditionId: Long?,

    @JvmField
    var conditionTitle: String?,

) : Struct
