package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Leaves the scorer seat of a session.
 */
data class RequestLeaveScorer(
    @JvmField
    var bizId: String?,
    @JvmField
    var sessionID: Long?
) : Struct
