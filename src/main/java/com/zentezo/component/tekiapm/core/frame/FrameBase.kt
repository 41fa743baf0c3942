/*
 * Provides the frame callback and an enable flag that subclasses toggle in start and stop, plus
 * shared statics. A single background handler thread, started once when the class loads, hosts
 * frameHandler, where both shown implementations deliver frame reports. frameIntervalNanos holds a
 * frame interval that FrameApi21Impl overwrites at construction.
 */
package com.zentezo.component.tekiapm.core.frame

import android.os.Handler
import android.os.HandlerThread

import com.zentezo.component.tekiapm.logger.ApmLog

import kotlin.random.Random

abstract class FrameBase {
    /**
     * The shown implementations invoke this on the frame monitor thread.
     */
    var callback: OnFrameCallback? = null
    var enable: Boolean = false

    fun setOnFrameCallback(callback: OnFrameCallback) {
        this.callback = callback
    }

    fun resetOnFrameCallback() {
        this.callback = null
    }

    abstract fun start()

    abstract fun stop()


    companion object {
        private val frameMonitorThread = HandlerThread("tekiapm-frame").apply { start() }
        internal val frameHandler = Handler(frameMonitorThread.looper)
        // Defaults to the 60 Hz interval; one value is shared by all instances.
        var frameIntervalNanos: Long = 16666666L

        internal fun printFrameDebug(
            tag: String,
            uiDuration: Long,
            dropFrames: Int,
            frameIntervalNs: Long
        ) {
            // nextInt(10) yields 0..9, so about one call in ten logs.
            if (Random.nextInt(10) % 10 == 0) {
                ApmLog.d(
                    tag,
                    "onFrame uiDuration:$uiDuration" + "ns, dropFrame:$dropFrames, frameIntervalNanos:" + "$frameIntervalNs" + "ns"
                )
            }
        }
    }
}
