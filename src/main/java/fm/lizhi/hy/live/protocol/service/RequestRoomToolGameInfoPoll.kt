/*
 * Request struct carrying a single live id, compared by value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRoomToolGameInfoPoll(
    @JvmField var liveId: Long
) : Struct
