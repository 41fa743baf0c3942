/*
 * Wraps a single nullable prompt; as a data class, two replies are equal when their prompts are
 * equal.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseSaveWaitingSing(
    @JvmField
    var prompt: Prompt?
) : Struct
