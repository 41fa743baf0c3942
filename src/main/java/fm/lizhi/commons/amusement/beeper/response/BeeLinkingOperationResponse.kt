package fm.lizhi.commons.amusement.beeper.response

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.commons.amusement.beeper.bean.BeeLinkingChannelInfo
import fm.lizhi.commons.amusement.protocol.common.Prompt
import kotlin.jvm.JvmField

/**
 * Answer to a call operation: a prompt to show and, when the operation opens a call, its channel.
 */
data class BeeLinkingOperationResponse(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var callChannelInfo: BeeLinkingChannelInfo?
) : Struct
