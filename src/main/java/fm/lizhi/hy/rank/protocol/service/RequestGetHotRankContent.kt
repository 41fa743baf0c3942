/*
 * Request struct for getHotRankContent, holding a single nullable Long liveId.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetHotRankContent(
        @JvmField
        var liveId: Long?
) : Struct
