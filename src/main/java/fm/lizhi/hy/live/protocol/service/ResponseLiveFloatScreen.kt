package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveFloatScreenItem
import fm.lizhi.hy.live.protocol.PollingResponseDataVersionInfo
import kotlin.jvm.JvmField

/**
 * 直播 - 获取漂屏信息
 */
data class ResponseLiveFloatScreen(
        @JvmField var prompt: Prompt?,
        @JvmField var dataFlag: Int?,
        @JvmField var dataVersionRespInfo: PollingResponseDataVersionInfo?,
        @JvmField var floatScreenList: MutableList<LiveFloatScreenItem>?,
        @JvmField var performanceID: String?
) : Struct {
}
