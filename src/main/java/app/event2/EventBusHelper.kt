package app.event2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    @JvmStatic
    fun post6(event: Any) {
        MethodTracer.i(43896)
        EventBus.getDefault().post(event)
        MethodTracer.o(43896)
    }

    @JvmStatic
    fun register2(any: Any) {
        MethodTracer.i(43894)
        if (!EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().register(any)
        }
        MethodTracer.o(43894)

    }

    @JvmStatic
    fun unregister2(any: Any) {
        MethodTracer.i(43895)
        if (EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().unregister(any)
        }
        MethodTracer.o(43895)

    }

    /**
     * Same as post6, under the name most callers use.
     */
    @JvmStatic
    fun post(event: Any) {
        post6(event)
    }

    /**
     * Same as register2: registers only when not yet registered.
     */
    @JvmStatic
    fun register(any: Any) {
        register2(any)
    }

    /**
     * Same as unregister2: unregisters only when registered.
     */
    @JvmStatic
    fun unregister(any: Any) {
        unregister2(any)
    }
}
