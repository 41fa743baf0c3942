package com.braratix.dns.wheel.impl

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the timer's threads "name-1", "name-2", ... and makes them daemons, so a timer does not
 * keep the process alive.
 */
class TimerThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread =
        Thread(r, "$name-${count.incrementAndGet()}").apply { isDaemon = true }
}
