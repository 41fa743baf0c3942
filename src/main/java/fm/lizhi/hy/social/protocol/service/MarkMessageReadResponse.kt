/*
 * A reply to a mark-read request, with the same nullable code and prompt fields as
 * LikeTrendResponse.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class MarkMessageReadResponse(
    // 错误码
    @JvmField var code: Int?,
    // 提示
    @JvmField var prompt: Prompt?
) : Struct
