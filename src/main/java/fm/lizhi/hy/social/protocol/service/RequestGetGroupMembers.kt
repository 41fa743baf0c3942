package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取群成员列表
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGetGroupMembers(
        @JvmField var groupId: String?,
        @JvmField var role: Int?, // 成员角色
        @JvmField var performanceId: String?
) : Struct {

}
