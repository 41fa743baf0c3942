package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Countdowns (seconds) of each stage of a round, the perfect threshold and the pitch scoring level.
 */
data class SingLoopConfig(
    @JvmField
    var prepareCountdown: Int?,
    @JvmField
    var waitRespondCountdown: Int?,
    @JvmField
    var grabCountdown: Int?,
    @JvmField
    var respondCountdown: Int?,
    @JvmField
    var grabReadyCountdown: Int?,
    @JvmField
    var respondReadyCountdown: Int?,
    @JvmField
    var scoredCountdown: Int?,
    @JvmField
    var perfectThreshold: Int?,
    @JvmField
    var scoringLevel: Int?
) : Struct
