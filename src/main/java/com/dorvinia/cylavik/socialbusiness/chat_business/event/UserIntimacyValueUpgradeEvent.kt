/*
 * An empty marker event: post() sends a new instance on the default EventBus, so subscribers learn
 * only that post() was called.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class UserIntimacyValueUpgradeEvent {

    companion object {

        @JvmStatic

        fun post() {
            MethodTracer.i(21347)
            EventBus.getDefault().post(UserIntimacyValueUpgradeEvent())
            MethodTracer.o(21347)
        }
    }
}
