package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * The round-sing configuration: the loop's countdowns and the scorers' score options.
 */
data class RoundSingConfig(
    @JvmField
    var singLoopConfigs: SingLoopConfig?,
    @JvmField
    var scoreRules: List<ScoreOption>?
) : Struct
