package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 用户关注列表
 *
 * @property prompt 提示
 * @property userList 关注列表
 */
data class ResponseUserFolloList(
    @JvmField var prompt: Prompt?,
    @JvmField var userList: List<FollowUserInfo>?
) : Struct
