package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RecommendUser
import kotlin.jvm.JvmField

/**
 * 邀请推荐列表
 *
 * @property recommendUserList 推荐用户列表
 */
data class ResponseInviteRecommendList(
    @JvmField var recommendUserList: List<RecommendUser>
) : Struct
