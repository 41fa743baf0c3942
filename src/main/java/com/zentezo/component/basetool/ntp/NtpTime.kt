/*
 * Process-wide RealTime facade that forwards to the implementation passed to init. Until init
 * runs, every member falls back: startSync does nothing, now, roundTripDelay and timeOffset return
 * null, and nowForce returns the system clock. Calling init again replaces the delegate, and later
 * calls go to the new one.
 */
package com.zentezo.component.basetool.ntp

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Utility with static method for user of context to get correct [RealTime] impl instance
 */
object NtpTime : RealTime {

    private lateinit var ntpDelegate: RealTime

    /**
     * Volatile, and written after ntpDelegate, so a thread that reads true also sees the assigned
     * delegate.
     */
    @Volatile
    private var isInitialized = false

    fun init(ntpImpl: RealTime) {
        MethodTracer.i(94628)
        ntpDelegate = ntpImpl
        isInitialized = true
        MethodTracer.o(94628)
    }

    override suspend fun startSync(hostList: List<String>) {
        MethodTracer.i(94629)
        if (isInitialized) {
            ntpDelegate.startSync(hostList)
        }
        MethodTracer.o(94629)
    }

    override fun now(): Long? {
        MethodTracer.i(94630)
        val now = if (isInitialized) {
            ntpDelegate.now()
        } else {
            null
        }
        MethodTracer.o(94630)
        return now
    }

    override fun nowForce(): Long {
        MethodTracer.i(94631)
        val now = if (isInitialized) {
            ntpDelegate.nowForce()
        } else {
            System.currentTimeMillis()
        }
        MethodTracer.o(94631)
        return now
    }

    override val roundTripDelay: Long?
        get() {
            MethodTracer.i(94632)
            val result = if (isInitialized) {
                ntpDelegate.roundTripDelay
            } else {
                null
            }
            MethodTracer.o(94632)
            return result
        }

    override val timeOffset: Long?
        get() {
            MethodTracer.i(94633)
            val result = if (isInitialized) {
                ntpDelegate.timeOffset
            } else {
                null
            }
            MethodTracer.o(94633)
            return result
        }

}
