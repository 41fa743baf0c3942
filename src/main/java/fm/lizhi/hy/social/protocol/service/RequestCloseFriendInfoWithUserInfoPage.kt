package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取密友页
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestCloseFriendInfoWithUserInfoPage(
        @JvmField var userId: Long
) : Struct {

}
