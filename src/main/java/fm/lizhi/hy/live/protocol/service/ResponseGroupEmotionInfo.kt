/*
 * Holds a response with a prompt, a version number, a list of group emotions and a performance id,
 * any of which may be null.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.GroupEmotion
import kotlin.jvm.JvmField

data class ResponseGroupEmotionInfo(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var version: Int?,
        @JvmField
        var groupEmotions: List<GroupEmotion>?,
        @JvmField
        var performanceId: String?
) : Struct
