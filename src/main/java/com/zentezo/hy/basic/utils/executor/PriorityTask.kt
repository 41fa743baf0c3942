package com.zentezo.hy.basic.utils.executor

/**
 * What TaskExecutor hands its pool: runs the task, then the finisher, then drops the task from
 * the executor's books and goes back to the pool of runnables.
 */
class PriorityTask(priority: Priority) : ExecutorRunnable() {

    init {
        this.priority = priority
    }

    override fun run() {
        val current = task ?: return
        try {
            current.run()
        } finally {
            finisher?.run()
            TaskExecutor.cancel(current)
            recycle()
        }
    }
}
