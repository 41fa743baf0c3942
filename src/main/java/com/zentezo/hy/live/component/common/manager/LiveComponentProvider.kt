package com.zentezo.hy.live.component.common.manager

import com.zentezo.hy.live.component.common.proxy.LiveComponentProxy
import com.zentezo.hy.live.component.roomChat.contract.LiveIRoomChatComponentContract
import com.zentezo.hy.live.component.roomGift.common.contract.LiveIRoomGiftComponentContract
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomInfoComponentContract
import com.zentezo.hy.live.component.roomMember.contract.LiveIRoomMemberComponentContract
import com.zentezo.hy.live.component.roomOperation.contract.LiveIRoomOperationComponentContract
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantComponentContract
import com.zentezo.hy.live.component.lanmeBex.contract.LiveILanmeBexComponentContract
import kotlin.jvm.JvmStatic

/**
 * Process-wide singleton that exposes one contract per room area: info, LanmeBex, chat, pendant,
 * operation, member and gift. Each contract is taken from one shared LiveComponentProxy when the
 * provider is constructed. The setters are private and nothing in this class reassigns them, so
 * the components stay fixed for the life of the instance. Java callers can use the static
 * getInstance or get, which return the same object.
 */
class LiveComponentProvider private constructor() {

    /**
     * Must stay declared above the component properties, because their initializers read it in
     * declaration order; moved lower, it would still be null when they run.
     */
    val proxy = LiveComponentProxy()

    var roomInfoComponent: LiveIRoomInfoComponentContract = proxy.getRoomInfo()
        private set

    var lanmeBexComponent: LiveILanmeBexComponentContract = proxy.getLanmeBex()
        private set

    var roomChatComponent: LiveIRoomChatComponentContract = proxy.getRoomChat()
        private set

    var pendantComponent: LiveIRoomPendantComponentContract = proxy.getRoomPendant()
        private set

    var operationComponent: LiveIRoomOperationComponentContract = proxy.getRoomOperation()
        private set

    var memberComponent: LiveIRoomMemberComponentContract = proxy.getRoomMember()
        private set

    var giftComponent: LiveIRoomGiftComponentContract = proxy.getRoomGift()
        private set

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * provider.
         */
        private val instanceLazy = lazy { LiveComponentProvider() }

        @JvmStatic
        fun getInstance() = instanceLazy.value

        @JvmStatic
        fun get() = getInstance()
    }
}
