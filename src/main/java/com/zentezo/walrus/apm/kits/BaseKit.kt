/*
 * Defines the shared contract for a monitoring kit: it holds its config and lifecycle operations,
 * and exposes two timer observers. The report observer reports without decrementing the count and
 * then clears the samples. The collect observer only takes one sample.
 */
package com.zentezo.walrus.apm.kits

import com.zentezo.walrus.monitor.common.WalrusMonitorTimeObserver
import com.zentezo.walrus.apm.config.ApmKit

internal abstract class BaseKit(val config: ApmKit) {
    abstract fun start(taskId: String, initialFps: Int, extra: Map<String, Any>, count: Int)

    abstract fun stop(taskId: String? = null, block: (() -> Unit)? = null)

    abstract fun clear()

    abstract fun collect(block: (() -> Unit)? = null)

    abstract fun report(decrementCount: Boolean)

    abstract fun reset()

    open fun onInit() {}

    val reportObserver = object : WalrusMonitorTimeObserver {
        override fun onCallback(delay: Long) {
            // Report runs before clear, so the samples gathered in this period are included in the
            // report.
            report(false)
            clear()
        }
    }

    val collectObserver = object : WalrusMonitorTimeObserver {
        override fun onCallback(delay: Long) {
            collect()
        }
    }

    var enabled: Boolean = true
}
