/*
 * Limits how often failures are reported to DolphinTracker. Each failure increments a per-key
 * counter in its own tracker: API failures use api plus bizId, and fetch failures use bizId. A
 * report, carrying the running count, goes out only on the first failure, on every tenth failure,
 * or once 30 seconds have passed since the last report for that key. The clear methods drop a key,
 * so its next failure counts from 1 again. Each tracker synchronizes its own methods and holds at
 * most 256 keys.
 */
package com.zentezo.bizarch.dolphin.base.utils

import com.zentezo.bizarch.dolphin.base.report.DolphinFaultDomain
import com.zentezo.bizarch.dolphin.base.report.DolphinSdkErrorCode
import dolphin.event.DolphinTracker

internal object DolphinTrackStreakReporter {

    private class FailureRecord {
        var count: Int = 0
        var timestamp: Long = 0
    }

    private class PollFailureTracker {

        // 按访问顺序排列，超过 256 条时淘汰最久未访问的记录
        private val records = object : LinkedHashMap<String, FailureRecord>(256, 0.75f, true) {
            // Checked after each insertion made by getOrPut, so an evicted key that fails again
            // restarts at count 1 and is reported at once.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, FailureRecord>?): Boolean {
                return size > 256
            }
        }

        /**
         * 记录一次失败；首次、距上次上报超过 30 秒或每满 10 次时返回累计次数，否则返回 null
         */
        @Synchronized
        fun recordFailure(key: String): Int? {
            val now = System.currentTimeMillis()
            val record = records.getOrPut(key) { FailureRecord() }
            record.count += 1
            // Example: a report at count 1, then failures every 2 seconds give null for counts 2
            // to 9 and a report at count 10.
            return if (
                record.count == 1 ||
                now - record.timestamp >= 30_000 ||
                record.count % 10 == 0
            ) {
                // The timestamp moves only when a report goes out, so the 30-second gap is
                // measured from the last report, not from the last failure.
                record.timestamp = now
                record.count
            } else {
                null
            }
        }

        @Synchronized
        fun clearKey(key: String) {
            records.remove(key)
        }
    }

    private val apiFailures = PollFailureTracker()
    private val bizFailures = PollFailureTracker()
    private val sourceFailures = PollFailureTracker()

    /**
     * A null or empty bizId gives the bare api key, so all such failures for one api share one
     * counter.
     */
    private fun buildKey(api: String, bizId: String?): String {
        return if (bizId.isNullOrEmpty()) api else "$api|$bizId"
    }

    fun reportApiError(
        api: String,
        scene: String?,
        bizId: String?,
        detail: String?,
        faultDomain: DolphinFaultDomain,
        errorCode: DolphinSdkErrorCode,
        httpStatus: Int?,
        errorMsg: String
    ) {
        val key = buildKey(api, bizId)
        // Null means throttled: the failure is still counted, but nothing is sent.
        val count = apiFailures.recordFailure(key) ?: return
        // scene is sent as the traceId and detail as the fetchSource.
        DolphinTracker.reportIdlRequestFail(
            traceId = scene,
            bizId = bizId,
            api = api,
            fetchSource = detail,
            faultDomain = faultDomain,
            errorCode = errorCode,
            responseCode = httpStatus,
            errorMsg = errorMsg,
            consecutiveFailures = count
        )
    }

    fun reportFetchError(
        scene: String?,
        bizID: String,
        fetchSource: String,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String
    ) {
        val count = bizFailures.recordFailure(bizID) ?: return
        DolphinTracker.reportPollStreak(
            traceId = scene,
            bizId = bizID,
            fetchSource = fetchSource,
            errorCode = errorCode,
            errorMsg = errorMsg,
            consecutiveFailures = count
        )
    }

    fun clearApiFailure(api: String, bizId: String?) {
        apiFailures.clearKey(buildKey(api, bizId))
    }

    fun clearBizFailure(bizID: String) {
        bizFailures.clearKey(bizID)
    }
}
