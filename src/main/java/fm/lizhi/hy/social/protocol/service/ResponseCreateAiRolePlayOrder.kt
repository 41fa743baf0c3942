/*
 * Holds the reply to creating an AI role-play order as one Struct.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.CallChannelInfo
import kotlin.jvm.JvmField

data class ResponseCreateAiRolePlayOrder(
    @JvmField var callId: Long?,
    @JvmField var status: Int?,
    @JvmField var report: String?,
    @JvmField var remind: String?,
    @JvmField var callChannelInfo: CallChannelInfo?,
    @JvmField var prompt: Prompt?
) : Struct
