/*
 * Carries a nullable result code and prompt as a Struct response.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseUserRomeResource(
        @JvmField var code: Int?
        , @JvmField var prompt: Prompt?
) : Struct
