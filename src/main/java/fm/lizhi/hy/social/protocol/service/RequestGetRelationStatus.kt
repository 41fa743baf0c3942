package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取关系状态
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestGetRelationStatus(
        @JvmField var closeFriendRelationIdList: List<Long>
) : Struct {

}
