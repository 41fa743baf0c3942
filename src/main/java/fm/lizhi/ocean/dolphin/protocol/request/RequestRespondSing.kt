package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Responds to the sing of a round.
 */
data class RequestRespondSing(
    @JvmField
    var bizId: String?,
    @JvmField
    var sessionID: Long?,
    @JvmField
    var roundID: Long?
) : Struct
