/*
 * Tracks, for each download URL, a small status machine plus the latest progress and speed, and
 * relays changes to registered Downloader.TaskCallback listeners. Task statuses such as -10, 10,
 * 20, 30, 40 and 50 are mapped by toStatus to controller statuses 0–6. Each move is checked
 * against statusTransitions, and each accepted move is fanned out to the callbacks. A
 * CallbackStatusController is created on the first registration for a URL, seeded from the
 * TaskManager's task, and replays its current status and progress to each newly added callback.
 * initialize stores weak references to the running tasks and starts a timer on the config's
 * work-thread looper that samples their progress into the controllers. All callbacks except
 * completion are posted to the main looper; completion runs on the calling thread.
 */
package com.zentezo.walrus.download.walrusdownloader.task

import android.os.Handler
import android.os.Looper
import com.zentezo.walrus.download.walrusdownloader.Downloader
import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import com.zentezo.walrus.download.walrusdownloader.utils.CountDownTimer
import download2.DownloadLogger
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.annotation.AnnotationRetention

object CallbackManager {

    /**
     * Keyed by URL; an entry lives from its first registration until unregisterTaskCallback or a
     * terminal updateStatus removes it.
     */
    private val controllers = ConcurrentHashMap<String, CallbackStatusController>()
    /**
     * Every posted callback goes through this handler, so listeners run on the main thread
     * whichever thread reported the change.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Controller status -> statuses it may move to
    private val statusTransitions: MutableMap<Int, ArrayList<Int>> = HashMap()

    init {
        // 0 is the status of a new controller, so it may move to every other status.
        statusTransitions[0] = arrayListOf(1, 2, 4, 3, 5, 6)

        statusTransitions[1] = arrayListOf(2, 3, 4, 5, 6)

        statusTransitions[2] = arrayListOf(1, 3, 6)

        statusTransitions[3] = arrayListOf(1, 2, 4, 5, 6)

        // After completion (4) only cancel (6) or stop (2) are accepted; for example, a later
        // moveToStatus(1) is logged and skipped.
        statusTransitions[4] = arrayListOf(6, 2)

        // Error (5) and cancel (6) are the only statuses that list 0, but moveToStatus has no case
        // for 0, so such a move lands in its else branch and is only logged.
        statusTransitions[5] = arrayListOf(0, 2, 6)

        statusTransitions[6] = arrayListOf(0, 2)

    }

    /**
     * Holds one URL's callbacks together with the last status, error, progress and speed, so
     * callbacks that subscribe late can be brought up to date.
     */
    class CallbackStatusController(private val url: String) {
        private val callbacks = ArrayList<Downloader.TaskCallback>()
        /**
         * Filled only when moving to paused (3), from taskRefs; read when moving to started (1) to
         * re-send the task's stored progress.
         */
        private var task: WeakReference<Task> = WeakReference(null)
        private var status = 0
        private var error: Throwable? = null

        /**
         * Percent in 0–100; it only grows, except through an explicit reset to 0.
         */
        private var progress = 0
        private var speed = 0

        fun addCallback(cb: Downloader.TaskCallback) {
            // Replays status and progress before adding, so a new callback sees the current state;
            // a callback already present is ignored and never gets doubled events.
            if (!callbacks.contains(cb)) {
                dispatchCurrentStatus(cb)
                dispatchProgressTo(cb)
                callbacks.add(cb)
            }
        }

        fun removeCallback(cb: Downloader.TaskCallback) {
            callbacks.remove(cb)
        }

        private fun dispatchCurrentStatus(callback: Downloader.TaskCallback) {
            notifyStatus(url, status, error, callback)
        }

        /**
         * Returns the live list, not a copy; unregisterTaskCallback checks its size to decide
         * whether to drop the controller.
         */
        fun getCallbacks() = callbacks

        private fun canTransition(from: Int, to: Int): Boolean {
            // A from-status with no table entry refuses every move.
            val allowedTransitions = statusTransitions[from]
            return allowedTransitions != null && allowedTransitions.contains(to)
        }

