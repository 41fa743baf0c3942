package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 注销分身状态
 *
 * @property prompt 提示
 */
data class ResponseLogoutVirtualStatus(
    @JvmField var prompt: Prompt?
) : Struct
