/*
 * Each call starts a new HandlerThread named frame_metrics_tart and returns a Handler bound to its
 * looper.
 */
package com.zentezo.component.tekiapm.tracer.startup.internal

import android.os.Handler
import android.os.HandlerThread

internal object FrameMetricsHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return HandlerThread("frame_metrics_tart").also {
            it.start()
        }.run {
            Handler(looper)
        }
    }
}
