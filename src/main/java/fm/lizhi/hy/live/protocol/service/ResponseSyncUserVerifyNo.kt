/*
 * Carries only a nullable Prompt; instances are equal when prompts are equal.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseSyncUserVerifyNo(
    @JvmField
    var prompt: Prompt?
): Struct
