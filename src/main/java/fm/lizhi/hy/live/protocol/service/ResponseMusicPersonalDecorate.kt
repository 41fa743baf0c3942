package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.VirtualPersonalConfig
import kotlin.jvm.JvmField

/**
 * 获取个人装饰的回应
 */
data class ResponseMusicPersonalDecorate(
        @JvmField var virtualPersonalConfig: VirtualPersonalConfig?,
        @JvmField var bubbleDuration: Int?
) : Struct
