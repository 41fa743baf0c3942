/*
 * Request struct with a live ID, an operation type code and a selected user ID.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestBlindDateHeartChoice(
    @JvmField var liveId: Long,
    @JvmField var operationType: Int,
    @JvmField var selectUserId: Long
) : Struct
