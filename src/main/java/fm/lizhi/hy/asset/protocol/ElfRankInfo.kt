package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 幸运海星阶段信息
 */
data class ElfRankInfo(
        @JvmField
        var type: Int?,//幸运海星阶段
        @JvmField
        var url: String?,//幸运海星展现 url
        @JvmField
        var title: String?,//幸运海星阶段浮层文案
) : Struct
