/*
 * Response data whose only field is a nullable Prompt, so it can be empty.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseOperationThirdAccountBind(@JvmField var prompt: Prompt?) : Struct
