package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Reports that the current singer has started singing.
 */
data class RequestReportSingStart(
    @JvmField
    var bizId: String?,
    @JvmField
    var sessionID: Long?,
    @JvmField
    var roundID: Long?
) : Struct
