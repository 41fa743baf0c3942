/*
 * Request struct carrying one live id, with data-class equality over that value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetSingRoomPolling(
    @JvmField var liveId: Long
) : Struct
