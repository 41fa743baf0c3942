/*
 * Sends an invite-to-mic signal that carries no data, posting a new instance on the default
 * EventBus each time post() is called.
 */
package com.zentezo.hy.live.service.lanmeBex.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveReceiveInviteUpMicEvent {

    companion object {
        /**
         * Lets Java callers write LiveReceiveInviteUpMicEvent.post() directly, without going
         * through Companion.
         */
        @JvmStatic
        fun post() {
            MethodTracer.i(12720)
            EventBus.getDefault().post(LiveReceiveInviteUpMicEvent())
            MethodTracer.o(12720)
        }
    }
}
