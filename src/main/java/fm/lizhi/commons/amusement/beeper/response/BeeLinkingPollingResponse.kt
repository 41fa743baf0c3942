package fm.lizhi.commons.amusement.beeper.response

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.commons.amusement.protocol.common.Prompt
import kotlin.jvm.JvmField

/**
 * State of a call as polled: its id and status, the heartbeat interval the client should poll at,
 * the call timer (value and direction) and the other party's user id.
 */
data class BeeLinkingPollingResponse(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var callId: Long?,
    @JvmField
    var heartBeatInterval: Int?,
    @JvmField
    var status: Int?,
    @JvmField
    var timeDirection: Int?,
    @JvmField
    var timerInterval: Int?,
    @JvmField
    var oppositeUserId: Long?
) : Struct
