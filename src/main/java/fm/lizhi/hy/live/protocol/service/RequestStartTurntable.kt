/*
 * Request struct naming a live id and a turntable id, both nullable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestStartTurntable(
    @JvmField var liveId: Long?,
    @JvmField var turntableId: Long?
) : Struct
