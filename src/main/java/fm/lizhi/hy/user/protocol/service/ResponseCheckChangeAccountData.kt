/*
 * Response data with the same two nullable fields: a Prompt and a bind result tip.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseCheckChangeAccountData(
    @JvmField var prompt: Prompt?,
    @JvmField var bindResultTip: String?
) : Struct
