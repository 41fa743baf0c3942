/*
 * Gates download triggers and shuts the download work down after a period of idleness.
 * triggerDownloadImmediately checks the effect on a TaskExecutor thread, records its id in
 * queueIds and pendingIds, and stores an optional per-id callback. It then waits out any exit in
 * progress before calling DownloadHelper. Ids leave the lists through removeQueuedId and
 * removePendingId, and queueIds is also cleared by reset. checkExit posts the finish notification
 * when queueIds is empty and arms exitRunnable, which resets everything after IDLE_EXIT_TIME if
 * the queue is still empty. state links these steps: RUNNING means an exit is scheduled, and
 * EXITING holds back new triggers.
 */
package com.zalnera.loach.download.downloader

import app.animres.AnimEffectValidator
import app.animres.AnimLogger
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.rds.RDSPakExcutor
import com.zentezo.hy.basic.ext.isNull
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class LoachDownloadDecisioner private constructor() {
    companion object {
        fun getInstance(): LoachDownloadDecisioner {
            return LoachDownloadDecisionerHolder.instance
        }

        /**
         * 5 * 60 * 1000 = 300000 ms, which is five minutes.
         */
        const val IDLE_EXIT_TIME = 5 * 60 * 1000L
    }

    private val IDLE = 1
    private val RUNNING = 2
    private val FINISH_ONE = 3
    private val EXITING = 4

    /**
     * Its emptiness decides both the finish notification and whether exitRunnable resets.
     * CopyOnWriteArrayList lets executor threads read and write it concurrently.
     */
    private val queueIds = CopyOnWriteArrayList<Long>()
    /**
     * Tracks the same ids, but reset does not clear it. Only removePendingId takes entries out.
     */
    private val pendingIds = CopyOnWriteArrayList<Long>()
    /**
     * Holds one callback per id. A later trigger with a non-null callback replaces the earlier
     * one, while a null callback leaves it in place.
     */
    private val callbacks = ConcurrentHashMap<Long, DownloadListener2>()
    private var finishCallback: DownloadListener2? = null
    /**
     * Starting at FINISH_ONE means scheduleExit has no earlier runnable to cancel and waitForIdle
     * does not wait.
     */
    private var state = AtomicInteger(FINISH_ONE)

    private val exitRunnable = Runnable {

        // EXITING is set before the queue check, so triggers that arrive during the reset spin in
        // waitForIdle. If an id was queued in the meantime, no reset happens and the state drops
        // back to FINISH_ONE.
        state.set(EXITING)
        if (queueIds.size == 0) {
            AnimLogger.info("Download sevice start exit...")
            reset()
            state.set(IDLE)

            RDSPakExcutor.get().reportProcessStatus("1", "4")

        } else {
            state.set(FINISH_ONE)
        }
    }


    fun triggerDownloadImmediately(effect: AnimEffect, downloadToTop: Boolean, callback: DownloadListener2?) {
        TaskExecutor.execute {
            // Effects with no url, no md5 or id 0 are dropped silently, and their callback is
            // never stored.
            if (effect.url.isNull() || effect.md5.isNull() || effect.effectId == 0L) return@execute
            if (!AnimEffectValidator.instance.isValid(effect)) return@execute

            // Ids stay unique, so repeated triggers for one effect add a single entry, yet each
            // trigger still calls startDownLoad.
            if (!isEffectQueued(effect)) {//判断并添加到链表
                queueIds.addIfAbsent(effect.effectId)
            }
            if(!isEffectPending(effect)){
                pendingIds.addIfAbsent(effect.effectId)
            }
            AnimLogger.info("triggeDownloadGiftImmediately animEffect= ${effect.toString()}")
            callback?.let {
                callbacks.put(effect.effectId, it)
            }

            // The id is added before this wait, so an exitRunnable that checks queueIds afterwards
            // sees it and skips the reset.
            waitForIdle()

            DownloadHelper.instance.startDownLoad(effect,downloadToTop)
        }
    }

    private fun waitForIdle() {
        // Spins on the executor thread without sleeping until state is anything other than
        // EXITING.
        while (true) {
            if (state.get() == EXITING) {
                // busy-wait while the exit runnable is running
            } else {
                break
            }
        }
    }

    private fun isQueueEmpty(): Boolean {
        return queueIds.size == 0
    }

    private fun reset() {
        DownloadHelper.instance.release()
        queueIds.clear()
        callbacks.clear()
        finishCallback = null
    }


    private fun scheduleExit() {
        // Exit is only armed when nothing is queued.
        if (queueIds.size > 0) return

        AnimLogger.info("exitDownloadProcess after $IDLE_EXIT_TIME ms...")

        // Cancelling the armed runnable restarts the countdown. For example, checkExit calls at 0
        // and 2 minutes make the exit run at 7 minutes.
        if (state.get() == RUNNING) {
            TaskExecutor.cancel(exitRunnable)
        }
        state.set(RUNNING)
        TaskExecutor.executeDelayed(exitRunnable, IDLE_EXIT_TIME)
    }

    fun getCallback(id: Long): DownloadListener2? {
        return callbacks[id]
    }

    fun removeCallback(id: Long) {
        callbacks.remove(id)
    }

    private fun isEffectQueued(effect: AnimEffect): Boolean {
        if (queueIds.contains(effect.effectId)) {
            return true
        }
        return false
    }

    private fun isEffectPending(effect: AnimEffect): Boolean {

        if (pendingIds.contains(effect.effectId)) {
            return true
        }
        return false
    }

    fun removeQueuedId(id: Long) {
        // An id that is not in the list is ignored. Otherwise the first matching entry is removed.
        queueIds.firstOrNull {
            it != null && id == it
        }?.let {
            queueIds.remove(it)
        }
    }

    fun removePendingId(id: Long) {
        pendingIds.firstOrNull {
            it != null && id == it
        }?.let {
            pendingIds.remove(it)
        }
    }

    fun isPendingId(id: Long):Boolean{
        return pendingIds.contains(id)
    }

    fun checkExit() {
        // Notifies first when the queue is empty, then calls scheduleExit, which returns at once
        // when the queue is not empty.
        if (isQueueEmpty()) {
            notifyListDownloadFinished()
        }
        scheduleExit()
    }

    fun notifyListDownloadFinished() {
        AnimLogger.info("onListDownloadFinished ...")
        // finishCallback is read and cleared on the main thread, so each callback that is set
        // fires at most once.
        TaskExecutor.postToMain {
            finishCallback?.onStop()
            finishCallback = null
        }
    }

    private object LoachDownloadDecisionerHolder {
        val instance = LoachDownloadDecisioner()
    }

}
