/*
 * Samples frame rates from FPSRecoder and from the optional WalrusApm.taskProvider into two lists,
 * inside a block dispatched with key 2. Report then summarises each list into average, minimum,
 * maximum and median values and sends two events. Start should come first, since it sets the
 * count, the extra data and the quality level and starts the recorder task. Stop takes one final
 * sample and then asks the recorder to stop its callback if idle. The lists are copy-on-write
 * because they are filled inside dispatched blocks and read by report.
 */
package com.zentezo.walrus.apm.kits

import model.FpsModel
import apm.ApmEventReporter
import com.zentezo.walrus.apm.WalrusApm
import com.zentezo.walrus.apm.executor.ExecutorDispatcher
import com.zentezo.walrus.apm.ext.logD
import com.zentezo.walrus.apm.ext.logE
import com.zentezo.walrus.apm.ext.median
import com.zentezo.walrus.monitor.performance.FPSRecoder
import java.util.concurrent.CopyOnWriteArrayList
import com.zentezo.walrus.apm.config.ApmKit

internal class FpsKit(kitConfig: ApmKit) : BaseKit(kitConfig) {

    companion object {
        private const val TAG = "WalrusApm-FpsKit"
    }

    private val avatarFps = FpsModel()
    private val engineFps = FpsModel()
    private val extraInfo = LinkedHashMap<String, Any>()
    /**
     * Holds recorder samples; only values above zero are added.
     */
    private val fpsList = CopyOnWriteArrayList<Int>()
    private val zegoFpsList = CopyOnWriteArrayList<Int>()
    /**
     * Sent as count with both events, decremented after a report when decrementCount is true, and
     * set to zero by reset.
     */
    var reportCount = 0


    override fun start(taskId: String, initialFps: Int, extra: Map<String, Any>, count: Int) {
        reportCount = count
        extraInfo.clear()
        extraInfo.putAll(extra)

        engineFps.setQualityLevel(initialFps)
        avatarFps.setQualityLevel(initialFps)

        FPSRecoder.startTask("walrus_apm_fps", false)
    }

    override fun stop(taskId: String?, block: (() -> Unit)?) {
        // Block is handed to collect, so it runs inside the dispatched task after the final sample
        // has been added.
        collect(block = block)
        FPSRecoder.stopCallbackIfIdle()
    }

    /**
     * 收集数据
     * */
    override fun collect(block: (() -> Unit)?) {
        ExecutorDispatcher.dispatch(2) {
            WalrusApm.taskProvider?.let {
                // A provider result that is not a Number becomes 0 and is skipped. A fractional
                // value is truncated, for example 29.7 becomes 29.
                val value = (it() as? Number)?.toInt() ?: 0
                if (value > 0) {
                    logD(TAG, "collect zegoFps:$value")
                    zegoFpsList.add(value)
                }
            }
            val value = FPSRecoder.getCurrentFps()
            logD(TAG, "collect fps:$value")
            if (value > 0) fpsList.add(value)

            block?.invoke()
        }
    }

    override fun clear() {
        fpsList.clear()
        zegoFpsList.clear()
    }

    /**
     * 上报数据
     * */
    override fun report(decrementCount: Boolean) {
        synchronized(this) {
            kotlin.runCatching {
                // With no samples, the model keeps whatever values it already held, and those are
                // what the event sends.
                val fpsList = fpsList.takeIf { it.isNotEmpty() }
                fpsList?.run {
                    // Integer division truncates: samples 58, 60 and 61 give 179 / 3 = 59.
                    avatarFps.setAvgFps(sum() / size)
                    avatarFps.setMinFps(minOrNull() ?: 0)
                    avatarFps.setMaxFps(maxOrNull() ?: 0)
                    avatarFps.setMidFps(median(this))
                }

                logD(TAG, "report fpsList:${this.fpsList},fpsModel:${avatarFps}")
                ApmEventReporter.report(
                    "EVENT_AVATAR_SHOW_FPS", mutableMapOf(
                        "avgFPS" to avatarFps.avgFps,
                        "minFPS" to avatarFps.minFps,
                        "midFPS" to avatarFps.midFps,
                        "maxFPS" to avatarFps.maxFps,
                        "count" to reportCount,
                        "avatarQualityLevel" to avatarFps.qualityLevel,
                        "extra" to extraInfo
                    )
                )

                val zegoFpsList = zegoFpsList.takeIf { it.isNotEmpty() }
                zegoFpsList?.run {
                    engineFps.setAvgFps(sum() / size)
                    engineFps.setMinFps(minOrNull() ?: 0)
                    engineFps.setMaxFps(maxOrNull() ?: 0)
                    engineFps.setMidFps(median(this))
                }

                logD(TAG, "report zegoFpsList:${this.zegoFpsList},zegoFpsModel:${engineFps}")
                ApmEventReporter.report(
                    "EVENT_AVATAR_SHOW_ENGINE_FPS", mutableMapOf(
                        "avgFPS" to engineFps.avgFps,
                        "minFPS" to engineFps.minFps,
                        "midFPS" to engineFps.midFps,
                        "maxFPS" to engineFps.maxFps,
                        "count" to reportCount,
                        "avatarQualityLevel" to engineFps.qualityLevel,
                        "extra" to extraInfo
                    )
                )
                // Only reached after both events are sent; an exception earlier in the block skips
                // the decrement.
                if (decrementCount) reportCount--
            }.onFailure {
                // Any exception inside the block is logged here and not rethrown to the caller.
                logE(TAG, error = it)
            }
        }
    }

    /**
     * Clears the count and samples but leaves the models' last values and the extra data in place.
     */
    override fun reset() {
        reportCount = 0
        clear()
    }


}
