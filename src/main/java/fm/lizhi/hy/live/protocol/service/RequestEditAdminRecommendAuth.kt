/*
 * Request struct with a live ID, a user ID and an operation code.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestEditAdminRecommendAuth(
    @JvmField var liveId: Long,
    @JvmField var userId: Long,
    @JvmField var operation: Int
) : Struct
