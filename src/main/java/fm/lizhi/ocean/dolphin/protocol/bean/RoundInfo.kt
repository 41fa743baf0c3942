package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * One round: its id, number, status and remaining seconds, the grab and respond singers and their records, the grabbing team, and the sub-stage countdowns.
 */
data class RoundInfo(
    @JvmField
    var roundId: Long?,
    @JvmField
    var roundNum: Int?,
    @JvmField
    var roundStatus: String?,
    @JvmField
    var remainingSeconds: Int?,
    @JvmField
    var grabSingerUid: Long?,
    @JvmField
    var respondSingerUid: Long?,
    @JvmField
    var grabSingRecordId: Long?,
    @JvmField
    var respondSingRecordId: Long?,
    @JvmField
    var grabTeam: String?,
    @JvmField
    var subStatusRemaining: SubStatusRemaining?
) : Struct
