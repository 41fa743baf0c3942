/*
 * Request struct pairing njId and liveId; data-class equality compares both.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRoomInfo(
    @JvmField var njId: Long,
    @JvmField var liveId: Long
) : Struct
