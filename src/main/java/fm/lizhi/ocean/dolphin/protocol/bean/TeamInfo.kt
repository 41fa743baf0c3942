package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A team: its members, total score and its sing records.
 */
data class TeamInfo(
    @JvmField
    var members: List<UserSimple>?,
    @JvmField
    var totalScore: Long?,
    @JvmField
    var roundRecords: List<SingRecord>?
) : Struct
