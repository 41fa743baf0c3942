/*
 * Wraps a list of HotRankInfo entries with an action string, and both are nullable.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class HotRank(
        @JvmField var hotRankList: List<HotRankInfo>?,
        @JvmField var action: String?
) 
: Struct
