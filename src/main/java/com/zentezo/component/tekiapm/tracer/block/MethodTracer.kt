/*
 * Records method enter and exit events from instrumented code into a fixed ring buffer of longs.
 * Each event is stamped with a millisecond offset that TimeBeat keeps current while the main
 * looper dispatches a message. Only main-thread calls are recorded, and the first start or i call
 * moves status out of its default and starts TimeBeat. Callers open a span with maskIndex, which
 * links an IndexRecord into a list kept in ascending index order, and later call copyStack, which
 * copies the buffer between two records across wrap-around. checkPileup invalidates records whose
 * slot the writer overwrites, so a stale span copies as empty, and AnalyseTask turns a copy into
 * per-method costs.
 */
package com.zentezo.component.tekiapm.tracer.block

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.zentezo.component.tekiapm.core.LooperCore
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter

object MethodTracer {

    /**
     * Supplies event timestamps: sCurrentDiffTime is uptime minus sDiffTime, set at each dispatch
     * start and refreshed by timeThread every UPDATE_TIME_INTERVAL ms until dispatch ends, so a
     * stored time can lag real time by up to that interval.
     */
    object TimeBeat : LooperCore.LooperDispatchObserver {
        /**
         * Set between dispatches so timeThread parks on lock instead of polling; volatile because
         * the looper thread writes it and timeThread reads it.
         */
        @Volatile
        private var isPauseUpdateTime = false

        private val lock = Object()

        @Volatile
        var sCurrentDiffTime = 0L

        /**
         * Base uptime taken when TimeBeat is initialised; every stored time is an offset from it,
         * which keeps values inside mergeData's 43-bit time field.
         */
        val sDiffTime = SystemClock.uptimeMillis()

        override fun isEnable(): Boolean {
            // STATUS_DEFAULT is Int.MAX_VALUE, so this passes for READY, STARTED and DEFAULT.
            return status >= STATUS_READY
        }

        override fun onDispatchEnd(msg: String?) {
            isPauseUpdateTime = true
        }

        override fun onDispatchStart(msg: String?) {
            sCurrentDiffTime = SystemClock.uptimeMillis() - sDiffTime
            isPauseUpdateTime = false
            // notify runs under the same lock as wait, so a parked timeThread wakes and resumes
            // refreshing the offset for this dispatch.
            synchronized(lock) {
                lock.notify()
            }
        }

        // Keeps the time offset fresh while a message is dispatched; sleeps on the lock otherwise.
        private val timeThread = Thread(Runnable {
            // Lower than Thread.NORM_PRIORITY (5), so the refresher competes less with app
            // threads.
            Thread.currentThread().priority = 3
            while (true) {
                if (isPauseUpdateTime || status <= STATUS_STOPPED) {
                    synchronized(lock) {
                        // Rechecked under the lock so that a dispatch start arriving between the
                        // outer check and here does not leave the thread waiting while it should
                        // be refreshing.
                        if (isPauseUpdateTime || status <= STATUS_STOPPED) {
                            lock.wait()
                        }
                    }
                } else {
                    sCurrentDiffTime = SystemClock.uptimeMillis() - sDiffTime
                    SystemClock.sleep(UPDATE_TIME_INTERVAL)
                }
            }
        }, "tekiapm-timebeat")

        fun onStart() {
            // Thread.start may be called only once; this check lets onStart run again after
            // onStop, which only unregisters the observer and leaves the thread parked.
            if (timeThread.state == Thread.State.NEW) {
                timeThread.start()
            }
            LooperCore.registerObserver(this)
        }

        fun onStop() {
            LooperCore.unregisterObserver(this)
        }

    }

    private const val TAG = "MethodTracer"

    /**
     * Ordered so range checks work: STOPPED < READY < STARTED < DEFAULT, where DEFAULT means
     * neither start nor an i call has run yet.
     */
    private const val STATUS_DEFAULT = Int.MAX_VALUE
    private const val STATUS_READY = 0
    private const val STATUS_STARTED = 1
    private const val STATUS_STOPPED = -1