        fun updateProgress(newProgress: Int, newSpeed: Int) {
            var needNotifyProgress = false
            // With progress at 40, a report of 30 is ignored and 60 is stored; values above 100 or
            // below 0 leave progress as it is. While complete (4) or errored (5), a higher value
            // is stored but not announced.
            if (newProgress in 1..100) {
                if (progress < newProgress) {
                    progress = newProgress
                    needNotifyProgress =
                        status != 4 && status != 5
                }
            } else if (newProgress == 0) {
                // Reporting 0 is the only way to move progress backwards, and the reset is always
                // announced.
                progress = 0
                needNotifyProgress = true
            }

            // A negative speed is ignored; a change in speed alone triggers a notification even
            // when progress is unchanged.
            if (newSpeed >= 0) {
                if (speed != newSpeed) {
                    speed = newSpeed
                    needNotifyProgress = true
                }
            }

            if (needNotifyProgress) {
                // 分发给所有callbacks
                copyNonNull(callbacks)
                    .forEach {
                        notifyProgress(url, progress, speed, it)
                    }
            }
        }

        private fun dispatchProgressTo(callback: Downloader.TaskCallback) {
            notifyProgress(url, progress, speed, callback)
        }

        fun moveToStatus(newStatus: Int, vararg args: Any?) {
            DownloadLogger.logInfo("CallbackStatusController_moveToStatus:${status},${newStatus},url=${url}")
            if (canTransition(status, newStatus)) {
                // Snapshot taken before the status changes, so every callback registered at this
                // moment gets the event.
                val selCallbacks = copyNonNull(callbacks)
                when (newStatus) {
                    1 -> {
                        status = 1

                        // Re-reads progress from the task saved at pause time, with speed 0; if
                        // the weak reference was cleared, nothing is re-sent.
                        task.get()?.let {
                            updateProgress(it.taskInfo.progress, 0)
                        }
                        error = null
                        notifyStart(selCallbacks)
                    }

                    2 -> {
                        val lastStatus = status

                        status = 2
                        error = null
                        notifyStop(selCallbacks)

                        // Stopping a completed download resets progress to 0 and announces the
                        // reset.
                        if (lastStatus == 4) {
                            updateProgress(0, 0)
                        }

                    }

                    4 -> {
                        if (status < 100) {
                            updateProgress(100, 0)
                        }

                        // Status becomes 4 only after the 100% update, because updateProgress
                        // suppresses progress notifications while status is 4.
                        status = 4
                        error = null
                        notifyComplete(selCallbacks)
                    }


                    5 -> {
                        status = 5
                        // Callers must pass the Throwable as the first vararg; with no argument
                        // this throws instead of moving to error.
                        error = args[0] as Throwable
                        notifyError(selCallbacks, error)
                    }

                    6 -> {
                        error = null
                        status = newStatus
                        notifyCancel(copyNonNull(callbacks))
                    }

                    3 -> {
                        // Keeps a weak handle on the paused task so a later resume (1) can re-read
                        // its progress.
                        val refTask = taskRefs[url]
                        task = WeakReference(refTask?.get())

                        status = 3

                        error = null
                        notifyPause(selCallbacks)

                    }

                    else -> {
                        // Reached by an allowed move to 0, which has no case here.
                        DownloadLogger.logInfo("CurrentStatus:not support ${status} to $newStatus,skip.")
                    }
                }
            } else {
                DownloadLogger.logInfo("CurrentStatus:not support ${status} to $newStatus,skip.")
            }
        }

        private fun notifyComplete(selCallbacks: ArrayList<Downloader.TaskCallback>) {
            selCallbacks.forEach {
                dispatchComplete(url, it)
            }
        }

        private fun notifyError(
            selCallbacks: ArrayList<Downloader.TaskCallback>,
            error: Throwable?
        ) {
            selCallbacks.forEach {
                CallbackManager.notifyError(url, it, error)
            }
        }


        private fun notifyPause(selCallbacks: ArrayList<Downloader.TaskCallback>) {
            selCallbacks.forEach {
                notifyPaused(url, it)
            }
        }

        private fun notifyStop(selCallbacks: ArrayList<Downloader.TaskCallback>) {
            selCallbacks.forEach {
                notifyStopped(url, it)
            }
        }

