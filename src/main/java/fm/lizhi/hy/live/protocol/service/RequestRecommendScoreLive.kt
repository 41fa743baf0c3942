/*
 * Request struct wrapping a non-null liveId given as a String.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRecommendScoreLive(
    @JvmField var liveId: String
) : Struct
