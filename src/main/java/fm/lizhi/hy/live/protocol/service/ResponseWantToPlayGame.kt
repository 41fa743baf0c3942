package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

//想玩游戏
data class ResponseWantToPlayGame(
        @JvmField var code: Int?,
        @JvmField var prompt: Prompt?
) : Struct
