package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RocketLaunchInfo
import kotlin.jvm.JvmField

/**
 * 火箭发射信息
 *
 * @property action 通用行为
 * @property rocketLaunchInfo 火箭发射信息列表
 */
data class ResponseRocketLaunchInfo(
    @JvmField var action: String?,
    @JvmField var rocketLaunchInfo: List<RocketLaunchInfo>?
) : Struct
