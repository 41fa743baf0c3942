/*
 * Struct with a single nullable Prompt field, public and mutable through @JvmField.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseBlindDateHeartChoice(
    @JvmField
    var prompt: Prompt?,
) : Struct
