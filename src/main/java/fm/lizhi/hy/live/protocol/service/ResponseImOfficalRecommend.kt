/*
 * Holds a response with an optional prompt and a room list; roomList is non-null, so Kotlin
 * callers must pass a list, possibly empty.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.OfficalRecommendRoom
import kotlin.jvm.JvmField

data class ResponseImOfficalRecommend(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var roomList: List<OfficalRecommendRoom>
) : Struct
