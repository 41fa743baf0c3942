/*
 * Keeps one shared registry that maps each event to the boot tasks waiting on it, and dispatches
 * events to those tasks. initialize registers a config's tasks, then dispatches BOOT_BLOCK on the
 * calling thread. Tasks waiting only on BOOT_BLOCK therefore run synchronously before the barrier
 * callback. Events sent later go through ioScope, and the tasks they complete run on scope.
 */
package com.dorvinia.cylavik.boot.core

import com.dorvinia.cylavik.boot.config.MainBootConfig
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BootTaskManager private constructor() {

    interface OnBeforeBarrier {
        fun onBarrier(manager: BootTaskManager)
    }

    /**
     * Every event dispatched so far; access is synchronized on this list.
     */
    val events = mutableListOf<String>()

    val tasksByEvent = hashMapOf<String, MutableList<BootTask>>()

    /**
     * SupervisorJob keeps one failing task coroutine from cancelling the others.
     */
    var scope = CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

    private val ioScope: CoroutineScope by
        lazy {
            CoroutineScope(
                Dispatchers.IO,
            )
        }

    companion object {
        private val instance by
            lazy {
                BootTaskManager()
            }

        @JvmStatic
        fun getSharedInstance(): BootTaskManager {
            return instance
        }
    }

    /**
     * A task is added under each event it waits on; a task with no request events is never stored
     * and never gets its manager.
     */
    fun registerTask(task: BootTask) {
        task.requestEvents.forEach {
            if (!tasksByEvent.containsKey(it)) {
                tasksByEvent[it] = mutableListOf()
            }
            task.manager = this
            tasksByEvent[it]?.add(task)
        }
    }

    fun initialize(config: IBootTaskConfig, barrier: OnBeforeBarrier? = null) {
        Logz.tag("BootTaskManager").i("${config.getName()}配置  进行初始化操作")
        config.getTasks().forEach(::registerTask)
        startBootBlock(barrier)
    }

    fun hasDispatchActivityEvents(): Boolean {
        return synchronized(events) {
            events.containsAll(MainBootConfig.dispatchActivityBlock.toList())
        }
    }

    /**
     * Holding the lock on events serializes dispatches. Any exception from a task ends the loop
     * and is only logged.
     */
    private fun dispatchEvent(event: String, isAtomicBoot: Boolean = false) {
        synchronized(events) {
            runCatching {
                if (!events.contains(event)) {
                    events.add(event)
                }
                val tasks = tasksByEvent[event]
                tasks?.forEach {
                    if (it.state == 0 && it.canRun()) {
                        it.receiveEvent(event, isAtomicBoot)
                    }
                }
            }.onFailure {
                Logz.tag("BootTaskManager").e(it)
            }
        }
    }

    fun sendEventAsync(event: String) {
        ioScope.launch {
            dispatchEvent(event, true)
        }
    }

    private fun startBootBlock(barrier: OnBeforeBarrier? = null) {
        try {
            dispatchEvent("BOOT_BLOCK")
            barrier?.onBarrier(this)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
