/*
 * Hot rank reply holding a nullable list of HomeMatchHotRank entries plus an optional prompt.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.HomeMatchHotRank

data class ResponseGetHotRankInfo(@JvmField var hotRankList: List<HomeMatchHotRank>?, @JvmField var prompt: Prompt?) : Struct {
}
