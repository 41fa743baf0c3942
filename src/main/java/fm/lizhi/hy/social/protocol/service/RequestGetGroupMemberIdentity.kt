package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取 群成员身份 详细信息
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGetGroupMemberIdentity(
        @JvmField var groupId: String?,
        @JvmField var targetUserId: Long?
) : Struct {

}
