/*
 * Turns seat, guest, microphone and waiting-user protobuf responses into the app's response beans.
 * Most converters follow the same pattern: create an empty bean, then copy rcode, prompt and any
 * extra field only when its has-check is true. Prompts always go through PromptConverter. The
 * polling response carries its waiting-user list as gzip data, which is unpacked and parsed, then
 * handed to convertFunWaitingUsers. The converters share no state, so they can be called in any
 * order.
 */
package app.live.convert

import com.google.protobuf.InvalidProtocolBufferException
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData
import com.zentezo.hy.live.service.lanmeBex.bean.MiteViaSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexAnonymousUserInfoBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatSoundWave
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveClearCharmResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveFunModeWaitingUsersPollingResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveGuestSeatManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHandleRoomHostResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSelectGuestResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSwitchResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallCloseResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveMicNumOperateResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatGuestManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatLockResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

object SeatResponseMapper {

    /**
     * Builds the waiting-user bean from a parsed liveFunWaitingUsers message. It is called
     * directly and also from convertWaitingUsersPolling once the compressed payload has been
     * decoded.
     */
    fun convertFunWaitingUsers(users: LZModelsPtlbuf.liveFunWaitingUsers): LiveFunWaitingUsersBean {
        MethodTracer.i(13266)
        val bean = LiveFunWaitingUsersBean()

        if (users.hasLiveId()) {
            bean.liveId = users.getLiveId()
        }
        if (users.hasTimestamp()) {
            bean.timestamp = users.getTimestamp()
        }
        // Ids equal to 0 are dropped and the rest keep their order: ids [5, 0, 7] give userIds [5,
        // 7]. Entries are appended to the list the new bean starts with.
        if (users.getUserIdsCount() > 0) {
            users.getUserIdsList().forEach { id ->
                if (id != 0L) {
                    bean.userIds.add(id)
                }
            }
        }

        // Null entries from the Java list are skipped. Every other entry is converted through
        // LiveLanmeBexAnonymousUserInfoBean.from.
        if (users.getAnonymousUserListCount() > 0) {
            users.getAnonymousUserListList().forEach { user ->
                user?.let {
                    val anonymousUserBean = LiveLanmeBexAnonymousUserInfoBean.from(it)
                    bean.anonymousUserInfoBeans.add(anonymousUserBean)
                }
            }
        }
        MethodTracer.o(13266)
        return bean
    }

    /**
     * Copies the four seat fields one by one, so an absent field keeps the bean's default value.
     */
    fun convertDatingSeat(seat: LZModelsPtlbuf.miteViaSeat): MiteViaSeat {
        MethodTracer.i(13279)
        val bean = MiteViaSeat()

        if (seat.hasChoiceUserId()) {
            bean.choiceUserId = seat.getChoiceUserId()
        }
        if (seat.hasPublishChoice()) {
            bean.publishChoice = seat.getPublishChoice()
        }
        if (seat.hasDatingCap()) {
            bean.datingCap = seat.getDatingCap()
        }
        if (seat.hasStatus()) {
            bean.status = seat.getStatus()
        }
        MethodTracer.o(13279)
        return bean
    }

    fun convertSoundWave(wave: LZModelsPtlbuf.structLiveSoundWave): LiveSeatSoundWave {
        MethodTracer.i(13280)
        val bean = LiveSeatSoundWave()

        // Unlike the other converters, both fields are always assigned. An absent type becomes 0
        // and an absent URL becomes an empty string, which replaces any default the bean had.
        bean.type = if (wave.hasType()) wave.getType() else 0
        bean.resourceURL = if (wave.hasResourceUrl()) wave.getResourceUrl() else ""
        MethodTracer.o(13280)
        return bean
    }

    /**
     * Copies only rcode and prompt. The same shape repeats in the guest, host, moment, invite,
     * mic-count, manage-guest and lock-seat converters below.
     */
    fun convertClearCharm(charm: LZLiveBusinessPtlbuf.ResponseLiveFunModeClearCharm): LiveClearCharmResponse {
        MethodTracer.i(13275)
        val response = LiveClearCharmResponse()

        if (charm.hasRcode()) {
            response.rcode = charm.getRcode()
        }
        if (charm.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(charm.getPrompt())
        }
        MethodTracer.o(13275)
        return response
    }

