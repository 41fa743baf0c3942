/*
 * Runs a suspending producer and emits its one result to the collector.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> launchFlowCollect(
    flowCollector: FlowCollector<T>,
    block: suspend () -> T
) {
    MethodTracer.enter(70416)
    // emit suspends until downstream handles the value.
    flowCollector.emit(block())
    MethodTracer.exit(70416)
}
