/*
 * Carries only an optional Prompt, which may be null, and the field stays mutable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseBlindDateOperate(
    @JvmField
    var prompt: Prompt?,
) : Struct
