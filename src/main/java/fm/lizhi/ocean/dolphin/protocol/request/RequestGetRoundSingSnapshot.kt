package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Asks for the current round-sing snapshot of a business scene.
 */
data class RequestGetRoundSingSnapshot(
    @JvmField
    var bizId: String?
) : Struct
