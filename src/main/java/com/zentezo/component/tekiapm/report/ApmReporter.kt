/*
 * Gates reported events per feature name. setFuncReport marks a func on or off, report forwards,
 * drops or buffers events according to that mark, and the force and SDK-error methods bypass the
 * gate. Events for a func that has not been marked yet are held in a per-func MemoryChannel and
 * replayed through the current channel when the func first switches from unknown to on. Every path
 * sends through onUseChannel, which starts as an RdsChannel and can be replaced with
 * setReportChannel.
 */
package com.zentezo.component.tekiapm.report

import java.util.concurrent.ConcurrentHashMap

object ApmReporter {
    private const val TAG = "ApmReporter"

    const val TYPE_ON = 0
    const val TYPE_OFF = 1
    private const val TYPE_UNKNOWN = 2

    private val reportFuncMap: MutableMap<String, Int> = ConcurrentHashMap()

    private var defaultChannel = mutableMapOf<String, MemoryChannel>()
    private var onUseChannel: ReportChannel = RdsChannel()
    private var lock: Any = Any()

    private fun flushEventOnMemory(func: String) {
        synchronized(lock) {
            // Buffered pairs hold the event id first and the content second; the buffer is emptied
            // after replay, but the MemoryChannel stays in the map.
            val channel = defaultChannel[func] ?: return
            val iterator = channel.reportList.iterator()
            while (iterator.hasNext()) {
                val reportData = iterator.next()
                onUseChannel.report(reportData.first, reportData.second)
            }
            defaultChannel[func]?.reportList?.clear()
        }
    }

    /**
     * Null values are left out of the event.
     */
    fun forceReport(eventName: String, data: Map<String, Any?>) {
        val content = HashMap<String, Any>()
        data.forEach { (key, value) -> if (value != null) content[key] = value }
        onUseChannel.report(eventName, content)
    }

    /**
     * Null values are left out of the event.
     */
    fun forceReportRealtime(eventId: String, values: Map<String, Any?>): Boolean {
        val content = HashMap<String, Any>()
        values.forEach { (key, value) -> if (value != null) content[key] = value }
        return onUseChannel.reportRealtime(eventId, content)
    }

    /**
     * Null values are left out of the event.
     */
    fun report(func: String, eventId: String, values: Map<String, Any?>) {
        val content = HashMap<String, Any>()
        values.forEach { (key, value) -> if (value != null) content[key] = value }
        when (reportFuncMap[func] ?: TYPE_UNKNOWN) {
            TYPE_ON -> {
                onUseChannel.report(eventId, content)
            }
            TYPE_OFF -> {
                // close and do nothing
            }
            TYPE_UNKNOWN -> {
                // wait and save to memory
                synchronized(lock) {
                    // The mark is read again under the lock because setFuncReport may have changed
                    // it since the unlocked read. Flushing takes the same lock, so an event
                    // buffered here is still picked up by a later switch to on.
                    val current = reportFuncMap[func] ?: TYPE_UNKNOWN
                    if (current == TYPE_ON) {
                        onUseChannel.report(eventId, content)
                    } else if (current == TYPE_UNKNOWN) {
                        var channel = defaultChannel[func]
                        if (channel == null) {
                            channel = MemoryChannel()
                            defaultChannel[func] = channel
                        }
                        channel.report(eventId, content)
                    }
                }
            }
        }
    }

    fun reportUnExpectedResult(module: String, func: String, msg: String, extraCode: Int = -2) {
        mutableMapOf<String, Any>().apply {
            put("sdk_v", "0.14.2")
            put("name", "TekiAPM")
            put("module", module)
            put("func", func)
            put("msg", msg)
            // -2 is the default and means no extra code, so extra_int is added only for other
            // values.
            if (extraCode != -2) {
                put("extra_int", extraCode)
            }
        }.run {
            onUseChannel.report("EVENT_INFRA_SDK_ERROR", this)
        }
    }

    fun setFuncReport(func: String, type: Int) {
        val lastReportType = reportFuncMap[func] ?: TYPE_UNKNOWN
        reportFuncMap[func] = type
        // Only the change from unknown to on flushes; switching an unknown func to off leaves its
        // buffered events in memory.
        if (lastReportType == TYPE_UNKNOWN && type == TYPE_ON) {
            flushEventOnMemory(func)
        }
    }

    fun setReportChannel(channel: ReportChannel) {
        onUseChannel = channel
    }
}
