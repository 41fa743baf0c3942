package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.AnchorTaskInfo
import kotlin.jvm.JvmField

/**
 * 主播任务
 *
 * @property prompt 提示
 * @property anchorTaskInfo 主播任务
 */
data class ResponseGetAnchorTaskInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var anchorTaskInfo: AnchorTaskInfo?
) : Struct
