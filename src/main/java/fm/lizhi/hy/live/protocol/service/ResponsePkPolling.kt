/*
 * Holds one PK polling response: a performance id, integer status, request interval and inviter
 * values, plus optional PK data, invitation data, a cross-room challenge and a prompt.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveCrossRoomPKChallenge
import fm.lizhi.hy.live.protocol.LivePKData
import fm.lizhi.hy.live.protocol.LivePKInvitationData
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so callers check each one before use; data-class equality compares all
 * eight.
 */
data class ResponsePkPolling(
        @JvmField
        var performanceId: String?,
        @JvmField
        var pkStatus:Int?,
        @JvmField
        var requestInterval:Int?,
        @JvmField
        var inviter:Int?,
        @JvmField
        var pkData: LivePKData?,
        @JvmField
        var pkInvitationData:LivePKInvitationData?,
        @JvmField
        var prompt:Prompt?,
        @JvmField
        var pkChallenge:LiveCrossRoomPKChallenge?
) : Struct
