/*
 * Request struct with a live ID, an operation type code, a dating status and a time value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestBlindDateOperate(
    @JvmField var liveId: Long,
    @JvmField var operationType: Int,
    @JvmField var datingStatus: Int,
    @JvmField var time: Int
) : Struct
