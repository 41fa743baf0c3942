/*
 * Reports frame cost and dropped frames from the platform's per-window FrameMetrics, available
 * from API 24. It registers for activity lifecycle events at construction. It then attaches itself
 * as a metrics listener to each activity window that starts while enabled, with callbacks
 * delivered on the shared frame monitor thread, and detaches when that activity stops. Each report
 * sums the phase durations, derives a frame interval and passes both, with a dropped-frame count,
 * to the callback.
 */
package com.zentezo.component.tekiapm.core.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.FrameMetrics
import android.view.Window

import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread

import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter
import com.zentezo.component.tekiapm.tracer.startup.internal.ActivityLifecycleCallbacksAdapter

@RequiresApi(Build.VERSION_CODES.N)
class FrameApi24Impl(context: Context) :
    FrameBase(),
    ActivityLifecycleCallbacksAdapter,
    Window.OnFrameMetricsAvailableListener {

    companion object {
        private const val TAG = "FrameApi24Impl"
    }

    /**
     * Activities whose window received the listener, so onActivityStopped only removes listeners
     * that were actually added.
     */
    private val listenPages = HashSet<Activity>()

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    @WorkerThread
    override fun onFrameMetricsAvailable(
        window: Window?,
        frameMetrics: FrameMetrics?,
        dropCountSinceLastInvocation: Int
    ) {
        if (window == null) {
            return
        }
        if (frameMetrics == null) {
            return
        }
        // All values are in nanoseconds; the sum spans input handling through sync, plus the delay
        // before the frame began.
        val frameDuration = frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
            frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
            frameMetrics.getMetric(FrameMetrics.DRAW_DURATION) +
            frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
            frameMetrics.getMetric(FrameMetrics.SYNC_DURATION) +
            frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION)
        val frameInternal = getFrameInterval(frameMetrics, window)
        // Adds the count the platform passes of reports dropped since the previous call to the
        // intervals this frame spanned. Example: 40,000,000 ns at 16,666,666 ns per frame gives 2.
        val dropFrames = dropCountSinceLastInvocation + (frameDuration / frameInternal).toInt()
        this.callback?.onFrame(frameDuration, dropFrames, frameInternal)
    }

    /**
     * On Android S and above, the frame's DEADLINE is used when it is between 1 and 16,666,667 ns,
     * e.g. 8,333,333 at 120 Hz; otherwise, and below S, the interval comes from the display
     * refresh rate.
     */
    private fun getFrameInterval(frameMetrics: FrameMetrics, window: Window): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val realExpectedFrameDuration =
                frameMetrics.getMetric(FrameMetrics.DEADLINE)
            if (realExpectedFrameDuration <= 16666667L && realExpectedFrameDuration > 0) {
                realExpectedFrameDuration
            } else {
                1000000000L / getRefreshRate(window)
            }
        } else {
            1000000000L / getRefreshRate(window)
        }
    }

    /**
     * The rate is truncated to whole Hz, so 59.94 becomes 59 and gives an interval of 16,949,152
     * ns; a missing display or a value outside 30..200 falls back to 60.
     */
    private fun getRefreshRate(window: Window): Long {
        val runningFps: Long = (window.decorView?.display?.refreshRate ?: 60f).toLong()
        return if (runningFps in 30..200) {
            runningFps
        } else {
            60
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val window = activity.window ?: return
        if (enable) {
            // Passing frameHandler makes the metrics callbacks run on the frame monitor thread.
            window.addOnFrameMetricsAvailableListener(this, frameHandler)
            listenPages.add(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val window = activity.window ?: return
        if (listenPages.contains(activity)) {
            try {
                // Failures are reported rather than thrown, so the lifecycle callback still
                // completes and the activity is still removed from listenPages.
                window.removeOnFrameMetricsAvailableListener(this)
            } catch (e: Exception) {
                ApmReporter.reportUnExpectedResult(
                    "tracer",
                    "removeOnFrameMetricsAvailableListener",
                    e.message.toString()
                )
            }
            listenPages.remove(activity)
        }
    }

    /**
     * Only toggles enable; windows of activities that have already started are attached on their
     * next start.
     */
    override fun start() {
        this.enable = true
        ApmLog.i(TAG, "start impl")
    }

    /**
     * Windows that are already listening keep reporting until their activity stops.
     */
    override fun stop() {
        this.enable = false
        ApmLog.i(TAG, "stop impl")
    }
}
