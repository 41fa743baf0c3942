package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 快捷回复排序
 */
data class ResponseQuickrecoverySort(
    @JvmField
    var quickrecoveryIds: List<Long>,
    @JvmField
    var prompt: Prompt?
) : Struct
