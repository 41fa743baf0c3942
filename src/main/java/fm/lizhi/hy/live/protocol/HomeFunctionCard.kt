package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 首页功能卡片
 */
data class HomeFunctionCard(
    @JvmField var backgroundURL: String?,
    @JvmField var action: String?,
    @JvmField var title: String?,
) : Struct
