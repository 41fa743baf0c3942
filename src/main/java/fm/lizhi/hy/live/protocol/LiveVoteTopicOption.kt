package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播投票选项结构
 */
public data class LiveVoteTopicOption(
    @JvmField
    var optionId: Long?,

    @JvmField
    var optionName: String?,

    @JvmField
    var votes: Long?,

) : Struct
