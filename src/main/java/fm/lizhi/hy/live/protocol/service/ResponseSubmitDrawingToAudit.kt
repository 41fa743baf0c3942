/*
 * Struct carrying a nullable result code and Prompt, exposed as plain fields through JvmField.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseSubmitDrawingToAudit(
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?
) : Struct {
}
