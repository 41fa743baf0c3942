/*
 * Request struct for getGlobalRank, holding a single nullable cateId string.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetGlobalRank(
        @JvmField
        var cateId: String?
) : Struct
