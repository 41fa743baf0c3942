package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A session's result: the winning team, the MVP and the popularity king, and how long it is shown.
 */
data class SettleResult(
    @JvmField
    var winnerTeamId: String?,
    @JvmField
    var mvpUser: UserSimple?,
    @JvmField
    var popularityKingUser: UserSimple?,
    @JvmField
    var displayRemainingSeconds: Int?
) : Struct
