/*
 * A request that names a sender and the current user, both given as nullable Long user IDs.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class GetUserRemarkRequest(
    // 发送者的userId
    @JvmField var senderID: Long?,
    // 自己用户的userId
    @JvmField var myselfID: Long?
) : Struct
