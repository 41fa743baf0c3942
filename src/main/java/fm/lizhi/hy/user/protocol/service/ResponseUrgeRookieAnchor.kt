package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 催促新秀主播
 *
 * @property prompt 提示
 */
data class ResponseUrgeRookieAnchor(
    @JvmField var prompt: Prompt?
) : Struct
