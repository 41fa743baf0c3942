package com.zentezo.component.tekiapm.core

/**
 * Told by MessageDispatchCore when the main looper begins and ends dispatching a message: wall
 * times in ns, the main thread's CPU time in ms, the message's token (its begin time) and its
 * logged line.
 */
abstract class LooperObserver {

    open fun dispatchBegin(beginNs: Long, cpuBeginNs: Long, token: Long, msg: String?) {}

    open fun dispatchEnd(
        beginNs: Long,
        cpuBeginMs: Long,
        endNs: Long,
        cpuEndMs: Long,
        token: Long,
        isVsyncFrame: Boolean
    ) {}
}
