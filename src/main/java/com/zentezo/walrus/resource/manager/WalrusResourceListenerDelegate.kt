package com.zentezo.walrus.resource.manager

import com.google.common.util.concurrent.AtomicDouble
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.callback.WalrusResourceListListener
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks one batch of requests. It maps each key to a finished flag, which is false when added and
 * true after the first success or failure. requestCount includes duplicates and empty ids and is
 * used only for logging.
 */
class WalrusResourceListenerDelegate(
    val requestCount: Int,
    val priority: WalrusResourcePriority,
    var listener: WalrusResourceListener?,
    var listListener: WalrusResourceListListener?,
) {
    companion object {}

    private val requestResults = ConcurrentHashMap<String, Boolean>()
    private val progressByKey = ConcurrentHashMap<String, Int>()
    private var successCount = AtomicInteger(0)
    private var failCount = AtomicInteger(0)
    /**
     * Set by the manager to 1 / number of distinct requests.
     */
    private var weight = 1.0
    /**
     * Total progress is 0..1, and progressSum is the same value in percent (0..100).
     */
    private var totalProgress = AtomicDouble(0.0)
    private var progressSum = AtomicDouble(0.0)

    fun addRequest(request: WalrusResourceRequest): Boolean {
        val key = request.key
        // Returning false for a known key keeps a duplicate from being counted twice.
        if (!requestResults.containsKey(key)) {
            requestResults[key] = false
            return true
        }
        return false
    }

    fun hasRequest(key: String): Boolean {
        return requestResults.containsKey(key)
    }

    fun isFinished(key: String): Boolean {
        return requestResults[key] ?: false
    }

    private fun isComplete(): Boolean {
        val completed = successCount.get() + failCount.get()
        // Compares against distinct keys, not requestCount. An empty batch counts as complete at
        // once.
        val isComplete = completed >= requestResults.size
        if (isComplete) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                "WalrusResourceListenerDelegate",
                "call isComplete srcRequestCount[$requestCount]," +
                        "requestCalledResult[${requestResults.size}]," +
                        "successCount[${successCount.get()}]," +
                        "failCount[${failCount.get()}]"
            )
        }
        return isComplete
    }

    fun tryComplete(): Boolean {
        val isComplete = isComplete()
        // The listeners fire on every call that finds the batch complete.
        if (isComplete) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceListenerDelegate", "call onComplete ")
            listener?.onComplete()
            // The flag is true when at least one item failed.
            listListener?.onComplete(failCount.get() > 0)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils, "EVENT_WALRUS_RESOURCE_REUQEST_LIST_COMPLETE", mutableMapOf(
                    "downloadCount" to requestResults.size,
                    "failCount" to failCount,
                    "priority" to priority.value
                )
            )
        }
        return isComplete
    }

    fun checkComplete(request: WalrusResourceRequest): Boolean {
        var isComplete = false
        // Completions of tasks that do not belong to this batch are ignored.
        if (hasRequest(request.key)) {
            isComplete = tryComplete()
            if (isComplete) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceListenerDelegate", "call onComplete ${request.url}")
            }
        }
        return isComplete
    }

    fun failItem(request: WalrusResourceRequest, error: WalrusResourceError) {
        val key = request.key
        // Only the first terminal result for a key counts, so success plus fail never exceeds the
        // number of keys. A failed item keeps whatever percent it last reached.
        if (hasRequest(key) && !isFinished(key)) {
            requestResults[key] = true
            WalrusLogger.e("WalrusResourceListenerDelegate", "onItemFail ${request.url}")
            listener?.onFail(request)
            listListener?.onItemFail(request, error)
            failCount.incrementAndGet()
        }
    }

    fun reportProgress(request: WalrusResourceRequest, progress: Float) {
        if (hasRequest(request.key)) {
            listener?.onProgress(request, progress)
            listListener?.onItemProgress(request, progress)
        }
    }

    fun reportSuccess(request: WalrusResourceRequest, result: WalrusResourceResult, setProgressComplete: Boolean = true) {
        val key = request.key
        if (hasRequest(key) && !isFinished(key)) {
            requestResults[key] = true
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceListenerDelegate", "onItemSuccess ${request.url}")
            listener?.onSuccess(result)
            listListener?.onItemSuccess(result)
            // With false, the item keeps its last reported percent.
            if (setProgressComplete) setItemProgress(request, 100)
            successCount.incrementAndGet()
        }
    }

    fun reportTotalProgress() {
        listListener?.onTotalProgress(totalProgress.toFloat())
    }

    fun setItemProgress(request: WalrusResourceRequest, percent: Int) {
        val key = request.key
        if (hasRequest(key)) {
            val currentProcess = progressByKey[key] ?: 0
            if (currentProcess != percent) {
                progressByKey[key] = percent
                // The old share is replaced by the new one. With weight 0.25 and items at 40 and
                // 80, the sum is 30. Moving the first item to 100 gives 30 - 10 + 25 = 45, and the
                // total becomes 0.45.
                val progressValue = progressSum.get() - (currentProcess * weight) + (percent * weight)
                if (progressSum.get() != progressValue) {
                    progressSum.set(progressValue)
                    totalProgress.set(progressSum.get() / 100.0)
                    reportTotalProgress()
                }
            }
        }
    }

    fun setWeight(value: Double) {
        weight = value
    }
}
