/*
 * Posts a new, data-free BootDispatchActivityEvent on the default EventBus, so any subscriber
 * registered there receives it.
 */
package com.dorvinia.cylavik.boot.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class BootDispatchActivityEvent {

    companion object {
        fun post() {
            MethodTracer.i(145574)
            EventBus.getDefault().post(BootDispatchActivityEvent())
            MethodTracer.o(145574)
        }
    }

}
