package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SimpleUser
import kotlin.jvm.JvmField

/**
 * 批量获取用户简要信息
 *
 * @property prompt 提示
 * @property userList 用户列表
 */
data class ResponseBatchGetUserSimpleInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var userList: List<SimpleUser>?
) : Struct
