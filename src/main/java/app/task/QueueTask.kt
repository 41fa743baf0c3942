/*
 * A named unit of work whose runTask returns a Long; its queue can be assigned only once, and
 * switching to a different queue or clearing it throws IllegalStateException.
 */
package app.task

import okhttp3.internal.concurrent.TaskQueue as TaskQueue2

abstract class QueueTask(val name: String, val daemon: Boolean = true) {
    var scheduledTime: Long = -1

    /** 任务所在的队列 */
    var queue: TaskQueue2? = null
        get() = field
        set(value) {
            val oldQueue = field
            if (oldQueue === value) return
            check(oldQueue == null) { "task is in multiple queues" }
            field = value
        }

    abstract fun runTask(): Long

    override fun toString() = name
}
