/*
 * A Struct of nullable live ID, pk match ID and performance ID, exposed to Java as @JvmField
 * fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestPkPolling(
        // 直播间id
        @JvmField
        var liveId: Long?,
        // pk匹配id
        @JvmField
        var pkMatchId: Long?,
        @JvmField
        var performanceId: String?
) : Struct
