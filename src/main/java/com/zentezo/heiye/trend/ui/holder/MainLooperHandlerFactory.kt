/*
 * Singleton factory that can be used as a () -> MainLooperHandler function. Each call builds a new
 * MainLooperHandler bound to the main thread's looper, and invoke simply forwards to
 * createHandler.
 */
package com.zentezo.heiye.trend.ui.holder

import android.os.Looper

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object MainLooperHandlerFactory : () -> MainLooperHandler {
    override fun invoke(): MainLooperHandler {
        MethodTracer.enter(53441)
        val handler = createHandler()
        MethodTracer.exit(53441)
        return handler
    }

    fun createHandler(): MainLooperHandler {
        MethodTracer.enter(53440)
        val handler = MainLooperHandler(Looper.getMainLooper())
        MethodTracer.exit(53440)
        return handler
    }
}
