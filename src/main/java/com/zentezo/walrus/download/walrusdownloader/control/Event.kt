/*
 * Commands posted to a Handler to drive the task queue. Each event's integer type becomes the
 * Message.what, and the event itself becomes the obj. The companion factories build TaskListEvent
 * for add, start-all, suspend, remove and their bulk forms, and ConfigEvent for concurrency and
 * speed-limit changes. Every factory stores SystemClock.elapsedRealtime in the delay field.
 * Single-task suspend and remove wrap the url in a fresh TaskInfo, while the "all" forms carry a
 * null task list.
 */
package com.zentezo.walrus.download.walrusdownloader.control

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

@Suppress("MemberVisibilityCanBePrivate", "unused", "StaticFieldLeak")
open class Event(val type: Int, private val delay: Long = 0) {

    companion object {

        /**
         * Each url becomes its own TaskInfo with the shared priority, and the list is passed on
         * with isGrab false. For example, three urls at priority 2 yield one event holding three
         * TaskInfos that never grab.
         */
        fun createAdd(urls: List<String>, priority: Int = 0): TaskListEvent {
            val infoList = ArrayList<TaskInfo>(urls.size)
            for (url in urls) {
                infoList.add(TaskInfo(url, priority))
            }
            return createAdd(infoList)
        }

        fun createAdd(info: TaskInfo, isGrab: Boolean = false): TaskListEvent {
            return createAdd(arrayListOf(info), isGrab)
        }

        fun createAdd(url: String, priority: Int = 0, isGrab: Boolean = false): TaskListEvent {
            return createAdd(TaskInfo(url, priority), isGrab)
        }

        /**
         * Every add overload ends here, so all add events use type 1 and carry their creation
         * time.
         */
        fun createAdd(infoList: List<TaskInfo>, isGrab: Boolean = false): TaskListEvent {
            return TaskListEvent(1, infoList, isGrab, SystemClock.elapsedRealtime())
        }

        fun createStartAll(): TaskListEvent {
            return TaskListEvent(4, null, false, SystemClock.elapsedRealtime())
        }

        fun createSuspend(url: String): TaskListEvent {
            return TaskListEvent(
                2,
                arrayListOf(TaskInfo(url)),
                false,
                SystemClock.elapsedRealtime()
            )
        }

        fun createSuspendAll(): TaskListEvent {
            return TaskListEvent(5, null, false, SystemClock.elapsedRealtime())
        }

        fun createRemove(url: String): TaskListEvent {
            return TaskListEvent(
                3,
                arrayListOf(TaskInfo(url)),
                false,
                SystemClock.elapsedRealtime()
            )
        }

        fun createRemoveAll(): TaskListEvent {
            return TaskListEvent(6, null, false, SystemClock.elapsedRealtime())
        }

        fun createSetMaxConcurrent(count: Int): ConfigEvent {
            // The new limit travels in count, while speed stays -1.
            return ConfigEvent(8, count, -1, SystemClock.elapsedRealtime())
        }

        fun createSetSpeedLimit(speed: Int): ConfigEvent {
            // The limit travels in speed, while count stays 1.
            return ConfigEvent(9, 1, speed, SystemClock.elapsedRealtime())
        }
    }

    class TaskListEvent(
        type: Int,
        val tasks: List<TaskInfo>? = null,
        val grab: Boolean = false,
        delay: Long = 0
    ) : Event(type, delay)

    @Suppress("unused")
    class ConfigEvent(
        type: Int,
        val count: Int = 1,
        val speed: Int = -1,
        delay: Long = 0
    ) : Event(type, delay)

    /**
     * Drops every pending message with the same what before sending, so only the newest event of
     * this type stays queued. For example, two quick max-concurrent changes leave only the second
     * one.
     */
    fun sendReplacing(handler: Handler, time: Long) {
        if (handler.hasMessages(type)) {
            handler.removeMessages(type)
        }
        handler.sendMessageDelayed(Message.obtain(handler, type, this), time)
    }

    /**
     * Unlike sendReplacing, this queues the event alongside any pending events of the same type.
     */
    fun sendTo(handler: Handler, time: Long = 0) {
        handler.sendMessageDelayed(Message.obtain(handler, type, this), time)
    }


}