    /**
     * Copies the polling interval and performance id alongside rcode. The waiting-user list
     * arrives compressed and is decoded here.
     */
    fun convertWaitingUsersPolling(
        polling: LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling
    ): LiveFunModeWaitingUsersPollingResponse {
        MethodTracer.i(13265)
        val response = LiveFunModeWaitingUsersPollingResponse()

        // The plain fields are set before decoding starts, so they are kept on the response even
        // if decoding fails.
        if (polling.hasRcode()) {
            response.rcode = polling.getRcode()
        }
        if (polling.hasRequestInterval()) {
            response.requestInterval = polling.getRequestInterval()
        }
        if (polling.hasPerformanceId()) {
            response.performanceId = polling.getPerformanceId()
        }
        if (polling.hasLiveFunWaitingUsers()) {
            try {
                // When unpacking returns null, nothing is parsed and liveFunWaitingUsersBean stays
                // unset. The caller gets the other fields with no sign that the list was missing.
                val unGzipData = LiveGeneralData.getUnGzipData(polling.getLiveFunWaitingUsers())
                if (unGzipData != null) {
                    val users = LZModelsPtlbuf.liveFunWaitingUsers.parseFrom(unGzipData.data)
                    response.liveFunWaitingUsersBean = convertFunWaitingUsers(users)
                }
            } catch (e: InvalidProtocolBufferException) {
                e.printStackTrace()
            }
        }
        MethodTracer.o(13265)
        return response
    }

    /**
     * Copies only rcode and prompt. An absent prompt leaves the bean's prompt unset, not an empty
     * LivePromptBean.
     */
    fun convertGuestOperation(
        operation: LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation
    ): LiveGuestSeatManageResponse {
        MethodTracer.i(13269)
        val response = LiveGuestSeatManageResponse()

        if (operation.hasRcode()) {
            response.rcode = operation.getRcode()
        }
        if (operation.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(operation.getPrompt())
        }
        MethodTracer.o(13269)
        return response
    }

    /**
     * Same rcode-and-prompt copy as the guest operation converter, applied to the host-handling
     * response.
     */
    fun convertHandleRoomHost(
        host: LZLiveBusinessPtlbuf.ResponseLiveFunHandleRoomHost
    ): LiveHandleRoomHostResponse {
        MethodTracer.i(13276)
        val response = LiveHandleRoomHostResponse()

        if (host.hasRcode()) {
            response.rcode = host.getRcode()
        }
        if (host.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(host.getPrompt())
        }
        MethodTracer.o(13276)
        return response
    }

    /**
     * Copies rcode and prompt from the select-guest response, each only when present.
     */
    fun convertMomentSelectGuest(
        guest: LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest
    ): LiveHeartbeatMomentSelectGuestResponse {
        MethodTracer.i(13274)
        val response = LiveHeartbeatMomentSelectGuestResponse()

        if (guest.hasRcode()) {
            response.rcode = guest.getRcode()
        }
        if (guest.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(guest.getPrompt())
        }
        MethodTracer.o(13274)
        return response
    }

    /**
     * Prompt is copied before rcode here, but the two assignments are independent, so the order
     * has no effect on the result.
     */
    fun convertMomentSwitch(
        momentSwitch: LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch
    ): LiveHeartbeatMomentSwitchResponse {
        MethodTracer.i(13273)
        val response = LiveHeartbeatMomentSwitchResponse()

        if (momentSwitch.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(momentSwitch.getPrompt())
        }
        if (momentSwitch.hasRcode()) {
            response.rcode = momentSwitch.getRcode()
        }
        MethodTracer.o(13273)
        return response
    }

    /**
     * Copies rcode and prompt when the invite-on-call window is closed. Absent fields keep the
     * bean's defaults.
     */
    fun convertInviteOnCallClose(close: ZalneRaBusiness.ResponsePPInviteOnCallClose): LiveInviteOnCallCloseResponse {
        MethodTracer.i(13277)
        val response = LiveInviteOnCallCloseResponse()

        if (close.hasRcode()) {
            response.rcode = close.getRcode()
        }
        if (close.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(close.getPrompt())
        }
        MethodTracer.o(13277)
        return response
    }

