/*
 * Schedules Runnables onto a shared thread pool, the main looper or the main thread's idle queue,
 * and keeps maps keyed by the caller's Runnable so cancel can find whichever wrapper was actually
 * queued. Delayed pool work is first posted to the main handler, and that wrapper then submits to
 * the pool. postThreadThenMain chains a pool computation to a main-thread callback. Idle tasks
 * register as MessageQueue idle handlers with a five-second fallback post, and whichever fires
 * first removes the other and runs the task. Each map is guarded by synchronizing on the map
 * itself.
 */
package com.zentezo.hy.basic.utils.executor

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.util.Log
import app.common.MainThread2
import com.dorvinia.cylavik.lzlogan.Logz
import java.lang.reflect.Field
import java.util.concurrent.ThreadPoolExecutor
import threading.NamedHandler

object TaskExecutor {
    @Volatile
    private var mainHandler: NamedHandler? = null
    /**
     * Holds the main-handler wrapper for a task only while its delay is pending; keyed by the
     * task, so scheduling the same task twice keeps only the newer wrapper here.
     */
    private val delayedRunnables = HashMap<Runnable, Runnable>()
    /**
     * Maps a caller's task to the pooled wrapper submitted for it, so cancel can pull it from the
     * pool's queue.
     */
    private val runningTasks = HashMap<Runnable, ExecutorRunnable>()
    private val idleHandlers = HashMap<Runnable, IdleTask>()
    private val executor = MyCacheThreadPoolExecutor()

    private fun getMainHandler(): Handler {
        if (mainHandler == null) {
            mainHandler = NamedHandler("MyTaskExecutor-MainHandler", Looper.getMainLooper())
        }
        return mainHandler!!
    }

    private fun getStackTraceString(throwable: Throwable): String {
        return Log.getStackTraceString(throwable)
    }

    fun getExecutor(): ThreadPoolExecutor {
        return executor
    }

    private fun isDebug(): Boolean {
        return MainThread2.isEnabled
    }

    /**
     * The IdleTask is recorded before scheduling so cancelIdle or cancel can reach it at once.
     */
    fun scheduleIdle(runnable: Runnable) {
        val idleHandler = IdleTask(runnable)
        synchronized(idleHandlers) {
            idleHandlers.put(runnable, idleHandler)
        }
        idleHandler.schedule()
    }

    fun postToMain(task: Runnable) {
        getMainHandler().post(task)
    }

    fun postDelayedToMain(task: Runnable, delayMills: Long) {
        getMainHandler().postDelayed(task, delayMills)
    }

    /**
     * Also removes any plain postToMain of this same Runnable before cancelling its idle handler
     * and timeout.
     */
    fun cancelIdle(task: Runnable) {
        getMainHandler().removeCallbacks(task)
        val idleTask = synchronized(idleHandlers) {
            idleHandlers.remove(task)
        }
        idleTask?.cancel()
        Message.obtain()
    }

    /**
     * Tries all three routes (pending delay, pool queue, idle queue); exceptions are swallowed, so
     * cancelling an unknown task does nothing. ThreadPoolExecutor.remove only drops work still
     * queued, so a task already running keeps going.
     */
    fun cancel(task: Runnable) {
        try {
            val acticalTask = synchronized(delayedRunnables) {
                delayedRunnables.remove(task)
            }
            if (acticalTask != null) {
                getMainHandler().removeCallbacks(acticalTask)
            }
            val executorRunnable = synchronized(runningTasks) {
                runningTasks.remove(task)
            }
            cancelIdle(task)
            if (executorRunnable != null) {
                executor.remove(executorRunnable)
            }
        } catch (e: Throwable) {
        }
    }

    fun execute(task: Runnable) {
        executeDelayed(task, 0L)
    }

    fun executeDelayed(task: Runnable, delayMills: Long) {
        enqueue(task, null, delayMills, Priority.BACKGROUND)
    }

    fun executeWithPriority(task: Runnable, priority: Priority) {
        enqueue(task, null, 0L, priority)
    }

    fun execute(task: Runnable, priority: Priority) = executeWithPriority(task, priority)

    /**
     * A negative delay is clamped to zero, so -50 submits at once, while 200 posts a wrapper to
     * the main handler that submits after 200 ms.
     */
    private fun enqueue(task: Runnable, finisher: Runnable?, delayMills: Long, priority: Priority) {
        var delayMills = delayMills
        if (delayMills < 0) {
            delayMills = 0
        }
        // Reuses a wrapper from ExecutorRunnable.obtain() when it returns non-null, else builds a
        // PriorityTask; all three fields are then overwritten, so a reused wrapper keeps nothing
        // of its last task.
        val executorRunnable = ExecutorRunnable.obtain() ?: PriorityTask(priority)

        executorRunnable.task = task
        executorRunnable.finisher = finisher
        executorRunnable.priority = priority

        if (delayMills > 0) {
            // The wrapper drops its own map entry before submitting, so from then on cancel finds
            // the task through runningTasks instead.
            val delayedTask = Runnable {
                // 保证无论如何，删除掉等待任务的引用
                synchronized(delayedRunnables) {
                    delayedRunnables.remove(task)
                }
                submitToPool(executorRunnable)
            }
            synchronized(delayedRunnables) {
                delayedRunnables.put(task, delayedTask)
            }
            postDelayedToMain(delayedTask, delayMills)
        } else {
            submitToPool(executorRunnable)
        }
    }

