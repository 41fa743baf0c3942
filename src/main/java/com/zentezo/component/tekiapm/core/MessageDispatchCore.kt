/*
 * Joins LooperCore while it has observers and turns each dispatched message's start and end lines
 * into timings: wall time from System.nanoTime and main-thread CPU time in ms. Both are taken at
 * the start and kept in fields for the matching end, where each observer gets them again with the
 * end values.
 */
package com.zentezo.component.tekiapm.core

import android.os.SystemClock

/**
 * Times each message the main looper dispatches (through LooperCore's logging) and hands begin
 * and end to its observers, lowest priority number first. A message sent by the Choreographer's
 * vsync receiver is a frame.
 */
object MessageDispatchCore : LooperCore.LooperDispatchObserver {

    private val observers = ArrayList<Pair<Int, LooperObserver>>()

    private var beginNs = 0L
    private var cpuBeginMs = 0L
    private var isVsyncFrame = false

    fun addObserver(priority: Int, observer: LooperObserver) {
        synchronized(observers) {
            if (observers.any { it.second === observer }) return
            // The first observer registers this object with LooperCore, and removeObserver
            // unregisters it when the last one goes. A repeated observer is ignored above.
            if (observers.isEmpty()) LooperCore.registerObserver(this)
            observers.add(priority to observer)
            // The sort is stable: priorities 5, 1, 5 give 1 first, then the two 5s in the order
            // they were added.
            observers.sortBy { it.first }
        }
    }

    fun removeObserver(observer: LooperObserver) {
        synchronized(observers) {
            if (observers.removeAll { it.second === observer } && observers.isEmpty()) {
                LooperCore.unregisterObserver(this)
            }
        }
    }

    private fun current(): List<LooperObserver> = synchronized(observers) { observers.map { it.second } }

    override fun isEnable(): Boolean = true

    override fun onDispatchStart(msg: String?) {
        beginNs = System.nanoTime()
        cpuBeginMs = SystemClock.currentThreadTimeMillis()
        isVsyncFrame = msg?.contains("Choreographer\$FrameDisplayEventReceiver") == true
        current().forEach { it.dispatchBegin(beginNs, cpuBeginMs, beginNs, msg) }
    }

    override fun onDispatchEnd(msg: String?) {
        val endNs = System.nanoTime()
        val cpuEndMs = SystemClock.currentThreadTimeMillis()
        // beginNs also serves as the token, so an observer can pair each end with its begin by
        // equal tokens.
        current().forEach { it.dispatchEnd(beginNs, cpuBeginMs, endNs, cpuEndMs, beginNs, isVsyncFrame) }
    }
}
