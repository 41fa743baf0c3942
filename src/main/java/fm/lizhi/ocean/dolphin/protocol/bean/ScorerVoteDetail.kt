package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A scorer's vote on a sing: the scorer and seat, the score given and the vote's status.
 */
data class ScorerVoteDetail(
    @JvmField
    var userId: Long?,
    @JvmField
    var seatIndex: Int?,
    @JvmField
    var score: Long?,
    @JvmField
    var scoreLevel: String?,
    @JvmField
    var scoreDesc: String?,
    @JvmField
    var scoreStatus: String?
) : Struct
