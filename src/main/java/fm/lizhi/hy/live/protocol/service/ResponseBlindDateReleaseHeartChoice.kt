/*
 * A single nullable Prompt field, exposed directly to Java callers by @JvmField.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseBlindDateReleaseHeartChoice(
    @JvmField
    var prompt: Prompt?,
) : Struct