    /**
     * Like the close converter, but it reads the invite-on-call response itself. Prompt is read
     * first, which does not change the outcome.
     */
    fun convertInviteOnCall(call: ZalneRaBusiness.ResponsePPInviteOnCall): LiveInviteOnCallResponse {
        MethodTracer.i(13278)
        val response = LiveInviteOnCallResponse()

        if (call.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(call.getPrompt())
        }
        if (call.hasRcode()) {
            response.rcode = call.getRcode()
        }
        MethodTracer.o(13278)
        return response
    }

    /**
     * Copies rcode and prompt from the mic-count operation. No mic count value is read from the
     * message.
     */
    fun convertMicNumOperate(operate: ZalneRaBusiness.ResponseRoomMicNumOperate): LiveMicNumOperateResponse {
        MethodTracer.i(13260)
        val response = LiveMicNumOperateResponse()

        if (operate.hasRcode()) {
            response.rcode = operate.getRcode()
        }
        if (operate.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(operate.getPrompt())
        }
        MethodTracer.o(13260)
        return response
    }

    /**
     * Besides rcode and prompt, the mic mode is stored in funCallMode, so callers read it under
     * that name, not micMode.
     */
    fun convertMicModeOperate(operate: ZalneRaBusiness.ResponseRoomMicModeOperate): LiveSeatCallModeResponse {
        MethodTracer.i(13262)
        val response = LiveSeatCallModeResponse()

        if (operate.hasRcode()) {
            response.rcode = operate.getRcode()
        }
        if (operate.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(operate.getPrompt())
        }
        if (operate.hasMicMode()) {
            response.funCallMode = operate.getMicMode()
        }
        MethodTracer.o(13262)
        return response
    }

    /**
     * Copies rcode and prompt from the guest-management response, each only when present.
     */
    fun convertManageGuest(
        guest: LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest
    ): LiveSeatGuestManageResponse {
        MethodTracer.i(13267)
        val response = LiveSeatGuestManageResponse()

        if (guest.hasRcode()) {
            response.rcode = guest.getRcode()
        }
        if (guest.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(guest.getPrompt())
        }
        MethodTracer.o(13267)
        return response
    }

    /**
     * Copies rcode and prompt from the lock-seat response. No lock state from the message is read
     * here.
     */
    fun convertLockSeat(
        seat: LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat
    ): LiveSeatLockResponse {
        MethodTracer.i(13268)
        val response = LiveSeatLockResponse()

        if (seat.hasRcode()) {
            response.rcode = seat.getRcode()
        }
        if (seat.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(seat.getPrompt())
        }
        MethodTracer.o(13268)
        return response
    }

    /**
     * The layout value is stored in mTargetStyle. It is written only when present, so a missing
     * layout leaves that field at its default.
     */
    fun convertLayoutOperate(operate: ZalneRaBusiness.ResponseRoomLayoutOperate): LiveSeatStyleResponse {
        MethodTracer.i(13261)
        val response = LiveSeatStyleResponse()

        if (operate.hasRcode()) {
            response.rcode = operate.getRcode()
        }
        if (operate.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(operate.getPrompt())
        }
        if (operate.hasLayout()) {
            response.mTargetStyle = operate.getLayout()
        }
        MethodTracer.o(13261)
        return response
    }

    /**
     * Copies prompt, rcode and animation, each only when present. The animation value is passed
     * through as returned by the message getter.
     */
    fun convertPat(pat: ZalneRaBusiness.ResponseHYPat): LiveUserRelationPatRecordResponse {
        MethodTracer.i(13263)
        val response = LiveUserRelationPatRecordResponse()

        if (pat.hasPrompt()) {
            response.prompt = PromptConverter.convertPrompt(pat.getPrompt())
        }
        if (pat.hasRcode()) {
            response.rcode = pat.getRcode()
        }
        if (pat.hasAnimation()) {
            response.animation = pat.getAnimation()
        }
        MethodTracer.o(13263)
        return response
    }
}
