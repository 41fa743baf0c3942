package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取首页tab列表
 */
data class RequestGetHomeTabList (
    @JvmField var tabID: String?
) : Struct
