/*
 * Measures frames by picking a version-specific frame source in init, registering this monitor as
 * its callback, and relaying each frame to every added listener. Call init before start or stop,
 * or they only log a warning.
 */
package com.zentezo.component.tekiapm.core.frame

import android.content.Context
import android.os.Build
import androidx.annotation.WorkerThread
import com.zentezo.component.tekiapm.logger.ApmLog
import java.util.concurrent.CopyOnWriteArrayList

class FrameMonitor(private val context: Context) : OnFrameCallback {

    companion object {
        private const val TAG = "FrameMonitor"
    }

    private var frameApiImpl: FrameBase? = null

    /**
     * Copy-on-write lets listeners be added or removed while onFrame iterates on a worker thread.
     */
    private val callbacks: CopyOnWriteArrayList<OnFrameCallback> by lazy {
        CopyOnWriteArrayList()
    }

    fun addOnFrameCallback(onFrameCallback: OnFrameCallback) {
        callbacks.add(onFrameCallback)
    }

    fun init() {
        // API levels below 24 get FrameApi21Impl; 24 and above get FrameApi24Impl.
        frameApiImpl = if (Build.VERSION.SDK_INT < 24) {
            FrameApi21Impl(context)
        } else {
            FrameApi24Impl(context)
        }
        frameApiImpl?.setOnFrameCallback(this)
    }

    @WorkerThread
    override fun onFrame(uiDuration: Long, dropFrames: Int, frameIntervalNs: Long) {
        callbacks.forEach {
            it.onFrame(uiDuration, dropFrames, frameIntervalNs)
        }
    }

    fun removeOnFrameCallback(onFrameCallback: OnFrameCallback) {
        callbacks.remove(onFrameCallback)
    }

    fun start() {
        // Registers again because stop detaches this callback, so start after stop resumes
        // delivery.
        frameApiImpl?.setOnFrameCallback(this)
        frameApiImpl?.start() ?: ApmLog.w(TAG, "start but not init")
    }

    fun stop() {
        frameApiImpl?.stop() ?: ApmLog.w(TAG, "stop but not init")
        frameApiImpl?.resetOnFrameCallback()
        // Listeners are dropped as well, so they must be added again before a restart.
        callbacks.clear()
    }

}