    /**
     * Ids must fit the 20-bit id field; i and o ignore ids at or above this, and
     * METHOD_ID_DISPATCH just below it makes mergeData refresh the time offset.
     */
    private const val METHOD_ID_MAX = 0xFFFFF
    const val METHOD_ID_DISPATCH = METHOD_ID_MAX - 1
    const val UPDATE_TIME_INTERVAL = 5L
    const val BUFFER_SIZE = 1000000

    /**
     * Ring of packed events; one million longs hold about 8 MB for as long as the object lives.
     */
    private val buffer = LongArray(BUFFER_SIZE)
    private val statusLock = Any()

    /**
     * Head of the IndexRecord list in ascending index order; checkPileup only inspects its front.
     */
    private var sIndexRecordHead: IndexRecord? = null

    var currIndex = 0
    /**
     * Slot of the most recent write, -1 before any; checkPileup reads it to detect wrap-around.
     */
    var lastIndex = -1

    @Volatile
    private var status = STATUS_DEFAULT
    private val mainTid = Looper.getMainLooper().thread.id
    /**
     * Main-thread flag that makes a nested i call, made while another i is still writing, log and
     * return instead of writing; o has no such guard.
     */
    private var assertIn = false

    class IndexRecord(var index: Int) {
        var source: String? = null
        var isValid = true
        var next: IndexRecord? = null

        /**
         * Invalidates the record and unlinks it by identity; a record no longer in the list, such
         * as one dropped by checkPileup, is only invalidated.
         */
        fun release() {
            isValid = false
            var pre: IndexRecord? = null
            var p = sIndexRecordHead
            while (p != null) {
                if (p == this) {
                    if (pre != null) {
                        pre.next = p.next
                    } else {
                        sIndexRecordHead = p.next
                    }
                    p.next = null
                    break
                } else {
                    pre = p
                    p = p.next
                }
            }
        }
    }

    fun start() {
        synchronized(statusLock) {
            // TimeBeat is started only from DEFAULT or after stop; a start while READY just
            // promotes status to STARTED.
            if (status == STATUS_DEFAULT || status <= STATUS_STOPPED) {
                TimeBeat.onStart()
            }
            status = STATUS_STARTED
        }
    }

    fun stop() {
        synchronized(statusLock) {
            TimeBeat.onStop()
            status = STATUS_STOPPED
        }
    }

    @JvmStatic
    fun i(methodId: Int) {
        if (status <= STATUS_STOPPED) {
            return
        }
        if (methodId >= METHOD_ID_MAX) {
            return
        }
        // The first traced call before any start moves status to READY and starts TimeBeat.
        if (status == STATUS_DEFAULT) {
            synchronized(statusLock) {
                status = STATUS_READY
                TimeBeat.onStart()
            }
        }
        // Calls from other threads return without recording, so the buffer holds only main-thread
        // events.
        val isMainThread = Thread.currentThread().id == mainTid
        if (isMainThread) {
            if (assertIn) {
                ApmLog.w(TAG, "method:" + methodId + " recursive in!")
                return
            }
            assertIn = true
            // Wraps to slot 0 after BUFFER_SIZE writes, overwriting the oldest events; checkPileup
            // then drops records that point at them.
            if (currIndex >= BUFFER_SIZE) {
                currIndex = 0
            }
            mergeData(methodId, currIndex, true)
            currIndex++
            assertIn = false
        }
    }

    @JvmStatic
    fun o(methodId: Int) {
        if (status <= STATUS_STOPPED) {
            return
        }
        if (methodId >= METHOD_ID_MAX) {
            return
        }
        val isMainThread = Thread.currentThread().id == mainTid
        if (isMainThread) {
            if (currIndex >= BUFFER_SIZE) {
                currIndex = 0
            }
            mergeData(methodId, currIndex, false)
            currIndex++
        }

    }

