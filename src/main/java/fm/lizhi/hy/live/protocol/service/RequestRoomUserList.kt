/*
 * Request Struct with two required Long ids, plus a nullable performanceId and type, all as
 * mutable public Java fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestRoomUserList(
    @JvmField
    var njId: Long,
    @JvmField
    var liveId: Long,
    @JvmField
    var performanceId: String?,
    @JvmField
    var type: Int?
) : Struct