    private fun submitToPool(executorRunnable: ExecutorRunnable) {
        try {
            // When the pool is shut down the task is dropped without being recorded or logged.
            if (!executor.isShutdown) {
                synchronized(runningTasks) {
                    runningTasks.put(executorRunnable.task!!, executorRunnable)
                }
                executor.execute(executorRunnable)
            }
        } catch (e: Throwable) {
            // In debug the failure is rethrown on the main thread so it crashes visibly; it is
            // logged in every case.
            if (isDebug()) {
                getMainHandler().post {
                    throw RuntimeException(getStackTraceString(e), e)
                }
            }
            Logz.tag("MyTaskExecutor").e("MyTaskExecutor execute error two: $e")
        }
    }

    /**
     * The returned wrapper is what the maps are keyed on, so it, not runInThread, must be passed
     * to cancel.
     */
    fun postThreadThenMain(
        runInThread: () -> Any?,
        runInMain: (result: Any?) -> Unit,
        delayMills: Long = 0
    ): Runnable {
        val delayedTask = Runnable {
            runThreadThenMain(runInThread, runInMain)
        }
        executeDelayed(delayedTask, delayMills)
        // 提供取消当前执行的方式
        return delayedTask
    }

    /**
     * Runs call on a pool thread and hands its result, typed, to callback on the main thread;
     * returns the task to pass to cancel().
     */
    fun <T> executeThen(call: () -> T, callback: (T) -> Unit): Runnable =
        postThreadThenMain({ call() }, { result ->
            @Suppress("UNCHECKED_CAST")
            callback(result as T)
        })

    private fun runThreadThenMain(
        runInThread: () -> Any?,
        runInMain: (result: Any?) -> Unit
    ) {
        // Runs on a pool thread; if runInThread throws, runInMain is never posted.
        val result = runInThread.invoke()
        postToMain { runInMain(result) }
    }

    private class IdleTask(mRunnable: Runnable) : MessageQueue.IdleHandler {
        var task: Runnable = mRunnable

        private val queue: MessageQueue?
        private val handler: Handler

        /**
         * 5 * 1000 = 5000 ms before the task runs even if the main thread never goes idle.
         */
        private val timeoutMillis: Long = 5 * 1000
        private val timeoutRunnable: Runnable

        /**
         * Reads the main Looper's mQueue field by reflection; when that fails queue stays null and
         * schedule throws an Error.
         */
        init {
            // 通过反射获取主线程的 MessageQueue
            queue = getFieldValue(Looper.getMainLooper(), "mQueue") as MessageQueue?
            handler = NamedHandler("MyTaskExecutor-IdleHandler", Looper.getMainLooper())
            timeoutRunnable = Runnable { onTimeout(this) }
        }

        /**
         * Logs and returns null on any exception, including a missing field.
         */
        private fun getFieldValue(classReferenceObj: Any, fieldName: String): Any? {
            var fieldValue: Any? = null

            try {
                val clsClass: Class<*> = classReferenceObj.javaClass
                val selectedField: Field = clsClass.getDeclaredField(fieldName)
                selectedField.isAccessible = true

                fieldValue = selectedField.get(classReferenceObj)

            } catch (noSuchFieldEx: NoSuchFieldException) {
                Logz.tag("MyTaskExecutor").e("Empty Catch on getFieldValue", noSuchFieldEx)
            } catch (ex: Exception) {
                Logz.tag("MyTaskExecutor").e("Empty Catch on getFieldValue", ex)
            }

            return fieldValue
        }

        fun schedule() {
            if (queue == null) {
                throw java.lang.Error("CustomIdelHandler main thread queue is null!")
            }
            // 超时后即使主线程未空闲也执行任务
            handler.postDelayed(timeoutRunnable, timeoutMillis)
            queue.addIdleHandler(this)
        }

        fun cancel() {
            if (queue != null) {
                queue.removeIdleHandler(this)
                handler.removeCallbacks(timeoutRunnable)
            }
        }

        /**
         * The timeout is removed first so the task runs only once, and returning false tells the
         * MessageQueue to drop this handler after this call.
         */
        override fun queueIdle(): Boolean {
            handler.removeCallbacks(timeoutRunnable)
            task.run()
            synchronized(idleHandlers) {
                idleHandlers.remove(task)
            }
            return false
        }

        companion object {
            /**
             * Runs on the main handler when no idle moment came within the timeout; it unregisters
             * the idle handler first so queueIdle cannot run the task a second time.
             */
            private fun onTimeout(idleTask: IdleTask) {
                if (idleTask.queue != null) {
                    idleTask.queue.removeIdleHandler(idleTask)
                }
                idleTask.task.run()
                synchronized(idleHandlers) {
                    idleHandlers.remove(idleTask.task)
                }
            }
        }
    }
}
