package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Reports the system (pitch) score of a sing record.
 */
data class RequestReportSystemScore(
    @JvmField
    var bizId: String?,
    @JvmField
    var sessionID: Long?,
    @JvmField
    var roundID: Long?,
    @JvmField
    var singRecordID: Long?,
    @JvmField
    var systemScore: Int?
) : Struct
