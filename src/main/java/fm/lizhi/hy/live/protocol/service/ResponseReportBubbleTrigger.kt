/*
 * Reply to a bubble-trigger report, which carries only a nullable prompt.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseReportBubbleTrigger(
        @JvmField var prompt: Prompt?
) : Struct
