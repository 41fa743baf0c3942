package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 开始/停止匿名语聊
 */
data class ResponseOperateLiveAnonymousSwitch(
        @JvmField var prompt: Prompt?,
        @JvmField var code: Int?
) : Struct
