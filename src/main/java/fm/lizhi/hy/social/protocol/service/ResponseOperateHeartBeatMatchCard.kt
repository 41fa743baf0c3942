/*
 * Response to a heart beat match card operation, with nullable code and Prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseOperateHeartBeatMatchCard(
    @JvmField
    var code: Int?,
    @JvmField
    var prompt: Prompt?
) : Struct
