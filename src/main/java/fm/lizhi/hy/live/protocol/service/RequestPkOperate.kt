/*
 * A Struct carrying two live IDs, a pk match ID, a round id (timeId) and an operation code, all
 * nullable and mutable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestPkOperate(
    @JvmField var liveId: Long?,
    // 目标直播间id
    @JvmField var targetLiveId: Long?,
    // pk匹配id
    @JvmField var pkMatchId: Long?,
    // 对局id
    @JvmField var timeId: Int?,
    @JvmField var operation: Int?
) : Struct
