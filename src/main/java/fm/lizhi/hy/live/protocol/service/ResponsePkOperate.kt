package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * pk 操作
 */
data class ResponsePkOperate(
        @JvmField var pkMatchId: Long?,
        @JvmField var prompt: Prompt?,
        @JvmField var pkInvitationTime: Int?
) : Struct
