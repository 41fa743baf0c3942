/*
 * A reply that carries the remark text for a user and a prompt, and either one may be null.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class GetUserRemarkResponse(
    // 备注
    @JvmField var remark: String?,
    // 提示
    @JvmField var prompt: Prompt?
) : Struct
