/*
 * Keeps one StateMachine per task id, feeds gift events to it, and mirrors its task model into the
 * monitor database on a background executor. A create event builds a machine. Any other event
 * first copies optional details onto the model and applies the event. If the transition is
 * accepted, the time is stamped, then the model is saved or discarded depending on the event. A
 * timer observer removes machines idle past the timeout and unregisters itself once no timestamps
 * remain.
 */
package com.zentezo.walrus.monitor.statemachine

import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.common.executor.WalrusExecutor
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.common.MonitorLogger
import com.zentezo.walrus.monitor.common.TimeObserverManager
import com.zentezo.walrus.monitor.common.WalrusMonitorTimeObserver
import com.zentezo.walrus.monitor.db.WalrusMonitorDb
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object StateMachineManager : WalrusMonitorTimeObserver {
    /**
     * Insertion-ordered, so the first key is the oldest task still present, and replacing an
     * existing key keeps its old position. Iterating the keys needs the map's own lock.
     */
    private val stateMachines: MutableMap<String, StateMachine> by lazy {
        Collections.synchronizedMap(LinkedHashMap())
    }

    /**
     * System.nanoTime of each task's last accepted transition. A task appears here only after its
     * first accepted event, so a machine that never advances is not timed out and does not keep
     * the timer alive.
     */
    private val updateTimeMap by lazy {
        ConcurrentHashMap<String, Long>()
    }

    private var maxStateMachineSize = 1000
    /**
     * 180,000,000,000 ns, which is 180 seconds.
     */
    private var timeoutNanos = 180000000000L

    /**
     * The idle check runs before the sweep is dispatched, so the observer is dropped on the first
     * tick after all timestamps are gone. The sweep itself runs on the executor.
     */
    override fun onCallback(time: Long) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "check state machine timeout")
        unregisterTimerIfIdle()
        WalrusExecutor.execute2 {
            checkTimeouts()
        }
    }


    private fun checkTimeouts() {
        updateTimeMap.forEach {
            // Example: last accepted event at t and a sweep at t plus 200 s gives 200,000,000,000
            // ns, which is above the limit, so the task is removed. Removing entries during
            // forEach is allowed on a ConcurrentHashMap.
            if (System.nanoTime() - it.value > timeoutNanos) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "state machine timeout.${it.key}")
                stateMachines[it.key]?.let { stateMachine ->
                    removeStateMachine(stateMachine, it.key)
                }
            }
        }
    }

    private fun insertOrUpdateTask(stateMachine: StateMachine) {
        // A failed write is logged here instead of escaping the executor job.
        runCatching {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "插入或更新数据库,${stateMachine.taskModel}")
            WalrusMonitorDb.getDataBase().taskModelDao().insertTaskReplace(stateMachine.taskModel)
        }.onFailure {
            WalrusLogger.logError("WalrusMonitor", "插入或更新数据库失败,${stateMachine.taskModel}", it)
        }
    }

    private fun removeFromDatabase(stateMachine: StateMachine) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "从数据库移除,${stateMachine.taskModel.monitorTaskId}")
        WalrusMonitorDb.getDataBase().taskModelDao().remove(stateMachine.taskModel.monitorTaskId)
    }

    private fun isFull(): Boolean {
        if (stateMachines.size >= maxStateMachineSize) {
            return true
        }
        return false
    }

    private fun unregisterTimerIfIdle() {
        if (updateTimeMap.isEmpty()) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "remove stateMachineManager timerObserver")
            TimeObserverManager.removeObserver(this)
        }
    }

    /**
     * Clears the task from both maps, queues deletion of its stored model, and stops the timer if
     * no timestamps remain.
     */
    fun removeStateMachine(stateMachine: StateMachine, taskId: String) {
        updateTimeMap.remove(taskId)
        stateMachines.remove(taskId)
        MonitorLogger.debug("state machines remove task $taskId,last size ${stateMachines.size}")
        removeFromDatabaseAsync(stateMachine)
        unregisterTimerIfIdle()
    }

    fun onGiftEvent(event: GiftEvent, taskId: String, effectId: String, type: WalrusAnimType?, reasonCode: Int?, message: String?) {
        MonitorLogger.debug("state machine manager receive event $event for task $taskId, current state machine size ${stateMachines.size}")
        // Eviction happens only when a new task id would grow a full map, for example at 1000
        // entries. Events for a task already held never evict.
        if (isFull() && !stateMachines.containsKey(taskId)) {
            MonitorLogger.warn("out of max state machine size: $maxStateMachineSize")
            if (stateMachines.isNotEmpty()) {
                // Reads the first key while holding the map lock, as iteration over a synchronized
                // map requires.
                synchronized(stateMachines) { stateMachines.keys.firstOrNull() }?.let {
                    //remove the oldest item
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMonitor", "remove state machine for $it")
                    stateMachines[it]?.let { stateMachine -> removeStateMachine(stateMachine, it) }
                }
            }
        }
        if (event == GiftEvent.createTaskEvent) {
            // A repeated create event for the same id replaces the machine with a fresh TaskModel.
            // No timestamp is written here, so the timeout starts with the first accepted event.
            stateMachines[taskId] = StateMachineFactory.createStateMachine(taskId, effectId)
            if (!TimeObserverManager.containsObserver(this)) {
                TimeObserverManager.addObserver(30000L, this)
            }
        } else {
            stateMachines[taskId]?.let { stateMachine ->
                if (type != null) {
                    stateMachine.taskModel.effectType = type
                }
                if (reasonCode != null) {
                    stateMachine.taskModel.reasonCode = reasonCode
                }
                if (message != null) {
                    stateMachine.taskModel.message = message
                }
                if (stateMachine.handleEvent(event)) {
                    // Only accepted transitions refresh the timestamp and reach the branches
                    // below.
                    updateTimeMap[taskId] = System.nanoTime()
                    if (!TimeObserverManager.containsObserver(this)) {
                        TimeObserverManager.addObserver(30000L, this)
                    }
                    // enterDQ, enterPQ and startPlay events save the model. enterDQFail,
                    // enterPQFail and taskFail drop the machine. Play success or failure and
                    // download or uncompress failures drop the machine and also queue a delete of
                    // the stored model.
                    when (event) {
                        GiftEvent.enterDQEvent -> {
                            saveStateMachineAsync(stateMachine)
                        }

                        GiftEvent.enterPQEvent -> {
                            saveStateMachineAsync(stateMachine)
                        }

                        GiftEvent.enterDQFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                        }

                        GiftEvent.enterPQFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                        }

                        GiftEvent.startPlayEvent -> {
                            saveStateMachineAsync(stateMachine)
                        }

                        GiftEvent.playSuccessEvent -> {
                            removeStateMachine(stateMachine, taskId)
                            removeFromDatabaseAsync(stateMachine)
                        }

                        GiftEvent.playFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                            removeFromDatabaseAsync(stateMachine)
                        }

                        GiftEvent.downloadFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                            removeFromDatabaseAsync(stateMachine)
                        }

                        GiftEvent.uncompressFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                            removeFromDatabaseAsync(stateMachine)
                        }

                        GiftEvent.taskFailEvent -> {
                            removeStateMachine(stateMachine, taskId)
                        }

                        // Deletes the stored model, while the machine stays in memory and keeps
                        // receiving events.
                        GiftEvent.uncompressedEvent -> {
                            removeFromDatabaseAsync(stateMachine)
                        }

                        else -> {

                        }
                    }
                }
            } ?: run {
                // Reached for ids that were never created, or were evicted, timed out or finished.
                // The event is only logged.
                MonitorLogger.warn("state machine for task $taskId not found，may be its over")
            }
        }
    }

    /**
     * Both async helpers capture the machine rather than a copy of its model, so the job writes or
     * deletes using the task model as it is when the job runs.
     */
    private fun removeFromDatabaseAsync(stateMachine: StateMachine) {
        WalrusExecutor.execute2 {
            removeFromDatabase(stateMachine)
        }
    }

    private fun saveStateMachineAsync(stateMachine: StateMachine) {
        WalrusExecutor.execute2 {
            insertOrUpdateTask(stateMachine)
        }
    }
}
