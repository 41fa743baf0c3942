package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 接受关系邀请
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestAgreeRelationInvite(
        @JvmField var closeFriendRelationId: Long // 关系ID
) : Struct {

}
