/*
 * Request struct holding a nullable live id and a band string.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestSearchPkRoom(
    @JvmField var liveId: Long?,
    @JvmField var band: String?
) : Struct
