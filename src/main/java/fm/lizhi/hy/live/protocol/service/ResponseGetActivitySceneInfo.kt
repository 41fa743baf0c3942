package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.LiveActivitySceneInfo
import kotlin.jvm.JvmField

/**
 * 直播间活动场景信息的响应；没有活动时 activitySceneInfo 为空
 */
data class ResponseGetActivitySceneInfo(
    @JvmField
    var activitySceneInfo: LiveActivitySceneInfo?,
) : Struct
