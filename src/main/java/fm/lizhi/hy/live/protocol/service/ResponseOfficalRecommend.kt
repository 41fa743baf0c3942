/*
 * Has the same shape as ResponseImOfficalRecommend: a nullable prompt and a non-null room list
 * that every Kotlin caller must supply.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.OfficalRecommendRoom
import kotlin.jvm.JvmField

data class ResponseOfficalRecommend(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var roomList: List<OfficalRecommendRoom>
) : Struct