    // The other names under which the instrumented code records entering and leaving a method.
    @JvmStatic fun enter(methodId: Int) = i(methodId)
    @JvmStatic fun exit(methodId: Int) = o(methodId)
    @JvmStatic fun onMethodEnter(methodId: Int) = i(methodId)
    @JvmStatic fun onMethodExit(methodId: Int) = o(methodId)
    @JvmStatic fun methodEnter(methodId: Int) = i(methodId)
    @JvmStatic fun methodExit(methodId: Int) = o(methodId)
    @JvmStatic fun onEnter(methodId: Int) = i(methodId)
    @JvmStatic fun onExit(methodId: Int) = o(methodId)
    @JvmStatic fun begin(methodId: Int) = i(methodId)
    @JvmStatic fun start(methodId: Int) = i(methodId)
    @JvmStatic fun end(methodId: Int) = o(methodId)
    @JvmStatic fun h(methodId: Int) = i(methodId)
    @JvmStatic fun k(methodId: Int) = o(methodId)
    @JvmStatic fun j(methodId: Int) = i(methodId)
    @JvmStatic fun m(methodId: Int) = o(methodId)
    @JvmStatic fun d(methodId: Int) = i(methodId)
    @JvmStatic fun e(methodId: Int) = o(methodId)

    /**
     * Runs block unchanged and records nothing.
     */
    inline fun <T> aop(block: () -> T): T = block()

    /**
     * The finally writes the exit even when block throws, so AnalyseTask can still pair it with
     * the enter.
     */
    inline fun <T> generateMethodSentinelForAssign(methodId: Int, block: () -> T): T {
        i(methodId)
        try {
            return block()
        } finally {
            o(methodId)
        }
    }

    inline fun <T> generateMethodSentinelForInvoke(methodId: Int, block: () -> T): T =
        generateMethodSentinelForAssign(methodId, block)

    // Layout: bit 63 marks an entry, bits 43..62 hold the method id, the low 43 bits the time offset.
    private fun mergeData(methodId: Int, index: Int, isIn: Boolean) {
        // Dispatch markers refresh the offset at once rather than waiting for the next timeThread
        // tick.
        if (methodId == METHOD_ID_DISPATCH) {
            TimeBeat.sCurrentDiffTime = SystemClock.uptimeMillis() - TimeBeat.sDiffTime
        }
        val trueId: Long
        trueId = if (isIn) {
            // Example: an enter of id 5 stores (1 shl 63) or (5 shl 43) plus its time, negative
            // because bit 63 is the sign bit; an exit stores (5 shl 43) plus its time, which stays
            // positive.
            1L shl 63 or (methodId.toLong() shl 43)
        } else {
            methodId.toLong() shl 43
        }
        try {
            buffer[index] = trueId or (TimeBeat.sCurrentDiffTime and 0x7FFFFFFFFFFL)
            // Runs before lastIndex moves, so its wrap test still sees the previous slot.
            checkPileup(index)
            lastIndex = index
        } catch (t: Throwable) {
            ApmLog.e(TAG, t.message ?: "")
        }
    }

    private fun checkPileup(index: Int) {
        var ptr = sIndexRecordHead
        while (ptr != null) {
            // A front record is dropped when the writer lands on its slot, or when its index is -1
            // and the previous write filled the last slot; walking stops at the first record that
            // survives.
            if (ptr.index == index || (ptr.index == -1 && lastIndex == BUFFER_SIZE - 1)) {
                ptr.isValid = false
                Log.w(TAG, "[checkPileup] %s" + ptr)
                sIndexRecordHead = ptr.next
                ptr = sIndexRecordHead
            } else {
                break
            }
        }
    }

    /**
     * Marks the last written slot (currIndex - 1, so -1 before any event) as a span start and
     * inserts the record ahead of the first record with an equal or larger index; with records at
     * 10 and 40 and currIndex 26, the new record 25 goes between them. It never returns null.
     */
    fun maskIndex(source: String): IndexRecord? {
        val record: IndexRecord
        if (sIndexRecordHead == null) {
            record = IndexRecord(currIndex - 1)
            record.source = source
            sIndexRecordHead = record
        } else {
            record = IndexRecord(currIndex - 1)
            record.source = source
            var ptr = sIndexRecordHead
            var pre: IndexRecord? = null
            while (ptr != null) {
                if (record.index <= ptr.index) {
                    if (pre == null) {
                        val tmp = sIndexRecordHead
                        sIndexRecordHead = record
                        record.next = tmp
                    } else {
                        val tmp = pre.next
                        pre.next = record
                        record.next = tmp
                    }
                    return record
                } else {
                    pre = ptr
                    ptr = ptr.next
                }
            }
            // Larger than every existing index, so it is appended at the tail.
            pre?.next = record
        }
        return record
    }

