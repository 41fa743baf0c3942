package com.zentezo.component.tekiapm.report

/**
 * Keeps events in memory, in arrival order, until ApmReporter replays them through the real
 * channel. Callers synchronize on ApmReporter's lock.
 */
class MemoryChannel : ReportChannel {
    val reportList: MutableList<Pair<String, MutableMap<String, Any>>> = mutableListOf()

    override fun report(eventId: String, content: MutableMap<String, Any>) {
        reportList.add(eventId to content)
    }

    /** Nothing leaves memory here, so the event is kept for the replay and false is returned. */
    override fun reportRealtime(eventId: String, content: MutableMap<String, Any>): Boolean {
        report(eventId, content)
        return false
    }
}
