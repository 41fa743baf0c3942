/*
 * Runs one task through a retry loop and reports the result to its task manager. execute builds an
 * ExecuteControl and calls the subclass hooks inside runWithRetry. It then calls runControl again
 * and again, checking between steps the status set by resume, grab, fallback, suspend or remove;
 * those statuses become interrupt codes that end the loop. Afterwards an interrupt is reported at
 * once, while a failure or completion sets the final status on the work thread. Status access is
 * synchronized, and the executing flag keeps run from queueing a task that is already executing.
 */
package com.zentezo.walrus.download.walrusdownloader.task

import android.text.TextUtils
import com.zentezo.walrus.download.walrusdownloader.control.Scheduler
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import download2.DownloadLogger
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbsTask : Task {

    /**
     * Holds the state of one execution. interrupt, markFailed and markCompleted each clear the
     * other two outcomes, so at most one of completed, failed or interrupted holds at a time.
     */
    class ExecuteControl(private val maxRetries: Int = 0) {
        private var failed: Boolean = false
        private var completed: Boolean = false
        /**
         * Index of the last failed pass, counted from zero; with maxRetries 2 and a block that
         * fails every time, it ends at 2.
         */
        var attempt: Int = 0
            private set
        var interruptCode: Int = 0
            private set
        var error: Throwable? = null
            private set

        /**
         * True while no outcome is set; execute loops on this.
         */
        val isRunning: Boolean
            get() = !(isCompleted() or isFailed() or isInterrupted())

        /**
         * Clears the flags but keeps error and attempt, so the next pass can still see the earlier
         * failure through hasError.
         */
        fun resetForRetry() {
            failed = false
            interruptCode = 0
            completed = false
        }

        fun markCompleted() {
            failed = false
            interruptCode = 0
            completed = true
        }

        /**
         * Runs block up to maxRetries + 1 times; with the default 0 it runs once. A pass that
         * leaves the control interrupted or completed ends the loop. A failed pass is reset and
         * retried, except on the last pass, where the failed state is kept.
         */
        fun runWithRetry(block: () -> Unit) {
            for (i in 0..maxRetries) {
                try {
                    if (isInterrupted() || isCompleted()) {
                        break
                    }
                    block()
                    if (isInterrupted() || isCompleted()) {
                        break
                    }
                    if (isFailed()) {
                        attempt = i
                        if (i >= maxRetries) {
                            break
                        }
                        resetForRetry()
                    }
                } catch (throwable: Throwable) {
                    attempt = i
                    if (i >= maxRetries) {
                        markFailed(TaskExecuteException(2000, throwable))
                        break
                    }
                    resetForRetry()
                }
            }
        }

        fun markFailed(throwable: Throwable) {
            error = throwable
            failed = true
            interruptCode = 0
            completed = false
        }

        fun hasError(): Boolean {
            return error != null
        }

        fun isCompleted(): Boolean {
            return completed
        }

        fun isFailed(): Boolean {
            return failed
        }

        fun isInterrupted(): Boolean {
            return interruptCode != NONE
        }

        fun interrupt(code: Int) {
            failed = false
            completed = false
            interruptCode = code
        }

        companion object {
            const val NONE: Int = 0
            const val ON_FALLBACK: Int = 1
            const val ON_SUSPEND: Int = 2
            const val ON_REMOVED: Int = 3
        }
    }

    var executeControl: ExecuteControl? = null
        private set

    private val executing = AtomicBoolean(false)

    /**
     * Returning false after setting an interrupt makes isRunning false, so the caller's loop ends.
     * Any other status, such as 50 set by run, lets execution go on.
     */
    fun canExecute(control: ExecuteControl): Boolean {
        // Statuses set from outside while executing: 40 fallback/grab/resume, 30 suspend, 10 remove
        if (getStatus() == 40) {
            control.interrupt(ExecuteControl.ON_FALLBACK)
            return false
        }
        if (getStatus() == 30) {
            control.interrupt(ExecuteControl.ON_SUSPEND)
            return false
        }
        if (getStatus() == 10) {
            control.interrupt(ExecuteControl.ON_REMOVED)
            return false
        }
        return true
    }

    /**
     * Identity is the task key. Two tasks whose keys are both null are equal, which matches the
     * hashCode of 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AbsTask) {
            return TextUtils.equals(taskInfo.key, other.taskInfo.key)
        }
        return false
    }

    override fun hashCode(): Int {
        return taskInfo.key?.hashCode() ?: 0
    }

    /**
     * The default finishes in one step. An override can mark the control completed or failed, or
     * leave it running so execute calls it again.
     */
    protected open fun finishControl(control: ExecuteControl) {
        control.markCompleted()
    }

    protected fun runControl(control: ExecuteControl) {
        finishControl(control)
    }

    override fun execute() {
        DownloadLogger.logInfo("$this->execute")
        executing.set(true)
        val control = ExecuteControl(getMaxRetries())
        executeControl = control
        control.runWithRetry {
            // On a retry pass the earlier error is still set, so the subclass gets onExecuteError
            // before onBeforeExecute.
            if (control.hasError()) {
                taskInfo.error = control.error
                onExecuteError(control)
            }
            onBeforeExecute(control)
            while (control.isRunning) {
                if (!canExecute(control)) {
                    return@runWithRetry
                }
                try {
                    runControl(control)
                } catch (throwable: Throwable) {
                    control.markFailed(TaskExecuteException(2000, throwable))
                }
                // Checked again after the step because a suspend or remove may arrive during
                // runControl; the interrupt then replaces any completed or failed result.
                if (!canExecute(control)) {
                    return@runWithRetry
                }
                // Sleeps before the pass ends, so the next attempt starts after the delay; an
                // interval of 3 sleeps 3000 ms. It also sleeps after the last failed pass.
                if (control.isFailed()) {
                    if (getRetryInterval() > 0) {
                        try {
                            Thread.sleep(getRetryInterval() * 1000L)
                        } catch (e: Exception) {
                            DownloadLogger.logError("retry interval break.", e)
                        }
                    }
                }
            }
        }
        // The status was already set by the caller of fallback, suspend or remove, so only the
        // manager is told, on this thread.
        if (control.isInterrupted()) {
            onInterrupted(control.interruptCode)
            when (control.interruptCode) {
                ExecuteControl.ON_FALLBACK -> {
                    taskManager.onTaskFallback(this)
                    executing.set(false)
                    return
                }
                ExecuteControl.ON_SUSPEND -> {
                    taskManager.onTaskSuspend(this)
                    executing.set(false)
                    return
                }
                ExecuteControl.ON_REMOVED -> {
                    taskManager.onTaskRemoved(this)
                    executing.set(false)
                    return
                }
            }
        }
        if (control.isFailed()) {
            taskInfo.error = control.error
            onExecuteFailed(control, control.error)
            // The final status, -10 here and 20 below, is set through postToWork rather than on
            // the executing thread.
            dlContext.postToWork {
                setStatus(-10)
                taskManager.onTaskFailed(this)
            }
            executing.set(false)
            return
        }
        if (control.isCompleted()) {
            onExecuteSuccess(control)
            dlContext.postToWork {
                setStatus(20)
                taskManager.onTaskCompleted(this)
            }
        }
        executing.set(false)
        executeControl = null
    }

    override fun resume() {
        DownloadLogger.logInfo("$this->resume")
        setStatus(40)
        taskManager.resumeTask(this)
    }

    override fun grab() {
        DownloadLogger.logInfo("$this->grab")
        setStatus(40)
        taskManager.grabTask(this)
    }

    override fun suspend() {
        DownloadLogger.logInfo("$this->suspend")
        setStatus(30)
        taskManager.suspendTask(this)
    }

    override fun run(scheduler: Scheduler) {
        DownloadLogger.logInfo("$this->run")
        setStatus(50)
        // Status 50 is set even while executing; canExecute lets 50 through, and the task is not
        // queued twice.
        if (!executing.get()) {
            scheduler.pushTask(this)
        } else {
            DownloadLogger.logWarn("$this is executing,ignore")
        }
    }

    override fun fallback() {
        DownloadLogger.logInfo("$this->fallback")
        setStatus(40)
    }

    override fun remove() {
        DownloadLogger.logInfo("$this->remove")
        setStatus(10)
        taskManager.removeTask(this)
    }

    @Synchronized
    override fun getStatus(): Int {
        return taskInfo.status
    }

    @Synchronized
    override fun setStatus(status: Int) {
        // Listeners are told only on a real change, so calling suspend twice notifies once.
        if (taskInfo.status != status) {
            taskInfo.status = status
            taskManager.onTaskStatusChanged(this, status)
        }
    }

    fun updateCode(code: Int) {
        taskInfo.errorCode = code
    }

    abstract fun onBeforeExecute(control: ExecuteControl)

    open fun onExecuteError(control: ExecuteControl) {
    }

    abstract fun onExecuteFailed(control: ExecuteControl, throwable: Throwable?)

    abstract fun onExecuteSuccess(control: ExecuteControl)

    abstract fun onInterrupted(code: Int)

    abstract fun getMaxRetries(): Int

    abstract fun getRetryInterval(): Int
}
