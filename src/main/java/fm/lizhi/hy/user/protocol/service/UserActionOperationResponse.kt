/*
 * Response holding only a nullable prompt, with no result code.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class UserActionOperationResponse(
    @JvmField var prompt: Prompt?
) : Struct
