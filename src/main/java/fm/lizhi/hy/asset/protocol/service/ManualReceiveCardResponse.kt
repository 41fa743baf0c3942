/*
 * Wraps one nullable Prompt in a mutable data class struct.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ManualReceiveCardResponse(
    @JvmField var prompt: Prompt?,
    ) : Struct
