/*
 * Converts a player-room invite message into a LiveRoomDaldeVoInfoResponse. Each field is copied
 * only when the message reports it as present, so an absent field keeps whatever default the
 * response bean starts with.
 */
package app.live.convert

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveRoomDaldeVoInfoResponse
import com.zentezo.zalnera.ZalneRaBusiness

object PlayerRoomInviteInfoConverter {

    fun convertPlayerRoomInfo(info: ZalneRaBusiness.structPlayerRoomInfo): LiveRoomDaldeVoInfoResponse {
        MethodTracer.i(13259)
        val output = LiveRoomDaldeVoInfoResponse()

        if (info.hasRole()) {
            output.role = info.getRole()
        }
        if (info.hasLiveId()) {
            output.liveId = info.getLiveId()
        }
        if (info.hasInvitePlayerType()) {
            output.invitePlayerType = info.getInvitePlayerType()
        }
        if (info.hasWindowCloseTime()) {
            output.windowCloseTime = info.getWindowCloseTime()
        }
        // The user is rebuilt through a protobuf builder seeded from the source user, so the
        // response holds a message equal in content to the one in the source.
        if (info.hasUser()) {
            val userInfo: ZalneRaBusiness.structPPSimpleUser = ZalneRaBusiness.structPPSimpleUser.newBuilder(info.getUser()).build()
            output.user = userInfo
        }

        MethodTracer.o(13259)
        return output
    }
}
