package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 设置群管理员或取消管理员
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGroupAdminOperate(
        @JvmField var targetUserId: String?,
        @JvmField var groupId: String?,
        @JvmField var operateType: Int? // 操作类型
) : Struct {

}
