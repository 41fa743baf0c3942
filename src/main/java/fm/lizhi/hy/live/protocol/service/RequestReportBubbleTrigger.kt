/*
 * Request struct pairing a nullable trigger type with a nullable live id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestReportBubbleTrigger(
    @JvmField var type: Int?,
    @JvmField var liveId: Long?
) : Struct
