/*
 * Response data with an optional Prompt and a nullable bind result tip string.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseChangeBindPhone(@JvmField var prompt: Prompt?, @JvmField var bindResultTip: String?) : Struct