        private fun notifyStart(selCallbacks: ArrayList<Downloader.TaskCallback>) {
            selCallbacks.forEach {
                notifyStarted(url, it)
            }
        }

        private fun notifyCancel(selCallbacks: ArrayList<Downloader.TaskCallback>) {
            selCallbacks.forEach {
                notifyCancelled(url, it)
            }
        }

        /**
         * Skips nulls while copying into a fresh list sized to the input.
         */
        private fun copyNonNull(other: Collection<Downloader.TaskCallback?>): ArrayList<Downloader.TaskCallback> {
            return ArrayList<Downloader.TaskCallback>(other.size).also {
                for (item in other) {
                    if (item != null) {
                        it.add(item)
                    }
                }
            }
        }
    }

    /**
     * Replaced as a whole by initialize; weak references let finished tasks be garbage-collected
     * while still listed here.
     */
    private var taskRefs: Map<String, WeakReference<Task>> = HashMap()
    /**
     * Set by initialize before the timer starts; onTick would throw if it were unset.
     */
    private lateinit var onGatherProgress: ((sampleTime: Long) -> Unit)
    private var timer: CountDownTimer? = null
    private var taskManager: TaskManager? = null

    fun registerTaskCallback(url: String, callback: Downloader.TaskCallback) {
        // Only the first registration for a URL creates and seeds a controller; later
        // registrations just add their callback.
        if (controllers[url] == null) {
            controllers[url] = CallbackStatusController(url)
            DownloadLogger.logInfo("CallbackManager_registerTaskCallback:create Ctl")

            val task = taskManager?.findTask(url)
            if (task != null) {
                DownloadLogger.logInfo("CallbackManager_registerTaskCallback:task $task")


                // 如果失败信息里面没有，放入当前消息。
                if (task.status == -10) {
                    // Seeds the controller while it still has no callbacks, so nothing is
                    // dispatched here; addCallback below then replays the resulting status. The
                    // stored error code and message are wrapped as the Throwable that status 5
                    // requires.
                    controllers[url]?.moveToStatus(
                        toStatus(task.taskInfo.status),
                        TaskExecuteException(
                            task.taskInfo.errorCode,
                            task.taskInfo.errorMessage
                        )
                    )
                } else {
                    controllers[url]?.moveToStatus(toStatus(task.taskInfo.status))
                }
                // 如果控制器，刚创建，去更新下task。
                controllers[url]?.updateProgress(task.taskInfo.progress, task.speed)
            }
        }
        controllers[url]?.addCallback(callback)
    }

    fun unregisterTaskCallback(url: String, callback: Downloader.TaskCallback? = null) {
        // A null callback drops the whole controller together with every callback on it.
        if (callback == null) {
            controllers.remove(url)
        } else {
            val controller = controllers[url]
            controller?.let {
                it.removeCallback(callback)
                if (it.getCallbacks().size == 0) {
                    controllers.remove(url)
                }
            }
        }
    }


    fun updateStatus(url: String, status: Int, vararg args: Any?) {
        controllers[url]?.moveToStatus(toStatus(status), *args)
        // -10, 10 and 20 are terminal task statuses. The controller is removed after its event is
        // dispatched, and already posted notifications still reach the callbacks they captured.
        if (status == -10 ||
            status == 10 ||
            status == 20
        ) {
            // Drop all callbacks for this url
            unregisterTaskCallback(url)
        }
    }

    /**
     * Moves straight to controller status 4, bypassing toStatus and leaving the controller
     * registered.
     */
    fun markComplete(url: String) = controllers[url]?.moveToStatus(4)

    // Maps a task status to the controller's status
    private fun toStatus(status: Int): Int {
        // Unknown values fall back to 0. For example, 50 becomes 3, which notifyPaused reports
        // back to listeners as 50.
        return when (status) {
            -10 -> 5
            10 -> 6
            20 -> 4
            30 -> 1
            40 -> 2
            50 -> 3
            else -> 0
        }
    }

