/*
 * Response struct holding a nullable result code and a nullable Prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseClickedFunPlay(
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?
) : Struct
