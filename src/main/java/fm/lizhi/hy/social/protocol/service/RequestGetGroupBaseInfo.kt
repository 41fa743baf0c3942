package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 查询群信息
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGetGroupBaseInfo(
        @JvmField var groupId: String?
) : Struct {

}
