/*
 * Dispatches a task-list event by its numeric type. Types 1 to 3 act on a single task through
 * grab, resume, suspend or remove, and types 4 to 6 act on taskBatchTransform. The single-task
 * branches do nothing when the task is null and check statuses 50 and 40 to avoid repeating a
 * transition. The batch branches ignore the task, and any other type is ignored.
 */
package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.task.Task
import download2.DownloadLogger

class TaskStateMachineImpl(
    override val taskBatchTransform: TaskBatchTransform
): TaskStateMachine {
    override fun transform(task: Task?, event: Event.TaskListEvent) {
        when (event.type) {
            // ACTION_EVENT_ADD
            1 -> {
                // With grab set, only status 50, which the log calls running, is skipped, so a
                // task at 40 is grabbed. Without grab, both 50 and 40 are skipped. Example: a task
                // at 40 with grab calls grab(), and the same task without grab is left alone.
                if (event.grab) {
                    task?.let {
                        if (it.status != 50) {
                            DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_ADD->grab")
                            it.grab()
                        } else {
                            DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_ADD->running task, skip grab")
                        }
                    }
                } else {
                    task?.let {
                        if (it.status == 50 || it.status == 40) {
                            DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_ADD->running,waiting task, skip resume")
                        } else {
                            DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_ADD->resume")
                            it.resume()
                        }
                    }
                }
            }
            // ACTION_EVENT_SUSPEND
            2 -> {
                task?.let {
                    // Suspend acts only on status 50 or 40. For example, a task at 30 is logged
                    // and skipped.
                    if (it.status != 50 && it.status != 40) {
                        DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_SUSPEND->not running,waiting task, skip suspend")
                    } else {
                        DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_SUSPEND->suspend")
                        it.suspend()
                    }
                }
            }
            // ACTION_EVENT_REMOVE
            3 -> {
                // Removal has no status check, so it applies to a task in any state.
                task?.let {
                    DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_REMOVE->remove")
                    it.remove()
                }
            }
            // ACTION_EVENT_START_ALL
            4 -> {
                DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_START_ALL")
                // The batch branches run even when task is null.
                taskBatchTransform.startAll()
            }
            // ACTION_EVENT_SUSPEND_ALL
            5 -> {
                DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_SUSPEND_ALL")
                taskBatchTransform.suspendAll()
            }
            // ACTION_EVENT_REMOVE_ALL
            6 -> {
                DownloadLogger.logInfo("$this,transform(), ACTION_EVENT_REMOVE_ALL")
                taskBatchTransform.removeAll()
            }
            else -> {}
        }
    }

    override fun toString(): String {
        // Every log line here is prefixed with this string, so the hash code tells instances apart
        // in the logs.
        return "TaskStateMachineImpl@${this.hashCode()}"
    }
}
