package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Countdowns of a round's sub-stages.
 */
data class SubStatusRemaining(
    @JvmField
    var scoreAbstainSeconds: Int?
) : Struct
