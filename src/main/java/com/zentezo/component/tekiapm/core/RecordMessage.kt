package com.zentezo.component.tekiapm.core

/**
 * One message the main looper dispatched: its logged line, and how long it took in ms, by the
 * clock and in the thread's CPU time (-1 while it is still running).
 */
open class RecordMessage(var printerMsg: String?) {
    var dispatchDuration: Long = 0L
    var cpuDuration: Long = 0L
}
