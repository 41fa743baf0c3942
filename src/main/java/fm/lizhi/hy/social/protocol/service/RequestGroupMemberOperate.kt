package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestGroupMemberOperate
 * Description: 成员操作
 */
data class RequestGroupMemberOperate(
    @JvmField var groupId: String?,                    /* 群id */
    @JvmField var operateType: Int?,                   /* 操作类型 */
    @JvmField var targetUserId: String?                /* 被操作的人 */
) : Struct
