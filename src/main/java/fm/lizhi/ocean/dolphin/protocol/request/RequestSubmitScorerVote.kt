package fm.lizhi.ocean.dolphin.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Submits a scorer's score for a sing record.
 */
data class RequestSubmitScorerVote(
    @JvmField
    var bizId: String?,
    @JvmField
    var sessionID: Long?,
    @JvmField
    var roundID: Long?,
    @JvmField
    var singRecordID: Long?,
    @JvmField
    var score: Int?
) : Struct
