package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestGroupMemberRenew
 */
data class RequestGroupMemberRenew(
    @JvmField var groupId: String? /* 群id */
) : Struct
