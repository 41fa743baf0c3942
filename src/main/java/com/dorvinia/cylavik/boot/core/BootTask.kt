/*
 * Runs one boot step once every event it waits for has arrived, then announces its own name as a
 * new event. The manager passes events to receiveEvent, and hitEvents collects those found in
 * requestEvents. Once hitEvents matches requestEvents, runTask executes the task inline or on the
 * manager's scope. state goes from 0 to 1 when execution starts and to 2 in markFinished.
 */
package com.dorvinia.cylavik.boot.core

import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BootTask(
    vararg predecessorEvents: String,
) {
    @Volatile
    var state = 0

    val hitEvents = mutableListOf<String>()

    val requestEvents = mutableListOf<String>()

    /**
     * Set by BootTaskManager.registerTask; reading managerScope or sending an event before that
     * throws, because the property is lateinit.
     */
    lateinit var manager: BootTaskManager

    private val timer = ElapsedTimer()

    /**
     * Guards the state check in runTask, so concurrent callers run the body at most once.
     */
    private val mutex = Mutex()

    private val managerScope: CoroutineScopeHolder
        get() = manager.scope

    init {
        if (predecessorEvents.isNotEmpty()) {
            requestEvents.addAll(predecessorEvents)
        }
    }

    abstract suspend fun execute()

    abstract fun isImmediate(): Boolean

    abstract fun getTaskName(): String

    /**
     * Blocks the calling thread until the lock is held, and in the synchronous case until execute
     * returns. In the asynchronous case the lock is released as soon as the coroutine is launched,
     * so state stays 1 until markFinished runs.
     */
    @Throws(InterruptedException::class)
    private fun runTask(isAtomicBoot: Boolean): Any =
        runBlocking {
            mutex.withLock {
                if (state != 0) {
                    Logz
                        .tag("BootTask")
                        .e("${getTaskName()} already run")
                    return@withLock
                }
                state = 1
                timer.start()
                logStarted(timer.startTime)
                if (isAtomicBoot) {
                    // Asynchronous boot: run on the manager scope, on the main dispatcher if the task requires it
                    managerScope.launch(
                        context = if (isImmediate()) {
                            Dispatchers.Main.immediate
                        } else {
                            Dispatchers.IO
                        },
                    ) {
                        execute()
                        markFinished()
                    }
                } else {
                    execute()
                    markFinished()
                }
            }
        }

    /**
     * hitEvents never holds duplicates or events outside requestEvents, so equal sizes plus
     * containment means every event has arrived. For example, requested [A, B] with hit [A] fails
     * on size, while hit [B, A] passes.
     */
    open fun allEventsHit(
        hitEvent: List<String>,
        requestEvent: List<String>,
    ): Boolean {
        if (hitEvent.size != requestEvent.size) return false
        for (it in requestEvent) {
            if (!hitEvent.contains(it)) {
                return false
            }
        }
        return true
    }

    @Throws(InterruptedException::class)
    open fun receiveEvent(
        event: String,
        isAtomicBoot: Boolean,
    ) {
        if (requestEvents.contains(event)) {
            if (!hitEvents.contains(event)) {
                hitEvents.add(event)
            }
            if (allEventsHit(
                    hitEvent = hitEvents,
                    requestEvent = requestEvents,
                )
            ) {
                runTask(isAtomicBoot)
            }
        }
    }

    open fun canRun(): Boolean {
        return true
    }

    open fun sendEvent(event: String) {
        manager.sendEventAsync(event)
    }

    /**
     * Sending the task name as an event triggers any task that lists this name among its
     * predecessor events.
     */
    fun markFinished() {
        state = 2
        timer.stop()
        logFinished(timer.duration, timer.endTime)
        sendEvent(getTaskName())
    }

    open fun logFinished(cost: Long, endAt: Long) {
        Logz
            .tag("BootTask")
            .i("onTaskFinished taskName = ${getTaskName()} costTime = $cost endAt = $endAt thread = ${Thread.currentThread().name}")
    }

    open fun logStarted(
        startAt: Long,
    ) {
        Logz
            .tag("BootTask")
            .i("taskName = ${getTaskName()} startAt = $startAt")
    }
}
