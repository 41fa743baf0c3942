/*
 * A reply to a like request that holds only a nullable error code and a prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class LikeTrendResponse(
    // 错误码
    @JvmField var code: Int?,
    // 提示
    @JvmField var prompt: Prompt?
) : Struct
