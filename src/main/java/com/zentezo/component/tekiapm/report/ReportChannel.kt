package com.zentezo.component.tekiapm.report

/** Where ApmReporter sends its events. */
interface ReportChannel {
    fun report(eventId: String, content: MutableMap<String, Any>)

    /** Sends the event at once instead of batching it; true when the event was accepted. */
    fun reportRealtime(eventId: String, content: MutableMap<String, Any>): Boolean
}
