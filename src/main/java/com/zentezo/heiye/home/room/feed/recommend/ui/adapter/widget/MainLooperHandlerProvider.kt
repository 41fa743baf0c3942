/*
 * Acts as a no-argument function that returns a Handler bound to the main thread's Looper.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget

import android.os.Handler
import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 提供绑定主线程 Looper 的 Handler
 */
internal object MainLooperHandlerProvider : () -> Handler{
    override fun invoke(): Handler {
        MethodTracer.i(32159)
        // A fresh Handler is built on each call and never cached.
        val handler = Handler(Looper.getMainLooper())
        MethodTracer.o(32159)
        return handler
    }
}
