package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A scorer seat: its index, status and the user on it.
 */
data class ScorerSeat(
    @JvmField
    var seatIndex: Int?,
    @JvmField
    var status: String?,
    @JvmField
    var user: UserSimple?
) : Struct
