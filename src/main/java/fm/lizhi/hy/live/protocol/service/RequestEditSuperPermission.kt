/*
 * Request struct with a target user ID and an operation code; the live ID may be null.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestEditSuperPermission(
    @JvmField var liveId: Long?,
    @JvmField var targetUserId: Long,
    @JvmField var operation: Int
) : Struct
