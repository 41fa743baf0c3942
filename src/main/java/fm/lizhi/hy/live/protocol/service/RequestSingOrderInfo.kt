/*
 * Struct of four non-null Long ids and an Int choiceSingType, each a plain mutable Java field
 * through @JvmField.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestSingOrderInfo(
    @JvmField
    var liveId: Long,
    @JvmField
    var songId: Long,
    @JvmField
    var targetUserId: Long,
    @JvmField
    var userId: Long,
    @JvmField
    var choiceSingType: Int,
) : Struct
