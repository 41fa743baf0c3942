/*
 * Serves as a single, process-wide holder for nine live-room reporting services, each of which is
 * built only when it is first asked for. Callers reach the holder through get(), then call one of
 * the getters to obtain a service. Each getter returns its service typed as a contract interface,
 * so callers depend only on that interface. Every getter and the singleton access wrap their read
 * in a MethodTracer.i/o pair that uses one id per member.
 */
package com.zentezo.hy.live.service.common.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomChat.main.lanvoTix.LiveRoomChatMainLanvoTixService
import com.zentezo.hy.live.component.roomChat.main.lanvoTix.contract.LiveRoomChatMainLanvoTixContract
import com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.LiveLanmeBexMainLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.contract.LiveLanmeBexMainLanvoTixContract
import com.zentezo.hy.live.service.roomCp.buried.LiveIRoomSelteTraPointContract
import com.zentezo.hy.live.service.roomDating.buried.contract.LiveIDatingLanvoTixContract
import com.zentezo.hy.live.service.roomInfo.common.lanvoTix.contract.LiveIRoomInfoLanvoTixContract
import com.zentezo.hy.live.service.roomMember.lanvoTix.contract.LiveIRoomMemberLanvoTixContract
import com.zentezo.hy.live.service.roomOperation.lanvoTix.contract.LiveIRoomOperationLanvoTixContract
import com.zentezo.hy.live.service.roomPendant.lanvoTix.contract.LiveIPendantLanvoTixContract
import com.zentezo.hy.live.service.roomSing.buried.contract.LiveISingRoomLanvoTixContract
import app.lornerio.RoomLanvoTixReporter
import app.lanvotix.RoomMemberLanvoTixReporter
import live.operation.lanvotix.RoomOperationLanvoTixReporter
import live.room.pendant.LivePendantLanvoTixReporter
import live.buried.SingRoomLanvoTixImpl
import app.dating.buried.DatingLanvoTixReporter
import seltetra.SelteTraPointReporter
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the companion's instanceLazy as the only place an instance is
 * created.
 */
class LiveLanvoTixServiceManager private constructor() {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build one
         * manager; if the constructor threw, the exception would reach the caller and the next
         * access would try again.
         */
        private val instanceLazy = lazy {
            LiveLanvoTixServiceManager()
        }

        /**
         * This is a computed property, not a stored one: each read goes back through
         * instanceLazy.value and yields the same object.
         */
        private val instance: LiveLanvoTixServiceManager
            get() {
                MethodTracer.i(11098)
                val value = instanceLazy.value
                MethodTracer.o(11098)
                return value
            }

        /**
         * JvmStatic lets Java callers write LiveLanvoTixServiceManager.get() without going
         * through Companion.
         */
        @JvmStatic
        fun get(): LiveLanvoTixServiceManager {
            // The instance read below runs its own 11098 trace pair, so one get() call produces
            // 11099 in, 11098 in, 11098 out, 11099 out.
            MethodTracer.i(11099)
            val instance = instance
            MethodTracer.o(11099)
            return instance
        }

    }

    /**
     * Each of the nine service fields is created on the first read through its getter and then
     * kept for the singleton's lifetime, so a service whose getter is never called is never
     * constructed.
     */
    private val roomInfoService by lazy { RoomLanvoTixReporter() }

    private val roomChatService by lazy { LiveRoomChatMainLanvoTixService() }

    private val roomOperationService by lazy {  RoomOperationLanvoTixReporter() }

    private val lanmeBexService by lazy { LiveLanmeBexMainLanvoTixService() }

    private val roomDatingService by lazy { DatingLanvoTixReporter() }

    private val roomSingingService by lazy { SingRoomLanvoTixImpl() }

    private val roomMemberService by lazy { RoomMemberLanvoTixReporter() }

    private val roomCpService by lazy { SelteTraPointReporter() }

    private val pendantService by lazy { LivePendantLanvoTixReporter() }

    /**
     * Every getter follows the same steps: trace in with its own id, read the lazy field, which
     * may construct the service, trace out, and return the service as its contract type.
     */
    fun getPendantService(): LiveIPendantLanvoTixContract {
        MethodTracer.i(11126)
        val value = pendantService
        MethodTracer.o(11126)
        return value
    }

    fun getRoomChatService(): LiveRoomChatMainLanvoTixContract {
        MethodTracer.i(11119)
        val value = roomChatService
        MethodTracer.o(11119)
        return value
    }

    fun getRoomCpService(): LiveIRoomSelteTraPointContract {
        MethodTracer.i(11125)
        val value = roomCpService
        MethodTracer.o(11125)
        return value
    }

    fun getRoomDatingService(): LiveIDatingLanvoTixContract {
        MethodTracer.i(11122)
        val value = roomDatingService
        MethodTracer.o(11122)
        return value
    }

    fun getRoomInfoService(): LiveIRoomInfoLanvoTixContract {
        MethodTracer.i(11118)
        val value = roomInfoService
        MethodTracer.o(11118)
        return value
    }

    fun getRoomMemberService(): LiveIRoomMemberLanvoTixContract {
        MethodTracer.i(11124)
        val value = roomMemberService
        MethodTracer.o(11124)
        return value
    }

    fun getRoomOperationService(): LiveIRoomOperationLanvoTixContract {
        MethodTracer.i(11120)
        val value = roomOperationService
        MethodTracer.o(11120)
        return value
    }

    fun getLanmeBexService(): LiveLanmeBexMainLanvoTixContract {
        MethodTracer.i(11121)
        val value = lanmeBexService
        MethodTracer.o(11121)
        return value
    }

    /**
     * No getter depends on another, so the getters can be called in any order and their
     * construction costs stay separate.
     */
    fun getRoomSingingService(): LiveISingRoomLanvoTixContract {
        MethodTracer.i(11123)
        val value = roomSingingService
        MethodTracer.o(11123)
        return value
    }

}
