/*
 * Holds the reply to fetching an AI role-play order as one Struct.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.SimpleUser
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class ResponseGetAiRolePlayOrder(
    @JvmField var status: Int?,
    @JvmField var countDown: Int?,
    @JvmField var heartBeatInterval: Int?,
    @JvmField var targetUser: SimpleUser?,
    @JvmField var matchState: Int?,
    @JvmField var callId: Long?
) : Struct
