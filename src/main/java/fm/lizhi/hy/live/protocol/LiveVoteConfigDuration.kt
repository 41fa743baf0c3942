package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播投票活动投票时长
 */
public data class LiveVoteConfigDuration(
    @JvmField
    var durationId: Long?,

    @JvmField
    var durationTitle: String?,

) : Struct
