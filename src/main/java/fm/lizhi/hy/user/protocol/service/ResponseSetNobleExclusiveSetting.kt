package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 设置贵族专属设置
 *
 * @property prompt 提示
 */
data class ResponseSetNobleExclusiveSetting(
    @JvmField var prompt: Prompt?
) : Struct
