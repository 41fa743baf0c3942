package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveTurntableInfo
import kotlin.jvm.JvmField

/**
 * 开始转盘
 */
data class ResponseStartTurntable(
        @JvmField var code: Int?,
        @JvmField var prompt: Prompt?,
        @JvmField var turntableInfo: LiveTurntableInfo?
) : Struct
