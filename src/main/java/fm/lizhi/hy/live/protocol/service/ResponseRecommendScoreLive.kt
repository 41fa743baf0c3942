/*
 * Holds a response with a nullable prompt and a nullable list of recommended rooms, both of which
 * Java code reads and writes as public fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.RecommendRoom
import kotlin.jvm.JvmField

data class ResponseRecommendScoreLive(
        @JvmField
        var prompt:Prompt?,
        @JvmField
        var roomList:List<RecommendRoom>?
) : Struct
