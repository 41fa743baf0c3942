/*
 * Keeps a fixed-size ring buffer of the most recent main-looper message dispatches while
 * registered as a LooperObserver with MessageDispatchCore. dispatchBegin fills the slot at
 * currIndex with the message text and -1 durations. dispatchEnd writes the wall and CPU durations
 * and advances currIndex with wraparound. allRecord and recentMessage read the buffer under the
 * same lock. startRecord must run before the readers return anything, and stop unregisters while
 * leaving the buffer and index as they are.
 */
package com.zentezo.component.tekiapm.core

import androidx.annotation.WorkerThread

import com.zentezo.component.tekiapm.logger.ApmLog

object RecentMessages : LooperObserver() {
    private const val TAG = "RecentMessages"
    /**
     * Only startRecord changes this, and only to values of 10 or more.
     */
    internal var recordSize = 16
    private var lock = Object()
    /**
     * Slot that the current or next dispatch writes; always between 0 and recordSize - 1.
     */
    private var currIndex = 0
    /**
     * True between dispatchBegin and dispatchEnd, so readers know currIndex holds an unfinished
     * entry.
     */
    private var handling = false
    private var started = false
    /**
     * Allocated with the current recordSize; startRecord allocates it again when a different size
     * is chosen, so the chosen size is used.
     */
    private var messages: Array<DispatchedMessage> = Array(recordSize) { DispatchedMessage(null) }

    /**
     * Index of the newest finished entry, wrapping to the last slot when currIndex is 0.
     */
    private fun getLastIndex(): Int {
        return if (currIndex - 1 < 0) recordSize - 1 else currIndex - 1
    }

    @WorkerThread
    fun allRecord(): List<RecordMessage> {
        if (!started) {
            return emptyList()
        }
        synchronized(lock) {
            // During a dispatch the unfinished slot counts as newest; otherwise the last finished
            // one does. Example with recordSize 16 and an idle currIndex of 5: index is 4, so the
            // result is slots 5..15 followed by slots 0..4.
            var index = if (handling) currIndex else getLastIndex()
            val data = messages.toMutableList()
            // When the newest entry sits in the last slot, the array is already ordered oldest to
            // newest.
            if (index == recordSize - 1) {
                return data
            }
            // Ring buffer: oldest entries first, newest last
            return mutableListOf<RecordMessage>().apply {
                this.addAll(data.subList(index + 1, recordSize))
                this.addAll(data.subList(0, index + 1))
            }
        }
    }

    override fun dispatchBegin(beginNs: Long, cpuBeginNs: Long, token: Long, msg: String?) {
        super.dispatchBegin(beginNs, cpuBeginNs, token, msg)
        synchronized(lock) {
            handling = true
            messages[currIndex].apply {
                this.printerMsg = msg
                // -1 marks the entry as still running until dispatchEnd fills in real values.
                this.dispatchDuration = -1
                this.cpuDuration = -1
            }
        }
    }

    override fun dispatchEnd(
        beginNs: Long,
        cpuBeginMs: Long,
        endNs: Long,
        cpuEndMs: Long,
        token: Long,
        isVsyncFrame: Boolean
    ) {
        super.dispatchEnd(beginNs, cpuBeginMs, endNs, cpuEndMs, token, isVsyncFrame)
        synchronized(lock) {
            messages[currIndex].apply {
                // Nanoseconds become whole milliseconds, truncated: 25,400,000 ns gives 25.
                this.dispatchDuration = (endNs - beginNs) / 1000 / 1000
            }
            messages[currIndex].cpuDuration = cpuEndMs - cpuBeginMs
            currIndex++
            if (currIndex == recordSize) {
                currIndex = 0
            }
            handling = false
        }
    }

    /**
     * Returns the running entry during a dispatch and otherwise the last finished one; before any
     * dispatch, this is a pre-allocated entry from the initial array.
     */
    fun recentMessage(): RecordMessage? {
        if (!started) {
            return null
        }
        return synchronized(lock) {
            if (handling) {
                messages[currIndex]
            } else {
                messages[getLastIndex()]
            }
        }
    }

    fun startRecord(size: Int = 16) {
        if (started) return
        // A size below 10 is ignored with a warning, and the current recordSize is kept.
        if (size < 10) {
            ApmLog.w(TAG, "size 过小, size=$size")
        } else {
            recordSize = size
        }
        synchronized(lock) {
            // Reallocating also resets the index, so no write goes past the new bounds; an
            // unchanged size keeps earlier entries.
            if (messages.size != recordSize) {
                messages = Array(recordSize) { DispatchedMessage(null) }
                currIndex = 0
                handling = false
            }
        }
        started = true
        MessageDispatchCore.addObserver(0, this)
    }

    fun stop() {
        started = false
        MessageDispatchCore.removeObserver(this)
    }
}
