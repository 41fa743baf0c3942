/*
 * Response struct for getGlobalRank, holding a Prompt, a list of GlobakRankInfo entries, an
 * interval, a HotRank and a rankType.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.rank.protocol.GlobakRankInfo
import fm.lizhi.hy.rank.protocol.HotRank

/**
 * Every field is nullable, so the rank list itself may arrive as null rather than as an empty
 * list.
 */
data class ResponseGetGlobalRank(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var rankInfoList: List<GlobakRankInfo>?,
        @JvmField
        var interval: Int?,
        @JvmField
        var hotRank: HotRank?,
        @JvmField
        var rankType: Int?
) : Struct
