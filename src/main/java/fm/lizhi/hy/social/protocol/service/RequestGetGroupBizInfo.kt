package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取群组业务信息
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGetGroupBizInfo(
        @JvmField var jokeyUserId: Long?,
        @JvmField var liveId: Long?,
        @JvmField var groupId: String?,
        @JvmField var source: String?
) : Struct {

}
