package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.NobleExclusiveInfo
import kotlin.jvm.JvmField

/**
 * 获取贵族专属设置
 *
 * @property nobleExclusiveInfo 贵族专属信息
 */
data class ResponseGetNobleExclusiveSetting(
    @JvmField var nobleExclusiveInfo: NobleExclusiveInfo?
) : Struct