    /**
     * Copies slots start.index through end.index inclusive and returns empty if either record was
     * invalidated. Example: start 999998 and end 2 wrap, giving len2 = 2 and len1 = 3, so slots
     * 999998, 999999, 0, 1 and 2. Equal indexes are reported as unexpected and yield empty.
     */
    fun copyStack(start: IndexRecord, end: IndexRecord): LongArray {
        var result = LongArray(0)
        try {
            if (!start.isValid || !end.isValid) {
                return result
            }
            // An index of -1, from a record made before any write, is clamped to slot 0.
            val startIndex = Math.max(0, start.index)
            val endIndex = Math.max(0, end.index)
            when {
                endIndex > startIndex -> {
                    val len = endIndex - startIndex + 1
                    result = LongArray(len)
                    System.arraycopy(buffer, startIndex, result, 0, result.size)
                }
                startIndex > endIndex -> {
                    val len1 = endIndex + 1
                    val len2 = buffer.size - startIndex
                    result = LongArray(len1 + len2)
                    System.arraycopy(buffer, startIndex, result, 0, len2)
                    System.arraycopy(buffer, 0, result, len2, len1)
                }
                else -> {
                    ApmReporter.reportUnExpectedResult("trace", "copyStack", "copyStack return null, start=${start.index}, end=${end.index}")
                    result = kotlin.LongArray(0)
                }
            }
        } catch (t: Throwable) {
            ApmLog.w(TAG, "copy stack error: " + t.message)
            ApmReporter.reportUnExpectedResult("trace", "copyStack", "copy stack error: ${t.message}")
            result = kotlin.LongArray(0)
        }
        return result
    }

    fun copyStack(record: IndexRecord): LongArray {
        // The end record is a temporary one at the last written slot; it is valid and never linked
        // into the list.
        return copyStack(record, IndexRecord(currIndex - 1))
    }

    /**
     * Returns the base uptime that stored offsets are measured from, not the current offset.
     */
    fun getDiffTime(): Long {
        return TimeBeat.sDiffTime
    }

    /**
     * Analyses a stack copied with copyStack after a slow block (type 0 idle handler, 2 startup):
     * pairs each method's enter and exit (see mergeData), sums the time per method and reports the
     * costliest methods with the block's cost and scene.
     */
    class AnalyseTask(
        private val context: android.content.Context,
        private val isForeground: Boolean,
        private val scene: String?,
        private val data: LongArray,
        private val stackCost: Long,
        private val cost: Long,
        private val extra: Int,
        private val endTime: Long,
        private val type: Int
    ) : Runnable {
        override fun run() {
            val costs = HashMap<Int, Long>()
            val enters = ArrayDeque<Long>()
            for (item in data) {
                // Unpacks the mergeData layout; a negative item has bit 63 set and so is an enter.
                val id = ((item ushr 43) and 0xFFFFF).toInt()
                val time = item and 0x7FFFFFFFFFFL
                if (item < 0) {
                    enters.addLast(item)
                } else {
                    // Exits without a matching enter (the copy began inside them) are skipped.
                    val enter = enters.indexOfLast { ((it ushr 43) and 0xFFFFF).toInt() == id }
                    if (enter >= 0) {
                        val start = enters[enter] and 0x7FFFFFFFFFFL
                        // Pops the matched enter and every enter above it; with enters A, B, C an
                        // exit of B leaves only A, so C, whose exit was never seen, is discarded.
                        while (enters.size > enter) enters.removeLast()
                        // Repeated calls of the same id add their times together.
                        costs[id] = (costs[id] ?: 0L) + (time - start)
                    }
                }
            }
            // Keeps the 30 ids with the largest summed time, written as id,cost pairs joined by
            // semicolons.
            val top = costs.entries.sortedByDescending { it.value }.take(30)
            val content = mutableMapOf<String, Any>(
                "type" to type,
                "isForeground" to isForeground,
                "scene" to (scene ?: ""),
                "cost" to cost,
                "stackCost" to stackCost,
                "extra" to extra,
                "endTime" to endTime,
                "stack" to top.joinToString(";") { "${it.key},${it.value}" }
            )
            ApmReporter.report("trace", "EVENT_INFRA_TEKI_APM_BLOCK", content)
        }
    }
}
