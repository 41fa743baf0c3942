/*
 * Request struct naming a live id and a target user id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRoomToolGamePass(
    @JvmField var liveId: Long,
    @JvmField var targetUserId: Long,
) : Struct
