package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Asks for the round-sing configuration of a business scene.
 */
data class RequestGetRoundSingConfig(
    @JvmField
    var bizId: String?
) : Struct