    fun notifyStatus(
        url: String,
        status: Int,
        error: Throwable?,
        cb: Downloader.TaskCallback
    ) {
        // Replays a controller status to one callback; status 0 has no case and sends nothing.
        when (status) {
            3 -> {
                notifyPaused(url, cb)
            }

            1 -> {
                notifyStarted(url, cb)
            }

            4 -> {
                dispatchComplete(url, cb)
            }

            6 -> {
                notifyCancelled(url, cb)
            }

            2 -> {
                notifyStopped(url, cb)
            }

            5 -> {
                notifyError(url, cb, error)
            }
        }
    }

    private fun notifyPaused(url: String, callback: Downloader.TaskCallback) {
        mainHandler.post {
            callback.onStatusChanged(url, 50)
        }
    }

    private fun notifyStarted(url: String, callback: Downloader.TaskCallback) {
        mainHandler.post {
            callback.onStatusChanged(url, 30)
        }
    }

    private fun notifyStopped(url: String, callback: Downloader.TaskCallback) {
        mainHandler.post {
            callback.onStatusChanged(url, 40)
        }
    }


    private fun notifyProgress(url: String, progress: Int, speed: Int, callback: Downloader.TaskCallback) {
        mainHandler.post {
            callback.onProgressChanged(url, progress, speed)
        }
    }


    private fun notifyError(url: String, callback: Downloader.TaskCallback, error: Throwable?) {
        mainHandler.post {
            callback.onStatusChanged(url, -10, error)
        }
    }

    private fun notifyCancelled(url: String, callback: Downloader.TaskCallback) {
        mainHandler.post {
            callback.onStatusChanged(url, 10)
        }
    }

    private fun dispatchComplete(url: String, callback: Downloader.TaskCallback) {
        // Unlike the other notifiers this is not posted, so onStatusChanged with 20 runs on
        // whatever thread moved the controller to 4.
        callback.onStatusChanged(url, 20)
    }

    fun setTaskManager(manager: TaskManager?) {
        taskManager = manager
    }

    fun getUrls(): List<String> {
        // Lists the URLs that currently have a controller.
        return controllers.map {
            it.key
        }
    }

    fun initialize(
        dlContext: DownloaderConfig,
        runningTasks: Map<String, Task>,
        onGatherProgress: ((sampleTime: Long) -> Unit)
    ) {
        // Only tasks passed to this call are sampled later; taskRefs is assigned nowhere else.
        taskRefs = runningTasks.mapValues {
            WeakReference(it.value)
        }
        this.onGatherProgress = onGatherProgress
        startProgressGathering(dlContext)
    }

    class ProgressGatherTimer(
        private val total: Long,
        looper: Looper
    ) : CountDownTimer(looper, total, 100) {
        /**
         * Runs on the looper given to the timer; results reach listeners through mainHandler
         * posts.
         */
        override fun onTick(millisUntilFinished: Long) {
            try {
                // 去读取所有任务情况
                taskRefs.entries.forEach { entry ->
                    val task = entry.value.get()
                    if (task != null) {
                        val taskInfo = task.taskInfo
                        // Samples only tasks whose taskInfo.status is 50; other tasks are not
                        // sampled here.
                        if (taskInfo.status == 50) {
                            controllers[taskInfo.url]
                                ?.updateProgress(taskInfo.progress, task.speed)

                            DownloadLogger.logDebug(
                                "CallbackManager_sample:progress=${taskInfo.progress}, speed=${task.speed}"
                            )
                        }
                    }
                }
                // Passes the elapsed time, computed as total minus time left; for example,
                // Long.MAX_VALUE minus (Long.MAX_VALUE - 500) gives 500.
                onGatherProgress(total - millisUntilFinished)
            } catch (e: Exception) {
                DownloadLogger.logError("startProgressGathering onTick error", e)
                // Any exception stops sampling; only another initialize call creates a new timer.
                timer?.cancel()
            }
        }

        override fun onFinish() = Unit
    }

    private fun startProgressGathering(dlContext: DownloaderConfig) {
        // Long.MAX_VALUE as the total makes the countdown effectively endless.
        timer = ProgressGatherTimer(Long.MAX_VALUE, dlContext.workThread.looper)
        timer?.start()
    }

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class CallbackStatus
}
