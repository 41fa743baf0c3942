package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取卡片列表数据
 */
data class RequestGetHomeCardList(
    @JvmField var performanceId: String?,
    @JvmField var tabId: String?
) : Struct
