/*
 * Identifies a vote by voteId, liveId and performanceId, any of which may be null.
 */
package fm.lizhi.hy.protocol.live.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetVoteInfo(
    @JvmField
    var voteId: Long?,
    @JvmField
    var liveId: Long?,
    @JvmField
    var performanceId: String?
): Struct
