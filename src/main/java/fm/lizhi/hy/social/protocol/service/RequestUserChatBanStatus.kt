/*
 * Struct holding a nullable targetId and a nullable conversationType, both exposed as plain JVM
 * fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestUserChatBanStatus(
    @JvmField var targetId: String?,
    @JvmField var conversationType: Int?
) : Struct
