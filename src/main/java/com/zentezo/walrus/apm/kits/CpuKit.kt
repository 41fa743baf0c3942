/*
 * Samples CPU usage on IO coroutines and reports the average, minimum, maximum and median of a
 * session as one event. onInit takes a baseline reading, and start stores the sample count,
 * quality level and extra fields. Each collect appends one rate to a thread-safe list. report
 * summarizes that list on the walrus executor while holding the kit's lock. reset clears the
 * baseline, the count and the samples.
 */
package com.zentezo.walrus.apm.kits

import apm.ApmEventReporter
import app.cpu.CpuUsageUtil
import model.CpuStats
import com.zentezo.walrus.apm.ext.logD
import com.zentezo.walrus.apm.ext.logE
import com.zentezo.walrus.apm.ext.median
import com.zentezo.walrus.common.executor.WalrusExecutor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zentezo.walrus.apm.config.ApmKit

internal class CpuKit(kitConfig: ApmKit) : BaseKit(kitConfig) {

    private val cpuModel = CpuStats()
    private val extra = mutableMapOf<String, Any>()
    /**
     * Copy-on-write, so IO coroutines can append while report reads the list.
     */
    private val cpuList = CopyOnWriteArrayList<Float>()
    private var sampleCount: Int = 0

    companion object {

        private const val TAG = "WalrusApm-CpuKit"

    }

    override fun clear() {
        cpuList.clear()
    }

    /**
     * Each call runs on its own IO coroutine, so samples can be stored out of call order; the
     * callback runs only after this call's sample is added.
     */
    override fun collect(block: (() -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            val cpuRate = CpuUsageUtil.getCpuRate().toFloat()

            logD(TAG, "collect cpuRate:${cpuRate}")
            cpuList.add(cpuRate)
            block?.invoke()
        }
    }

    override fun onInit() {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs asynchronously, so a report sent right after onInit may still see the earlier
            // baseline.
            cpuModel.beforeShowCpu = CpuUsageUtil.getCpuRate().toFloat()
            logD(TAG, "preStart beforeShowCPU:${cpuModel.beforeShowCpu}")
        }
    }

    override fun report(isContinuing: Boolean) {
        WalrusExecutor.execute2 {
            // Locking the kit instance makes reports run one after another.
            synchronized(this@CpuKit) {
                runCatching {
                    // With no samples, the model keeps whatever figures it already holds, and the
                    // event sends those.
                    val cpuTemp = if (cpuList.isEmpty()) null else cpuList
                    cpuTemp?.let {
                        cpuModel.apply {
                            // For example, samples 10, 60 and 20 give an average of 30, a minimum
                            // of 10 and a maximum of 60. The median sorts the list in place and
                            // gives 20.
                            avgCpu = it.sum() / it.size

                            minCpu = it.minOrNull() ?: 0f
                            maxCpu = it.maxOrNull() ?: 0f
                            midCpu = median(it)
                        }
                    }
                    logD(TAG, "report cpuList:${cpuList},cpuModel:${cpuModel}")
                    ApmEventReporter.report(
                        "EVENT_AVATAR_SHOW_CPU", mutableMapOf(
                            "avgCPU" to cpuModel.avgCpu,
                            "minCPU" to cpuModel.minCpu,
                            "midCPU" to cpuModel.midCpu,
                            "maxCPU" to cpuModel.maxCpu,
                            "beforeShowCPU" to cpuModel.beforeShowCpu,
                            "count" to sampleCount,
                            "avatarQualityLevel" to cpuModel.avatarQualityLevel,
                            "extra" to extra
                        )
                    )
                    // A continuing report lowers the count set by start, so the next event carries
                    // the smaller number.
                    if (isContinuing) {
                        sampleCount--
                    }

                }.onFailure { logE(TAG, error = it) }
            }
        }
    }

    override fun reset() {
        cpuModel.beforeShowCpu = 0f
        sampleCount = 0
        clear()
    }

    override fun start(
        taskId: String,
        quality: Int,
        extra: Map<String, Any>,
        count: Int
    ) {
        sampleCount = count
        cpuModel.avatarQualityLevel = quality
        // Copies the entries, so later changes to the caller's map do not change the reported
        // extras.
        this.extra.clear()
        this.extra.putAll(extra)

    }

    /**
     * Takes one more sample; the block runs after that sample is stored.
     */
    override fun stop(taskId: String?, block: (() -> Unit)?) {
        collect(block)
    }

}
