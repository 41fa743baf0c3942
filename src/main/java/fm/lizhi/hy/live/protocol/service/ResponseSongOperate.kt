/*
 * Wraps a single nullable Prompt; equality compares only that prompt.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseSongOperate(
    @JvmField
    var prompt: Prompt?
): Struct
