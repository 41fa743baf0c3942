/*
 * Keeps at most one interactive event handler registered with LiveInteractiveEngine at a time.
 * addHandler first unregisters and forgets every handler in the list, then registers the new one
 * if it is not null. Passing null only clears the handlers.
 */
package com.zentezo.hy.common.call.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine

/**
 * 功能: 互动消息统一管理
 * <p>
 *     CommonInteractiveEventHandlerManager.get().addHandler(handler)
 */
class CommonInteractiveEventHandlerManager {

    companion object {
        private val instance by lazy {
            MethodTracer.i(41634)
            val instance = CommonInteractiveEventHandlerManager()
            MethodTracer.o(41634)
            instance
        }

        @JvmStatic
        fun get(): CommonInteractiveEventHandlerManager {
            MethodTracer.i(41637)
            val get = instance
            MethodTracer.o(41637)
            return get
        }
    }

    val handlers = ArrayList<IInteractiveEventHandler>()

    fun removeAllHandlers() {
        MethodTracer.i(41639)
        // Each listed handler is removed from the engine before the list is cleared, so none stays
        // registered without being tracked.
        handlers.map {
            LiveInteractiveEngine.obtain().removeEventHandler(it)
        }
        handlers.clear()
        MethodTracer.o(41639)
    }

    fun addHandler(handler: IInteractiveEventHandler?) {
        MethodTracer.i(41638)
        removeAllHandlers()
        handler?.let {
            handlers.add(it)
            LiveInteractiveEngine.obtain().addEventHandler(it)
        }
        MethodTracer.o(41638)
    }
}
