/*
 * Request struct carrying only the nullable id of the current live room.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetPkFamilyRoom(
    //所在的直播间
    @JvmField var liveId: Long?
) : Struct
