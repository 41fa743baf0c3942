/*
 * Response struct for getHotRankContent, holding a nullable list of HotContentInfo entries.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.rank.protocol.HotContentInfo

data class ResponseGetHotRankContent(
        @JvmField
        var hotContentInfo: List<HotContentInfo>?
) : Struct
