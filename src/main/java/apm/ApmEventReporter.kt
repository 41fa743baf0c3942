package apm

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * Where the walrus APM events (play results, fps, cpu, treasure failures) go: posted to RDS under
 * their event name with their parameters.
 */
object ApmEventReporter {

    fun report(eventName: String, params: Map<String, Any?>) {
        RDSAgent.postEvent(eventName, params)
    }
}
